/*
 * Abstract full-screen share sheet that previews a bitmap and sends it to WeChat friends, WeChat
 * Moments, Weibo, the in-app forwarding screen or local storage. The constructor wires the buttons
 * to onClick, which either runs a built-in action or calls one of the subclass hooks
 * (setShareContentData, shareByWeBo, saveLocal) and then dismisses the popup. While the popup is
 * shown, the host activity's status bar takes the popup's dim background colour, and onDismiss
 * sets it back to transparent. showAtLocation replaces the caller's y offset with the status bar
 * height.
 */
package com.ixdelix.app.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.util.BitmapSaver;
import com.ixdelix.commonlibrary.util.ScreenUtils;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.dataserviceslibrary.share2.WeiboShare;
import com.ixdelix.dataserviceslibrary.wechat.WeChatShare;
import com.ixdelix.dataserviceslibrary.share.sharebianla.ForwardingCenter;
import com.ixdelix.dataserviceslibrary.share.sharebianla.view.ForwardingActivity;
import com.hyphenate.easeui.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSharePopup extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    private View mView;

    /**
     * Kept both for the preview and for the forwarding share, which writes it to a new file on
     * each tap.
     */
    private final Bitmap mBitmap;
    private WeChatShare mShareManager;
    private WeiboShare mWeBoShareManager;

    private final Activity mContext;
    private final ImageView mIvSharePic;

    public BaseSharePopup(Bitmap bmp, boolean showSave, boolean showIxdeLixShare, Activity context) {
        super(context);

        mContext = context;
        // 分享相关
        mShareManager = WeChatShare.getInstance(context);
        mWeBoShareManager = WeiboShare.getInstance(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.view_share_popup, null);
        mView.findViewById(R.id.tv_wechat_friendground_share).setOnClickListener(this);
        mView.findViewById(R.id.tv_wechat_share).setOnClickListener(this);
        mView.findViewById(R.id.tv_weibo_share).setOnClickListener(this);
        mView.findViewById(R.id.tv_ixdelix_share).setOnClickListener(this);
        mView.findViewById(R.id.iv_close).setOnClickListener(this);
        mIvSharePic = mView.findViewById(R.id.iv_share_pic);
        mBitmap = bmp;
        mIvSharePic.setImageBitmap(mBitmap);

        // Writes the bitmap to a fixed file name as soon as the popup is built. Both callbacks are
        // empty, so nothing here waits for the result or reports it.
        BitmapSaver.getInstance().saveBitmap("costomer_share.jpg", mBitmap, new BitmapSaver.SaveCallback() {
            @Override
            public void onSuccess(String path) {
            }

            @Override
            public void onFail() {

            }
        });
        // showSave controls whether the save row is visible, and the row gets a click listener
        // only when it is shown.
        LinearLayout ll_save = mView.findViewById(R.id.ll_save);
        if (!showSave) {
            ll_save.setVisibility(View.GONE);
        } else {
            ll_save.setVisibility(View.VISIBLE);
            ll_save.setOnClickListener(this);
        }

        if (showIxdeLixShare) {
            mView.findViewById(R.id.tv_ixdelix_share).setVisibility(View.VISIBLE);
        } else {
            mView.findViewById(R.id.tv_ixdelix_share).setVisibility(View.GONE);
        }


        // Semi-transparent black fills the whole popup, and the same colour is put on the status
        // bar so the dimmed area reaches the top of the screen.
        this.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#4d000000")));
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = mContext.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#4d000000"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.setContentView(mView);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimationBottomFade);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setOnDismissListener(this);

        // Returning false leaves each touch unconsumed, so touches on the content view go on to
        // normal handling.
        mView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

    }

    /**
     * Saves the bitmap under a millisecond-timestamp name, asks BitmapSaver for that file's path
     * and opens the forwarding screen with a one-item image list. When no path comes back, nothing
     * is opened.
     */
    private void shareByIxdeLix() {
        List<String> imagePaths = new ArrayList<>();
        String name = System.currentTimeMillis() + ".jpg";
        // 保存分享图片
        BitmapSaver.getInstance().saveBitmap(name, mBitmap, null);
        String path = BitmapSaver.getFilePath(name);
        if (!TextUtils.isEmpty(path)) {
            imagePaths.add(path);
            ForwardingCenter shareData = new ForwardingCenter(3, null, null, null, imagePaths, null);
            ForwardingActivity.Companion.start(mContext, shareData);
        }
    }

    /**
     * The close button has no case of its own, so it falls through the switch straight to dismiss.
     * A WeChat tap with WeChat not installed shows a toast and returns with the popup still open.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_save:
                saveLocal();
                break;

            case R.id.tv_ixdelix_share:
                shareByIxdeLix();
                break;
            case R.id.tv_wechat_share: // 微信好友
                if (!WeChatShare.getInstance(App.getApplicationInstance()).isWXAppInstalled()) {
                    ToastUtils.show("请安装微信后再分享哦");
                    return;
                }
                // The second argument picks the WeChat target: 0 here for a friend chat and 1
                // below for Moments. The content comes from the subclass and is passed on
                // unchecked.
                mShareManager.share(setShareContentData(mShareManager), 0);
                break;

            case R.id.tv_wechat_friendground_share: // 朋友圈
                if (!WeChatShare.getInstance(App.getApplicationInstance()).isWXAppInstalled()) {
                    ToastUtils.show("请安装微信后再分享哦");
                    return;
                }
                mShareManager.share(setShareContentData(mShareManager), 1);
                break;

            case R.id.tv_weibo_share:
                // 微博分享
                shareByWeBo(mWeBoShareManager);
                break;


        }
        dismiss();
    }

    /**
     * Subclasses build the WeChat content for the given manager, and the result may be null.
     */
    @Nullable
    public abstract WeChatShare.ShareContent setShareContentData(WeChatShare mShareManager);


    public abstract void shareByWeBo(WeiboShare mWeBoShareManager);
    public abstract void saveLocal();

    /**
     * Undoes the constructor's status bar tint by making the bar transparent, however the popup
     * was dismissed.
     */
    @Override
    public void onDismiss() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = mContext.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The caller's y is dropped in favour of the status bar height, so the full-screen popup
     * starts just below the status bar. Gravity and x pass through unchanged.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, ScreenUtils.getStatusBarHeight(mContext));
    }
}
