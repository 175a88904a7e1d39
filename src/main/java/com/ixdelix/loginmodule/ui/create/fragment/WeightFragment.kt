/*
 * Weight step of a profile-creation flow. It reads the user bean from the activity-scoped
 * ImproveViewModel, seeds the weight ruler from it, and writes each picked weight back into the
 * view model. On next, it checks the weight against the range from WeightRangeCalculator, then
 * submits user info and observes health records. Success then branches on the selected goal to
 * open a web page, open the user profile URL or finish. The shared-element enter transition is
 * postponed in onCreate and resumed only once user data arrives.
 */
package com.ixdelix.loginmodule.ui.create.fragment

import android.os.Build
import android.os.Bundle
import android.transition.TransitionInflater
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.animTranslateX
import com.ixdelix.commonlibrary.animTranslateY
import com.ixdelix.commonlibrary.base.BaseFragment
import com.ixdelix.commonlibrary.getViewModel
import com.ixdelix.commonlibrary.util.PreferencesUtils
import com.ixdelix.dataserviceslibrary.Resource
import com.ixdelix.dataserviceslibrary.Resource.STATUS
import com.ixdelix.dataserviceslibrary.api.ixdelixSubscribe
import com.ixdelix.dataserviceslibrary.bean.loginmodule.ImproveUserBean
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords
import com.ixdelix.dataserviceslibrary.manager.WeightRange
import com.ixdelix.dataserviceslibrary.manager.WeightRangeCalculator
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.abortExceptionSubscribe
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls
import com.ixdelix.loginmodule.R
import com.ixdelix.loginmodule.ui.dialog.UserTestSelectDialog
import com.ixdelix.loginmodule.ui.improve.ImproveViewModel
import com.dratavan.android.dialog.utils.LoadingDialogUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.login_fragment_weight.*

class WeightFragment : BaseFragment() {

    // Resolved once, on first access, from the host activity, so it is the same instance the
    // activity's other fragments use. If the activity is null at that moment, the null is cached
    // for the fragment's lifetime.
    private val viewModel: ImproveViewModel? by lazy {
        this@WeightFragment.activity?.getViewModel(ImproveViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.login_fragment_weight
    }

    override fun initData() {
        viewModel?.userLiveData?.observe(this, object : Observer<ImproveUserBean> {
            override fun onChanged(t: ImproveUserBean?) {
                t?.let {
                    viewModel ?: return
                    // Default is 55 for non-male users and 65 when isMale is true; a stored weight
                    // overrides either. For example, isMale true with weight null gives 65.0.
                    var defaultWeight = 55.0f;
                    if (it.isMale == true) {
                        defaultWeight = 65.0f;
                    }
                    defaultWeight = it.weight ?: defaultWeight
                    login_create_rv_weight.setValue(200f, 40f, defaultWeight, 0.1f)
                    if (it.isMale == true) login_create_gender_weight.setImageResource(R.drawable.login_man_pressed_icon)
                    else login_create_gender_weight.setImageResource(R.drawable.login_woman_pressed_icon)

                    // Resumes the transition postponed in onCreate. If the observed bean is null
                    // this is not reached, and the transition stays postponed.
                    startPostponedEnterTransition()
                }
            }
        })
    }

    override fun initEvent() {
        // Both the label and the view model get the one-decimal formatFloat result, so the stored
        // weight matches the displayed text.
        login_create_rv_weight?.setSelectListener { value ->
            login_create_weight?.text = CommonUtils.formatFloat(value, 1)
            viewModel?.setWeight(CommonUtils.formatFloat(value, 1).toFloat())

        }
        login_create_next_4.setOnClickListener {
            val sex = viewModel?.isMale()
            val age = viewModel?.getAge()
            val height = viewModel?.getHeight()
            MobclickBean.logEvent("PI4394_weight_next_step")
            // Age is read only for this null check. If any of sex, age or height is missing, the
            // range check is skipped and submission proceeds directly.
            if (sex == null || age == null || height == null) {
                next()
                return@setOnClickListener
            }

            val weightRange = findWeightRange(height, sex)
            // The non-null assertion holds here because sex came through viewModel?, so reaching
            // this line means viewModel was non-null.
            val weight = viewModel!!.getWeight()
            // Bounds are inclusive. A weight outside them shows the range as "lower~upper" and
            // stays on this step without submitting.
            if (weight < weightRange.lowerBound || weight > weightRange.upperBound) {
                com.ixdelix.commonlibrary.extension.showToast("${CommonUtils.formatFloat(weightRange.lowerBound, 1)}~${CommonUtils.formatFloat(weightRange.upperBound, 1)}")
                return@setOnClickListener
            }

            next()
        }
    }

    override fun initView() {
        login_create_weight_container.animTranslateX(-1.3f)

        // The extra view animates 400 ms later; the safe call covers the view being gone by then.
        App.getMainHandler().postDelayed(object : Runnable {
            override fun run() {
                login_create_weight_cheng?.animTranslateY(1.2f)
            }
        }, 400)

        login_create_next_4.animTranslateY(1.6f)
        login_create_rv_weight.animTranslateY(1f)

        // Gives the gender image the shared transition name so it matches the move transition set
        // in onCreate.
        ViewCompat.setTransitionName(login_create_gender_weight, getString(R.string.login_create_share_element_tag))

        MobclickBean.logEvent("perfect394_information_weightUV")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The move transition is only set on API 21 and above; postponement below still happens on
        // every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            sharedElementEnterTransition = TransitionInflater.from(context).inflateTransition(android.R.transition.move)

        postponeEnterTransition()
    }

    private fun findWeightRange(height: Int, sex: Boolean): WeightRange {
        return WeightRangeCalculator.calculate(sex, height)
    }

    private fun next() {
        // Bails out when the fragment is detached, before any submission.
        context ?: return

        // Once submission emits, health records are observed with this fragment as lifecycle
        // owner, and every emission is routed to state.
        viewModel?.submitUserInfo()?.observeSafely()?.abortExceptionSubscribe {
            viewModel?.healthRecordsData()?.observe(this@WeightFragment, Observer {
                it?.let {
                    // -1 marks "no goal stored" in preferences, triggering the fallback to the
                    // user's tag.
                    var userSelectGoal = PreferencesUtils.getInt("user_select_goal", -1)
                    // 未选择目标时使用用户标签
                    if (userSelectGoal == -1) {
                        userSelectGoal = UserConfigProvider.getInstance().userInfo.userTag
                    }
                    state(it, userSelectGoal)
                }
            })
        }
    }

    private fun state(it: Resource<UserHealthRecords>, userSelectGoal: Int) {
        when (it.status) {
            STATUS.ERROR -> {
                hideLoading()
                // Only these four message codes produce a toast; any other error message just
                // hides loading.
                when (it.message) {
                    "-1" -> com.ixdelix.commonlibrary.extension.showToast(resources.getString(R.string.login_net_back_off))
                    "0" -> com.ixdelix.commonlibrary.extension.showToast("管理师手机号不存在")
                    "1" -> com.ixdelix.commonlibrary.extension.showToast("生日不在允许的范围内")
                    "2" -> com.ixdelix.commonlibrary.extension.showToast("昵称不能包含特殊字符以及表情符号")
                }
            }
            STATUS.SUCCESS -> {
                hideLoading()
                MobclickBean.logEvent("PI394_weight_success_next_step")
                if (it.data?.isShowApplyPop == true) {
                    com.ixdelix.commonlibrary.extension.showToast("")
                }
                ProviderManager.getIxdelixProvider()?.init2()


                // Navigation is wrapped in a lambda so it can either run at once (goal 2) or be
                // deferred to the dialog's callback.
                val jumpToTargetPage = {
                    when (userSelectGoal) {
                        2 -> {
                            val fromForm = AppLocalData.birthdayFragmentFormIm

                            // When birthdayFragmentFormIm is non-empty it is passed as an extra
                            // pair alongside entryType 2; otherwise the page opens with no
                            // arguments.
                            if (!fromForm.isNullOrEmpty()) {
                                activity?.let {
                                    LoadingDialogUtils.show(it, null)
                                }

                                // Work subscribes on io and delivers on the main thread, so finish
                                // runs on the UI thread. doFinally dismisses the loading dialog
                                // after success or error.
                                H5Urls.healthRecord.goToFullScreenWebObs("entryType" to 2, "" to fromForm).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doOnNext {
                                    activity?.finish()
                                }.doOnError(ErrorToastConsumer).doFinally {
                                    activity?.let { it1 -> LoadingDialogUtils.dismiss(it1) }
                                }.ixdelixSubscribe()

                            } else {
                                activity?.let {
                                    LoadingDialogUtils.show(it, null)
                                }

                                H5Urls.healthRecord.goToFullScreenWebObs().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doOnNext {
                                    activity?.finish()
                                }.doOnError(ErrorToastConsumerB).doFinally {
                                    activity?.let { it1 -> LoadingDialogUtils.dismiss(it1) }
                                }.ixdelixSubscribe()
                            }
                        }
                        1 -> {
                            showLoading()
                            // Goal 1 fetches a URL with flag false and type 1, opens the user
                            // profile with it, then finishes. On failure it hides loading and
                            // calls showToast.
                            RepositoryFactory.getWebRepository().getUrlByFlagAndType(false, 1).observeSafely().subscribe({ url ->
                                hideLoading()
                                ProviderManager.getIxdelixProvider()?.openUserProfile(url)
                                activity?.finish()
                            }, {
                                hideLoading()
                                showToast("")
                            })
                        }
                        0 -> {
                            // Goal 0 finishes immediately and calls checkUnread; any other goal
                            // value does nothing.
                            activity?.finish()
                            ProviderManager.getIxdelixProvider()?.checkUnread()
                        }
                        else -> {}
                    }
                }

                // Goal 2 navigates directly. Other goals show UserTestSelectDialog, whose first
                // lambda runs the jump and second finishes and calls restartIM. activity!! throws
                // if the fragment is detached at this point.
                if (userSelectGoal == 2) jumpToTargetPage.invoke()
                else
                    UserTestSelectDialog(activity!!, { jumpToTargetPage() }, {
                        activity?.finish()

                        ProviderManager.getIxdelixProvider()?.restartIM()
                    }).show()
            }
            STATUS.LOADING -> showLoading()
            // An empty result only hides loading, with no toast or navigation.
            STATUS.EMPTY -> hideLoading()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


}
