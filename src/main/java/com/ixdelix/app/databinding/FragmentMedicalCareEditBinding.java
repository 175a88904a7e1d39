/*
 * Gives callers typed, non-null handles to the medical-care edit form's views: a submit button,
 * the hospital text field and its row, the time row and its text, an image list and the outer
 * container. The constructor only stores the views it receives; finding them and any binding logic
 * belong to a subclass.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMedicalCareEditBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText etMedicalCareHospital;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llMedicalCareHospital;

  @NonNull
  public final LinearLayout llMedicalCareTime;

  @NonNull
  public final RecyclerView rvImageList;

  @NonNull
  public final TextView tvMedicalCareTime;

  /**
   * A subclass must pass the views in this exact parameter order, because each one is stored
   * straight into its matching final field.
   */
  protected FragmentMedicalCareEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button submitButton, EditText etMedicalCareHospital, LinearLayout llContainer,
      LinearLayout llMedicalCareHospital, LinearLayout llMedicalCareTime, RecyclerView rvImageList,
      TextView tvMedicalCareTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.etMedicalCareHospital = etMedicalCareHospital;
    this.llContainer = llContainer;
    this.llMedicalCareHospital = llMedicalCareHospital;
    this.llMedicalCareTime = llMedicalCareTime;
    this.rvImageList = rvImageList;
    this.tvMedicalCareTime = tvMedicalCareTime;
  }
}
