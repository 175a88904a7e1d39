/*
 * Declares the typed view handle and the bindable emotion value for a mood row layout. A concrete
 * subclass implements setEmotion to store the value and redraw moodText from it.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeModuleDiabetesFunctionsItemMoodTempBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView moodText;

  /**
   * Read back by getEmotion. The subclass setter writes it and then schedules a rebind that copies
   * its text into moodText.
   */
  @Bindable
  protected com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.EmotionResp mEmotion;

  protected HomeModuleDiabetesFunctionsItemMoodTempBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView moodText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moodText = moodText;
  }

  /**
   * Implementations must also mark the binding dirty, or moodText keeps showing the old text.
   */
  public abstract void setEmotion(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.EmotionResp emotion);

  @Nullable
  public com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.EmotionResp getEmotion() {
    return mEmotion;
  }
}
