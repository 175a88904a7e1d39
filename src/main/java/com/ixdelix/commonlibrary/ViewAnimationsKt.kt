/*
 * Extension functions that animate a View in or out with the platform's view animations and change
 * its visibility around the run. The three slide helpers follow the same steps. They set a
 * starting visibility at once, then post the work to the view's message queue. There they play an
 * AnimationSet that moves the view by a fraction of its own size while fading it, and they set the
 * final visibility in onAnimationEnd. animVisibility fades alpha only: it applies the new
 * visibility before the fade and clears the animation when the fade ends.
 */
@file:JvmName("ViewAnimationsKt")

package com.ixdelix.commonlibrary

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation

/**
 * 平移显示，基本规则；
 * 1.先运行动画再显示View
 * @param translationY， y 偏移量
 * @param duration 动画时长
 */
fun View.animTranslateY(translationY: Float, duration: Long = 500) {
    // The view stays hidden for the whole run, and only onAnimationEnd makes it VISIBLE, so
    // callers see it appear when the animation finishes.
    this.visibility = View.INVISIBLE
    val view = this
    post {
        // RELATIVE_TO_SELF makes translationY a fraction of the view's height. With 1.0f the view
        // starts one full height below its resting place and moves to 0, and 0.5f starts half a
        // height below.
        val translateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, translationY, Animation.RELATIVE_TO_SELF, 0.0f
        )
        translateAnimation.interpolator = LinearInterpolator()
        translateAnimation.duration = duration

        val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
        // This is duration / 1.5 truncated to a Long, so the default 500 gives 333.
        alphaAnimation.duration = (duration / 1.5f).toLong()


        val animationSet = AnimationSet(true).apply {
            addAnimation(translateAnimation)
            addAnimation(alphaAnimation)
            this.duration = duration
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    view.visibility = View.VISIBLE
                }

                override fun onAnimationStart(animation: Animation?) {}

            })
        }
        view.startAnimation(animationSet)
    }
}

/**
 * 平移隐藏，基本规则
 * 1.先运行动画，再隐藏VIEW
 */
fun View.animTranslateYGone(translationY: Float, duration: Long) {
    // This is the reverse of animTranslateY. The view is made VISIBLE first and becomes GONE only
    // in onAnimationEnd, after which it no longer takes layout space.
    this.visibility = View.VISIBLE
    val view = this
    post {
        val translateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, translationY
        )
        translateAnimation.interpolator = LinearInterpolator()
        translateAnimation.duration = duration

        val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
        alphaAnimation.duration = (duration / 1.5f).toLong()


        val animationSet = AnimationSet(true).apply {
            addAnimation(translateAnimation)
            addAnimation(alphaAnimation)
            this.duration = duration
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    view.visibility = View.GONE
                }

                override fun onAnimationStart(animation: Animation?) {}

            })
        }

        view.startAnimation(animationSet)
    }
}


/**
 * 水平平移显示，动画结束后显示View
 */
fun View.animTranslateX(translationX: Float, duration: Long = 500) {
    this.visibility = View.INVISIBLE
    val view = this
    post {
        // Here the offset is on X and is a fraction of the view's width. For example, -1.0f starts
        // one full width to the left and slides to 0.
        val translateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, translationX, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f
        )
        translateAnimation.interpolator = LinearInterpolator()
        translateAnimation.duration = duration

        // The fade starts from 0.1 rather than 0, and its duration is duration / 1.7 truncated, so
        // 500 gives 294.
        val alphaAnimation = AlphaAnimation(0.1f, 1.0f)
        alphaAnimation.duration = (duration / 1.7f).toLong()


        val animationSet = AnimationSet(true).apply {
            addAnimation(translateAnimation)
            addAnimation(alphaAnimation)
            this.duration = duration
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    view.visibility = View.VISIBLE
                }

                override fun onAnimationStart(animation: Animation?) {}

            })
        }

        view.startAnimation(animationSet)
    }
}

/**
 * 以渐变动画改变View的可见性
 */
fun View.animVisibility(visibility: Int, duration: Long) {
    // With a zero duration the visibility is set at once. For any of the three constants, the
    // equality check below then returns, so (GONE, 0) sets GONE and builds no animation.
    if (duration == 0L) {
        this.visibility = visibility
    }
    if (visibility !in listOf(View.VISIBLE, View.GONE, View.INVISIBLE)) {
        return
    }
    if (this.visibility == visibility) {
        return
    }
    var fromAlpha = 1f
    var toAlpha = 0f
    when (visibility) {
        View.VISIBLE -> {
            this.visibility = visibility
            toAlpha = 1f
            fromAlpha = 0f
        }
        // Hiding keeps the default fade from 1 to 0, but the new visibility is applied before the
        // fade starts.
        View.INVISIBLE, View.GONE -> {
            this.visibility = visibility
        }
        else -> fromAlpha = 0f
    }

    val view = this

    val alphaAnimation = AlphaAnimation(fromAlpha, toAlpha)
    alphaAnimation.duration = duration
    // fillAfter holds the final alpha after the fade, and onAnimationEnd then calls clearAnimation
    // to remove it from the view.
    alphaAnimation.fillAfter = true
    alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {
            view.clearAnimation()
        }

        override fun onAnimationStart(animation: Animation?) {}

    })
    this.animation = alphaAnimation
    alphaAnimation.start()
}
