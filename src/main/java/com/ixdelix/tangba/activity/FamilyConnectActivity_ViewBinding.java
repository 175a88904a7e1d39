/*
 * Connects FamilyConnectActivity's view fields to the views in its inflated layout through
 * ButterKnife's Utils helpers, and clears those fields again on unbind.
 */
package com.ixdelix.tangba.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelix.tangba.R;
import com.google.android.material.appbar.AppBarLayout;

public class FamilyConnectActivity_ViewBinding implements Unbinder {

    private FamilyConnectActivity target;

    @UiThread
    public FamilyConnectActivity_ViewBinding(FamilyConnectActivity target, View source) {
        this.target = target;
        // Each lookup needs the id to exist with the given type, and otherwise fails with a
        // message naming the field. This way a layout mismatch shows up when the screen opens, not
        // on first use.
        target.mLl_Title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLl_Title'", LinearLayout.class);
        target.mRl = Utils.findRequiredViewAsType(source, R.id.family_connect_rl, "field 'mRl'", RelativeLayout.class);
        target.mFl = Utils.findRequiredViewAsType(source, R.id.family_connect_fl, "field 'mFl'", FrameLayout.class);
        target.mIv_Bg = Utils.findRequiredViewAsType(source, R.id.family_connect_iv_bg, "field 'mIv_Bg'", ImageView.class);
        target.mWeChat = Utils.findRequiredViewAsType(source, R.id.family_connect_btn_wechat, "field 'mWeChat'", RelativeLayout.class);
        target.mMessage = Utils.findRequiredViewAsType(source, R.id.family_connect_btn_message, "field 'mMessage'", RelativeLayout.class);
        target.mZxing = Utils.findRequiredViewAsType(source, R.id.family_connect_iv_zxing, "field 'mZxing'", ImageView.class);
        target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appBar_layout, "field 'mAppBar'", AppBarLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // unbind works only once. It drops the target before nulling the eight view fields, so a
        // second call finds no target and throws.
        FamilyConnectActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLl_Title = null;
        target.mRl = null;
        target.mFl = null;
        target.mIv_Bg = null;
        target.mWeChat = null;
        target.mMessage = null;
        target.mZxing = null;
        target.mAppBar = null;
    }

}
