/*
 * Connects the activity's bound fields to the views in its layout and clears them again. The
 * constructor looks up each required view by id and type and groups the title-bar and warning
 * views into lists, whose order fixes the indexes the activity uses, such as mTvs index 2 for the
 * exam date. unbind nulls every field once, and a second call throws.
 */
package com.ixdelix.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.R;

public class MedicalExamDetailActivity_ViewBinding implements Unbinder {
  private MedicalExamDetailActivity target;

  @UiThread
  public MedicalExamDetailActivity_ViewBinding(MedicalExamDetailActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalExamDetailActivity_ViewBinding(MedicalExamDetailActivity target, View source) {
    this.target = target;

    target.mGv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'mGv'", RecyclerView.class);
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.save, "field 'mSave'", Button.class);
    target.mOrganization = Utils.findRequiredViewAsType(source, R.id.organization, "field 'mOrganization'", EditText.class);
    target.clWarning = Utils.findRequiredView(source, R.id.cl_warning, "field 'clWarning'");
    // Each list keeps its ids' order, so index 0 is the left image and index 1 the right image.
    target.mIvs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tittle_bar_left_image, "field 'mIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.tittle_bar_right_image, "field 'mIvs'", ImageView.class));
    target.mTvs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tittle_bar_text_tittle, "field 'mTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tittle_bar_right_text, "field 'mTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.physical_time, "field 'mTvs'", TextView.class));
    target.mTvWarns = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.warn1, "field 'mTvWarns'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.warn2, "field 'mTvWarns'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalExamDetailActivity target = this.target;
    // Clearing target first makes any later unbind call fail here rather than null the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGv = null;
    target.mRl = null;
    target.mSave = null;
    target.mOrganization = null;
    target.clWarning = null;
    target.mIvs = null;
    target.mTvs = null;
    target.mTvWarns = null;
  }
}
