/*
 * Builds a wrap-content, focusable popup from the item_wechat_menu layout with two entries, start
 * group chat and add friends, and sends their clicks to the listener the caller passes in. The
 * group-chat entry is hidden when the user configuration reports beauty-user-only mode. On
 * Lollipop and later the host activity's status bar is made transparent while the popup is built.
 */
package com.ixdelix.app.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;
import com.hyphenate.easeui.R;

/**
 * 菜单弹窗
 */
public class ActionMenuPopup extends PopupWindow implements PopupWindow.OnDismissListener {

    public ActionMenuPopup(Activity context, View.OnClickListener clickListener) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_wechat_menu, null);

        // 透明背景
        this.setBackgroundDrawable(new ColorDrawable(0));
        // A failure in the status bar tweaks only prints a stack trace, and the popup is still
        // configured after it.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = context.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimationBottomFade); //设置加载动画
        this.setOnDismissListener(this);

        // 隐藏建立群聊
        if (UserConfigProvider.getInstance().isBeautyUserOnly()) {
            view.findViewById(R.id.tv_start_group_chat).setVisibility(View.GONE);
        }

        // The listener is attached even when the entry was hidden above, but a gone view receives
        // no clicks, so in that mode only add friends can be tapped.
        view.findViewById(R.id.tv_start_group_chat).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_add_friends).setOnClickListener(clickListener);
    }

    @Override
    public void onDismiss() {
    }
}
