/*
 * Shows a friend's fat-loss detail screen. The friend's SlimFriendsBean arrives in the arguments,
 * goes into the activity-scoped CaseFatReducingDetailViewModel, and is copied as user info into
 * two keyed HealthReportViewModel instances. initVariable must run before initView, which
 * force-unwraps that bean. loadData asks the view model to refresh; observed LiveData then renders
 * the weight chart or shows error toasts. When loading ends and getPrivacy2 is true, one-shot
 * layout listeners snapshot the two panels and the chart, blur them and place the results into
 * overlay images.
 */
package com.ixdelix.app.app.slimcase

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.app.R
import com.ixdelix.app.activity.healthReport.HealthReportViewModel
import com.ixdelix.app.databinding.FragmentFriendLossFatDetailsBinding
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.util.toBitmap
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.api.netError
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthReport.HealthReportUserBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.slimcase.ResUserSlimDetail
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.slimcase.SlimFriendsBean
import com.ixdelix.dataserviceslibrary.format.BitmapUtils
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.dratavan.android.lib.app.LBaseActivity

/**
 * 闺蜜减脂详情
 */
class CaseFriendLossFatDetailsFragment : MBaseFragment<FragmentFriendLossFatDetailsBinding>() {
    /**
     * Scoped to the host activity, so this fragment shares the instance other users of the same
     * activity get for this class.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(requireActivity())[CaseFatReducingDetailViewModel::class.java]
    }

    /**
     * The two distinct keys make the activity's provider hold two separate HealthReportViewModel
     * instances, not one shared one.
     */
    val healthViewModel1: HealthReportViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(
                "HealthReportViewModel1", HealthReportViewModel::class.java)
    }
    val healthViewModel2: HealthReportViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(
                "HealthReportViewModel2", HealthReportViewModel::class.java)
    }

    /**
     * Created on the first loading-state change and wraps binding.root, so the binding must
     * already exist by then.
     */
    private val pageWrapper by lazy {
        PageWrapper.with(binding.root).build()
    }

    override fun getViewModel(): ViewModel? {
        return viewModel
    }

    override fun initVariable(argument: Bundle?) {
        super.initVariable(argument)
        // start() stores the bean under "viewUserId"; initView later requires this value to be
        // non-null.
        viewModel.getFriendsBean().value = arguments?.getSerializable("viewUserId") as SlimFriendsBean?

    }

    override fun initView() {
        MobclickBean.onEvent("Case400_details")  // 闺蜜减脂   看详情


        // initViewModelCallback reads these back through getHealthViewModel1/2; if they were
        // unset, its ?. chains would register nothing.
        viewModel.setHealthViewModel1(healthViewModel1)
        viewModel.setHealthViewModel2(healthViewModel2)

        super.initView()

        val mFriendsBean = viewModel.getFriendsBean().value!!
        // Both health models get the same user: id 0, the friend's nickname, the numeric userId as
        // a string and an empty last field.
        viewModel.getHealthViewModel1()?.userInfo?.value = HealthReportUserBean(0, mFriendsBean.nickName, mFriendsBean.userId.toString(), "")
        viewModel.getHealthViewModel2()?.userInfo?.value = HealthReportUserBean(0, mFriendsBean.nickName, mFriendsBean.userId.toString(), "")


        viewModel.getHealthViewModel1()?.isJustShare?.value = true
        viewModel.getHealthViewModel2()?.isJustShare?.value = true

        // If llRight is laid out with no pending layout, its measuredWidth is valid now; otherwise
        // the pivot waits for the next layout pass. With a width of 300, pivotX becomes 300, so
        // scaling anchors at the right edge.
        if (ViewCompat.isLaidOut(binding.llRight) && !binding.llRight.isLayoutRequested) {
            binding.llRight.pivotX = binding.llRight.measuredWidth.toFloat()
        } else {
            binding.llRight.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removing itself first makes the listener fire once only.
                    v.removeOnLayoutChangeListener(this)
                    binding.llRight.pivotX = binding.llRight.measuredWidth.toFloat()
                }
            })
        }

        binding.lineChart.setNoDataText("暂无数据")
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // Null emissions are skipped, so the chart keeps its previous content.
        viewModel.getSlimDetail().observe(this, Observer<ResUserSlimDetail> { detail ->
            if (detail != null) {
                viewModel.renderWeightChart(detail, binding.lineChart)
            }
        })


        // The same observer is registered on both models, tied to this fragment's lifecycle.
        viewModel.getHealthViewModel1()?.apply {
            evaluationResultStateBean.observe( this@CaseFriendLossFatDetailsFragment,
                evaluationSexObserver)
        }

        viewModel.getHealthViewModel2()?.apply {
            evaluationResultStateBean.observe(
                this@CaseFriendLossFatDetailsFragment,
                evaluationSexObserver
            )
        }

        viewModel.isError.observe(this, Observer {
           if(it != null) {
               // A message containing "data-json-isnull" gets the "too little data" toast; any
               // other error goes to netError, which toasts only when its second argument is true.
               if (it.message?.contains("data-json-isnull") == true) {
                   showToast("目前数据太少，还不能生成对比图")

               } else {
                  it.netError { _, b ->
                      if (b) {
                          showToast("网络暂时出错,请稍候重试")
                      }
                  }
               }
           }
        })
    }

    override fun loadData(isRefresh: Boolean) {
        super.loadData(isRefresh)
        // Every load, including a refresh, reloads everything through the view model.
        viewModel.refreshAll()
    }

    override fun loadingStatusChange(isLoading: Boolean) {
        super.loadingStatusChange(isLoading)
        if (isLoading) {
            pageWrapper.showLoading()
        } else {
            pageWrapper.showContent()

            // Each time loading ends with the flag true, new listeners are added; each removes
            // itself after its first layout, so one registration produces one blur.
            if (viewModel.getPrivacy2().value == true) {

                // 布局完成后把两侧面板模糊后作为遮罩图
                binding.clCompare.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        v.removeOnLayoutChangeListener(this)
                        // The left panel is blurred with radius 22 into avatarImage and the right
                        // panel into backgroundImage; a null blur result leaves that image
                        // unchanged.
                        val bitmap = binding.leftPanel.toBitmap()
                        val output = BitmapUtils.blurBitmap(activity, bitmap, 22, 1f)
                        if (output != null) {
                            binding.avatarImage.setImageBitmap(output)
                        }

                        val bitmap2 = binding.llRight.toBitmap()
                        val output2 = BitmapUtils.blurBitmap(activity, bitmap2, 22, 1f)
                        if (output2 != null) {
                            binding.backgroundImage.setImageBitmap(output2)
                        }
                    }
                })

                binding.lineChart.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        v.removeOnLayoutChangeListener(this)
                        // The chart uses a lighter blur radius of 18 than the panels, and a null
                        // result leaves statusImage unchanged.
                        val bitmap = binding.lineChart.toBitmap()
                        val output = BitmapUtils.blurBitmap(activity,bitmap, 18, 1f)
                        output?.let {
                            binding.statusImage.setImageBitmap(it)
                        }
                    }
                })
            }
        }
    }



    /**
     * Passes through to the base class unchanged.
     */
    override fun setLayoutResId(inflater: LayoutInflater?, resId: Int, container: ViewGroup?): View {
        return super.setLayoutResId(inflater, resId, container)
    }

    override fun setUpBinding(binding: FragmentFriendLossFatDetailsBinding?) {
        super.setUpBinding(binding)
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = this
    }

    override fun getHeaderTitle(): String? {
        return "减脂详情"
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_friend_loss_fat_details
    }

    companion object Starter {
        /**
         * Puts the bean under the "viewUserId" key that initVariable reads back and hosts this
         * fragment in IxdelixCupertinoTitleActivity.
         */
        fun start(activity: Activity, viewUser: SlimFriendsBean) {
            LBaseActivity.startFragment(activity,
                    CaseFriendLossFatDetailsFragment::class.java,
                    IxdelixCupertinoTitleActivity::class.java,
                    mapOf("viewUserId" to viewUser))
        }
    }

    /**
     * No teardown beyond the base class; the lazy view models stay with the activity.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
