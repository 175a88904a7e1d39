/*
 * Wraps the share dialog layout's views in a typed binding. inflate builds the view tree from
 * R.layout.sugar_load_share_dialog and hands the root to bind. bind looks up fifteen child views
 * by id in a fixed order and throws a NullPointerException naming the first one it cannot find.
 * The constructor receives every view that was found but keeps only the root and the share tip
 * text. The other views are checked for presence but cannot be reached through this binding.
 */
package com.ixdelix.caloriemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixdelix.caloriemodule.R;
import com.dratavan.android.lib.widget.ShadowFrameLayout;

public final class SugarLoadShareDialogBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView shareTipView;

  private SugarLoadShareDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnShareCommunity, @NonNull TextView btnSharePyq,
      @NonNull TextView btnShareSave, @NonNull TextView btnShareWebo,
      @NonNull TextView btnShareWechat,
      @NonNull ConstraintLayout circumferenceBottomContainerCl,
      @NonNull ConstraintLayout circumferenceRootContainerCl,
      @NonNull ConstraintLayout clShareBottom, @NonNull TextView inIxdelixInfoTv,
      @NonNull ImageView ivQrcode, @NonNull ImageView ivScreenshot,
      @NonNull ShadowFrameLayout shadow, @NonNull TextView tvClose, @NonNull TextView tvShareTip,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.shareTipView = tvShareTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SugarLoadShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot resolve the root's layout_ attributes against a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SugarLoadShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards makes the returned root the
    // layout's own root, not the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.sugar_load_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SugarLoadShareDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    String missingId;
    // Each failed check breaks out of this labeled block, which skips the return and reaches the
    // throw with id and missingId still naming the view that failed.
    missingId: {
      id = R.id.btn_share_community;
      missingId = "btnShareCommunity";
      TextView btnShareCommunity = rootView.findViewById(id);
      if (btnShareCommunity == null) {
        break missingId;
      }

      id = R.id.btn_share_pyq;
      missingId = "btnSharePyq";
      TextView btnSharePyq = rootView.findViewById(id);
      if (btnSharePyq == null) {
        break missingId;
      }

      id = R.id.btn_share_save;
      missingId = "btnShareSave";
      TextView btnShareSave = rootView.findViewById(id);
      if (btnShareSave == null) {
        break missingId;
      }

      id = R.id.btn_share_webo;
      missingId = "btnShareWebo";
      TextView btnShareWebo = rootView.findViewById(id);
      if (btnShareWebo == null) {
        break missingId;
      }

      id = R.id.btn_share_wechat;
      missingId = "btnShareWechat";
      TextView btnShareWechat = rootView.findViewById(id);
      if (btnShareWechat == null) {
        break missingId;
      }

      id = R.id.circumference_bottom_container_cl;
      missingId = "circumferenceBottomContainerCl";
      ConstraintLayout circumferenceBottomContainerCl = rootView.findViewById(id);
      if (circumferenceBottomContainerCl == null) {
        break missingId;
      }

      id = R.id.circumference_root_container_cl;
      missingId = "circumferenceRootContainerCl";
      ConstraintLayout circumferenceRootContainerCl = rootView.findViewById(id);
      if (circumferenceRootContainerCl == null) {
        break missingId;
      }

      id = R.id.cl_share_bottom;
      missingId = "clShareBottom";
      ConstraintLayout clShareBottom = rootView.findViewById(id);
      if (clShareBottom == null) {
        break missingId;
      }

      id = R.id.in_ixdelix_info_tv;
      missingId = "inIxdelixInfoTv";
      TextView inIxdelixInfoTv = rootView.findViewById(id);
      if (inIxdelixInfoTv == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      missingId = "ivQrcode";
      ImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_screenshot;
      missingId = "ivScreenshot";
      ImageView ivScreenshot = rootView.findViewById(id);
      if (ivScreenshot == null) {
        break missingId;
      }

      id = R.id.shadow;
      missingId = "shadow";
      ShadowFrameLayout shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_close;
      missingId = "tvClose";
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_share_tip;
      missingId = "tvShareTip";
      TextView tvShareTip = rootView.findViewById(id);
      if (tvShareTip == null) {
        break missingId;
      }

      id = R.id.view_line;
      missingId = "viewLine";
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type fails with
      // ClassCastException, and only after every lookup has succeeded.
      return new SugarLoadShareDialogBinding((ConstraintLayout) rootView, btnShareCommunity,
          btnSharePyq, btnShareSave, btnShareWebo, btnShareWechat, circumferenceBottomContainerCl,
          circumferenceRootContainerCl, clShareBottom, inIxdelixInfoTv, ivQrcode, ivScreenshot,
          shadow, tvClose, tvShareTip, viewLine);
    }
    // Example: if iv_qrcode is absent but the ten views before it are found, the message ends in
    // "ivQrcode", and the views after it are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
