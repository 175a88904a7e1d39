/*
 * Shows a home-page module with aggregate help-reduce figures and opens a chat when tapped. The
 * figures come from a view model shared at activity scope. setUpBinding hands that view model to
 * the layout, initViewModelCallback observes its helpData, and loadData asks it to load. A tap on
 * the module's root reads the current user's info and requests a string from the web repository.
 * On success it logs an event and passes the string to setCurrentChat; on failure it clears the
 * web repository cache. lazyLoad shows the coach guide anchored on this module.
 */
package com.ixdelix.app.app.homepage.modules.coach

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.app.R
import com.ixdelix.app.app.guide.GuideType
import com.ixdelix.app.app.homepage.modules.HomeModulesViewModel
import com.ixdelix.app.databinding.HomeModuleCoachHelpReduceBinding
import com.ixdelix.app.widget.dialog.GuideDialog
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.widget.dialog.DialogQueue
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class HomeModuleHelpReduce : MBaseFragment<HomeModuleCoachHelpReduceBinding>(), IHomeModule {

    /**
     * Keyed by a fixed name and scoped to the hosting activity, so any fragment asking for this
     * key in the same activity gets the same instance; the first read needs the fragment attached,
     * or activity!! throws.
     */
    val viewModel by lazy {
        ViewModelProviders.of(activity!!).get(
            "HomeHelpReduceViewModel",
            HomeHelpReduceViewModel::class.java
        )
    }

    val homeViewModel by lazy {
        ViewModelProviders.of(
            activity!!
        ).get("HomeModulesViewModel", HomeModulesViewModel::class.java)
    }

    override fun setUpBinding(binding: HomeModuleCoachHelpReduceBinding?) {
        super.setUpBinding(binding)
        binding?.homeHelpReduceViewModel = viewModel
        // Lets LiveData-bound expressions in the layout refresh while this fragment's lifecycle is
        // active.
        binding?.lifecycleOwner = this
    }

    /**
     * A singleton listener with no per-fragment state; user info is read at click time, not when
     * the listener is attached.
     */
    object HelpReduceClickListener : View.OnClickListener {
        object HelpReduceSuccessConsumer : Consumer<String> {
            override fun accept(t: String) {
                MobclickBean.onEvent("coach400_help_reduce_fat")
                ProviderManager.getIxdelixProvider()?.setCurrentChat(t)
            }
        }

        object HelpReduceErrorConsumer : Consumer<Throwable> {
            override fun accept(t: Throwable) {
                // The failure is not shown to the user; only the repository cache is cleared.
                RepositoryFactory.getWebRepository().clearCache()
            }
        }

        override fun onClick(v: View?) {
            // With no user info the tap does nothing.
            var userConfig = UserConfigProvider.getInstance().userInfo
            if (null == userConfig) {
                return
            }
            // The request runs on the io scheduler and both consumers run on the main thread.
            RepositoryFactory.getWebRepository()
                .getUrlWithTwoParams(
                    CommonUtils.parseIntOrZero(userConfig.id),
                    userConfig.phone_number,
                    userConfig.nickname
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HelpReduceSuccessConsumer, HelpReduceErrorConsumer)
        }
    }

    override fun initView() {
        super.initView()
        binding.root.setOnClickListener(HelpReduceClickListener)
    }

    @SuppressLint("SetTextI18n")
    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // The observer is tied to the fragment lifecycle and ignores null values; views are looked
        // up again on each emission.
        viewModel.helpData.observe(this, Observer {
            it?.let {
                requireView().findViewById<TextView>(R.id.tv_help_num).setText(it.totalHelpedNum)
                requireView().findViewById<TextView>(R.id.tv_help_reduce)
                    .setText(WeightFormatter.formatWeightString(it.totalHelpedReduceFat))
                requireView().findViewById<TextView>(R.id.unit_tv)
                    .setText(WeightFormatter.getUnit())
            }
        })
    }

    override fun loadData(reload: Boolean) {
        super.loadData(reload)
        // Both first loads and reloads ask the view model to load.
        viewModel.loadHelpData()
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // Posting defers the guide until the root has been laid out, so binding.root.top holds a
        // measured value when the dequeue callback reads it.
        binding.root.post {
            // For each guide step the callback queues a GuideDialog anchored on this root and
            // returns true; when that dialog's turn comes, the inner block publishes the root's
            // top offset and returns 300.
            GuideDialog.show(
                GuideType.TYPE_COACH_HELP_REDUCE
            ) { step ->
                DialogQueue.enqueue(
                    GuideDialog(activity as AppCompatActivity, binding.root, step)
                ) {
                    // postValue hands the value to LiveData, which delivers it to observers on the
                    // main thread.
                    homeViewModel.recommendCount.postValue(binding.root.top)
                    300
                }
                true
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.home_module_coach_help_reduce
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
