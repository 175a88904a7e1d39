/*
 * Runs a coach-search screen that polls the view model for dealer data and animates their avatars
 * on a pulsing background until a coach is matched. Each successful poll updates the spoke count
 * and avatar icons and schedules the next poll 4 s later; a failed poll retries after 1 s. Polling
 * stops once `connected` is set. A match comes from the view model's order-taking callback or an
 * EventBus event, and both go to `showConnectedCoach`. That method swaps panels, shows the coach
 * avatar, and after 2 s opens the chat and finishes the host activity.
 */
package com.ixdelix.app.app.fragment

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isVisible
import com.ixdelix.app.R
import com.ixdelix.app.app.viewmodel.CoachSearchViewModel
import com.ixdelix.app.app.widget.PulseWaveDrawable
import com.ixdelix.app.app.widget.RoundBitmapDrawable
import com.ixdelix.app.databinding.FragmentSearchCoachBinding
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.BLBaseActivity
import com.ixdelix.commonlibrary.base.base.IxdelixBaseFragment
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.commonlibrary.extension.orDefault
import com.ixdelix.commonlibrary.util.bindDataBinding
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dratavan.android.lib.extension.getColorCompat
import com.hyphenate.chat.EMMessage
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CoachSearchFragment : IxdelixBaseFragment() {
    /**
     * Created on first access and given this fragment.
     */
    private val viewModel by lazy { CoachSearchViewModel(this) }

    lateinit var binding: FragmentSearchCoachBinding

    /**
     * Read from arguments in initVariable and reused by retryConnect.
     */
    lateinit var consultSource: String

    val coachBackground = PulseWaveDrawable()

    /**
     * Only showConnectedCoach sets this, to true; the delayed poll callbacks check it before
     * polling again.
     */
    var connected = false
        private set

    /**
     * Cleared after the first successful poll.
     */
    var pendingNumUpdate = true

    /**
     * Holds the delayed chat launch so onDestroyView can cancel it.
     */
    private var chatDisposable: Disposable? = null

    override fun initPropertyChangedCallback() {
        super.initPropertyChangedCallback()
        viewModel.setOnOrderTakingChanged {
            showConnectedCoach(it)
        }
        // On a consult failure, shows the error view; its retry button relaunches the consult and
        // restores the content right away, without waiting for the result.
        viewModel.consultCallback = {
            binding.cullnet.showError("啊哦，网络不太顺畅哦～", "重新加载试试", View.OnClickListener {
                retryConnect()
                binding.cullnet.showContent()
            }, R.drawable.common_web_error_bg)
        }
    }

    override fun loadData() {
        getDealerId()
    }

    override fun initVariable(bundle: Bundle?) {
        super.initVariable(bundle)
        // The source is the one `launch` stored under ARG_SOURCE.
        consultSource = arguments?.getString(ARG_SOURCE).orDefault("10")
    }

    override fun initView() {
        super.initView()
        activity!!.findViewById<View>(R.id.v_header_divider)?.isVisible = false
        binding.vCoach.background = coachBackground

        // Starting is deferred to a later main-thread pass, so it runs after the view's first
        // layout.
        binding.vCoach.post {
            coachBackground.start()
        }
        // The screen always starts in the searching state.
        binding.clSearchCoach.isVisible = true
        binding.clConnectCoach.isVisible = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCoachConnected(event: OrderTakingListBean) {
        showConnectedCoach(event)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_search_coach

    override fun setLayoutResId(inflater: LayoutInflater?, layoutResId: Int, container: ViewGroup?): View =
        super.setLayoutResId(inflater, layoutResId, container).also {
            // The binding is assigned here, before initView, which needs it.
            binding = it.bindDataBinding()
            binding.viewModel = viewModel
        }

    override fun onDestroyView() {
        // Disposed before super, so the pending chat launch cannot open a chat or finish the
        // activity after the view is gone.
        chatDisposable?.dispose()
        super.onDestroyView()
    }

    override fun getBackIconRes(): Int = R.drawable.common_tittle_arrow_left

    override fun isRegisterEventBus(): Boolean = true

    // no custom transition for this page
    override fun overridePendingTransition() {
    }

    fun getDealerId() {
        // Acts as a polling loop: the success and failure callbacks both reschedule this method on
        // vCoach.
        viewModel.requestDealerIds({ dealerIds ->
            val addSmallDrawables = {
                val imgs = dealerIds.imgs
                coachBackground.setSpokeCount(imgs.size)

                imgs.forEach { url ->
                    val requestBuilder = Glide.with(activity!!).asBitmap().load(url)
                    requestBuilder.override(
                        CommonUtils.dpToPx(50), CommonUtils.dpToPx(50)
                    ).into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            coachBackground.addIcon(RoundBitmapDrawable(resource))
                        }

                    })
                }
            }
            // the online count is only shown once
            if (pendingNumUpdate) {
                binding.tvPersonNum.text = dealerIds.onlineNum.toString()
                pendingNumUpdate = false
            }
            // When icons from the last poll are still floating, the current animation is finished
            // first, then the list is cleared and the new icons are added; otherwise the new icons
            // are added at once.
            if (coachBackground.getFloatingIcons().isNotEmpty()) {
                coachBackground.finishWithCallback {
                    coachBackground.getFloatingIcons().clear()
                    addSmallDrawables()
                }
            } else {
                addSmallDrawables()
            }
            // Example: a success at t=0 polls again at t=4000 ms, and a failure at that point
            // retries at t=5000 ms, unless a coach has connected in between.
            binding.vCoach.postDelayed({ if (!connected) getDealerId() }, 4000)
        }, {
            binding.vCoach.postDelayed({ if (!connected) getDealerId() }, 1000)
        })
    }

    private fun showConnectedCoach(orderTaking: OrderTakingListBean) {
        // Set first, so any poll that is already scheduled stops.
        connected = true
        binding.clSearchCoach.isVisible = false
        binding.clConnectCoach.isVisible = true

        // Floating icons are cleared once the reset animation completes.
        coachBackground.resetWithCallback {
            coachBackground.getFloatingIcons().clear()
        }

        viewModel.orderTaking.set(orderTaking)
        Glide.with(activity!!).asBitmap()
            .load(orderTaking.imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The coach avatar is drawn as a round 75 dp bitmap in the centre of the
                    // background.
                    coachBackground.setCenterBitmap(
                        RoundBitmapDrawable(resource).apply {
                            setBorderWidth(2)
                            setShadowWidth(0)
                            setBorderColor(CommonUtils.dpToPx(2))
                        }.toBitmap(CommonUtils.dpToPx(75), CommonUtils.dpToPx(75))
                    )
                }
            })
        binding.tvTitle.text = """已为您找到糖脂代谢管理师!"""
        binding.tvTitle.textSize = 18f
        binding.tvTitle.setTextColor(activity!!.getColorCompat(R.color.b_color_primary))

        // open the chat with the coach after a short delay
        val subscribe = Completable.complete().delay(2000, TimeUnit.MILLISECONDS).subscribe {
            ProviderManager.ixdelixProvider?.goChatActivity(
                EMMessage.ChatType.Chat,
                orderTaking.imId
            )
            activity?.finish()
        }
        chatDisposable = subscribe
    }

    private fun retryConnect() {
        viewModel.launchConsult(consultSource)
    }

    companion object {
        private const val ARG_SOURCE = "ARG_SOURCE"
        /**
         * Opens IxdelixCupertinoTitleActivity hosting this fragment, passing the source under
         * ARG_SOURCE.
         */
        fun launch(activity: Activity, source: String) {
            BLBaseActivity.startTargetActivity(
                activity,
                hashMapOf(
                    ARG_SOURCE to source
                ), CoachSearchFragment::class.java, IxdelixCupertinoTitleActivity::class.java
            )
        }
    }
}
