/*
 * Video player screen built on a GSY player view, launched through the static playVideo helpers
 * with a URL, a title and an optional flag that closes the screen when playback ends. onCreate
 * reads those extras, configures and starts the player, and pairs it with OrientationUtils so the
 * fullscreen button toggles landscape. Leaving by back press first drops out of landscape and
 * stops there. Otherwise the player is released and the screen finishes after a short delay with a
 * fade. When the flag is set, auto-completion follows the same exit path in one step. onPause
 * pauses playback and onDestroy detaches the orientation listener.
 */
package com.ixdelix.app.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixdelix.commonlibrary.base.BaseActivity;
import com.ixdelix.commonlibrary.widget.GSYCoverVideo;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * 介绍：视频播放
 */
@Route(path = "/ixdelix/VideoActivity")
public class VideoActivity extends BaseActivity {
    // 播放器
    private GSYCoverVideo mGsy_view_player;
    /**
     * Created in onCreate and read by onBackPressed and the completion callback to detect
     * landscape. onDestroy checks it for null before releasing its listener.
     */
    private OrientationUtils orientationUtils;
    /**
     * 播放视频的功能
     *
     * @param from
     * @param url
     * @param tittle
     */
    public static void playVideo(Context from, String url, String tittle) {
        // Defaults to staying on screen when the video ends.
        playVideo(from, url, tittle, false);
    }

    /**
     * 播放视频
     *
     * @param from           上下文
     * @param url            地址
     * @param tittle         标题
     * @param completeFinish 播放结束是否finish
     */
    public static void playVideo(Context from, String url, String tittle, Boolean completeFinish) {
        // The extra keys URL, TITTLE and COMPLETE_FINISH must match the reads in onCreate.
        Intent intent;
        intent = new Intent(from, VideoActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("TITTLE", tittle);
        intent.putExtra("COMPLETE_FINISH", completeFinish);
        from.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // In landscape, a back press only clicks the fullscreen button to return to portrait
            // and then returns, so a second press is needed to leave.
            mGsy_view_player.getFullscreenButton().performClick();
            return;
        }
        //释放所有
        mGsy_view_player.release();
        // Finishing waits 500 ms after release and uses the AppCompat fade animations instead of
        // the default transition.
        new Handler().postDelayed(() -> {
            finish();
            overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out); // 淡入淡出
        }, 500);

    }

    //*********************************************************************************
    // 生命状态
    //*********************************************************************************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.ixdelix.app.R.layout.activity_v_view_player);

        String url = getIntent().getStringExtra("URL");
        String tittle = getIntent().getStringExtra("TITTLE");
        // Reads false when the extra is absent.
        Boolean completeFinish = getIntent().getBooleanExtra("COMPLETE_FINISH", false);


        mGsy_view_player = findViewById(com.ixdelix.app.R.id.v_view_player);
        // 播放界面ui设置
        mGsy_view_player.setTopWeightVisibility(View.VISIBLE);
        // The true argument enables caching. The title is passed as empty here and set afterwards
        // on the title view instead.
        mGsy_view_player.setUp(url, true, ""); //地址、缓存、标题
        mGsy_view_player.getTitleTextView().setText(tittle); // 标题设置
        mGsy_view_player.getBackButton().setVisibility(View.VISIBLE); //返回键显示
        //外部辅助的旋转，帮助全屏（横竖屏切换）
        orientationUtils = new OrientationUtils(VideoActivity.this, mGsy_view_player);
        //开启播放器内的触摸手势
        mGsy_view_player.setIsTouchWiget(true);
        //监听点击事件
        mGsy_view_player.getFullscreenButton().setOnClickListener(view -> orientationUtils.resolveByClick());
        // The player's own back button goes through onBackPressed, so it gets the same landscape
        // check.
        mGsy_view_player.getBackButton().setOnClickListener(v -> onBackPressed());

        // Playback starts before the completion callback is attached, and that callback is
        // registered only when completeFinish is true.
        mGsy_view_player.startPlayLogic();

        // 是否结束的事件监听
        if (completeFinish) {
            mGsy_view_player.setVideoAllCallBack(new GSYSampleCallBack() {
                @Override
                public void onAutoComplete(String url, Object... objects) {
                    super.onAutoComplete(url, objects);
                    //先返回正常状态
                    if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        // Unlike a back press, auto-completion leaves landscape and then continues
                        // straight on to release and close in the same call.
                        mGsy_view_player.getFullscreenButton().performClick();
                    }
                    //释放所有
                    mGsy_view_player.release();
                    new Handler().postDelayed(() -> {
                        finish();
                        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out); // 淡入淡出
                    }, 500);
                }
            });
        }
    }


    /**
     * TargetApi only suppresses lint warnings for KITKAT-level calls and does not limit when this
     * method runs.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pauses playback whenever the screen leaves the foreground. Nothing in this class resumes
        // it.
        mGsy_view_player.onVideoPause();
    }
}
