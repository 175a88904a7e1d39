/*
 * Gives card drawing code access to its host view. Through it the code reads and replaces the
 * background, checks the corner-overlap setting, and sets minimum size and shadow padding.
 */
package com.ixdelix.scardview;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface CardViewDelegate {
   Drawable getCardBackground();

   View getCardView();

   boolean getPreventCornerOverlap();

   void setCardBackground(Drawable drawable);

   void setMinWidthHeightInternal(int width, int height);

   void setShadowPadding(int left, int top, int right, int bottom);
}
