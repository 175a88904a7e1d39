/*
 * Shows a horizontal tab strip of star labels and swaps one CommunityDataFragment per label inside
 * R.id.content. The label set comes from AppJsonCache.defaultBlock and depends on starType, which
 * is read from the arguments. If that cache is empty when the view is built, a sticky
 * CommunityEvent "TYPE_BLOCKS_DONE" fills the tabs and pages later. An activity-scoped ViewModel
 * drives a slide animation of appTitle, and its progress is tracked in viewState. Tab clicks and
 * CommunityEvent sub-indexes both end in switchContent, which hides the current child and shows
 * the target.
 */
package com.ixdelix.communitymodule.ui.fragment.loseweightstarfragment

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdelix.commonlibrary.base.lifecycle.LifeViewPagerFragment
import com.ixdelix.commonlibrary.extension.getIntOrDefault
import com.ixdelix.communitymodule.R
import com.ixdelix.communitymodule.databinding.CommunityFragmentLoseWeightStarBinding
import com.ixdelix.communitymodule.ui.fragment.CommunityDataFragment
import com.ixdelix.dataserviceslibrary.bean.communitymodule.CommunityEvent
import com.ixdelix.dataserviceslibrary.cache.AppJsonCache
import com.ixdelix.dataserviceslibrary.manager.BroadcastManager
import com.github.florent37.viewanimator.ViewAnimator
import com.github.florent37.viewanimator.AnimationListener
import com.shuyu.gsyvideoplayer.GSYVideoManager
import kotlinx.android.synthetic.main.community_fragment_lose_weight_star.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 明星瘦榜fragmnet
 *
 */
class LoseWeightStarFragment : LifeViewPagerFragment<ILoseWeightStar, LoseWeightStarPresenter>(), ILoseWeightStar {


    /**
     * selectType is 1 for slim labels and 2 for beauty labels (set in initFragmentData), and is
     * passed with labelType to CommunityDataFragment.newInstance.
     */
    data class TagBean(
            var selectType: Int,
            var labelType: Int,
            var title: String
    )

    lateinit var binding: CommunityFragmentLoseWeightStarBinding

    // 每个标签对应的Fragment
    val mFragmentList: MutableList<CommunityDataFragment> = ArrayList()
    var mPosition: Int = 0
    /**
     * The child page currently shown; it stays uninitialized until the first switchContent, which
     * initFragmentList makes whenever the list is non-empty.
     */
    lateinit var mFragment: CommunityDataFragment

    var loseWeightStarAdapter: LoseWeightStarAdapter? = null

    /**
     * The key includes starType, so slim and beauty instances in one activity get separate
     * ViewModels; since it is lazy, it must first be touched after initVariable has set starType.
     */
    val viewModel by lazy {
        ViewModelProviders.of(activity!!).get("LoseWeightStarFragment$starType", LoseWeightStarViewModel::class.java)
    }

    override fun initPresenter(): LoseWeightStarPresenter {
        return LoseWeightStarPresenter((this))
    }

    /**
     * 1 减肥达人 2 变美达人
     */
    val datas: MutableList<TagBean> = ArrayList()

    /**
     * A null block, a null label list or any other starType leaves datas empty.
     */
    private fun initFragmentData() {
        datas.clear()
        when (starType) {
            STAR_TYPE_SLIM -> AppJsonCache.defaultBlock?.reduce_label?.let {
                datas.addAll(it.map { labelBean -> TagBean(1, labelBean.labelType, labelBean.labelName) })
            }
            STAR_TYPE_BEAUTY -> AppJsonCache.defaultBlock?.beautify_label?.let {
                datas.addAll(it.map { labelBean -> TagBean(2, labelBean.labelType, labelBean.labelName) })
            }
        }
    }

    /**
     * Children are built in the same order as datas, so a tab position is also an index into
     * mFragmentList.
     */
    private fun initFragmentList() {
        mFragmentList.clear()
        mFragmentList.addAll(datas.map { CommunityDataFragment.newInstance(it.selectType, it.labelType) })
        if (mFragmentList.isNotEmpty()) {
            switchContent(mFragmentList[0])
        }
    }


    private fun initMyView() {

        viewModel.isToolBarShow.observe(this, Observer { isShown ->
            val barHeight = -binding.appTitle.height.toFloat()
            isShown?.let {
                // Hides only from the shown (1) or showing (-2) state, so repeated true values do
                // not restart a hide already under way.
                if (it && (viewState == 1 || viewState == -2)) {
                    // Cancels any opposite animation still running so the two do not fight over
                    // translationY.
                    currentAnim?.cancel()
                    currentAnim = ViewAnimator.animate(binding.appTitle).apply {
                        translationY(0f, barHeight)
                        duration(300L)
                    }.decelerate().apply {
                        onStop(object : AnimationListener.Stop {
                            override fun onStop() {
                                viewState = 0
                            }
                        })
                    }
                    currentAnim?.start()
                    viewState = -1 // 聚合中
                } else if (!it && (viewState == 0 || viewState == -1)) {
                    currentAnim?.cancel()
                    currentAnim = ViewAnimator.animate(binding.appTitle).apply {
                        translationY(barHeight, 0f)
                        duration(300L)
                    }.decelerate().apply {
                        onStop(object : AnimationListener.Stop {
                            override fun onStop() {
                                viewState = 1
                            }
                        })
                    }
                    currentAnim?.start()
                    viewState = -2 // 展开中
                }
            }
        })
        // datas is filled before the adapter so the tab titles and the child fragments share one
        // order.
        initFragmentData()
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        top_title_rv.layoutManager = layoutManager
        var list = datas.map { it.title }.toMutableList()
        loseWeightStarAdapter = LoseWeightStarAdapter(list)
        top_title_rv.adapter = loseWeightStarAdapter
        // position indexes mFragmentList directly, which relies on the shared order of datas.
        loseWeightStarAdapter?.setOnItemClickListener { position ->
            switchContent(mFragmentList[position])
            loseWeightStarAdapter!!.setSelect(position)
            if (loseWeightStarAdapter != null) {
                loseWeightStarAdapter!!.setSelect(position)
                top_title_rv.smoothScrollToPosition(position)
            }
        }
        // 监听用户填写达人码的广播
        BroadcastManager.registerReceiver(LoseWeightStarFragment::class.java, requireContext(),
                "BROADCAST_ACTION_USER_FILL_DEALER_CODE", object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
            }
        })
        initFragmentList()
    }

    /**
     * 初始化变量
     */
    private fun initVariable() {
        starType = arguments?.getInt(ARG_STAR_TYPE).getIntOrDefault(starType)
    }

    var currentAnim: ViewAnimator? = null
    var viewState = 1  // 1:展开状态，0:聚合状态,-1:下滑聚合,-2展开过程

    override fun loadData() {
        requestUserTags()
    }

    override fun getLayoutId(): Int {
        return R.layout.community_fragment_lose_weight_star
    }

    override fun initEvent() {
        // initVariable runs first because starType selects the label set and the ViewModel key;
        // EventBus registers last so a sticky event finds the adapter and the list already built.
        initVariable()
        initMyView()
        EventBus.getDefault().register(this)
    }

    /**
     * Sticky, so an event posted before registration is delivered as soon as register is called.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onHandleEvent(event: CommunityEvent) {
        // datas is empty only if the cache was not ready during initMyView; the titles and the
        // fragments are then rebuilt from it.
        if (event.msg == "TYPE_BLOCKS_DONE" && datas.isEmpty()) {
            initFragmentData()
            loseWeightStarAdapter?.datas = datas.map { it.title }.toMutableList()
            loseWeightStarAdapter?.notifyDataSetChanged()
            initFragmentList()
            return
        }
        // Index 1 and index 2 are handled alike, and the sticky event is removed so it is not
        // delivered again on a later registration.
        val subIndex = event.subIndex ?: -1
        if (event.index == 1) {
            selectedIndex(subIndex)
            EventBus.getDefault().removeStickyEvent(event)
        } else if (event.index == 2) {
            selectedIndex(subIndex)
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    private fun selectedIndex(index: Int) {
        // An out-of-range index is ignored, and a non-empty list means mFragment is set; the
        // switch is delayed 200 ms while the current child's mFirstLazyLoad is true, otherwise it
        // runs at once.
        if (index >= 0 && index < mFragmentList.size) {
            binding.topTitleList.postDelayed(Runnable {
                switchContent(mFragmentList[index])
                loseWeightStarAdapter!!.setSelect(index)
            }, if (mFragment.mFirstLazyLoad) 200L else 0)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Undoes both registrations made in initEvent and initMyView.
        EventBus.getDefault().unregister(this)
        BroadcastManager.unregisterReceiver(LoseWeightStarFragment::class.java, requireContext(),
                "BROADCAST_ACTION_USER_FILL_DEALER_CODE")
    }

    /**
     * 减肥达人 变美达人 达人种类
     */
    var starType = STAR_TYPE_SLIM

    @SuppressLint("CheckResult")
    private fun requestUserTags() {
    }

    override fun attach(): ILoseWeightStar {
        return this
    }

    companion object {
        /**
         * 减肥达人
         */
        val STAR_TYPE_SLIM = 1

        /**
         * 美容达人
         */
        val STAR_TYPE_BEAUTY = 2


        val ARG_STAR_TYPE = "ARG_STAR_TYPE"

        /**
         * @param starType 达人类型
         */
        fun newInstance(starType: Int): LoseWeightStarFragment {
            val args = Bundle()
            val fragment = LoseWeightStarFragment()
            // Read back by initVariable when initEvent runs.
            args.putInt(ARG_STAR_TYPE, starType)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The first call only adds the target; later calls hide the current child and then either add
     * or show the target, and pause any GSY video playback.
     */
    fun switchContent(to: CommunityDataFragment) {
        val childFm = childFragmentManager
        val transaction = childFm.beginTransaction()
        if (!::mFragment.isInitialized) {
            // commitNow makes isAdded accurate for the next call, and AllowingStateLoss lets the
            // switch happen after state has been saved.
            transaction.add(R.id.content, to).commitNowAllowingStateLoss()
        } else {
            if (!to.isAdded) { // 先判断是否被add过
                // 隐藏当前的fragment，add下一个到容器中
                transaction.hide(mFragment).add(R.id.content, to).commitNowAllowingStateLoss()
                GSYVideoManager.onPause()
            } else {
                // 隐藏当前的fragment，显示下一个
                transaction.hide(mFragment).show(to).commitNowAllowingStateLoss()
                GSYVideoManager.onPause() // 暂停当前是否有在播放
            }
        }
        // Recorded after the commit so the next switch hides this page.
        mFragment = to
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound before the superclass call so that binding is set for the view code that uses it.
        binding = CommunityFragmentLoseWeightStarBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }
}
