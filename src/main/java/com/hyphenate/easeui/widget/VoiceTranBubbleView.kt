/*
 * Shows an animated recording bubble with three looks: recording, cancel and transcription result.
 * Each of showVoice, showCancel and showVoiceTran checks and sets one shared state field, then
 * hands doAmin target margins, a background color, the views to show and hide, and a bubble-locate
 * change. doAmin animates the view's own margin properties and the bubble's background color
 * together. Margins go through the MarginLayoutParams held by the parent layout, so the view must
 * sit in a parent whose layout params are MarginLayoutParams.
 */
package com.hyphenate.easeui.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.dratavan.android.lib.extension.dpToPx
import com.hyphenate.easeui.R

class VoiceTranBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val bubbleLayout: BubbleLayout
    private val llTraning: LinearLayout
    private val ivVoiceing: ImageView
    private val ivVoiceRecordState: ImageView
    private val ivVoiceTraningState: ImageView
    private val tvVoiceTraningResult: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.voice_tram_bubble_view, this)
        bubbleLayout = findViewById(R.id.bl_voice_tran)
        llTraning = findViewById(R.id.ll_taning)
        ivVoiceing = findViewById(R.id.iv_voiceing_state)
        ivVoiceRecordState = findViewById(R.id.iv_voice_tran_state)
        ivVoiceTraningState = findViewById(R.id.iv_voice_traning_state)
        tvVoiceTraningResult = findViewById(R.id.tv_voice_traning_result)
    }

    /**
     * Starts as RECORD, so a first call to showVoice returns at once without animating.
     */
    private var currentState = State.RECORD

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posting runs the update on a later pass of the message loop. At that point layoutParams
        // has been set by the parent, and the 30dp starting margins replace any margins given in
        // XML.
        handler.post {
            (layoutParams as MarginLayoutParams).apply {
                marginEnd = 30.dpToPx()
                marginStart = 30.dpToPx()
            }.let {
                // Reassigning layoutParams requests a new layout, so the changed margins take
                // effect. Mutating the object in place would not do that.
                layoutParams = it
            }
        }
    }

    private enum class State {
        CANCEL, RECORD, TRAN
    }

    // The margin properties are animated by name through ObjectAnimator in doAmin.
    var marginEnd: Int
        get() = (layoutParams as MarginLayoutParams).marginEnd
        set(value) {
            (layoutParams as MarginLayoutParams).apply {
                marginEnd = value
            }.let {
                layoutParams = it
            }
        }


    var marginStart: Int
        get() = (layoutParams as MarginLayoutParams).marginStart
        set(value) {
            (layoutParams as MarginLayoutParams).apply {
                marginStart = value
            }.let {
                layoutParams = it
            }
        }

    /**
     * Reads and writes the text of the transcription result view.
     */
    var tranText: String
        get() = tvVoiceTraningResult.text.toString()
        set(value) {
            tvVoiceTraningResult.text = value
        }


    private fun doAmin(
        marginStart: Int,
        marginEnd: Int,
        color: Int,
        visibleViews: List<View> = listOf(),
        goneViews: List<View> = listOf(),
        start: (() -> Unit)? = null
    ) {
        // With a single value, each int animator reads its start value from the matching property
        // getter, so the animation begins at the current margin.
        val objectAnimatorEnd = ObjectAnimator.ofInt(this, "marginEnd", marginEnd)
        val objectAnimatorStart = ObjectAnimator.ofInt(this, "marginStart", marginStart)
        // The keyframes are the current color, then the target color three times. The color
        // reaches the target at one third of the interpolated progress, about 133 ms of the 400
        // ms, and holds there while the margins keep moving.
        val objectAnimatorEndColor = ObjectAnimator.ofArgb(
            bubbleLayout, "bubbleBackgroundColor",
            bubbleLayout.getBubbleBackgroundColor(), color, color, color
        )

        AnimatorSet().apply {
            playTogether(objectAnimatorEnd, objectAnimatorStart, objectAnimatorEndColor)
            duration = 400
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                // Visibility and the callback change when the animation begins, not when it ends.
                // Hidden views are handled first, so a view in both lists ends up visible.
                override fun onAnimationStart(animation: Animator) {
                    goneViews.forEach {
                        it.visibility = View.GONE
                    }

                    visibleViews.forEach {
                        it.visibility = View.VISIBLE
                    }

                    start?.invoke()
                }
            })
        }.start()
    }

    fun setRecordStateDrawable(@DrawableRes res: Int) {
        ivVoiceing.setImageResource(res)
        // The same drawable goes on both record-state image views.
        ivVoiceRecordState.setImageResource(res)
    }

    fun setTranStateDrawable(@DrawableRes res: Int) {
        ivVoiceTraningState.setImageResource(res)
    }

    fun showCancel() {
        // The check and the state change happen under the view's lock, so repeated calls for the
        // same state do not start a second animation.
        synchronized(this) {
            if (currentState == State.CANCEL) return
            currentState = State.CANCEL
            // The end margin of 260dp against a 30dp start margin narrows the bubble by 230dp more
            // than in the transcription state. This keeps it against the start edge.
            doAmin(
                30.dpToPx(),
                260.dpToPx(),
                Color.parseColor("#FF4D60"),
                listOf(ivVoiceing),
                listOf(llTraning)
            ) {
                bubbleLayout.setBubbleLocate(BubbleLayout.BubbleLocate.MIDDLE)
            }
        }
    }

    fun showVoice() {
        synchronized(this) {
            if (currentState == State.RECORD) return
            currentState = State.RECORD
            // Equal 50dp margins on both sides make the bubble 40dp narrower than in the
            // transcription state and keep it centered.
            doAmin(
                50.dpToPx(),
                50.dpToPx(),
                Color.parseColor("#9FE75A"),
                listOf(ivVoiceing),
                listOf(llTraning)
            ) {
                bubbleLayout.setBubbleLocate(BubbleLayout.BubbleLocate.MIDDLE)
            }
        }
    }

    fun showVoiceTran() {
        synchronized(this) {
            if (currentState == State.TRAN) return
            currentState = State.TRAN
            // This is the only state that reveals the transcription layout and hides the recording
            // icon.
            doAmin(
                30.dpToPx(),
                30.dpToPx(),
                Color.parseColor("#9FE75A"),
                listOf(llTraning),
                listOf(ivVoiceing)
            ) {
                bubbleLayout.setBubbleLocate(BubbleLayout.BubbleLocate.RIGHT)
            }
        }
    }
}
