// Stand-in for ViewAnimator's AnimationBuilder (florent37): collects the property animations of some views for one step.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
    private final ViewAnimator viewAnimator;
    private final View[] views;
    private final List<String> properties = new ArrayList<>();
    private final List<float[]> values = new ArrayList<>();
    private float[] heights;
    private Float pivotX;

    AnimationBuilder(ViewAnimator viewAnimator, View[] views) {
        this.viewAnimator = viewAnimator;
        this.views = views;
    }

    private AnimationBuilder property(String name, float... from) {
        properties.add(name);
        values.add(from);
        return this;
    }

    public AnimationBuilder alpha(float... alpha) {
        return property("alpha", alpha);
    }

    public AnimationBuilder rotation(float... rotation) {
        return property("rotation", rotation);
    }

    public AnimationBuilder scale(float... scale) {
        property("scaleX", scale);
        return property("scaleY", scale);
    }

    public AnimationBuilder translationX(float... x) {
        return property("translationX", x);
    }

    public AnimationBuilder translationY(float... y) {
        return property("translationY", y);
    }

    /** Animates the views' layout height, in pixels. */
    public AnimationBuilder height(float... height) {
        heights = height;
        return this;
    }

    /** The x, in pixels inside each view, that scaling and rotating keep in place. */
    public AnimationBuilder pivotX(float pivotX) {
        this.pivotX = pivotX;
        return this;
    }

    public AnimationBuilder duration(long duration) {
        viewAnimator.duration = duration;
        return this;
    }

    /** Times to play again after the first; ValueAnimator.INFINITE for ever. */
    public AnimationBuilder repeatCount(int repeatCount) {
        viewAnimator.repeatCount = repeatCount;
        return this;
    }

    public AnimationBuilder interpolator(Interpolator interpolator) {
        viewAnimator.interpolator = interpolator;
        return this;
    }

    public AnimationBuilder thenAnimate(View... views) {
        return viewAnimator.thenAnimate(views);
    }

    public ViewAnimator start() {
        return viewAnimator.start();
    }

    public AnimationBuilder onStop(AnimationListener.Stop listener) {
        viewAnimator.onStop(listener);
        return this;
    }

    /** Slows down towards the end; returns the step, not started yet. */
    public ViewAnimator decelerate() {
        viewAnimator.interpolator = new DecelerateInterpolator();
        return viewAnimator;
    }

    List<Animator> createAnimators() {
        List<Animator> animators = new ArrayList<>();
        for (View view : views) {
            // The pivot is set only when the step's animators are made at start, unlike
            // ViewAnimator, whose pivotX sets it on each view as soon as it is called.
            if (pivotX != null) view.setPivotX(pivotX);
            for (int i = 0; i < properties.size(); i++) animators.add(ObjectAnimator.ofFloat(view, properties.get(i), values.get(i)));
            if (heights != null) {
                ValueAnimator height = ValueAnimator.ofFloat(heights);
                height.addUpdateListener(animation -> {
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    // The animated height is rounded to the nearest pixel here, unlike
                    // ViewAnimator, which cuts it to an int.
                    params.height = Math.round((float) animation.getAnimatedValue());
                    view.setLayoutParams(params);
                });
                animators.add(height);
            }
        }
        return animators;
    }
}
