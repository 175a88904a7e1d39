/*
 * Single-action dialog whose content, title and submit text are applied in onCreate from values
 * stored beforehand. A submit click reports true to the optional listener and leaves the dialog
 * open, so the listener decides when to close it.
 */
package com.ixdelix.peripheral.wristbandmodule.baseview.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixdelix.peripheral.wristbandmodule.R;

public class PlainDialog extends Dialog implements View.OnClickListener {

  private PlainDialogListener listener;
  /**
   * Set only by the three-argument constructor; with the one-argument constructor it stays null.
   */
  private String content;
  private TextView contentView;
  private TextView titleView;
  private TextView submitView;

  public PlainDialog(Context context) {
    super(context);
  }

  public PlainDialog setListener(PlainDialogListener listener) {
    this.listener = listener;
    return this;
  }

  private String titleText;

  public PlainDialog setTitleText(String titleText) {
    this.titleText = titleText;
    return this;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_plain);
    setCanceledOnTouchOutside(false);
    initViews();
  }

  private void initViews() {
    contentView = findViewById(R.id.content);
    titleView = findViewById(R.id.title);
    submitView = findViewById(R.id.submit);
    submitView.setOnClickListener(this);
    contentView.setText(content);
    // Null or empty submit and title texts keep the layout's defaults.
    if (!TextUtils.isEmpty(submitText)) {
      submitView.setText(submitText);
    }
    if (!TextUtils.isEmpty(titleText)) {
      titleView.setText(titleText);
    }
  }

  public PlainDialog(Context context, int themeResId, String content) {
    super(context, themeResId);
    this.content = content;
  }

  private String submitText;

  public PlainDialog setSubmitText(String submitText) {
    this.submitText = submitText;
    return this;
  }

  @Override
  public void onClick(View v) {
    int i = v.getId();
    if (R.id.cancel == i) {
      if (listener != null) {
        listener.onResult(this, false);
      }
      dismiss();
    } else if (R.id.submit == i) {
      if (listener != null) {
        listener.onResult(this, true);
      }
    }
  }

  public interface PlainDialogListener {

    void onResult(Dialog dialog, boolean isOk);
  }
}
