package com.bartoszlipinski.viewpropertyobjectanimator;

import android.animation.ValueAnimator;

class e extends a implements ValueAnimator.AnimatorUpdateListener {

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
  }
}
