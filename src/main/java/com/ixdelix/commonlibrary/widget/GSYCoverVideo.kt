/*
 * Extends the GSY standard player with a cover image, its own layout and stricter rules about when
 * the thumbnail layer, top bar and bottom bar may show. init finds the thumbnail view. loadCover
 * fills it through Glide and saves the URL and placeholder, which startWindowFullscreen reuses to
 * load the same cover into the separate fullscreen player. The setViewShowState override filters
 * the base player's visibility requests. The preparing and after-prepared hooks re-hide the bottom
 * bar once the base step has run.
 */
package com.ixdelix.commonlibrary.widget

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.Surface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.isInvisible
import com.ixdelix.commonlibrary.R
import com.ixdelix.commonlibrary.glideSupport.RequestOptions as ImageLoadOptions
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView

class GSYCoverVideo : StandardGSYVideoPlayer {

    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag!!)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private var thumbImage: ImageView? = null

    private var placeholderId: Int = 0

    private var coverUrl: String = ""

    var showTop = false

    fun loadCover(url: String, @DrawableRes placeholder: Int) {
        // Saved so startWindowFullscreen can load the same cover into the new fullscreen instance.
        coverUrl = url
        placeholderId = placeholder
        Glide.with(context.applicationContext)
            .load(url)
            .apply(
                ImageLoadOptions()
                    .frameTime(1000 * 1000L)
                    .centerCrop()
                    .placeholder(placeholder)
                    .error(placeholder)
            )
            .into(thumbImage!!)

    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        setViewShowState(mBottomContainer, INVISIBLE)
    }

    override fun getLayoutId(): Int {
        return R.layout.common_video_layout_cover
    }

    override fun init(context: Context) {
        super.init(context)

        thumbImage = findViewById(R.id.thumbImage)
        val tv_total_play_count = findViewById<TextView>(R.id.tv_total_play_count)
        val tv_total_video_time = findViewById<TextView>(R.id.tv_total_video_time)

        //增加封面
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == GSYVideoView.CURRENT_STATE_NORMAL || mCurrentState == GSYVideoView.CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.visibility = View.VISIBLE
        }

        //隐藏topcontainer
        setViewShowState(mTopContainer, INVISIBLE)


    }

    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)
        if (mThumbImageViewLayout != null) {
            // Hidden directly on the view, because setViewShowState drops every non-VISIBLE
            // request for this layout.
            mThumbImageViewLayout.isInvisible = true
        }
    }

    fun setTopWeightVisibility(visibility: Int) {
        super.setViewShowState(mTopContainer, visibility)
        showTop = true
    }

    override fun setViewShowState(view: View?, visibility: Int) {
        // Hide requests for the thumbnail layer are ignored, so it stays visible until
        // onSurfaceUpdated hides it directly.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return
        }
        // After setTopWeightVisibility sets showTop, the top bar takes whatever visibility is
        // requested; before that, a request to show it outside fullscreen is dropped when the
        // title is empty.
        if (view == mTopContainer && showTop) {
            //topContainer的显示由setTopWeightVisibility控制
            super.setViewShowState(view, visibility)

        } else if (
            view == mTopContainer && visibility == VISIBLE && !mIfCurrentIsFullscreen && mTitleTextView.text.isEmpty()
        ) {
            return
        }
        super.setViewShowState(view, visibility)
    }

    // 隐藏小window的开始按钮
    override fun showSmallVideo(
        size: Point,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer {
       val tmpVideo =  super.showSmallVideo(size, actionBar, statusBar) as GSYCoverVideo

        // The floating small-window copy gets no visible start button, and its reference to that
        // button is cleared.
        tmpVideo.mStartButton.visibility = GONE

        tmpVideo.mStartButton = null

        return tmpVideo
    }


    override fun showWifiDialog() {
        // With no network available, the dialog is skipped and playback starts at once; otherwise
        // playback starts only if the dialog callback receives true.
        if (!NetworkUtils.isAvailable(mContext)) {
            startPlayLogic()
            return
        }
        val wifiWarningDialog = WifiWarningDialog(mContext) {
            b: Boolean -> if (b) startPlayLogic()
        }
        wifiWarningDialog.show()
    }

    override fun startAfterPrepared() {
        super.startAfterPrepared()
        setViewShowState(mBottomContainer, INVISIBLE)
    }

    override fun startWindowFullscreen(
        context: Context,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer {
        val gsyVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar) as GSYCoverVideo
        gsyVideoPlayer.loadCover(coverUrl, placeholderId)
        return gsyVideoPlayer
    }


}
