/*
 * Bottom sheet of share buttons. initView builds the content and wires the clicks, and showDialog
 * then pins the window to the bottom at full width and shows it, so initView must run first.
 */
package com.ixdelix.tangba.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.ixdelix.tangba.R;

/**
 * 底部分享弹框：微信好友、朋友圈（按构造参数显示）、保存到本地；点击后关闭并交给调用方处理
 */
public class ShareDialog2 extends Dialog {

    private final boolean showWechat;
    private final boolean showMoments;
    private final View.OnClickListener listener;

    public ShareDialog2(Activity activity, boolean showWechat, boolean showMoments, View.OnClickListener listener) {
        super(activity, R.style.BottomDialog);
        this.showWechat = showWechat;
        this.showMoments = showMoments;
        this.listener = listener;
    }

    public void initView() {
        setContentView(R.layout.dialog_share_qr_code);
        findViewById(R.id.share_bt_weix).setVisibility(showWechat ? View.VISIBLE : View.GONE);
        findViewById(R.id.share_bt_pyq).setVisibility(showMoments ? View.VISIBLE : View.GONE);
        // Every button dismisses the dialog first. Only the three share targets reach the caller's
        // listener, which must be non-null and tells them apart by view id.
        View.OnClickListener click = v -> {
            dismiss();
            if (v.getId() != R.id.btn_share_cancel) {
                listener.onClick(v);
            }
        };
        // Hidden buttons are wired too, but as GONE views they receive no clicks.
        for (int id : new int[]{R.id.share_bt_weix, R.id.share_bt_pyq, R.id.save_local, R.id.btn_share_cancel}) {
            findViewById(id).setOnClickListener(click);
        }
    }

    public void showDialog() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        show();
    }
}
