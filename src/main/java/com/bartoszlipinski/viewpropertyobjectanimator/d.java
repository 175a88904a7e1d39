package com.bartoszlipinski.viewpropertyobjectanimator;

import android.animation.ValueAnimator;

class d extends a implements ValueAnimator.AnimatorUpdateListener {

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
  }
}
