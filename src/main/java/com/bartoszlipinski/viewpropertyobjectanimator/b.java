/*
 * Animation update listener built on BaseUpdateListener; its onAnimationUpdate is empty, so no
 * animation frame changes anything.
 */
package com.bartoszlipinski.viewpropertyobjectanimator;

import android.animation.ValueAnimator;

class b extends BaseUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
  }
}
