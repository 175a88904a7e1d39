/*
 * Backs a community feed list and its item clicks. load() picks one of three repository requests
 * from diaryType, selectType and tabId. Each request passes through BaseEntityTransformer and a
 * CacheTransformer keyed by page and filters, then posts its result to communityDataList. All
 * three share the page counter, isLoading, isError and loadMoreFaild: a failed request past page 1
 * steps page back and sets loadMoreFaild, while a failed first page goes to isError. The click
 * handler opens web pages, toggles follow or like with optional overlay animations, or builds a
 * share dialog once Glide has loaded the share icon.
 */
@file:JvmName("CommunityDataViewModelKt")

package com.ixdelix.communitymodule.ui.fragment

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.base.BaseListViewModel
import com.ixdelix.commonlibrary.extension.getIntOrDefault
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.communitymodule.R
import com.ixdelix.dataserviceslibrary.api.BaseEntityTransformer
import com.ixdelix.dataserviceslibrary.api.CacheTransformer
import com.ixdelix.dataserviceslibrary.bean.communitymodule.CommunityEntry
import com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean
import com.ixdelix.dataserviceslibrary.bean.communitymodule.ResRecommendList
import com.ixdelix.dataserviceslibrary.cache.AppJsonCache
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.format.BitmapUtils
import com.ixdelix.dataserviceslibrary.manager.BroadcastManager
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import com.ixdelix.dataserviceslibrary.share.ShareDialog
import com.ixdelix.dataserviceslibrary.wechat.WeChatShare
import com.ixdelix.dataserviceslibrary.share2.WeiboShare
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.florent37.viewanimator.ViewAnimator
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class CommunityDataViewModel : BaseListViewModel() {

    /**
     * Subscription of the request last started by load(); it is disposed before each new load so a
     * late response from an older request cannot overwrite newer data.
     */
    var loadDisposeble: Disposable? = null

    /**
     * Each page of results paired with a type code: getData pairs it with the type it was called
     * with, while the knowledge and second-entry requests always use 3.
     */
    var communityDataList = MutableLiveData<Pair<ResRecommendList, Int>>()

    /**
     * For page > 1 the terminate hook sets this false first, then the error path sets it true, so
     * it ends true only when a load-more request failed.
     */
    var loadMoreFaild = MutableLiveData<Boolean>()

    /**
     * Routing key for load(): 5 goes to the knowledge list, 6 to second-entry type 3, any other
     * positive value to second-entry with itself, and 0 or less to getData.
     */
    var selectType = -1

    /**
     * Sent only by getData, where it is also part of the cache key.
     */
    var tabId = 0 //tab标识id

    /**
     * Any value other than -1 takes priority over selectType and makes load() request second-entry
     * type 1 with this diary type.
     */
    var diaryType = -1

    /**
     * Sent with second-entry requests and included in their cache key.
     */
    var labelType = 0

    /**
     * Taken from each getData result and sent with the next page's request; the first page sends
     * null instead.
     */
    var prevTopicId = 0

    /**
     * Defaults to fetch mode 2. Example: with diaryType -1 and selectType 6, this calls
     * getSecondEntryData(fetchMode, 3).
     */
    private fun load(fetchMode: Int = 2) {
        loadDisposeble?.dispose()
        //需要先判断diaryType
        loadDisposeble = if (diaryType != -1) {
            getSecondEntryData(fetchMode, 1, diaryType)
        } else
            when {
                selectType == 5 -> {
                    getKnowledgeData(fetchMode = fetchMode)
                }
                selectType == 6 -> {
                    getSecondEntryData(fetchMode, 3)
                }
                selectType > 0 -> {
                    getSecondEntryData(fetchMode, selectType)
                }
                else -> {
                    getData(fetchMode, selectType, tabId)
                }
            }
    }

    /**
     * The user type falls back to getIntOrDefault's default when no default block is cached. The
     * cache key joins page, type and tab with no separator, so page 2, type 0, tab 3 gives
     * "KEY_RES_RECOMMEND_LIST203".
     */
    fun getData(fetchMode: Int, type: Int, tab: Int): Disposable {
        return RepositoryFactory.getCommunityRepository()
            .getCommunityEntryList(
                page,
                AppJsonCache.defaultBlock?.userType.getIntOrDefault(),
                type,
                tab,
                if (page != 1) prevTopicId else null
            )
            .doOnTerminate(Action {
                // The loading indicator is shown only for the first page; load-more relies on
                // loadMoreFaild instead.
                if (page != 1) loadMoreFaild.value = false
            }).doOnSubscribe { if (page == 1) isLoading.value = true }
            .doFinally(Action { isLoading.value = false })
            .compose(BaseEntityTransformer())
            .doOnError { isLoading.value = false }
            .compose(
                CacheTransformer<BaseEntity<ResRecommendList>>(
                    GetDataTypeToken(),
                    "KEY_RES_RECOMMEND_LIST" + page + type + tab
                ).apply { setFetchMode(fetchMode) })
            .subscribe({ pair ->
                communityDataList.value = Pair(pair.first.data, type)
                // Remembered so the following page request can continue after this batch.
                prevTopicId = pair.first.data.prevTopicId
            }, {
                // Stepping page back makes a retry ask for the same page again, not skip it.
                if (page != 1) {
                    page--
                    loadMoreFaild.value = true
                } else isError.value = it
            })
    }

    /**
     * 知识百科
     */
    fun getKnowledgeData(fetchMode: Int): Disposable {
        // Unlike getData, this publishes results in doOnNext and handles errors in doOnError, so
        // the final subscribe consumers do nothing.
        return RepositoryFactory.getCommunityRepository()
            .getRecommendList(page)
            .doOnTerminate(Action {
                if (page != 1) loadMoreFaild.value = false
            })
            .doOnSubscribe { if (page == 1) isLoading.value = true }
            .doFinally(Action { isLoading.value = false })
            .doOnError { isLoading.value = false }
            .compose(BaseEntityTransformer())
            .compose(
                CacheTransformer<BaseEntity<ResRecommendList>>(
                    KnowledgeDataTypeToken(),
                    "KEY_ENCYCLOPEDIA_KNOWLEDGE_LIST"
                ).apply { setFetchMode(fetchMode) })
            .doOnNext(Consumer<Pair<BaseEntity<ResRecommendList>, Boolean>> {
                // The type code is fixed at 3 whatever selectType was.
                communityDataList.value = Pair(it.first.data, 3)
            })
            .doOnError {
                // Same rollback as getData: a failed later page is retried at the same page
                // number, and a failed first page is reported through isError.
                if (page != 1) {
                    page--
                    loadMoreFaild.value = true
                } else isError.value = it
            }
            .subscribe(EmptyPairConsumer, IgnoreErrorConsumer)
    }

    /**
     * 二级页面
     */
    fun getSecondEntryData(fetchMode: Int, type: Int, diaryType: Int? = null): Disposable {
        // The diaryType parameter shadows the field and is null unless load() took its diaryType
        // branch. Example cache key for page 1, type 3, labelType 0 and no diaryType:
        // "KEY_SECOND_ENTRY100300000null".
        return RepositoryFactory.getCommunityRepository()
            .getTopicsData(
                type,
                AppJsonCache.defaultBlock?.userType.getIntOrDefault(), labelType, page, diaryType
            )
            .doOnTerminate(Action {
                if (page != 1) loadMoreFaild.value = false
            })
            .doOnSubscribe { if (page == 1) isLoading.value = true }
            .doFinally(Action { isLoading.value = false })
            .doOnError { isLoading.value = false }
            .compose(BaseEntityTransformer())
            .compose(
                CacheTransformer<BaseEntity<ResRecommendList>>(
                    SecondEntryDataTypeToken(),
                    "KEY_SECOND_ENTRY" + page + "00" + type + "00" + labelType + "00" + diaryType
                ).apply { setFetchMode(fetchMode) })
            .doOnNext(Consumer<Pair<BaseEntity<ResRecommendList>, Boolean>> {
                // As with the knowledge list, the type code is always 3 here.
                communityDataList.value = Pair(it.first.data, 3)
            })
            .doOnError {
                if (page != 1) {
                    page--
                    loadMoreFaild.value = true
                } else isError.value = it
            }
            .subscribe(EmptyPairSubscriber, IgnoreErrorSubscriber)
    }

    /**
     * A refresh that shows the loading indicator uses fetch mode 2, a refresh without it uses 0,
     * and load-more uses 3.
     */
    override fun refreshData(
        isRefresh: Boolean,
        needshowLoadingIndicator: Boolean,
    ) {
        if (isRefresh)
            load(if (needshowLoadingIndicator) 2 else 0)
        else load(3)
    }

    /**
     * callback receives the follow state the UI should show: the unchanged state when the user
     * tries to follow themself or the request fails, and the flipped state on success. Failures
     * also show a toast through RequestFailedToastConsumer.
     */
    fun changeFollow(
        userId: Int,
        isFollowed: Boolean,
        callback: ((Boolean) -> Unit)?
    ) {
        // The stored user id is a string, so the int id is converted before comparing.
        if (userId.toString() == UserConfigProvider.getInstanceOrCreate().userId) {
            showToast("您不能关注自己哦")
            callback?.invoke(isFollowed)
            return
        }
        RepositoryFactory
            .getCommunityRepository()
            .getTopicsJson(userId, isFollowed)
            .compose(BaseEntityTransformer())
            .doOnError { callback?.invoke(isFollowed) }
            .subscribe({ callback?.invoke(!isFollowed) }, RequestFailedToastConsumer)
            .isDisposed
    }

    /**
     * On success callback receives the flipped like state. On failure it shows a toast and calls
     * only onFailed, never callback, so UI cleanup for failures belongs in onFailed.
     */
    fun changeLike(
        id: Int,
        isLike: Boolean,
        callback: ((Boolean) -> Unit)?,
        onFailed: (() -> Unit)? = null
    ) {
        RepositoryFactory
            .getCommunityRepository()
            .getCommunityEntryJson(id, isLike)
            .compose(BaseEntityTransformer())
            .subscribe({
                callback?.invoke(!isLike)
            }) {
                showToast("请求失败请稍后再试")
                onFailed?.invoke()
            }
            .isDisposed
    }

    /**
     * The view's context must be an Activity, since the cast throws otherwise. Returns whatever
     * the chosen branch yields; only the unaudited share case returns a meaningful value, its
     * toast text.
     */
    fun dealCommunityItemChildClick(bean: HomeRecommendBean, view: View): Any? {
        val activity = view.context as Activity
        return when (view.id) {
            // Avatar or name opens the user's own page for their own post, otherwise the coach
            // page or the community profile.
            R.id.iv_avatar, R.id.tv_username -> {
                if (bean.isMine) startWebActivity(WebUrls.myUrl())
                else {
                    if (bean.user.isVCoach()) startWebActivity(WebUrls.vcoachStudentUrl(bean.user.userId)) else startWebActivity(WebUrls.bbsProfileUrl(bean.user.userId))
                }
            }
            R.id.tv_btn_follow -> {
                // Disabled until changeFollow's callback runs, which it does on every path shown,
                // blocking repeated taps while the request is in flight.
                view.isEnabled = false
                changeFollow(bean.user.userId, bean.isFollowed) {
                    view.isEnabled = true
                    // The broadcast carries the state that callback received, which on failure is
                    // the unchanged follow state.
                    BroadcastManager.sendJsonBroadcast(
                        activity,
                        Gson().toJson(CommunityEntry(3, bean.userId, if (it) 1 else 0)),
                        "BROADCAST_ACTION_REFRESH_COMMUNITY_STATE"
                    )
                }
            }
            // The icon is set and animated before the request, only when the item is not yet
            // praised. If the request fails, onFailed puts the unpressed icon back.
            R.id.tv_like -> {
                view.isEnabled = false
                val iv = (view as? ViewGroup)?.getChildAt(0) as ImageView?
                if (!bean.isPraised) {
                    iv?.setImageResource(bean.getRaisedDrawable(true))
                    if (iv != null) {
                        if (bean.raiseSpecialType != 0) {
                            val resId = bean.getRaiseSpecialRes()
                            // The overlay views are added to the activity's content FrameLayout so
                            // they can float above the list without being clipped by it.
                            val window = (view.context as Activity).window
                            val layout = window.decorView.findViewById<FrameLayout>(android.R.id.content)
                            // The overlay is 1.6 times the icon's width and 1.8 times its height;
                            // plusSize sets both the horizontal centering shift and the start
                            // height.
                            val scale = 1.6f
                            val plusSize = 0.6f

                            val starIV = ImageView(view.context)
                            starIV.setImageResource(resId)
                            layout.addView(
                                starIV,
                                ViewGroup.LayoutParams(
                                    (iv.measuredWidth * scale).toInt(),
                                    (iv.measuredHeight * 1.8).toInt()
                                )
                            )
                            // Subtracting the overlay's screen position from the icon's converts
                            // the icon position into coordinates of the content layout.
                            val startLoc1 = IntArray(2)
                            iv.getLocationOnScreen(startLoc1)

                            val endLoc1 = IntArray(2)
                            starIV.getLocationOnScreen(endLoc1)

                            // Shifting left by 0.3 of the icon width centres the wider overlay.
                            // Example: a 50 px icon at offset 400 gives an 80 px overlay at x 385,
                            // so both have centre 425.
                            starIV.x = (startLoc1[0] - endLoc1[0]).toFloat() -
                                    iv.measuredWidth * plusSize / 2
                            // Start height is 0.6 of the icon height above its top; both
                            // animations rise 70 dp from there.
                            val j = (startLoc1[1] - endLoc1[1]).toFloat() - iv.measuredHeight * plusSize
                            val starAnim = ViewAnimator.animate(starIV)
                            // Type 1 rises, wobbles and fades over 1200 ms; type 2 rises and fades
                            // without rotating. Any other non-zero type gets no star motion.
                            when (bean.raiseSpecialType) {
                                1 -> {
                                    starAnim.duration(1200L)
                                        .translationY(
                                            j,
                                            j - CommonUtils.dpToPx(70)
                                        )
                                        .rotation(0f, 10f, 20f, 8f, -5f, 0f, 0f)
                                        .alpha(1f, 0.8f, 0.6f, 0f)
                                        .interpolator(LinearInterpolator())
                                }
                                2 -> {
                                    starAnim.duration(1200L)
                                        .translationY(
                                            j,
                                            j - CommonUtils.dpToPx(70)
                                        )
                                        .alpha(1f, 0.8f, 0.6f, 0f)
                                        .interpolator(LinearInterpolator())
                                }
                                else -> {
                                }
                            }
                            // Plus-sign overlay placed to the right of the icon. For a 50 px icon
                            // its x is 65 px plus 6 dp past the icon's left edge.
                            val plusIv = ImageView(view.context)
                            plusIv.setImageResource(R.drawable.community_praise_special_plus)
                            layout.addView(
                                plusIv,
                                ViewGroup.LayoutParams(
                                    (iv.measuredWidth * scale).toInt(),
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            )
                            plusIv.x =
                                (startLoc1[0] - endLoc1[0]).toFloat() + (1 + plusSize / 2) * iv.measuredWidth + CommonUtils.dpToPx(
                                    6
                                )

                            // The plus sign is chained after the star animation with the same rise
                            // but a shorter fade sequence.
                            starAnim.thenAnimate(plusIv).duration(1200L)
                                .translationY(
                                    j,
                                    j - CommonUtils.dpToPx(70)
                                )
                                .alpha(1f, 0.8f, 0f)
                                .interpolator(LinearInterpolator())
                            // Both overlay views are removed when the animation stops; otherwise
                            // each like would leave views in the content layout.
                            starAnim.onStop {
                                layout.removeView(starIV)
                                layout.removeView(plusIv)
                            }
                            starAnim.start()
                        } else {
                            // Items without a special type get only a 500 ms scale bounce on the
                            // icon itself.
                            ViewAnimator.animate(iv)
                                .scale(1f, 1.5f, 1.3f, 0.9f, 1f).duration(500L)
                                .decelerate().start()
                        }
                    }
                }
                // bean.isPraised is passed as the current state, so the broadcast carries the new
                // state, 1 for liked and 0 for unliked.
                changeLike(bean.id, bean.isPraised, {
                    view.isEnabled = true
                    BroadcastManager.sendJsonBroadcast(
                        activity,
                        Gson().toJson(CommunityEntry(0, bean.id, if (it) 1 else 0)),
                        "BROADCAST_ACTION_REFRESH_COMMUNITY_STATE"
                    )
                }, {
                    view.isEnabled = true
                    // Only the unpressed image is restored, and only when the optimistic pressed
                    // image was set above.
                    if (!bean.isPraised) {
                        iv?.setImageResource(bean.getRaisedDrawable(false))
                    }
                })
            }
            R.id.tv_share -> {
                // Only items with audit status 1 can be shared; the toast text is also returned to
                // the caller.
                if (bean.auditStatus != 1) {
                    showToast("分享暂未开放")
                    return "分享暂未开放"
                }
                shareClick(activity, bean)
            }
            else -> {
                // Any other clicked id opens the weight-history page for topic type 4, otherwise
                // the topic's source page.
                if (bean.topicType == 4)
                    startWebActivity(WebUrls.weightHistoryUrl(bean.userId))
                else startWebActivity(WebUrls.topicSourceUrl(bean.id.toString()))
            }
        }
    }
    /**
     * Chooses title and text by item kind: type-4 story, isMixed 2 video, or article. Author
     * labels use the nickname, falling back to the numeric user id when it is null or empty. Each
     * text is cut to 30 by truncateText, then trimmed with spaces removed.
     */
    private fun shareClick(activity: Activity, bean: HomeRecommendBean) {
        val textContent: String
        val title: String
        if (bean.topicType == 4) {
            textContent =
                (if (bean.user.nickName.isNullOrEmpty()) bean.user.userId.toString() else bean.user.nickName) + "在轻盈的减脂故事"
            title =
                CommonUtils.truncateText(
                    if (bean.content.isNullOrEmpty()) bean.title else bean.content,
                    30
                ) { }.toString().trim().replace(" ", "").replace("   ", "")
        } else if (bean.isMixed == 2) {
            textContent =
                (if (bean.user.nickName.isNullOrEmpty()) bean.user.userId.toString() else bean.user.nickName) + "在轻盈的视频"
            title =
                CommonUtils.truncateText(
                    if (bean.content.isNullOrEmpty()) bean.title else bean.content,
                    30
                ) { }.toString().trim().replace(" ", "").replace("   ", "")
        } else {
            // An article without a title uses the author label as text and its content as title;
            // otherwise content becomes the text and the title stays the title.
            if (bean.title.isNullOrEmpty()) {
                textContent = (if (bean.user.nickName.isNullOrEmpty()) bean.user.userId.toString() else bean.user.nickName) + "在轻盈的文章"
                title =
                    CommonUtils.truncateText(bean.content, 30) { }.toString().trim()
                        .replace(" ", "")
                        .replace("   ", "")
            } else {
                textContent = CommonUtils.truncateText(bean.content, 30) { }.toString().trim()
                    .replace(" ", "")
                    .replace("   ", "")
                title =
                    CommonUtils.truncateText(bean.title, 30) { }.toString().trim()
                        .replace(" ", "")
                        .replace("   ", "")
            }
        }
        // Stories share the author's avatar; every other kind uses the item's own share icon.
        val shareIcon = if (bean.topicType == 4) {
            bean.user.imageUrl
        } else bean.shareIcon
        val shareUrl =
            if (bean.topicType == 4) {
                WebUrls.shareStoryUrl(
                    bean.id.toString(),
                    bean.userId.toString(),
                    UserConfigProvider.getInstanceOrCreate().userId
                )
            } else WebUrls.wechatTopicUrl(bean.id.toString(), UserConfigProvider.getInstanceOrCreate().userId)
        // The dialog is created only inside onResourceReady, so it appears only after Glide has
        // delivered the icon.
        Glide.with(activity)
            .load(shareIcon)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // The loaded drawable becomes a bitmap because both the WeChat and Weibo
                    // content builders take a bitmap.
                    val bitmap = BitmapUtils.drawableToBitmap(resource)
                    val shareDialog = object :
                        ShareDialog(activity, false, false) {


                        // The share URL is passed to requestTopic before building the WeChat
                        // webpage content, with a default drawable resource given alongside the
                        // bitmap.
                        override fun setShareContentDataByWechat(shareContent: WeChatShare?): WeChatShare.ShareContent? {
                            WeChatShare.getInstance(activity).requestTopic(shareUrl)
                            return shareContent?.newWebpageContent(
                                title,
                                textContent,
                                shareUrl,
                                R.drawable.community_video_default_image,
                                bitmap
                            )
                        }

                        // Weibo sharing also calls WeChatShare.requestTopic first, then sends the
                        // text content together with the bitmap image.
                        override fun shareContentByWeBo(manager: WeiboShare) {
                            WeChatShare.getInstance(activity).requestTopic(shareUrl)
                            manager.shareToWeibo(
                                manager.createContent(
                                    title,
                                    textContent,
                                    shareUrl
                                ), manager.createImage(bitmap, 0)
                            )
                        }

                        override fun shareContentByIxdelix() {

                        }

                        override fun saveContentLocal() {
                        }

                    }
                    // Showing only when it is not already visible avoids calling show twice on the
                    // same dialog.
                    if (!shareDialog.isShowing) shareDialog.show()
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }

            })
    }

    /**
     * Does nothing when the provider is absent, because of the safe call.
     */
    fun startWebActivity(url: String) {
        ProviderManager.getIxdelixProvider()?.setCurrentChat(url)
    }

}

/**
 * Large overlay image for the like animation: types 1 and 2 map to their big coloured drawables,
 * and any other type to the default pressed like icon.
 */
fun HomeRecommendBean.getRaiseSpecialRes(): Int {
    return when (raiseSpecialType) {
        1 -> R.drawable.community_praise_special_fish_color_big
        2 -> R.drawable.community_praise_special_flower_color_big
        else -> R.drawable.community_faxian_zan_pressed
    }
}

/**
 * Picks the like icon for the current state: pressed gives the coloured image and unpressed the
 * border or normal one, with unknown types using the default pair.
 */
fun HomeRecommendBean.getRaisedDrawable(pressed: Boolean): Int {
    when (this.raiseSpecialType) {
        1 -> { // 鱼
            return if (pressed) {
                R.drawable.community_praise_special_fish_color
            } else {
                R.drawable.community_praise_special_fish_border
            }
        }

        2 -> { // 花
            return if (pressed) {
                R.drawable.community_praise_special_flower_color
            } else {
                R.drawable.community_praise_special_flower_border
            }
        }
        else -> {     // 默认点赞
            return if (pressed) {
                R.drawable.community_faxian_zan_pressed
            } else {
                R.drawable.community_faxian_dianzan_normal
            }
        }
    }
}
