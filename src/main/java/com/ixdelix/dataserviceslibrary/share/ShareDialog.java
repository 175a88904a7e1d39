/*
 * Bottom-sheet share dialog that wires six optional buttons: WeChat moments, WeChat friends,
 * Weibo, in-app community sharing, local save and cancel. Subclasses supply behaviour through the
 * four abstract hooks, which run only from onClick after a tap. The two share helpers are fetched
 * once during construction and kept for the dialog's lifetime. Tapping a WeChat button without
 * WeChat installed shows a toast and leaves the dialog open; every other tap dismisses it.
 */
package com.ixdelix.dataserviceslibrary.share;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixdelix.commonlibrary.util.ToastUtils2;
import com.ixdelix.dataserviceslibrary.R;
import com.ixdelix.dataserviceslibrary.share2.WeiboShare;
import com.ixdelix.dataserviceslibrary.wechat.WeChatShare;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public abstract class ShareDialog extends BottomSheetDialog implements View.OnClickListener {
    private WeChatShare mWeChatManager;
    private WeiboShare mWeBoShareManager;

    /**
     * The two flags decide whether the save and community buttons are shown. init runs inside this
     * constructor, before any subclass constructor body.
     */
    protected ShareDialog(@NonNull Activity context, boolean isVisiableSave, boolean isVisiableShareCommunity) {
        super(context);
        init(context, isVisiableSave, isVisiableShareCommunity);
    }

    private void init(Activity context, boolean isVisiableSave, boolean isVisiableShareCommunity) {
        mWeChatManager = WeChatShare.getInstance(context);
        mWeBoShareManager = WeiboShare.getInstance(context);
        // Set before the lookups below, which search this layout for the button ids.
        setContentView(R.layout.dialog_bottom_sheet_share);
        View pyq = findViewById(R.id.btn_share_pyq);
        View wx = findViewById(R.id.btn_share_wechat);
        View wb = findViewById(R.id.btn_share_webo);
        View shareCommunity = findViewById(R.id.btn_share_community);
        View save = findViewById(R.id.btn_share_save);
        View cancel = findViewById(R.id.btn_share_cancel);
        // Each view is null-checked, so a layout without one of these ids just lacks that button
        // rather than crashing.
        if (save != null)
            save.setVisibility(isVisiableSave ? View.VISIBLE : View.GONE);
        if (shareCommunity != null)
            shareCommunity.setVisibility(!isVisiableShareCommunity ? View.GONE : View.VISIBLE);
        if (pyq != null)
            pyq.setOnClickListener(this);
        if (wx != null)
            wx.setOnClickListener(this);
        if (wb != null)
            wb.setOnClickListener(this);
        if (shareCommunity != null)
            shareCommunity.setOnClickListener(this);
        if (save != null)
            save.setOnClickListener(this);
        if (cancel != null)
            cancel.setOnClickListener(this);
    }

    /**
     * Called on each WeChat tap to build the content handed to share; the helper is passed in for
     * building it.
     */
    protected abstract WeChatShare.ShareContent setShareContentDataByWechat(WeChatShare wechatHelper);

    /**
     * Receives the Weibo helper and performs the share itself; the dialog closes right after it
     * returns.
     */
    protected abstract void shareContentByWeBo(WeiboShare mWeboShareHelper);

    protected abstract void shareContentByIxdelix();

    protected abstract void saveContentLocal();

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_share_pyq) {
            // Returns before the final dismiss, so the dialog stays up after the toast.
            if (!mWeChatManager.isWXAppInstalled()) {
                ToastUtils2.Companion.showToast("请安装微信后再分享哦");
                return;
            }
            // 1: 朋友圈
            mWeChatManager.share(setShareContentDataByWechat(mWeChatManager), 1);
        } else if (v.getId() == R.id.btn_share_wechat) {
            if (!mWeChatManager.isWXAppInstalled()) {
                ToastUtils2.Companion.showToast("请安装微信后再分享哦");
                return;
            }
            // 0: 微信好友
            mWeChatManager.share(setShareContentDataByWechat(mWeChatManager), 0);
        } else if (v.getId() == R.id.btn_share_webo) {
            shareContentByWeBo(mWeBoShareManager);
        } else if (v.getId() == R.id.btn_share_community) {
            shareContentByIxdelix();
        } else if (v.getId() == R.id.btn_share_save) {
            saveContentLocal();
        } else if (v.getId() == R.id.btn_share_cancel) {
            dismiss();
        }
        // Runs for every branch that gets here, including a tap on a view id not matched above.
        dismiss();
    }
}
