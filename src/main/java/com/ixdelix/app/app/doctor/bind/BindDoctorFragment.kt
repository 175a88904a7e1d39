/*
 * Runs the doctor-account binding screen, reached through the ARouter path below. It creates
 * BindDoctorVm lazily, hands it to the data-binding layout and then reacts to two of its LiveData
 * streams. A prompt of type 1 shows a dialog the user acknowledges. A prompt of type 2 asks for
 * confirmation before calling onExit. Other prompt types call onExit at once. When the sending
 * flag becomes true, focus moves to the phone field.
 */
package com.ixdelix.app.app.doctor.bind

import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.app.R
import com.ixdelix.app.databinding.DoctorBindAccountBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.widget.dialog.NormalWarningDialog
import com.dratavan.android.lib.utils.KeyboardUtils
import com.dratavan.android.lib.app.LBaseFragment

@Route(path = "/ixdelix/doctor/BindAccount")
class BindDoctorFragment : MBaseFragment<DoctorBindAccountBinding>() {

    /**
     * The view model is scoped to this fragment's own viewModelStore and is created on the first
     * read of vm.
     */
    private val viewModelLazy: Lazy<BindDoctorVm> = createViewModelLazy(BindDoctorVm::class, {
        viewModelStore
    })

    override fun customHeaderType(): LBaseFragment.CustomHeader {
        return LBaseFragment.CustomHeader.LINEAR
    }

    override fun initView() {
        super.initView()
        adapterCustomHeaderSystemBar(true)
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // Null prompts are ignored; types 1 and 2 open dialogs that touches outside them cannot
        // dismiss.
        vm.promptLiveData.observe(this, Observer { resPrompt ->
            if (resPrompt != null){
            when(resPrompt.type){
                0 -> {
                    onExit()
                }
                1 -> {
                    val builder = NormalWarningDialog(requireActivity())
                    builder.setMessageText(resPrompt.msg)
                    builder.setCanceledOnTouchOutside(false)
                    builder.setButtonTexts("我知道了")
                    // Acknowledging this single-button dialog also stops the view model's
                    // countdown.
                    builder.setClickListeners({ dialog ->
                        dialog.dismiss()
                       vm.stopCountdown()
                    })
                    builder.setIconRes(1)
                    builder.show()
                }
                2 -> {
                    val builder = NormalWarningDialog(requireActivity())
                    builder.setMessageText(resPrompt.msg)
                    builder.setCanceledOnTouchOutside(false)
                    builder.setButtonTexts("取消", "确定更换")
                    // The listeners pair with the button texts in order: cancel only dismisses,
                    // and confirm also calls onExit.
                    builder.setClickListeners({ dialog -> dialog.dismiss() }
                            ,{ dialog ->
                        dialog.dismiss()
                        onExit()
                    })
                    builder.setIconRes(2)
                    builder.show()
                }
                else -> {
                    onExit()
                }
            }
            }
        })

        vm.sendingLiveData.observe(this, object : Observer<Boolean>{
            override fun onChanged(t: Boolean?) {
                // A null or false value leaves focus where it is.
                if (t == true) binding.phoneEdit.requestFocus()
            }
        })

    }

    override fun onBackPressed(): Boolean {
        contentView?.let {
            // The keyboard is hidden only when a content view exists.
            KeyboardUtils.hideKeyboard(it)
        }
        return false
    }

    protected override fun setUpBinding(binding: DoctorBindAccountBinding?) {
        super.setUpBinding(binding)
        // The layout gets vm only if a binding was passed in.
        binding?.setVm(vm)
    }


    override fun getViewModel(): BindDoctorVm {
        return vm
    }

    override fun getHeaderTitle(): String? {
        return "绑定医生账号"
    }

    override fun getLayoutResId(): Int {
        return R.layout.doctor_bind_account
    }

    val vm: BindDoctorVm
        get() = viewModelLazy.value

    private fun onExit() {

    }
}
