/*
 * Runs the phone-change flow in a separate activity: ChangePhoneViewModel does the request and
 * emits prompts, and this fragment reacts by showing warning dialogs or submitting. A successful
 * change writes the new number into UserConfigProvider's user info, updates an activity-scoped
 * BindPhoneViewModel, publishes a changed coach flag through PreloadDataLoader.flagLiveData, and
 * then goes back. The bind screen picks those values up in its onResume.
 */
package com.ixdelix.app.app.mine

import android.app.Activity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.app.R
import com.ixdelix.app.app.homepage.PreloadDataLoader
import com.ixdelix.app.databinding.FragmentChangePhoneBinding
import com.ixdelix.commonlibrary.base.BLBaseActivity
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.widget.dialog.NormalWarningDialog
import com.ixdelix.dataserviceslibrary.api.ixdelixSubscribe
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.dratavan.android.dialog.utils.dismiss
import com.dratavan.android.dialog.utils.show
import com.dratavan.android.lib.app.LBaseFragment
import com.dratavan.android.lib.extension.hideKeyboard

class ChangePhoneFragment : MBaseFragment<FragmentChangePhoneBinding>(){

    companion object {
        fun start(activity: Activity){
            // Opening a separate activity means the BindPhoneViewModel fetched below under the
            // same key belongs to this activity's store, not to the bind screen's.
            BLBaseActivity.startTargetActivity(activity,ChangePhoneFragment::class.java,
                IxdelixCupertinoTitleActivity::class.java)
        }
    }

    override fun getHeaderTitle(): String? {
        return "更换手机号码"
    }

    override fun customHeaderType(): LBaseFragment.CustomHeader {
        return LBaseFragment.CustomHeader.LINEAR
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_change_phone
    }

    override fun setUpBinding(binding: FragmentChangePhoneBinding?) {
        super.setUpBinding(binding)
        binding?.lifecycleOwner = this
        binding?.viewModel = model
    }

    override fun getViewModel(): ChangePhoneViewModel {
        return model
    }

    private val modelDelegate:ChangePhoneViewModel by lazy {
        // Built directly rather than through a ViewModelProvider, so it lives only as long as this
        // fragment instance.
        ChangePhoneViewModel()
    }

    val model: ChangePhoneViewModel
        get() = modelDelegate
    private val bindModelDelegate:BindPhoneViewModel by lazy {
        ViewModelProviders.of(activity!!).get("BindPhoneViewModel",BindPhoneViewModel::class.java)
    }

    val bindModel: BindPhoneViewModel
        get() = bindModelDelegate

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        model.promptLiveData.observe(this, Observer {
            it?.apply {
                // Type 0 and any type other than 1 or 2 submit at once. Type 1 shows a one-button
                // notice whose button dismisses it and cancels the countdown without submitting.
                // Type 2 asks for confirmation, and only its second button submits.
                when (it.type) {
                    0 -> submitPhoneChange()
                    1 -> {
                        NormalWarningDialog(activity!!).run {
                            setMessageText(it.msg)
                            setCanceledOnTouchOutside(false)
                            setButtonTexts("")
                            setClickListeners({
                                it.dismiss()
                                model.cancelCountdown()
                            })
                            setIconRes(1)
                            show()
                        }
                    }
                    2 -> {
                        NormalWarningDialog(activity!!).run {
                            setMessageText(it.msg)
                            setCanceledOnTouchOutside(false)
                            setButtonTexts("","")
                            setClickListeners({
                                it.dismiss()
                            },{
                                it.dismiss()
                                submitPhoneChange()
                            })
                            setIconRes(2)
                            show()
                        }

                    }
                    else -> submitPhoneChange()
                }

            }
        })
        model.loadingLiveData.observe(this, Observer {
            // The comparison it==true also skips null, so only a true value moves focus to the
            // code field.
            if(it==true)
                binding.codeEdit.requestFocus()
        })
    }

    override fun loadingStatusChange(it: Boolean) {
        super.loadingStatusChange(it)
            if (it) {
                activity.show("")
            } else
                activity.dismiss()
    }

    /**
     * The side effects run in doOnNext, so they happen only after a successful emission; an error
     * skips all of them and leaves the stored number unchanged.
     */
    private fun submitPhoneChange(){
        model.changePhoneNumber().doOnNext {
            // updateBind is true when the stored coach flag differs from the response: coach true
            // with isDealer false gives true, and an unset (null) coach flag with isDealer false
            // also gives true.
            val updateBind = !(bindModel.isCoach().value==it.data.isDealer)
            bindModel.getPhoneNumber().value=model.phoneNumber.value
            val userInfo = UserConfigProvider.getInstance().userInfo
            userInfo.phone_number = model.phoneNumber.value
            // the coach status changed with the new number: publish it and reload the user info
            if (updateBind){
                bindModel.isCoach().value=it.data.isDealer
                // BindPhoneFragment.onResume reads this flag, which is how the bind screen learns
                // the new status after going back.
                PreloadDataLoader.flagLiveData.value=it.data.isDealer
                RepositoryFactory.getUsrRepository().getUser(true).observeSafely().ixdelixSubscribe()
            }
            // Saved before going back, so the bind screen's onResume reads the new number from
            // UserConfigProvider.
            UserConfigProvider.getInstance().saveUserInfo(userInfo, false)
            activity?.onBackPressed()
        }.ixdelixSubscribe()
    }

    override fun onBackPressed(): Boolean {
        // The keyboard is hidden before the host activity handles back; returning true reports the
        // press as handled.
        contentView?.run { hideKeyboard(this) }
        activity?.onBackPressed()
        return true
    }

}
