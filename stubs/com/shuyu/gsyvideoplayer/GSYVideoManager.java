// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer): which player plays, pause/release, fullscreen state.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

/**
 * The library's manager owns a shared media player; this one only remembers the player view that
 * made itself current and calls that view's own pause and release.
 */
public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private GSYVideoView current;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** The player that starts becomes the one playing; the one before it is released. */
    public void setCurrent(GSYVideoView player) {
        if (current != null && current != player) current.release();
        current = player;
    }

    public void clearCurrent(GSYVideoView player) {
        if (current == player) current = null;
    }

    public int getPlayPosition() {
        return current == null ? -1 : current.getPlayPosition();
    }

    public String getPlayTag() {
        return current == null ? "" : current.getPlayTag();
    }

    public static void onPause() {
        if (INSTANCE.current != null) INSTANCE.current.onVideoPause();
    }

    public static void releaseAllVideos() {
        if (INSTANCE.current != null) INSTANCE.current.release();
    }

    public static boolean isFullState(Activity activity) {
        return fullPlayer(activity) != null;
    }

    /** Removes the fullscreen player from the activity; false when none is shown. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = GSYBaseVideoPlayer.activityOf(context);
        GSYBaseVideoPlayer full = fullPlayer(activity);
        if (full == null) return false;
        ((ViewGroup) full.getParent()).removeView(full);
        if (INSTANCE.current == full) INSTANCE.current = null;
        return true;
    }

    private static GSYBaseVideoPlayer fullPlayer(Activity activity) {
        if (activity == null) return null;
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = content == null ? 0 : content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i) instanceof GSYBaseVideoPlayer) {
                GSYBaseVideoPlayer player = (GSYBaseVideoPlayer) content.getChildAt(i);
                if (player.isIfCurrentIsFullscreen()) return player;
            }
        }
        return null;
    }
}
