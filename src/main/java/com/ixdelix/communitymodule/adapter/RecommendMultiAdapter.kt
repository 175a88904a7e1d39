/*
 * Adapter for the community recommendation feed. It picks a layout per view type, binds each
 * entry's recommend bean through data binding, and wires content text, action buttons, picture
 * previews, inline videos and diary sections. For each row, convert binds the bean, sends video
 * layouts through bindVideo and sends topicType 1 rows through setUpDiary. setUpDiary keeps a
 * nested blood-sugar adapter on the ViewHolder and reuses it. handleCommunityEntry changes beans
 * in data in place and notifies their rows, shifted by the header count. imageWatcherHelper is
 * rebuilt on each picture click and handed to the home screen by reflection.
 */
package com.ixdelix.communitymodule.adapter

import android.app.Activity
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.extension.BindingViewHolder
import com.ixdelix.commonlibrary.extension.refreshData
import com.ixdelix.commonlibrary.extension.setUpAdapter
import com.ixdelix.commonlibrary.extension.toArrayList
import com.ixdelix.commonlibrary.util.ScreenUtils2
import com.ixdelix.commonlibrary.util.bindDataBinding
import com.ixdelix.commonlibrary.widget.FallbackLinkMovementMethod
import com.ixdelix.commonlibrary.widget.GSYCoverVideo
import com.ixdelix.commonlibrary.widget.LoadMoreView
import com.ixdelix.communitymodule.BR
import com.ixdelix.communitymodule.R
import com.ixdelix.communitymodule.databinding.CommunityItemTagBinding
import com.ixdelix.communitymodule.databinding.CommunityRecyclerItemKnowldgeOnePicBinding
import com.ixdelix.communitymodule.databinding.CommunityRecyclerItemKnowledgeVideoBinding
import com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendPicOneBinding
import com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendVideoBinding
import com.ixdelix.communitymodule.recommend.RecommendEntity
import com.ixdelix.communitymodule.ui.ImageWatcherLoader
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.DiabetesRecordItem
import com.ixdelix.dataserviceslibrary.bean.communitymodule.CommunityEntry
import com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.ielse.imagewatcher.ImageWatcherHelper
import com.dratavan.android.lib.extension.clicks
import com.dratavan.android.lib.extension.orDefault
import com.dratavan.android.lib.extension.orEmptyList
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import top.dratavan.flowlayout.FlowLayout

/**
 * View types come from each RecommendEntity's itemType, which setUpDiary also reads to spot type
 * 9.
 */
class RecommendMultiAdapter : BaseMultiItemQuickAdapter<RecommendEntity, RecommendMultiAdapter.ViewHolder>(null) {

    /**
     * 图片查看 ImageWatcher 辅助对象
     */
    var imageWatcherHelper: ImageWatcherHelper? = null

    /**
     * Installs the custom footer shown while more items load.
     */
    init {
        setLoadMoreView(LoadMoreView())
    }

    /**
     * The holder tries to attach a data binding to its view. When bindDataBinding throws, binding
     * is null and convert leaves that row unbound.
     */
    class ViewHolder @JvmOverloads constructor(view: View, viewType: Int = 1) : BaseViewHolder(view){
        /**
         * Blood-sugar adapter for the nested list. It is created the first time setUpDiary binds
         * this holder and reused on later binds.
         */
        var nestedAdapter: BaseQuickAdapter<DiabetesRecordItem, BindingViewHolder>? = null
        val binding: ViewDataBinding?=try {
            bindDataBinding(view)
        }catch (e:Exception){
            null
        }
    }

    private val half=ScreenUtils2.getScreenWidth()/2
    private val dp3 = CommonUtils.dpToPx(3)

    override fun setOnItemClick(v: View?, position: Int) {
        // Base item-click handling runs through the clicks extension on the view rather than
        // directly. Nothing happens for a null view.
        v?.let {         it.clicks { super.setOnItemClick(v, position) }
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        // Types 2 and 5 share the knowledge video layout. Any unlisted type, for example 3 or 8,
        // falls back to the knowledge two-picture layout.
        val layoutResId= when(viewType){
            0-> R.layout.community_recycler_item_recommend_pic_one
            1-> R.layout.community_recycler_item_recommend_pic_two
            7-> R.layout.community_recycler_item_knowldge_one_pic
            6-> R.layout.community_recycler_item_knowldge_two_pic
            5-> R.layout.community_recycler_item_knowledge_video
            2-> R.layout.community_recycler_item_knowledge_video
            4 -> R.layout.community_recycler_item_knowledge_article
            10 -> R.layout.community_recycler_item_recommend_diary_none
            11 -> R.layout.community_recycler_item_recommend_diary_slim
            9 -> R.layout.community_recycler_item_recommend_diary_diabetes
            else->R.layout.community_recycler_item_knowldge_two_pic
        }
        val inflater = getItemView(layoutResId, parent)
        // The new holder attempts its data binding as soon as it is constructed.
        return ViewHolder(inflater,viewType)
    }


    /**
     * 发送
     */
    private fun sendEvent(currentChat:String){
        // Passes the chosen chat to the provider. If getIxdelixProvider returns null, the call is
        // skipped.
        val provider = ProviderManager.getIxdelixProvider()
        provider?.setCurrentChat(currentChat)
    }

    /**
     * Binds one row in a fixed order: data variables first, then view wiring, then
     * executePendingBindings last so the values reach the views before the frame is drawn.
     */
    override fun convert(holder: ViewHolder?, bean: RecommendEntity) {
        holder?:return
        val binding = holder.binding?:return
        // The same bean is set under both the bean and recommend variables, so a layout may use
        // either name.
        binding.setVariable(BR.bean,bean.recommend)
        binding.setVariable(BR.recommend, bean.recommend)

        //找到Binding视频容器
        if(binding is CommunityRecyclerItemRecommendVideoBinding&&bean.recommend?.video!=null) {
            bindVideo(bean.recommend!!, holder, binding.communityCoverVideo)
        }
        else if(binding is CommunityRecyclerItemKnowledgeVideoBinding&&bean.recommend?.video!=null) {
            bindVideo(bean.recommend!!, holder, binding.communityCoverVideo)
        }

        // Layouts without tv_content skip all text handling.
        holder.getView<TextView>(R.id.tv_content)?.let { tvContent ->
            tvContent.movementMethod = FallbackLinkMovementMethod().apply {
                clickAction = { holder.itemView.callOnClick() }
            }
            // For topic types other than 4 and 7, a non-empty title wins over the content and is
            // shown as truncated HTML. Its first callback hands a value to sendEvent. Its second
            // clicks the row and logs find_full_text.
            if (bean.recommend?.topicType != 4 && bean.recommend?.topicType != 7){
                tvContent.text =  CommonUtils.convertHtmlTruncated(if (bean.recommend?.title?.isNotEmpty() == true) bean.recommend?.title else bean.recommend?.content, {sendEvent(it)},{
                    holder.itemView.callOnClick()
                    MobclickBean.onEvent( "find_full_text" )
                })

                val content= tvContent.text
                 // setGone keeps the text visible when it is non-empty and hides it when the
                 // converted text is empty.
                 holder.setGone(R.id.tv_content,content.isNotEmpty())
            }
            else {
               // For types 4 and 7, a null or empty title falls back to the content as truncated
               // HTML. Otherwise the raw title is shown at 15dip. For example, the title "Tips"
               // gets one size span covering indexes 0 to 4.
               val  content= if(bean.recommend?.title==null||bean.recommend?.title!!.isEmpty()){ CommonUtils.convertHtmlTruncated(bean.recommend?.content, { sendEvent(it) },{
                   holder.itemView.callOnClick()
                   MobclickBean.onEvent( "find_full_text" )
               })
               }else{
                     val   cr = SpannableString("${bean.recommend?.title}")
                     cr.setSpan(AbsoluteSizeSpan(15, true), 0, cr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                   cr
                }
                 tvContent.text = content
                 holder.setGone(R.id.tv_content,tvContent.text.isNotEmpty())
            }
        }


        // Registers the user name, avatar, follow, like, share and comment views with this adapter
        // as their click target.
        holder.addOnClickAvoidDouble(R.id.tv_username,this)
        holder.addOnClickAvoidDouble(R.id.iv_avatar,this)
        holder.addOnClickAvoidDouble(R.id.tv_btn_follow,this)
        holder.addOnClickAvoidDouble(R.id.tv_like,this)
        holder.addOnClickAvoidDouble(R.id.tv_share,this)
        holder.addOnClickAvoidDouble(R.id.tv_comment,this)
        // Like and follow are re-enabled on every bind, so a holder recycled from another row does
        // not keep a disabled state.
        holder.getView<View>(R.id.tv_like)?.isEnabled=true
        holder.getView<View>(R.id.tv_btn_follow)?.isEnabled=true
        /**
         * 点击图片的回调
         */
        val onImageClick:(imageView:ImageView)->Unit ={
            val  uriList=bean.recommend?.imgList?.map { Uri.parse(it.originUrl) }
            val finalUriList=uriList.orEmptyList().toArrayList()

             val sparseArray= SparseArray<ImageView>()

            sparseArray.put(0,  holder.getView<ImageView>(R.id.iv_pic1))
            if(finalUriList.size>1){
                // A picture view is registered only for an index that has a URL. For example, two
                // URLs register iv_pic1 and iv_pic2 as 0 and 1. iv_pic1 is always put, even when
                // there are no URLs.
                sparseArray.put(1,  holder.getView<ImageView>(R.id.iv_pic2))
            }
            if(finalUriList.size>2){
                sparseArray.put(2,  holder.getView<ImageView>(R.id.iv_pic3))
            }
            imageWatcherHelper = ImageWatcherHelper.with(mContext as Activity, ImageWatcherLoader())
            imageWatcherHelper ?.show(it, sparseArray, finalUriList)
            //将图片查看器交给首页
            try {
                // Each click builds a fresh helper that replaces imageWatcherHelper. mContext must
                // be an Activity. The helper is handed over only when the context's class name
                // matches exactly, and any reflection error is swallowed.
                if (mContext.javaClass.name == "com.ixdelix.app.activity.HomePage"){
                    mContext.javaClass.getDeclaredMethod("setmImageWatcherHelper", ImageWatcherHelper::class.java).invoke(mContext,imageWatcherHelper)
                }
            }catch (e:Exception){
            }
        }

        // One-picture layouts get no per-picture listeners here. Other layouts attach a listener
        // to each of iv_pic1 to iv_pic3 that exists, and all share onImageClick.
        if (holder.binding !is CommunityRecyclerItemRecommendPicOneBinding && holder.binding !is CommunityRecyclerItemKnowldgeOnePicBinding) {
            val pic1 = holder.getView<ImageView>(R.id.iv_pic1)
            pic1?.setOnClickListener(PicOneClickListener(onImageClick, this, bean, holder))
            val pic2 = holder.getView<ImageView>(R.id.iv_pic2)
            pic2?.setOnClickListener(PicTwoClickListener(onImageClick, this, bean, holder))
            val pic3 = holder.getView<ImageView>(R.id.iv_pic3)
            pic3?.setOnClickListener(PicThreeClickListener(onImageClick, this, bean, holder))
        }

        // Topic type 1 rows also get diary tags and, for item type 9, a blood-sugar list.
        if (bean.recommend?.topicType == 1) {
            setUpDiary(holder, bean)
        }

        // Flushes all variables set above into the views.
        binding.executePendingBindings()
    }

    private fun bindVideo(bean: HomeRecommendBean,holder: ViewHolder,video: GSYCoverVideo) {
         val callback: VideoPlayCallback = VideoPlayCallback(holder,video,bean)

        // The tag holds the last configured link. Rebinding a holder to the same video keeps the
        // current player untouched, while a different link sets it up again.
        if (video.tag == bean.video.link) {
            return
        }
        //外部辅助的旋转，帮助全屏
        //初始化不打开预览
        //是否可以拖动
        val gsyVideoOption = GSYVideoOptionBuilder()
        video.titleTextView.visibility = View.GONE
        // VideoPlayCallback hides this play count once the video is prepared.
        holder.getView<View>(R.id.tv_play_count)?.visibility = View.VISIBLE
        // Lazy setup defers loading the URL until playback. The duration goes in as the video
        // title. The shared play tag and the holder's layout position let the player library match
        // the playing video to its row.
        gsyVideoOption.setIsTouchWiget(false)
                .setUrl(bean.video.link)
                .setSetUpLazy(true)
                .setVideoTitle(bean.video.duration)
                .setCacheWithPlay(true)
                .setPlayTag("CommunityListAdapter")
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setPlayPosition(holder.layoutPosition)
                .setVideoAllCallBack(callback)
                .build(video )
        video.backButton.visibility = View.GONE
        //设置全屏按键功能
        video.fullscreenButton.setOnClickListener(FullscreenClickListener(video,this,bean))
        //增加封面
        video.loadCover(bean.video.thumbUrl.orDefault(),R.drawable.community_video_default_image)
        // The tag is written last, so the skip check above only passes once a setup has run to the
        // end.
        video.tag = bean.video.link
    }

    /**
     * 知识库话题标签  添加日记绑定
     */
    private fun setUpDiary(holder: ViewHolder, item: RecommendEntity) {
        // The only caller reaches here for topicType 1, which can only match when recommend is
        // non-null.
        val recommend= item.recommend!!
        val tagsView = holder.getView<FlowLayout>(R.id.fl_tags)
        if (tagsView != null) {
            // One tag chip is inflated per diary tag without attaching it. When diaryTags is null,
            // setAllViews receives null.
            val tagViews = recommend.diaryTags?.map {
                val binding =
                        DataBindingUtil.inflate<CommunityItemTagBinding>(
                                mLayoutInflater, R.layout.community_item_tag, tagsView, false
                        )
                binding.tagView.text = it.title
                binding.root
            }
            tagsView.setAllViews(tagViews)
        }
        if (item.itemType == 9) {

            /**
             * 血糖记录
             */
            val recyclerView = holder.getView<RecyclerView>(R.id.recycler)
            if (recyclerView != null) {
                if (holder.nestedAdapter == null) {
                    // The nested adapter is created once per holder. Each bind then replaces its
                    // rows with the current record list, which may be null.
                    holder.nestedAdapter = recyclerView.setUpAdapter(R.layout.community_item_diabetes_blood_sugar,
                        DiaryItemBinder
                    )
                }
                holder.nestedAdapter?.refreshData(recommend.bloodTangDetail?.list)
                // The freeze is posted so it runs after the new rows are laid out. After that, the
                // nested list stops taking layout and scroll requests.
                recyclerView.post(LayoutFreezeRunnable(
                    recyclerView
                ))
            }
        }
    }

    /**
     * 刷新数据
     */
    fun handleCommunityEntry(communityEntry: CommunityEntry) {
        //所有关注事件变更
        if (communityEntry.type == 3) {
            // Type 3 is a follow change for a user. Every row whose userId equals the entry id
            // gets isFollowed set to state 1 and is notified at index plus headerLayoutCount, so
            // index 2 with one header notifies position 3.
            data.withIndex()
                .map { Pair(it.value.recommend, it.index) }
                .filter { it.first?.userId == communityEntry.id }
                .forEach { pair ->
                    pair.first?.isFollowed = communityEntry.state == 1
                    notifyItemChanged(pair.second + headerLayoutCount)
                }
        } else {
            // Other types update only the first row whose recommend id matches. indexOfFirst gives
            // -1 when none matches.
            var updatePosition = data.indexOfFirst { it.recommend?.id == communityEntry.id }
            getItem(updatePosition)?.recommend?.let {
                when (communityEntry.type) {
                    0 -> {//点赞
                        // State 1 is a like: the count goes up by one and the row is marked
                        // praised. Any other state counts as an unlike and lowers the count by
                        // one.
                        if (communityEntry.state == 1) {
                            it.likeCount++
                            it.isPraised = true
                        } else {
                            it.likeCount--
                            it.isPraised = false
                        }
                    }
                    1 -> {//评论
                        // Comment and share counts only go up. A state other than 1 leaves them as
                        // they are.
                        if (communityEntry.state == 1) {
                            it.replyCount++
                        }
                    }
                    2 -> {//转发
                        if (communityEntry.state == 1) {
                            it.shareCount++
                        }
                    }
                    else -> {
                    }
                }
                // Passing a payload lets the default item animator reuse the same holder instead
                // of cross-fading it.
                notifyItemChanged(updatePosition + headerLayoutCount, "")
            }

        }
    }

}
