/*
 * Base binding for the serve reduce-page layout. It holds fourteen public final view references,
 * among them a ProgressBar, a ShadowFrameLayout, several TextViews and plain Views, plus a
 * bindable ServeReducePageViewModel in mViewModel. The constructor only stores what the subclass
 * passes in, and the view-model accessor pair is split so that a subclass supplies the setter.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ServeModuleReducePageBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View line1;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final com.dratavan.android.lib.widget.ShadowFrameLayout infoLayout;

  @NonNull
  public final android.widget.TextView progressLabel;

  @NonNull
  public final android.widget.TextView topLayout;

  @NonNull
  public final android.widget.TextView parallaxRatio;

  @NonNull
  public final android.widget.TextView tvFood;

  @NonNull
  public final android.widget.TextView tvSubTitle;

  @NonNull
  public final android.widget.TextView tvText;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView userName;

  @NonNull
  public final android.view.View userSubName;

  @NonNull
  public final android.view.View blurBg;

  @NonNull
  public final android.view.View progressView;

  /**
   * Protected so the implementing subclass can assign it in setViewModel. getViewModel returns it,
   * and it is null until one is set.
   */
  @Bindable
  protected com.ixdelix.app.app.serve.ServeReducePageViewModel mViewModel;

  /**
   * Each view argument is stored unchanged in the field of the same name. _localFieldCount goes
   * straight to ViewDataBinding and fixes how many observable slots it keeps.
   */
  protected ServeModuleReducePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View line1,
      android.widget.ProgressBar progressBar,
      com.dratavan.android.lib.widget.ShadowFrameLayout infoLayout,
      android.widget.TextView progressLabel,
      android.widget.TextView topLayout,
      android.widget.TextView parallaxRatio,
      android.widget.TextView tvFood,
      android.widget.TextView tvSubTitle,
      android.widget.TextView tvText,
      android.widget.TextView tvTitle,
      android.widget.TextView userName,
      android.view.View userSubName,
      android.view.View blurBg,
      android.view.View progressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line1 = line1;
    this.progressBar = progressBar;
    this.infoLayout = infoLayout;
    this.progressLabel = progressLabel;
    this.topLayout = topLayout;
    this.parallaxRatio = parallaxRatio;
    this.tvFood = tvFood;
    this.tvSubTitle = tvSubTitle;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.userName = userName;
    this.userSubName = userSubName;
    this.blurBg = blurBg;
    this.progressView = progressView;
  }

  /**
   * Abstract, so storing the view model and any rebind it triggers are left to the subclass.
   */
  public abstract void setViewModel(@Nullable com.ixdelix.app.app.serve.ServeReducePageViewModel ViewModel);

  @Nullable
  public com.ixdelix.app.app.serve.ServeReducePageViewModel getViewModel() {
    return mViewModel;
  }
}
