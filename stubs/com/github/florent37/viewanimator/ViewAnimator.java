// Stand-in for ViewAnimator (florent37): one step of view property animations played together, chained to the steps after it.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {
    private final List<AnimationBuilder> builders = new ArrayList<>();
    private ViewAnimator previous;
    private ViewAnimator next;
    private AnimatorSet running;
    private AnimationListener.Stop stopListener;
    private boolean cancelled;
    /**
     * 300 ms here, while the library's ViewAnimator defaults to 3000 ms.
     */
    long duration = 300;
    int repeatCount;
    Interpolator interpolator;

    public static AnimationBuilder animate(View... views) {
        return new ViewAnimator().addBuilder(views);
    }

    AnimationBuilder addBuilder(View... views) {
        AnimationBuilder builder = new AnimationBuilder(this, views);
        builders.add(builder);
        return builder;
    }

    /** A new step that starts when this one ends. */
    AnimationBuilder thenAnimate(View... views) {
        next = new ViewAnimator();
        next.previous = this;
        return next.addBuilder(views);
    }

    /** Starts the chain from its first step. */
    public ViewAnimator start() {
        ViewAnimator first = this;
        while (first.previous != null) first = first.previous;
        first.play();
        return this;
    }

    private void play() {
        cancelled = false;
        List<Animator> animators = new ArrayList<>();
        for (AnimationBuilder builder : builders) animators.addAll(builder.createAnimators());
        for (Animator animator : animators) {
            if (animator instanceof android.animation.ValueAnimator) ((android.animation.ValueAnimator) animator).setRepeatCount(repeatCount);
        }
        running = new AnimatorSet();
        running.playTogether(animators);
        running.setDuration(duration);
        if (interpolator != null) running.setInterpolator(interpolator);
        running.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) return;
                if (stopListener != null) stopListener.onStop();
                if (next != null) next.play();
            }
        });
        running.start();
    }

    /** Stops every step of the chain. */
    public void cancel() {
        ViewAnimator step = this;
        while (step.previous != null) step = step.previous;
        for (; step != null; step = step.next) {
            step.cancelled = true;
            if (step.running != null) step.running.cancel();
        }
    }

    public ViewAnimator onStop(AnimationListener.Stop listener) {
        stopListener = listener;
        return this;
    }
}
