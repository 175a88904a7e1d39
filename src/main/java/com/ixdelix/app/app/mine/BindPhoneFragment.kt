/*
 * Shows the signed-in user's phone number and coach status through a data-bound
 * BindPhoneViewModel, and its next button opens the change-phone screen. The view model comes from
 * the host activity's provider under the key "BindPhoneViewModel", so it is built on first access
 * to model, during setUpBinding. Each onResume copies the stored phone number and the latest
 * published coach flag back into that view model.
 */
package com.ixdelix.app.app.mine

import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.app.R
import com.ixdelix.app.app.homepage.PreloadDataLoader
import com.ixdelix.app.databinding.FragmentBindPhoneBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.dratavan.android.lib.app.LBaseFragment

class BindPhoneFragment : MBaseFragment<FragmentBindPhoneBinding>(){

    companion object {
    }

    override fun getHeaderTitle(): String? {
        return "绑定手机号码"
    }

    override fun customHeaderType(): LBaseFragment.CustomHeader {
        return LBaseFragment.CustomHeader.LINEAR
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_bind_phone
    }

    override fun setUpBinding(binding: FragmentBindPhoneBinding?) {
        super.setUpBinding(binding)
        // Setting the lifecycle owner lets the layout's bindings follow LiveData changes while
        // this fragment is active.
        binding?.lifecycleOwner = this
        binding?.viewModel = model
    }

    override fun getView(): View {
        return binding.root
    }

    override fun loadData(refresh: Boolean) {
    }

    override fun onResume() {
        super.onResume()
        // the change-phone screen runs in its own activity, with a view model of its own:
        // show the number it saved and the coach status it published
        model.getPhoneNumber().value = UserConfigProvider.getInstance().userInfo.phone_number
        // When flagLiveData holds null, the coach value keeps whatever the view model read from
        // UserConfigProvider when it was created.
        PreloadDataLoader.flagLiveData.value?.let { model.isCoach().value = it }
    }

    override fun initView() {
        super.initView()
        // "更换手机号码": the change-phone screen (no navigation graph under aapt 1: its own activity)
        binding.root.findViewById<View>(R.id.next_button)
            .setOnClickListener {
                ChangePhoneFragment.start(requireActivity())
            }
    }

    override fun getViewModel(): BindPhoneViewModel {
        return model
    }

    private val modelDelegate:BindPhoneViewModel by lazy {
        // activity!! throws if the fragment is detached, so model must first be read after
        // attachment.
        ViewModelProviders.of(activity!!).get("BindPhoneViewModel",BindPhoneViewModel::class.java)
    }

    val model: BindPhoneViewModel
        get() = modelDelegate

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
