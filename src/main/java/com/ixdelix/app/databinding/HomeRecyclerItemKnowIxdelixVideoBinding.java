/*
 * Declares the base binding for a video list item: a StandardGSYVideoPlayer, a play-count TextView
 * and a share TextView. It also holds a bindable HomeVideoBean with a getter and an abstract
 * setter.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeRecyclerItemKnowIxdelixVideoBinding extends ViewDataBinding {
  @NonNull
  public final com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer communityCoverVideo;

  @NonNull
  public final android.widget.TextView tvPlayCount;

  @NonNull
  public final android.widget.TextView tvShare;

  /**
   * Set through setBean; getBean returns it as stored, possibly null.
   */
  @Bindable
  protected com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.HomeVideoBean mBean;

  protected HomeRecyclerItemKnowIxdelixVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer communityCoverVideo,
      android.widget.TextView tvPlayCount,
      android.widget.TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.communityCoverVideo = communityCoverVideo;
    this.tvPlayCount = tvPlayCount;
    this.tvShare = tvShare;
  }

  /**
   * Abstract; HomeRecyclerItemKnowIxdelixVideoBindingImpl stores the bean, flags it and requests a
   * rebind.
   */
  public abstract void setBean(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.HomeVideoBean bean);

  @Nullable
  public com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.HomeVideoBean getBean() {
    return mBean;
  }
}
