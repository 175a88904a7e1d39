/*
 * Two-button confirmation dialog set up through chained setters before it is shown. The setters
 * only store values; initViews applies them once, during onCreate, so later changes are not shown.
 * Either button reports a boolean to the optional listener and then dismisses the dialog. Touching
 * outside the dialog does not close it.
 */
package com.ixdelix.peripheral.wristbandmodule.baseview.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdelix.commonlibrary.util.DensityUtils;
import com.ixdelix.peripheral.wristbandmodule.R;

public class CommomDialog extends Dialog implements View.OnClickListener {

  private CommomDialogListener listener;
  private Context context;
  private String content;
  private TextView contentView, leftButton, rightButton;
  private TextView titleView;
  /**
   * With the default true, the left button reports true and the right button false;
   * setLeftValue(false) swaps this, so the left reports false and the right reports true.
   */
  private boolean leftValue = true;
  private boolean iconVisible;
  /**
   * Set only by setIconResource; when true, initViews hides the title and shows the icon whatever
   * iconVisible says.
   */
  private boolean iconSet = false;
  private int iconResource;
  private ImageView iconView;

  /**
   * The content and the listener can be given here or later through setContent and setListener.
   */
  public CommomDialog(Context context, String content,
      CommomDialogListener listener) {
    super(context, R.style.dialog);
    this.context = context;
    this.content = content;
    this.listener = listener;
  }

  public CommomDialog setLeftValue(Boolean leftValue) {
    this.leftValue = leftValue;
    return this;
  }

  public CommomDialog(Context context) {
    super(context, R.style.dialog);
    this.context = context;
  }

  private String titleText;

  public CommomDialog setTitleText(String titleText) {
    this.titleText = titleText;
    return this;
  }

  private String leftText;

  public CommomDialog setLeftText(String leftText) {
    this.leftText = leftText;
    return this;
  }

  private String rightText;

  public CommomDialog setRightText(String rightText) {
    this.rightText = rightText;
    return this;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_commom);
    setCanceledOnTouchOutside(false);
    initViews();
  }

  private void initViews() {
    contentView = findViewById(R.id.content);
    titleView = findViewById(R.id.title);
    leftButton = findViewById(R.id.bt_left);
    leftButton.setOnClickListener(this);
    rightButton = findViewById(R.id.bt_right);
    iconView = findViewById(R.id.iv_icon);
    rightButton.setOnClickListener(this);
    // Icon visibility first follows iconVisible; the iconSet branch below can then override it.
    iconView.setVisibility(iconVisible ? View.VISIBLE : View.GONE);
    contentView.setText(content);
    if (iconSet) {
      titleView.setVisibility(View.GONE);
      iconView.setVisibility(View.VISIBLE);
      iconView.setImageResource(iconResource);
      // The icon gets a minimum size of 27 dp in each direction, converted to pixels through
      // dpToPx.
      iconView.setMinimumWidth((int) dpToPx(27));
      iconView.setMinimumHeight((int) dpToPx(27));
    }
    // Null or empty texts keep whatever the layout already shows.
    if (!TextUtils.isEmpty(leftText)) {
      leftButton.setText(leftText);
    }
    if (!TextUtils.isEmpty(rightText)) {
      rightButton.setText(rightText);
    }
    if (!TextUtils.isEmpty(titleText)) {
      titleView.setText(titleText);
    }
  }

  public CommomDialog setIconResource(int iconResource) {
    this.iconSet = true;
    this.iconResource = iconResource;
    return this;
  }

  public CommomDialog setContent(String content) {
    this.content = content;
    return this;
  }

  public CommomDialog setIconVisible(boolean iconVisible) {
    this.iconVisible = iconVisible;
    return this;
  }

  public CommomDialog setListener(CommomDialogListener listener) {
    this.listener = listener;
    return this;
  }

  @Override
  public void onClick(View v) {
    int i = v.getId();
    if (R.id.bt_right == i) {
      if (listener != null) {
        listener.onResult(this, !leftValue);
      }
      dismiss();
    } else if (R.id.bt_left == i) {
      if (listener != null) {
        listener.onResult(this, leftValue);
      }
      dismiss();
    }
  }

  private float dpToPx(float dp) {
    return DensityUtils.dpToPx(context, dp);
  }

  public interface CommomDialogListener {

    void onResult(Dialog dialog, boolean leftResult);
  }
}
