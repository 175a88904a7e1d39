/*
 * Drives the height step of a profile-creation flow, backed by an ImproveViewModel looked up
 * through the hosting activity. The view model's user bean sets up the height picker and the
 * gender icon, and each picker selection is written back into the view model. The shared-element
 * enter transition is postponed in onCreate and released once that bean arrives. Next submits the
 * user info and then swaps in WeightFragment on the back stack.
 */
package com.ixdelix.loginmodule.ui.create.fragment

import android.os.Build
import android.os.Bundle
import android.transition.TransitionInflater
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import com.ixdelix.commonlibrary.animTranslateX
import com.ixdelix.commonlibrary.animTranslateY
import com.ixdelix.commonlibrary.base.BaseFragment
import com.ixdelix.commonlibrary.getViewModel
import com.ixdelix.dataserviceslibrary.bean.loginmodule.ImproveUserBean
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.repositories.abortExceptionSubscribe
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.ixdelix.loginmodule.R
import com.ixdelix.loginmodule.ui.improve.ImproveViewModel
import kotlinx.android.synthetic.main.login_fragment_height.*

class HeightFragment : BaseFragment() {

    // Looked up from the activity rather than this fragment, and null if no activity is attached.
    private val viewModel by lazy {
        activity?.getViewModel(ImproveViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.login_fragment_height
    }

    override fun initData() {
        viewModel?.userLiveData?.observe(viewLifecycleOwner, Observer<ImproveUserBean> {
            if (it != null && viewModel != null) {
                val centerHeight = if (it.isMale == true) {
                    170f
                } else {
                    160f
                }
                // A stored height wins; otherwise the default depends on isMale: true gives 170,
                // while false or null gives 160.
                val height = it.height?.toFloat() ?: centerHeight
                login_create_rv_height.setValue(250f, 120f, height, 1f)
                if (it.isMale == true) {
                    login_create_gender.setImageResource(R.drawable.login_man_pressed_icon)
                } else {
                    login_create_gender.setImageResource(R.drawable.login_woman_pressed_icon)
                }
                // Releases the enter transition postponed in onCreate; a null bean never reaches
                // this line.
                startPostponedEnterTransition()
            }
        })
    }

    override fun initEvent() {
        // The float height is truncated by toInt for both the label and the stored value, so 172.9
        // is shown and stored as 172.
        login_create_rv_height?.setSelectListener { height ->
            login_create_height?.text = height.toInt().toString()
            viewModel?.setHeight(height.toInt())
        }
        login_create_next_3.setOnClickListener {
            MobclickBean.logEvent("PI394_height_next_step")
            // Navigation runs inside the subscribe callback, so WeightFragment replaces this one
            // only after the submission emits.
            viewModel?.submitUserInfo()?.observeSafely()?.abortExceptionSubscribe {
                activity?.supportFragmentManager
                        ?.beginTransaction()
                        ?.addSharedElement(
                                login_create_gender,
                                getString(R.string.login_create_share_element_tag)
                        )
                        ?.replace(R.id.content, WeightFragment(), WeightFragment::class.java.simpleName)
                        ?.addToBackStack(WeightFragment::class.java.simpleName)
                        ?.commit()
                MobclickBean.logEvent("PI394_height_success_next_Step")
            }
        }
    }

    override fun initView() {
        login_create_rv_height.animTranslateX(1f)
        login_create_height_container.animTranslateX(-1.3f)
        login_create_ruler_point.animTranslateX(1f)
        login_create_next_3.animTranslateY(1.6f)
        // Must use the same string as addSharedElement in initEvent so the icon is matched as the
        // shared element.
        ViewCompat.setTransitionName(login_create_gender, getString(R.string.login_create_share_element_tag))
        MobclickBean.logEvent("perfect394_information_heightUV")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            sharedElementEnterTransition =
                    TransitionInflater.from(context).inflateTransition(android.R.transition.move)
        }
        // Keeps the enter transition waiting until the observer in initData starts it.
        postponeEnterTransition()
    }

}
