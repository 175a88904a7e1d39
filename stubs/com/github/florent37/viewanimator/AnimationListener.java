// Stand-in for ViewAnimator's AnimationListener: callbacks of an animation step.
package com.github.florent37.viewanimator;

public interface AnimationListener {
    interface Stop {
        void onStop();
    }
}
