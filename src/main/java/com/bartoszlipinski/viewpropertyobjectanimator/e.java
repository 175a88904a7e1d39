/*
 * Animator update listener on BaseUpdateListener with an empty onAnimationUpdate, so frame updates
 * pass without any effect.
 */
package com.bartoszlipinski.viewpropertyobjectanimator;

import android.animation.ValueAnimator;

class e extends BaseUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
  }
}
