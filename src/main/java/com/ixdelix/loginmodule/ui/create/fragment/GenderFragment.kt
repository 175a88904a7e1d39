/*
 * Lets the user choose a gender, stores it in the ImproveViewModel taken from the activity,
 * submits the user info and on success replaces the content container with HeightFragment. Each
 * gender button calls setGender and then doNext. doNext marks the tapped button as the shared
 * element, so the transition starts from the chosen view.
 */
package com.ixdelix.loginmodule.ui.create.fragment

import androidx.core.view.ViewCompat
import com.ixdelix.commonlibrary.base.BaseFragment
import com.ixdelix.commonlibrary.getViewModel
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.repositories.abortExceptionSubscribe
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.ixdelix.loginmodule.R
import com.ixdelix.loginmodule.ui.improve.ImproveViewModel
import kotlinx.android.synthetic.main.login_fragment_gender.*

class GenderFragment :
    BaseFragment() {

    private val viewModel by lazy {
        activity?.getViewModel(ImproveViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.login_fragment_gender
    }

    // The transaction is built inside the submit callback. addSharedElement pairs the view with
    // the given name, so the same transition name is first set on the tapped button with
    // ViewCompat.
    private fun doNext(isMale: Boolean) {
        MobclickBean.onEvent("PI394_choose_sex")

        viewModel?.submitUserInfo()?.observeSafely()
            ?.abortExceptionSubscribe {
                val fragmentTransaction = activity?.supportFragmentManager?.beginTransaction()

                if (isMale) {
                    ViewCompat.setTransitionName(
                        login_create_male,
                        getString(R.string.login_create_share_element_tag)
                    )
                    fragmentTransaction?.addSharedElement(
                        login_create_male,
                        getString(R.string.login_create_share_element_tag)
                    )
                } else {
                    ViewCompat.setTransitionName(
                        login_create_female,
                        getString(R.string.login_create_share_element_tag)
                    )
                    fragmentTransaction?.addSharedElement(
                        login_create_female,
                        getString(R.string.login_create_share_element_tag)
                    )
                }

                // Added to the back stack under HeightFragment's class name, so pressing back
                // returns to this screen.
                fragmentTransaction?.replace(R.id.content, HeightFragment(), HeightFragment::class.java.simpleName)?.addToBackStack(
                    HeightFragment::class.java.simpleName
                )?.commit()
                MobclickBean.onEvent("PI394_success_choose_sex")
            }
    }

    override fun initEvent() {
        login_create_male.setOnClickListener {
            // The gender is stored before doNext so that submitUserInfo sends it.
            viewModel?.setGender(true)
            doNext(true)
        }
        login_create_female.setOnClickListener {
            viewModel?.setGender(false)
            doNext(false)
        }
    }

    override fun initData() {

    }

    override fun initView() {
        MobclickBean.onEvent("perfect394_information_sexUV")

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
