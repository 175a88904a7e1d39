/*
 * Shows the login terms area, where two text links each open a web page through the app provider:
 * one for the privacy policy and one for the user agreement. Only the user agreement tap also logs
 * an analytics event first.
 */
package com.ixdelix.loginmodule.ui.login.fragment

import android.widget.TextView
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import com.ixdelix.loginmodule.R
import com.ixdelix.loginmodule.databinding.LoginFragmentTreatyBinding

class LoginTreatyFragment : MBaseFragment<LoginFragmentTreatyBinding>() {

    override fun getLayoutResId(): Int = R.layout.login_fragment_treaty

    override fun initView() {
        super.initView()
        requireView().findViewById<TextView>(R.id.login_provision_tv).setOnClickListener{
            // When getIxdelixProvider returns null the tap does nothing. Otherwise the URL, the
            // two flags and the page title are passed through unchanged.
            ProviderManager.getIxdelixProvider()?.showConversation(WebUrls.privacyUrl(), false, true, "隐私政策")
        }

        requireView().findViewById<TextView>(R.id.login_protocol_tv).setOnClickListener{
            MobclickBean.eForLogin("Agree_to_the_terms_of_app_service")
            ProviderManager.getIxdelixProvider()?.showConversation(WebUrls.userProtocolUrl(), false, true, "用户协议")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
