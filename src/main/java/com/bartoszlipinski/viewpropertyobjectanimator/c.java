/*
 * Listener extending BaseUpdateListener whose onAnimationUpdate is empty, so it ignores every
 * animation frame it receives.
 */
package com.bartoszlipinski.viewpropertyobjectanimator;

import android.animation.ValueAnimator;

class c extends BaseUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
  }
}
