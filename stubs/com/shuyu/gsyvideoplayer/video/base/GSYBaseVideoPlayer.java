// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (com.shuyu.gsyvideoplayer.video.base): controls, fullscreen and small window.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

/**
 * Extends GSYVideoView directly, while the library puts GSYVideoControlView, which owns these
 * controls, in between.
 */
public abstract class GSYBaseVideoPlayer extends GSYVideoView {

    protected View mStartButton;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected TextView mTitleTextView;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ViewGroup mThumbImageViewLayout;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflates getLayoutId() and finds its controls by the ids start, back, title, fullscreen, layout_top,
     * layout_bottom and thumb; a control that the layout lacks is added as a plain view.
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        if (getLayoutId() != 0) inflate(context, getLayoutId(), this);
        mTopContainer = control("layout_top", new FrameLayout(context));
        mBottomContainer = control("layout_bottom", new FrameLayout(context));
        mThumbImageViewLayout = control("thumb", new FrameLayout(context));
        mTitleTextView = control("title", new TextView(context));
        mBackButton = control("back", new ImageView(context));
        mFullscreenButton = control("fullscreen", new ImageView(context));
        mStartButton = control("start", new ImageView(context));
        mStartButton.setOnClickListener(v -> clickStartIcon());
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T control(String idName, T fallback) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View found = id == 0 ? null : findViewById(id);
        if (found != null) return (T) found;
        // In the library a control missing from the layout stays null; here a bare view is added
        // instead, so calls on it work but show nothing styled.
        addView(fallback);
        return fallback;
    }

    private void clickStartIcon() {
        if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStartIcon(mUrl, mTitle, this);
        // Any state but playing goes through the Wi-Fi check and starts playing, while the library
        // resumes a paused video and replays a finished one.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (NetworkUtils.isWifiConnected(mContext)) {
            startPlayLogic();
        } else {
            showWifiDialog();
        }
    }

    /** Asked before playing away from Wi-Fi; plays at once here. */
    protected void showWifiDialog() {
        startPlayLogic();
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /** Shows a copy of this player over the whole activity; GSYVideoManager.backFromWindowFull removes it. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are ignored here, while in the library they say whether those
        // bars get hidden for fullscreen.
        GSYBaseVideoPlayer full = copyInto(context, true,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        return full;
    }

    /** Shows a copy of this player of the given size in the activity's lower right corner. */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        return copyInto(getContext(), false, new FrameLayout.LayoutParams(size.x, size.y, Gravity.END | Gravity.BOTTOM));
    }

    private GSYBaseVideoPlayer copyInto(Context context, boolean full, ViewGroup.LayoutParams params) {
        try {
            GSYBaseVideoPlayer copy = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, full);
            copy.setUp(mUrl, mCache, mTitle);
            copy.mCurrentState = mCurrentState;
            copy.mPlayTag = mPlayTag;
            copy.mPlayPosition = mPlayPosition;
            copy.mIsTouchWiget = mIsTouchWiget;
            copy.mVideoAllCallBack = mVideoAllCallBack;
            copy.mTitleTextView.setText(mTitleTextView.getText());
            ViewGroup content = activityOf(context).findViewById(android.R.id.content);
            content.addView(copy, params);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass() + " needs a (Context, Boolean) constructor", e);
        }
    }

    public static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
