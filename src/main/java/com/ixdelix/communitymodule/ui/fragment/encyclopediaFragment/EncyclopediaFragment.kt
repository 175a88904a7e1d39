/*
 * Shows the encyclopedia tab: a row of feature shortcuts, a list of hot topics, and a flipper that
 * pages through short encyclopedia entries two at a time. The shared view model's LiveData feeds
 * both adapters and the flipper through the observers in initViewModelCallback. loadData triggers
 * the first fetch, and pull-to-refresh re-runs the fetches together with those of the child
 * fragments. The dot row beside the flipper is kept in step with its pages by resetSmallBaikeData
 * and by the flipper's in-animation listener.
 */
package com.ixdelix.communitymodule.ui.fragment.encyclopediaFragment

import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.extension.tintTextWithOptionalBold
import com.ixdelix.commonlibrary.util.DensityUtils
import com.ixdelix.commonlibrary.util.bindDataBinding
import com.ixdelix.communitymodule.R
import com.ixdelix.communitymodule.databinding.CommunityEncyclopediaFragmentBinding
import com.ixdelix.communitymodule.databinding.CommunityItemHotEncyclopediaBinding
import com.ixdelix.communitymodule.databinding.CommunityRecyclerItemEncyclopediaFunctionBinding
import com.ixdelix.dataserviceslibrary.api.ixdelixSubscribe
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResKnowledge
import com.ixdelix.dataserviceslibrary.bean.communitymodule.EncyclopediaFunctionBean
import com.ixdelix.dataserviceslibrary.bean.communitymodule.EncyclopediaHotWordBean
import com.ixdelix.dataserviceslibrary.bean.communitymodule.SmallBaikeListItemBean
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.android.lib.extension.getColorCompat
import com.dratavan.android.lib.extension.getDrawableCompat
import com.dratavan.android.lib.extension.withAlpha
import com.dratavan.android.lib.app.LBaseFragment
import com.zrq.divider.Divider
import io.reactivex.Observable

class EncyclopediaFragment : MBaseFragment<CommunityEncyclopediaFragmentBinding>() {
    /**
     * Scoped to the host activity under a fixed key, so other fragments of the same activity that
     * use this key share the instance; first access needs the fragment to be attached, or
     * activity!! throws.
     */
    val viewModel: EncyclopediaViewModel by lazy {
        ViewModelProviders.of(activity!!).get("EncyclopediaViewModel", EncyclopediaViewModel::class.java!!)
    }

    private val functionAdapter: FunctionAdapter = FunctionAdapter()
    private val hotAdapter: HotAdapter = HotAdapter()

    /**
     * Not read or written anywhere in this class.
     */
    private var bannerIndex: Int = 0

    /**
     * Holds one dot per flipper page, in page order; the animation listener indexes it by child
     * position.
     */
    private val dotList: MutableList<ImageView> = ArrayList()

    private val inflateList: MutableList<View> = ArrayList()

    private var isRefresh = false
    /**
     * Not read anywhere in this class.
     */
    private var bannerCount = 3
    private val searchLayoutShadowAlpha = 15

    override fun getLayoutResId(): Int {
        return R.layout.community_encyclopedia_fragment
    }

    override fun initView() {
        super.initView()
        // The title bar shadow flips at a scroll offset of 5 px: 0 below it,
        // searchLayoutShadowAlpha at or above it. Layout is only requested when the state actually
        // changes, not on every scroll event.
        binding.scrollview.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (binding.scrollview.scrollY < 5) {
                if (binding.titleBar.shadowAlpha != 0) {
                    binding.titleBar.shadowAlpha = 0
                    binding.titleBar.requestLayout()
                }
            } else {
                if (binding.scrollview.scrollY >= 5) {
                    if (binding.titleBar.shadowAlpha == 0) {
                        binding.titleBar.shadowAlpha = searchLayoutShadowAlpha
                        binding.titleBar.requestLayout()
                    }
                }
            }
        }
        binding.itemHeader.titleView.visibility = View.GONE
        functionAdapter.bindToRecyclerView(binding.functionRecycler)
        binding.functionRecycler.addItemDecoration(Divider.newBuilder().apply {
            color(0)
            dividerWidth(CommonUtils.dpToPx(10))
        }.build())
        // The module_type picks the action: "H5" opens the item's url and "food" opens the food
        // library; any other type does nothing. The name check that follows is separate and only
        // logs an analytics event.
        functionAdapter.setOnItemClickListener { adapter, view, position ->
            val item = functionAdapter.getItem(position)
            when (item?.module_type) {
                "H5" -> {
                    WebUrls.openPage(item.url)
                }
                "food" -> {
                    viewModel.toFoodLib(view)
                }
            }
            when (item?.name) {
                "肥胖基础" -> {
                    MobclickBean.onEvent("EHP402_obesity_encyclopedias")
                }
                "减肥方法" -> {
                    MobclickBean.onEvent("EHP402_method")
                }
                "食物库" -> {
                    MobclickBean.onEvent("EHP402_ingredients")
                }
            }
        }
        binding.flowHot.adapter = hotAdapter
        binding.flowHot.addItemDecoration(Divider.newBuilder().apply {
            color(0)
            dividerWidth(CommonUtils.dpToPx(10))
        }.build())
        // Looks up the community page URL for the tapped topic id, then WebLinkConsumer opens the
        // URL once it arrives.
        hotAdapter.setOnItemClickListener { adapter, view, position ->
            val item = hotAdapter.getItem(position)
            item?.let {
                MobclickBean.onEvent("EHP402_obesity_Recommend")
                RepositoryFactory.webRepository.getCommunityUrlByName(it.id.toString())
                        .observeSafely()
                        .doOnNext(WebLinkConsumer.instance)
                        .ixdelixSubscribe()
            }
        }
        binding.refresh.setOnRefreshListener { loadIt(true) }
        binding.itemHeader.titleView.setOnClickListener {
            // Passes false, the same flag the refresh path uses, to fetch a different batch of hot
            // items.
            viewModel.getHotSearchBaikeItems(false).ixdelixSubscribe()
            MobclickBean.onEvent("EHP402_change_batches")
        }
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        viewModel.hotSearch.observe(this, Observer { hotAdapter.setNewData(it) })
        viewModel.wikiType.observe(this, Observer { functionAdapter.setNewData(it) })
        // An empty or null list hides the whole entry block; otherwise the flipper pages are
        // rebuilt in place.
        viewModel.smallBaike.observe(this, Observer {
            if (it?.smallBaikeList.isNullOrEmpty()) {
                binding.encyclopediaContainer.visibility = View.GONE
            } else {
                binding.encyclopediaContainer.visibility = View.VISIBLE
                resetSmallBaikeData(it?.smallBaikeList)
            }
        })
    }

    override fun loadData(initiative: Boolean) {
        super.loadData(initiative)
        loadIt(false)
    }

    /**
     * isRefresh=false sends all four view model requests with the flag true. isRefresh=true
     * reloads the child fragments and calls the hot and small-entry requests with false, because
     * !isRefresh is false in that branch.
     */
    private fun loadIt(isRefresh: Boolean) {
        if (!isRefresh) {
            viewModel.getSearchContent(true).ixdelixSubscribe()
            viewModel.getWikiType(true).ixdelixSubscribe()
            viewModel.getHotSearchBaikeItems(!isRefresh).ixdelixSubscribe()
            viewModel.getSmallBaikeItems(!isRefresh).ixdelixSubscribe()
        } else {
            childFragmentManager?.fragments?.forEach {
                if (it is LBaseFragment) {
                    it.loadData(isRefresh)
                }
            }
            this.isRefresh = true
            // Child observables and the view model request are merged with mergeDelayError, so one
            // failing source does not stop the others. The spinner turns on at subscription and
            // off in doFinally, which runs on completion, on error or on disposal.
            childFragmentManager.fragments.map {
                if (it is LBaseFragment) {
                    it.loadDataObs(isRefresh)
                } else {
                    null
                }
            }
                    .filterNotNull()
                    .toMutableList()
                    .also {
                        it.add(viewModel.getSmallBaikeItems(!isRefresh))
                    }
                    .let { Observable.mergeDelayError(it) }
                    .doOnSubscribe {
                        binding.refresh.isRefreshing = true
                    }
                    .doFinally {
                        binding.refresh.isRefreshing = false
                    }
                    .ixdelixSubscribe()
            childFragmentManager.fragments.map {
                if (it is LBaseFragment) {
                    it.loadDataObs(isRefresh)
                } else {
                    null
                }
            }
                    .filterNotNull()
                    .toMutableList()
                    .also {
                        it.add(viewModel.getHotSearchBaikeItems(!isRefresh))
                    }
                    .let { Observable.mergeDelayError(it) }
                    .doOnSubscribe {
                        binding.refresh.isRefreshing = true
                    }
                    .doFinally {
                        binding.refresh.isRefreshing = false
                    }
                    .ixdelixSubscribe()
        }
    }

    /**
     * Only position 0 gets the highlighted drawable. Callers pass the item index (0, 2, 4…), so
     * only the first page starts highlighted.
     */
    private fun setDot(position: Int) {
        val dotView = ImageView(context)
        // Each dot is 3 dp wide and 8 dp tall. The 10 margins are raw pixels, not dp.
        val params = LinearLayout.LayoutParams(DensityUtils.dpToPx(context, 3f), DensityUtils.dpToPx(context, 8f))
        params.gravity = Gravity.CENTER
        params.topMargin = 10
        params.bottomMargin = 10
        dotView.layoutParams = params
        if (position == 0) {
            dotView.background = requireContext().getDrawableCompat(R.drawable.community_75c9a9_themes_2radius)
        } else {
            dotView.background = requireContext().getDrawableCompat(R.drawable.community_eeeeee_themes_2radius)
        }
        binding.dotContainer.addView(dotView)
        dotList.add(dotView)
    }

    /**
     * Items are paired into pages: an even index fills top_tv and an odd index fills bottom_tv of
     * page index/2. For example, 5 items fill pages 0,0,1,1,2. Existing pages are reused and
     * missing ones are inflated, with a dot added per new page.
     */
    private fun resetSmallBaikeData(list: List<SmallBaikeListItemBean>?) {
        // If the dot count no longer matches the page count, all dots are dropped before the
        // rebuild.
        if (binding.encyclopediaVf.childCount != dotList.size) {
            dotList.clear()
            binding.dotContainer.removeAllViews()
        }
        list?.forEachIndexed { index, smallBaikeListItemBean ->
            if (index % 2 == 0) {
                val child = binding.encyclopediaVf.getChildAt(index / 2)
                if (child == null) {
                    View.inflate(context, R.layout.community_encycolprdia_tv, null).also {
                        initInflateView(it, smallBaikeListItemBean, index)
                        setDot(index)
                        binding.encyclopediaVf.addView(it)
                    }
                } else {
                    initInflateView(child, smallBaikeListItemBean, index)
                }
            } else {
                val child = binding.encyclopediaVf.getChildAt(index / 2)
                if (child == null) {
                    View.inflate(context, R.layout.community_encycolprdia_tv, null).also {
                        initBottomView(it, smallBaikeListItemBean)
                        binding.encyclopediaVf.addView(it)
                    }
                } else {
                    initBottomView(child, smallBaikeListItemBean)
                }
            }
        }
        // Rounds up so an unpaired last item still gets a page: 5 items give (5+1)/2 = 3. Pages
        // and dots beyond this count are removed from the end.
        val pageCount = ((list?.size ?: 0) + 1) / 2
        if (binding.encyclopediaVf.childCount > pageCount) {
            binding.encyclopediaVf.removeViews(pageCount, binding.encyclopediaVf.childCount - pageCount)
        }
        while (dotList.size > pageCount) {
            binding.dotContainer.removeView(dotList.removeAt(dotList.size - 1))
        }
        // When a page starts sliding in, the dot at displayedChild is highlighted and all others
        // are greyed. This expects dotList to hold at least childCount entries.
        binding.encyclopediaVf.inAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationStart(animation: Animation) {
                val visibleChildIndex = binding.encyclopediaVf.displayedChild
                val visibleIndex = binding.encyclopediaVf.childCount
                for (i in 0 until visibleIndex) {
                    if (i != visibleChildIndex) {
                        dotList[i].background = requireContext().getDrawableCompat(R.drawable.community_eeeeee_themes_2radius)
                    } else {
                        dotList[i].background = requireContext().getDrawableCompat(R.drawable.community_75c9a9_themes_2radius)
                    }
                }
            }

            override fun onAnimationEnd(animation: Animation) {
            }
        })
    }

    private fun initInflateView(view: View, smallBaikeListItemBean: SmallBaikeListItemBean, index: Int) {
        val topTv = view.findViewById<TextView>(R.id.top_tv)

        // The text and click listener are only replaced when the title changed, so a reused page
        // keeps its listener for the same entry.
        if (topTv.text != smallBaikeListItemBean.title) {
            topTv.text = smallBaikeListItemBean.title
            setSamllBaikeClick(topTv, smallBaikeListItemBean.topicId)
        }
    }

    private fun initBottomView(view: View?, smallBaikeListItemBean: SmallBaikeListItemBean) {
        val bottomTv = view?.findViewById<TextView>(R.id.bottom_tv)

        // An empty title hides the bottom line; this is what happens on the last page of an
        // odd-length list.
        bottomTv?.visibility = if (smallBaikeListItemBean.title.isEmpty()) View.GONE else View.VISIBLE
        if (bottomTv?.text != smallBaikeListItemBean.title) {
            bottomTv?.text = smallBaikeListItemBean.title
            setSamllBaikeClick(bottomTv, smallBaikeListItemBean.topicId)
        }
    }

    override fun onResume() {
        super.onResume()
        // When the tab is visible on resume, pending animations on the flipper and every page are
        // cleared. The children are first copied into a list so the loop does not walk the live
        // child set.
        if (userVisibleHint) {
            binding.encyclopediaVf.apply {
                clearAnimation()
                inAnimation.cancel()
                outAnimation.cancel()
                arrayListOf<View>().apply {
                    for (index in 0 until childCount) {
                        add(getChildAt(index))
                    }
                }.forEach {
                    it?.clearAnimation()
                }
            }
        }
    }

    /**
     * Ties visibility to the lifecycle hooks: becoming visible while resumed re-runs onResume, and
     * becoming hidden calls onPause.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResumed) {
            onResume()
        } else {
            if (!isVisibleToUser) {
                onPause()
            }
        }
    }

    override fun setUpBinding(binding: CommunityEncyclopediaFragmentBinding?) {
        super.setUpBinding(binding)
        binding?.viewModel = viewModel
    }

    private fun setSamllBaikeClick(view: TextView?, topicId: Int) {
        view?.setOnClickListener(ProviderClickListener(topicId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class HotAdapter : BaseQuickAdapter<EncyclopediaHotWordBean, BaseViewHolder>(R.layout.community_item_hot_encyclopedia) {

        // Looks up a color resource by its field name in R.color
        private fun getColor(value: String): Int {
            return try {
                val cls = R.color::class.java
                val field = cls.getField(value)
                getColorCompat(mContext, field.getInt(null))
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        }

        var resBean: ResKnowledge? = null

        override fun convert(helper: BaseViewHolder?, item: EncyclopediaHotWordBean?) {
            val binding: CommunityItemHotEncyclopediaBinding? = helper?.itemView?.bindDataBinding()

            binding?.apply {
                // Cycles through five color sets by position: position 0 uses set 1 and position 7
                // uses set 3 (7 % 5 + 1).
                val colorIndex = (helper!!.layoutPosition % 5 + 1)
                setItem(item)
                clContent.apply {
                    delegate.setBackgroundColor(getColor("community_slim_method_bg_color_$colorIndex"))
                }
                topRoundIv.apply {
                    // The primary color is given alpha 229 out of 255, about 90% opacity.
                    delegate.setBackgroundColor(withAlpha(getColor("community_slim_method_primary_color_$colorIndex"), 229))
                }
                executePendingBindings()
            }
        }
    }

    class FunctionAdapter : BaseQuickAdapter<EncyclopediaFunctionBean, BaseViewHolder>(R.layout.community_recycler_item_encyclopedia_function) {

        override fun convert(helper: BaseViewHolder?, item: EncyclopediaFunctionBean?) {
            helper?.itemView?.bindDataBinding<CommunityRecyclerItemEncyclopediaFunctionBinding>()?.apply {
                setEncyclopedia(item)
                root.apply {
                    // Sets each cell to a third of the RecyclerView's measured width after 20 dp
                    // is taken off, which matches two 10 dp dividers. At 1080 px width and density
                    // 3 this gives (1080 - 60) / 3 = 340 px. It reads zero if the list has not
                    // been measured yet.
                    layoutParams = layoutParams.apply { width = (recyclerView.measuredWidth - CommonUtils.dpToPx(20)) / 3 }
                }
                // When a number is present, it is tinted in the primary color inside the note, not
                // bolded. Without a number the note is shown plain, and a null note leaves the
                // text null.
                tvNote.text = item?.note?.let { note ->
                    (if (item.number.isNullOrEmpty())
                        note
                    else
                        note.tintTextWithOptionalBold(false, item.number!! to getColorCompat(mContext, R.color.b_color_primary)))
                }
            }
        }
    }
}
