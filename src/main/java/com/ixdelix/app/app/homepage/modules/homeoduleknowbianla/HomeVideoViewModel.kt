/*
 * Loads the home video list for a list screen and offers a share dialog for a single video. A
 * refresh subscribes to the video request, flagging isLoading for the whole subscription, and
 * every emitted result is pushed into videoList for the UI to observe. Sharing first loads the
 * video's thumbnail with Glide, then builds a share dialog whose WeChat and Weibo actions reuse
 * that bitmap, title and topic URL.
 */
package com.ixdelix.app.app.homepage.modules.homeoduleknowbianla

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import com.ixdelix.app.R
import com.ixdelix.app.api.ApiRepository
import com.ixdelix.commonlibrary.base.base.BaseListViewModel
import com.ixdelix.dataserviceslibrary.api.CacheTransformer
import com.ixdelix.dataserviceslibrary.api.MicroEntityTransformer
import com.ixdelix.dataserviceslibrary.api.ixdelixSubscribe
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.HomeVideoBean
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity
import com.ixdelix.dataserviceslibrary.format.BitmapUtils
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import com.ixdelix.dataserviceslibrary.share.ShareDialog
import com.ixdelix.dataserviceslibrary.wechat.WeChatShare
import com.ixdelix.dataserviceslibrary.share2.WeiboShare
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable

class HomeVideoViewModel: BaseListViewModel() {
    val videoList = MutableLiveData<List<HomeVideoBean>>()

    override fun refreshData(refreshUICtrl: Boolean, isRequestMore: Boolean) {
        // A UI-driven refresh (refreshUICtrl true) asks for network only, while any other refresh
        // also allows the cached copy; isLoading is set on subscribe and cleared in doFinally on
        // completion, error or disposal.
        val observable = getKnowIxdelixVideoList(!refreshUICtrl)
            .doOnSubscribe { isLoading.value = true }
            .doFinally { isLoading.value = false }
        observable.ixdelixSubscribe()
    }

    // 请求视频列表
    fun getKnowIxdelixVideoList(pullCache: Boolean): Observable<Pair<MicroBaseEntity<List<HomeVideoBean>>, Boolean>> {
        val observable = ApiRepository.fetchHomeVideos()
            .compose(MicroEntityTransformer())
        // The anonymous TypeToken keeps the generic entity type at runtime so the cached value can
        // be rebuilt with Gson, and the cache mode is picked before the transformer is composed
        // onto the request.
        val cacheTransformer = CacheTransformer<MicroBaseEntity<List<HomeVideoBean>>>(object : TypeToken<MicroBaseEntity<List<HomeVideoBean>>>() {}, "KEY_HOMEPAGE_BANNERS")
        if (pullCache) {
            cacheTransformer.useCacheAndNetwork()
        } else {
            cacheTransformer.useNetworkOnly()
        }
        return observable
            .compose(cacheTransformer)!!
            .doOnNext {
                // With cache and network both allowed, more than one result can arrive, and each
                // one replaces the previous list.
                videoList.value = it.first.data
            }
    }

    /**
     * 分享页面
     */
    fun shareClick(activity: Activity, topicItem: HomeVideoBean){
        val title = topicItem.title
        val content = "怕胖怕老用悦康"
        val topicImgUrl = topicItem.thumbUrl
        val wechatUrl = WebUrls.wechatTopicUrl(topicItem.topicId.toString(), UserConfigProvider.getInstance().userId, 1)
        // The dialog is built only once the thumbnail has loaded, so the bitmap is ready for every
        // share action; if the image fails to load, no dialog is shown.
        Glide.with(activity)
            .load(topicImgUrl)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    val bmp = BitmapUtils.drawableToBitmap(resource)
                    val dialog: Dialog = object : ShareDialog(activity, false, false) {
                        //微信分享
                        override fun setShareContentDataByWechat(wechatShare: WeChatShare?): WeChatShare.ShareContent? {
                            // Both share paths make the same requestTopic call with the topic URL
                            // before handing the content to the share SDK.
                            WeChatShare.getInstance(activity).requestTopic(wechatUrl)
                            // The drawable resource is passed together with the loaded bitmap.
                            return wechatShare?.newWebpageContent(title, content, wechatUrl, R.drawable.community_video_default_image, bmp)
                        }

                        override fun shareContentByWeBo(manager: WeiboShare) {
                            WeChatShare.getInstance(activity).requestTopic(wechatUrl)
                            manager.shareToWeibo(manager.createContent(title, content, wechatUrl), manager.createImage(bmp, 0))
                        }

                        override fun saveContentLocal() {
                        }

                        override fun shareContentByIxdelix() {
                        }
                    }
                    if (!dialog.isShowing) {
                        dialog.show()
                    }
                }
                // The bitmap is taken once in onResourceReady, so nothing here depends on the
                // Drawable after it is cleared.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }
}
