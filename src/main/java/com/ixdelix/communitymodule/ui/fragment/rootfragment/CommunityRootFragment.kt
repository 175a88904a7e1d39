/*
 * Hosts the community section as a swipeable pager whose tab strip is inflated at runtime. The
 * five pages are built in initPresenter, and initData binds them to the ViewPager and the tab
 * strip. initData reads communityTabLayout, which only initView assigns, so initView must already
 * have run. EventBus subscribers switch pages on request, a page listener logs analytics and shows
 * or hides the bottom image, and the publish button opens a dialog over a blurred screenshot.
 * EventBus registration from initData is undone in onDestroyView, and the dealer-code receiver is
 * removed in onDestroy.
 */
package com.ixdelix.communitymodule.ui.fragment.rootfragment

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.lifecycle.BaseLifeMVPFragment
import com.ixdelix.commonlibrary.event.EventMessage
import com.ixdelix.commonlibrary.util.BitmapSaver
import com.ixdelix.commonlibrary.widget.CustomSlidingTabLayout
import com.ixdelix.communitymodule.R
import com.ixdelix.communitymodule.databinding.CommunityFragmentRootBinding
import com.ixdelix.communitymodule.ui.fragment.CommunityCourseFragment
import com.ixdelix.communitymodule.ui.fragment.CommunityDataFragment
import com.ixdelix.communitymodule.ui.fragment.encyclopediaFragment.EncyclopediaViewModel
import com.ixdelix.communitymodule.ui.view.CommunityPublishDialog
import com.ixdelix.dataserviceslibrary.bean.communitymodule.CommunityEvent
import com.ixdelix.dataserviceslibrary.bean.communitymodule.CommunityPageEvent
import com.ixdelix.dataserviceslibrary.format.BitmapUtils
import com.ixdelix.dataserviceslibrary.manager.BroadcastManager
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import com.ixdelix.dataserviceslibrary.share.sharebianla.ForwardingCenter
import com.ixdelix.dataserviceslibrary.share.sharebianla.view.ForwardingActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import java.lang.ref.WeakReference
import kotlinx.android.synthetic.main.community_fragment_root.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/CommunityModule/COMMUNITY_ROOT_FRAGMENT")
class CommunityRootFragment : BaseLifeMVPFragment<ICommunity, CommunityPresenter>(),
        ICommunity {
    /**发布按钮点击弹出的对话框*/
    private var mPublishDialog: CommunityPublishDialog? = null

    /**点击弹出发布对话框时模糊bitmap弱引用*/
    private var mBitmapWeakReference: WeakReference<Bitmap>? = null
    /**
     * Code of the EventMessage posted just before showDialog captures the screen. Because this is
     * a public var, changing it also changes the code that subscribers must match.
     */
    var EVENT_CODE_BEFORE_SCREEN_SHOT = 123
    private lateinit var mCommunityAdapter: CommunityAdapter
    private var selectPage: Int = 0
    lateinit var communityTabLayout: CustomSlidingTabLayout
    /**
     * Starts empty and is filled only by initPresenter. If initData ran first, the adapter would
     * receive this empty list.
     */
    private var datas: List<CommunityBean> = ArrayList()
    lateinit var binding: CommunityFragmentRootBinding
    /**
     * Scoped to the host activity under the key "EncyclopediaViewModel", so fragments of that
     * activity that use the same key share one instance. Reading it while the fragment is detached
     * throws, because of activity!!.
     */
    val enViewModel: EncyclopediaViewModel by lazy {
        ViewModelProviders.of(activity!!).get("EncyclopediaViewModel", EncyclopediaViewModel::class.java)
    }

    /**
     * Tab order fixes the page indices that the handlers below use: 2 is "糖友", which
     * "DIABETES_FRIEND" selects, and 3 is "视频", which "TYPE_VIDEO" selects.
     */
    override fun initPresenter(): CommunityPresenter {
        datas = listOf(
                CommunityBean(CommunityDataFragment.newInstance(1, 0), "减脂"),
                CommunityBean(CommunityDataFragment.newInstance(2, 0), "抗衰"),
                CommunityBean(CommunityDataFragment.newInstance(6, 2), "糖友"),
                CommunityBean(CommunityDataFragment.newInstance(1, 1), "视频"),
                CommunityBean(CommunityCourseFragment.newInstance(), "课程"))
        return CommunityPresenter(this)
    }

    override fun attach(): ICommunity = this

    override fun getLayoutId(): Int = R.layout.community_fragment_root

    override fun initData() {
        // The pages are nested fragments, because the adapter is given childFragmentManager.
        mCommunityAdapter = CommunityAdapter(datas, childFragmentManager)
        community_vp_container.adapter = mCommunityAdapter
        communityTabLayout.setViewPager(community_vp_container)
        community_vp_container.setCurrentItem(0, false)
        // EventBus delivers a pending sticky CommunityEvent as soon as this registers. The pager
        // and tab strip therefore have to be set up above this call.
        EventBus.getDefault().register(this)
    }

    @SuppressLint("ResourceType")
    override fun initEvent() {
        community_vp_container.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Any GSY video playback is paused on every page switch. Pages 0 and 3 hide the bottom
            // image, and pages 1 and 2 let the user identity decide. Page 4 has no branch, so it
            // keeps whatever state the previous page left.
            override fun onPageSelected(position: Int) {
                GSYVideoManager.onPause()
                when (position) {
                    0 -> {
                        MobclickBean.logEvent("community_recommend")
                        community_find_bottom_iv.visibility = View.GONE
                    }
                    1 -> {
                        MobclickBean.logEvent("community_thinner")
                        setBottom()
                    }
                    2 -> {
                        MobclickBean.logEvent("community_beauty_changing")
                        setBottom()
                    }
                    3 -> {
                        MobclickBean.logEvent("community_curriculum")
                        community_find_bottom_iv.visibility = View.GONE
                    }
                }
            }

            // Removes any receiver under this key before registering a new one, so reselecting
            // pages 1 and 2 does not add a receiver each time. The receiver reapplies the
            // visibility whenever the broadcast arrives, and the final call applies it right away.
            private fun setBottom() {
                BroadcastManager.unregisterReceiver(CommunityRootFragment::class.java, context, "BROADCAST_ACTION_USER_FILL_DEALER_CODE")
                BroadcastManager.registerReceiver(CommunityRootFragment::class.java, context, "BROADCAST_ACTION_USER_FILL_DEALER_CODE", object : BroadcastReceiver() {
                    override fun onReceive(context: Context?, intent: Intent?) {
                        setBottomVisibility()
                    }
                })
                setBottomVisibility()
            }
        })
        community_find_bottom_iv.setOnClickListener {
            // Posts code 7 with data 1 for whichever subscriber handles that code.
            EventBus.getDefault().post(EventMessage(7, 1))
        }
        community_find_bottom_fab.tag = community_find_bottom_iv
        community_find_bottom_fab.setOnClickListener {
            showDialog()
        }
        binding.searchIcon.setOnClickListener {
            // The safe call means nothing happens when no provider is available.
            ProviderManager.getIxdelixProvider()?.setCurrentChat(WebUrls.searchUrl())
        }
    }

    override fun initView() {
        super.initView()
        val rv_tabLayout: Int
        // Without the encyclopedia, the plain tab layout is used and status-bar padding is added
        // to the root. With the encyclopedia, no padding is added.
        if(!enViewModel.showEncyclopedia){
            rv_tabLayout = R.layout.community_fragment_root_tab_no_encyclopedia
            com.dratavan.android.lib.systembar.SystemBarUtils.setStatusBarPadding(activity, binding.rootLayout)
        }else{
            rv_tabLayout = R.layout.community_fragment_root_tab_encyclopedia
        }
        // This two-argument inflate attaches the tab layout to the container, so the findViewById
        // below can locate the tab strip inside it.
        layoutInflater.inflate(rv_tabLayout, binding.tabLayoutContainer)
        communityTabLayout = findViewById(R.id.community_tab_layout) as CustomSlidingTabLayout
    }

    private fun setBottomVisibility() {
        // The image is visible only for USER_IDENTITY_USER_NO_COACH and gone for every other
        // identity.
        community_find_bottom_iv.visibility = if (UserConfigProvider.getInstanceOrCreate().userIdentity != UserConfigProvider.UserIdentity.USER_IDENTITY_USER_NO_COACH) View.GONE else View.VISIBLE
    }

    private fun showDialog() {
        MobclickBean.logEvent("app_post")
        // The dialog is created once and reused. Its two click listeners are reassigned on every
        // call, and each starts the exit animation only if the dialog is still showing.
        if (mPublishDialog == null) {
            mPublishDialog = CommunityPublishDialog(activity!!)
        }
        mPublishDialog?.setArticleClickListener(View.OnClickListener {
            if (mPublishDialog!!.isShowing) {
                mPublishDialog?.startExitAnimation()
            }
            ARouter.getInstance().build("/ixdelix/PostDiaryActivity").navigation()
        })
        mPublishDialog?.setMiniBlogClickListener(View.OnClickListener {
            if (mPublishDialog!!.isShowing) {
                mPublishDialog?.startExitAnimation()
            }
            MobclickBean.logEvent("community_posting")
            val config = ForwardingCenter(0, "", null, null, null, null)
            ForwardingActivity.start(context!!, config)

        })
        // The event goes out before the capture, so its subscribers run before the screen is
        // grabbed.
        EventBus.getDefault().post(EventMessage(EVENT_CODE_BEFORE_SCREEN_SHOT, null))
        val bitmap = BitmapSaver.captureScreen(activity)
        val blurBitmap = bitmap?.let { BitmapUtils.blurBitmap(context, it, 20, 0.04f) }
        // If the capture or the blur yields null, the dialog is shown with no background. The weak
        // reference may already be cleared when the runnable runs, and then null is passed to
        // setBackgroundBitmap.
        if (blurBitmap != null) {
            mBitmapWeakReference = WeakReference(blurBitmap)
            App.runOnMainThread(Runnable {
                mPublishDialog?.setBackgroundBitmap(mBitmapWeakReference?.get())
                mPublishDialog?.show()
            })
        } else {
            App.runOnMainThread(Runnable { mPublishDialog?.show() })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun jumpToTalent(bean: CommunityPageEvent) {
        // Unknown types are ignored. Each known type selects its page in the pager and the tab
        // strip, then clears the event if it is the current sticky instance.
        when (bean.type) {
            "TYPE_SLIM_STAR" -> {
                community_vp_container.setCurrentItem(0, true)
                communityTabLayout.setCurrentTab(0)
                EventBus.getDefault().removeStickyEvent(bean)
            }
            "TYPE_VIDEO" -> {
                community_vp_container.setCurrentItem(3, true)
                communityTabLayout.setCurrentTab(3)
                EventBus.getDefault().removeStickyEvent(bean)
            }
            "DIABETES_FRIEND"->{
                community_vp_container.setCurrentItem(2, true)
                communityTabLayout.setCurrentTab(2)
                EventBus.getDefault().removeStickyEvent(bean)
            }
        }
    }

    override fun onDestroy() {
        // Pairs with the registration in setBottom. This only runs after the page listener has
        // reached page 1 or 2.
        BroadcastManager.unregisterReceiver(CommunityRootFragment::class.java, requireContext(), "BROADCAST_ACTION_USER_FILL_DEALER_CODE")
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleTagId(bean: EventMessage) {
        when (bean.code) {
            // Only code 8 is handled here. Its data is stored in string form.
            8 -> tagId = bean.data.toString()
        }
    }

    private var tagId = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is assigned before the base onViewCreated runs, so setup triggered from
        // there can already read it. initView uses binding.rootLayout and
        // binding.tabLayoutContainer.
        binding = CommunityFragmentRootBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onHandleEvent(bean: CommunityEvent) {
        // Indices 0 and 3, and any other value, clear the sticky event after switching. Indices 1
        // and 2 leave it in place, so it is delivered again on the next registration and reselects
        // that page. For example, index 7 falls to else, selects page 0 and is cleared.
        when (bean.index) {
            0 -> {
                community_vp_container.setCurrentItem(0, true)
                communityTabLayout.setCurrentTab(0)
                EventBus.getDefault().removeStickyEvent(bean)
            }
            1 -> {
                community_vp_container.setCurrentItem(1, true)
                communityTabLayout.setCurrentTab(1)
            }
            2 -> {
                community_vp_container.setCurrentItem(2, true)
                communityTabLayout.setCurrentTab(2)
            }
            3 -> {
                community_vp_container.setCurrentItem(3, true)
                communityTabLayout.setCurrentTab(3)
                EventBus.getDefault().removeStickyEvent(bean)
            }
            else -> {
                community_vp_container.setCurrentItem(0, true)
                communityTabLayout.setCurrentTab(0)
                EventBus.getDefault().removeStickyEvent(bean)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in initData. Unregistering here means no handler touches the
        // pager or tab strip after the view is destroyed.
        EventBus.getDefault().unregister(this)
    }
}
