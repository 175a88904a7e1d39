/*
 * Holds an icon's selected and enabled flags and its normal and selected drawables, for choosing
 * which icon to show. Instances are made through the fluent Builder, whose unset fields default to
 * false and null. After build, only the selected flag can change.
 */
package com.ixdelix.dataserviceslibrary.style;

import android.graphics.drawable.Drawable;

/**
 * 用于页面图标使用，会根据选中状态使用不同图标
 */
public class IconStyle {


  /**
   * 是否选中,用于图标选择
   */
  private boolean selected;

  private boolean enabled;

  private Drawable normalIcon;

  private Drawable selectedIcon;

  /**
   * Copies the builder's values at this moment, so later builder calls leave this instance alone.
   * The drawable references are shared with the builder, not duplicated.
   */
  public IconStyle(Builder builder) {
    this.selected = builder.selected;
    this.enabled = builder.enabled;
    this.normalIcon = builder.normalIcon;
    this.selectedIcon = builder.selectedIcon;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public Drawable getSelectedIcon() {
    return selectedIcon;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public boolean isSelected() {
    return selected;
  }

  public Drawable getNormalIcon() {
    return normalIcon;
  }

  public static final class Builder {

    private boolean selected;
    private boolean enabled;
    private Drawable normalIcon;
    private Drawable selectedIcon;

    public Builder() {
    }

    public Builder setEnabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    public Builder setSelected(boolean selected) {
      this.selected = selected;
      return this;
    }

    public Builder setNormalIcon(Drawable normalIcon) {
      this.normalIcon = normalIcon;
      return this;
    }

    public Builder setSelectedIcon(Drawable selectedIcon) {
      this.selectedIcon = selectedIcon;
      return this;
    }

    public IconStyle build() {
      return new IconStyle(this);
    }
  }
}
