/*
 * Full-screen overlay for hold-to-talk that records speech through the VoiceRecognizer singleton
 * while the finger is down. On release it either drops the recording, sends it as an AMR voice
 * file, or turns it into editable text. Touch events from the host's talk button arrive through
 * onPressToSpeakBtnTouch. Finger position picks one of three zones, stored in voiceViewArea. The
 * recognizer's callbacks (onGetResult, onGetVoiceRecordState) collect PCM into a file through
 * AmrUtil and collect text into tranedStr. The Canceled record state then calls
 * doAfterRecordAction, which acts on the last zone. Hiding the view through setVisibility resets
 * all of this state and destroys the recognizer.
 */
package com.hyphenate.easeui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.text.format.Time
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.dratavan.android.lib.extension.dp2px
import com.dratavan.android.lib.extension.getActivity
import com.dratavan.android.lib.extension.log
import com.dratavan.android.lib.extension.showToast
import com.hyphenate.chat.EMClient
import com.hyphenate.easeui.R
import com.hyphenate.easeui.util.AmrUtil
import com.hyphenate.easeui.util.DataVoiceTranUtil
import com.hyphenate.util.PathUtil
import com.qq.wx.voice.recognizer.VoiceRecordState
import com.qq.wx.voice.recognizer.VoiceRecognizer
import com.qq.wx.voice.recognizer.VoiceRecognizerListener
import com.qq.wx.voice.recognizer.VoiceRecognizerResult
import com.jaeger.library.StatusBarUtil
import kotlin.properties.Delegates
import kotlin.random.Random
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The four-argument FrameLayout constructor is used, so the style defaults of -1 go straight to
 * the platform. The class is its own VoiceRecognizerListener, registered in initWeChatTran.
 */
class VoiceTranTextFragmentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1,
    defStyleRes: Int = -1,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), VoiceRecognizerListener {


    private lateinit var ivVoiceCancel: ImageView

    private lateinit var tvVoiceTran: TextView

    private lateinit var ivVoiceTran: ImageView

    private lateinit var tvUpToSend: TextView

    private lateinit var clTarnBefore: ConstraintLayout

    private lateinit var clTarnAfter: ConstraintLayout

    private lateinit var ivVoiceAfterSendText: ImageView

    private lateinit var etVoiceTranAfter: EditText

    private lateinit var voiceTranBubbleView: VoiceTranBubbleView

    /**
     * Set once in initView from the display size. Reading it before then throws, because of
     * Delegates.notNull.
     */
    private var screenWidth: Double by Delegates.notNull()

    private var screenHeight: Double by Delegates.notNull()

    /**
     * Latest result from the recognizer, or null when none has arrived since the last resetState.
     * doAfterRecordAction treats null as a recording that is too short.
     */
    private var voiceRecordResult: VoiceRecognizerResult? = null

    /**
     * Holds the text of every final (isEnd) result in order. It is cleared only in resetState.
     */
    private var tranedStr = StringBuilder()

    private var recorderCallback: EaseVoiceRecorderCallback? = null

    /**
     * Zone chosen by the most recent down or move event. It is read only once recording has ended,
     * so the zone under the finger at release decides the outcome.
     */
    private var voiceViewArea = ViewArea.AREA_SEND

    private lateinit var blVoiceTranAfterSuccess: BubbleLayout

    private lateinit var blVoiceTranAfterFail: BubbleLayout

    private lateinit var ivUpToSend: ImageView

    private lateinit var tvVoiceCancel: TextView

    private lateinit var ivVoiceSendMark: ImageView

    private lateinit var pbVoiceTranLoading: ProgressBar

    /**
     * Set by the Start and Canceled record states. The difference is the clip length in
     * milliseconds, used for the 500 ms minimum and the seconds passed to the callback.
     */
    private var startRecordTime = 0L

    private var endRecordTime = 0L

    /**
     * Ten entries so that onVolumeChanged can index by a volume clamped to 0..9. Repeated
     * drawables make several volumes share one level image.
     */
    private val voiceLoadingImages = listOf(
        R.drawable.icon_voice_tran_voice_level_1,
        R.drawable.icon_voice_tran_voice_level_1,
        R.drawable.icon_voice_tran_voice_level_2,
        R.drawable.icon_voice_tran_voice_level_2,
        R.drawable.icon_voice_tran_voice_level_2,
        R.drawable.icon_voice_tran_voice_level_3,
        R.drawable.icon_voice_tran_voice_level_3,
        R.drawable.icon_voice_tran_voice_level_3,
        R.drawable.icon_voice_tran_voice_level_4,
        R.drawable.icon_voice_tran_voice_level_4,
    )

    private val tranLoadingImages = listOf(
        R.drawable.icon_voice_tran_voice_loading_1,
        R.drawable.icon_voice_tran_voice_loading_2,
        R.drawable.icon_voice_tran_voice_loading_3,
    )


    init {
        initView()
    }

    /**
     * Consumes every touch so taps on the overlay never reach views underneath it.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.voice_tran_text_layout, this)
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        screenWidth = size.x.toDouble()
        screenHeight = size.y.toDouble()
        tvVoiceCancel = findViewById(R.id.tv_voice_cancel)
        ivVoiceCancel = findViewById(R.id.iv_voice_cancel)
        tvVoiceTran = findViewById(R.id.tv_voice_tran)
        ivVoiceTran = findViewById(R.id.iv_voice_tran)
        tvUpToSend = findViewById(R.id.tv_up_to_send)
        ivUpToSend = findViewById(R.id.iv_voice_bottom_bg)
        ivVoiceSendMark = findViewById(R.id.iv_voice_send)
        clTarnBefore = findViewById(R.id.cl_tarn_before)
        clTarnAfter = findViewById(R.id.cl_tarn_after)
        blVoiceTranAfterSuccess = findViewById(R.id.bl_voice_tran_after_success)
        blVoiceTranAfterFail = findViewById(R.id.bl_voice_tran_after_fail)
        ivVoiceAfterSendText = findViewById(R.id.iv_voice_after_send_text)
        pbVoiceTranLoading = findViewById(R.id.pb_voice_tran_loading)
        etVoiceTranAfter = findViewById(R.id.et_voice_tran_after)
        voiceTranBubbleView = findViewById(R.id.vtbv_tran_state)
        // The text is read before the delay because setting GONE runs resetState, which empties
        // etVoiceTranAfter.
        ivVoiceAfterSendText.setOnClickListener {
            val text = etVoiceTranAfter.text.toString()
            MainScope().launch {
                delay(100)
                visibility = View.GONE
                recorderCallback?.onVoiceTranTextComplete(text)
            }
        }

        findViewById<View>(R.id.tv_voice_after_cancel).setOnClickListener {
            MainScope().launch {
                delay(100)
                visibility = View.GONE
            }
        }
        // Sends the recorded audio from the text-result screen. It passes false so the last
        // result's PCM is not appended again. The file is built before hiding, because hiding
        // clears the PCM file.
        findViewById<View>(R.id.tv_voice_after_send_voice).setOnClickListener {
            MainScope().launch {
                delay(100)
                val byteContent = getTotalByteData(false)

                if (byteContent == null) {
                    visibility = View.GONE
                    showToast("录音时间太短")
                    return@launch
                }
                val voiceFile = saveVoiceToFile(byteContent)
                // Example: start at 1000 ms and end at 1400 ms gives 400 ms, which is under 500,
                // so a toast is shown and nothing is sent.
                if (voiceFile == null || endRecordTime - startRecordTime < 500) {
                    visibility = View.GONE
                    showToast("录音时间太短")
                    return@launch
                }
                visibility = View.GONE
                // Integer division truncates the duration. For example, 2700 ms becomes 2 seconds.
                recorderCallback?.onVoiceRecordComplete(
                    voiceFile,
                    ((endRecordTime - startRecordTime) / 1000).toInt()
                )
            }
        }
    }


    /**
     * The listener and options must be set before init. A negative init result shows a toast and
     * hides the view, which also destroys the recognizer.
     */
    private fun initWeChatTran() {
        VoiceRecognizer.shareInstance().setListener(this)

        VoiceRecognizer.shareInstance().setContRes(true)
        VoiceRecognizer.shareInstance().setContReco(true)
        VoiceRecognizer.shareInstance().setSilentTime(5 * 1000)
        VoiceRecognizer.shareInstance().setMinRecordTime(500)
        VoiceRecognizer.shareInstance().setLanguage(1)
        VoiceRecognizer.shareInstance().setPunctuation(true)
        val ret: Int = VoiceRecognizer.shareInstance().init(context, "YOUR_WX_APP_ID")
        if (ret < 0) {
            Toast.makeText(context, "初始化语音识别失败", Toast.LENGTH_SHORT).show()
            visibility = View.GONE
        }
    }

    /**
     * Every event sets VISIBLE, and that goes through the overridden setVisibility, which runs
     * initWeChatTran again. Only DOWN, MOVE and UP are handled; other actions are consumed without
     * effect. It always returns true so the host view keeps receiving the gesture.
     */
    fun onPressToSpeakBtnTouch(v: View, event: MotionEvent): Boolean {
        visibility = View.VISIBLE
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                doDownAction(event)
            }
            MotionEvent.ACTION_MOVE -> {
                doMoveAction(event)
            }
            MotionEvent.ACTION_UP -> {
                doUpAction(event)
            }
        }
        return true
    }

    /**
     * Stops the recognizer 200 ms after release. The outcome is not decided here: it follows
     * asynchronously from the Canceled record state.
     */
    private fun doUpAction(event: MotionEvent) {
        postDelayed({
            discardRecording()
        }, 200)
    }

    private fun doDownAction(event: MotionEvent) {
        setSendVoiceSelected()
        startRecording()
    }


    /**
     * The bottom strip is tested first, so a point low on the screen counts as send whichever half
     * it is in. When a point matches no zone, the previous selection stays.
     */
    private fun doMoveAction(event: MotionEvent) {
        if (isInBottomArea(event)) {
            setSendVoiceSelected()
        } else if (isInCancelArea(event)) {
            setCancelSelected()
        } else if (isInTranArea(event)) {
            setTranSelected()
        }
    }

    /**
     * Offline fallback. The accumulated PCM, with the last result's packet appended, goes to
     * DataVoiceTranUtil in one appendData call. The success callback shows failure for an empty
     * string. Both callbacks destroy the utility.
     */
    private fun startTranData() {
        val byteContent = getTotalByteData(true)

        if (byteContent == null) {
            setTranFail()
            return
        }
        DataVoiceTranUtil.init(context, { result: String ->
            DataVoiceTranUtil.destroy()
            if (result.isEmpty()) {
                setTranFail()

            } else {
                setTranSuccess(result)
            }
        }, { _: Int ->
            setTranFail()
            DataVoiceTranUtil.destroy()
        }, {

        }).start().appendData(byteContent, 0, byteContent.size, true)
    }

    /**
     * Only final results contribute PCM and text. Partial results just swap in a random loading
     * frame, which gives the bubble a flicker while speech is recognized.
     */
    private fun doTranResultAction(result: VoiceRecognizerResult) {

        voiceRecordResult = result
        if (result.isEnd) {
            val pack: ByteArray? = result.voiceRecordPCMData
            AmrUtil.appendWxPcmToFile(pack, context)
        }
        val currentText: String = result.text
        voiceTranBubbleView.setTranStateDrawable(tranLoadingImages[Random.nextInt(tranLoadingImages.size)])
        if (result.isEnd) {
            voiceTranBubbleView.tranText = tranedStr.append(currentText).toString()
        }
    }


    private fun discardRecording() {
        VoiceRecognizer.shareInstance().stop()
        log("discardRecording 手指离开屏幕开始结束录音")
    }

    private fun startRecording() {
        VoiceRecognizer.shareInstance().start()
        log("startRecording 手指接触屏幕开始结束录音")
    }

    fun setOnVoiceRecordListener(callback: EaseVoiceRecorderCallback) {
        recorderCallback = callback
    }

    /**
     * The three area checks use raw screen coordinates, so they do not depend on where this view
     * is laid out. Example: on a screen 2340 px tall at a density where 100dp is 300 px, a touch
     * at rawY 2100 is 240 px from the bottom and counts as the bottom area; at rawY 1500 and rawX
     * left of centre it counts as cancel.
     */
    private fun isInCancelArea(event: MotionEvent): Boolean {
        return event.rawX < screenWidth / 2 && screenHeight - event.rawY > dp2px(100)
    }

    private fun isInTranArea(event: MotionEvent): Boolean {
        return event.rawX > screenWidth / 2 && screenHeight - event.rawY > dp2px(100)
    }


    private fun isInBottomArea(event: MotionEvent): Boolean {
        return screenHeight - event.rawY <= dp2px(100)
    }

    /**
     * The three set*Selected methods each write the same set of views, so exactly one zone looks
     * highlighted whichever was shown before.
     */
    private fun setCancelSelected() {
        voiceTranBubbleView.showCancel()
        voiceViewArea = ViewArea.AREA_CANCEL
        tvVoiceCancel.visibility = View.VISIBLE
        ivVoiceCancel.setImageResource(R.drawable.icon_voice_tran_text_cancel)
        tvVoiceTran.visibility = View.GONE
        ivVoiceTran.setImageResource(R.drawable.icon_voice_tran_text_tran_unselected)
        tvUpToSend.visibility = View.GONE
        ivUpToSend.setImageResource(R.drawable.icon_voice_tran_text_bottom_bg_unselected)
        ivVoiceSendMark.setImageResource(R.drawable.icon_voice_tran_text_voice_unselected)
    }

    private fun setTranSelected() {
        voiceTranBubbleView.showVoiceTran()
        voiceViewArea = ViewArea.AREA_TRAN
        tvVoiceCancel.visibility = View.GONE
        ivVoiceCancel.setImageResource(R.drawable.icon_voice_tran_text_cancel_unselected)
        tvVoiceTran.visibility = View.VISIBLE
        ivVoiceTran.setImageResource(R.drawable.icon_voice_tran_text_tran)
        tvUpToSend.visibility = View.GONE
        ivUpToSend.setImageResource(R.drawable.icon_voice_tran_text_bottom_bg_unselected)
        ivVoiceSendMark.setImageResource(R.drawable.icon_voice_tran_text_voice_unselected)
    }

    private fun setSendVoiceSelected() {
        voiceTranBubbleView.showVoice()

        voiceViewArea = ViewArea.AREA_SEND
        tvVoiceCancel.visibility = View.GONE
        ivVoiceCancel.setImageResource(R.drawable.icon_voice_tran_text_cancel_unselected)
        tvVoiceTran.visibility = View.GONE
        ivVoiceTran.setImageResource(R.drawable.icon_voice_tran_text_tran_unselected)
        tvUpToSend.visibility = View.VISIBLE
        ivUpToSend.setImageResource(R.drawable.icon_voice_tran_text_bottom_bg)
        ivVoiceSendMark.setImageResource(R.drawable.icon_voice_tran_text_voice)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setupStatusBar()
    }

    /**
     * Restores the status bar and cancels and destroys the recognizer, so it does not keep calling
     * a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setupStatusBar(true)
        VoiceRecognizer.shareInstance().cancel()
        VoiceRecognizer.shareInstance().destroy()

    }


    /**
     * Runs from the Canceled record state, after recording has stopped.
     */
    private fun doAfterRecordAction() {
        val result = voiceRecordResult
        if (result == null) {
            visibility = View.GONE
            showToast("录音时间太短")
            return
        }
        when (voiceViewArea) {
            ViewArea.AREA_CANCEL -> {
                visibility = View.GONE
            }
            ViewArea.AREA_TRAN -> {
                // A final result with text means tranedStr already holds the recognized text.
                // Otherwise the audio goes through startTranData, with the loading state shown
                // first.
                if (voiceRecordResult?.isEnd != true || voiceRecordResult?.text.isNullOrEmpty()) {
                    setTranLoading()
                    startTranData()
                } else {
                    val text = tranedStr.toString()
                    setTranSuccess(text)
                }

            }
            ViewArea.AREA_SEND -> {
                // Waits 200 ms before reading the PCM file, then checks the same data and length
                // guards as the send-voice button.
                MainScope().launch {
                    delay(200)
                    val byteContent = getTotalByteData(true)

                    if (byteContent == null) {
                        visibility = View.GONE
                        showToast("录音时间太短")
                        return@launch
                    }
                    val voiceFile = saveVoiceToFile(byteContent)
                    if (voiceFile == null || endRecordTime - startRecordTime < 500) {
                        visibility = View.GONE
                        showToast("录音时间太短")
                        return@launch
                    }
                    visibility = View.GONE
                    recorderCallback?.onVoiceRecordComplete(
                        voiceFile,
                        ((endRecordTime - startRecordTime) / 1000).toInt()
                    )
                }
            }
        }
    }

    /**
     * Every visibility change goes through here. VISIBLE configures the recognizer. Any other
     * value wipes collected audio and text and destroys the recognizer. The status bar is updated
     * afterwards for the new visibility.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            initWeChatTran()
        } else {
            resetState()
            VoiceRecognizer.shareInstance().destroy()
        }
        setupStatusBar()
    }

    /**
     * With the flag set, the status bar always gets DEFAULT_ALPHA. Otherwise alpha follows
     * visibility: 0 when hidden, DEFAULT_ALPHA when visible.
     */
    private fun setupStatusBar(isAttachedToWindow: Boolean = false) {
        if (isAttachedToWindow) {
            StatusBarUtil.setColor(context.getActivity(), -1, DEFAULT_ALPHA)
        } else if (visibility == GONE || visibility == INVISIBLE) {
            StatusBarUtil.setColor(context.getActivity(), -1, 0)
        } else if (visibility == VISIBLE) {
            StatusBarUtil.setColor(context.getActivity(), -1, DEFAULT_ALPHA)
        }
    }

    /**
     * Shows the result panel with the send-text button disabled and the editor hidden and emptied,
     * until setTranSuccess or setTranFail replaces them.
     */
    private fun setTranLoading() {
        clTarnBefore.visibility = View.GONE
        clTarnAfter.visibility = View.VISIBLE
        ivVoiceAfterSendText.setImageResource(R.drawable.icon_voice_tran_text_after_send_text_fail)
        ivVoiceAfterSendText.isClickable = false
        etVoiceTranAfter.visibility = View.INVISIBLE
        etVoiceTranAfter.isFocusable = false
        etVoiceTranAfter.isEnabled = false
        etVoiceTranAfter.setText("")
        pbVoiceTranLoading.visibility = View.VISIBLE
        blVoiceTranAfterSuccess.visibility = View.VISIBLE
        blVoiceTranAfterFail.visibility = View.GONE
    }

    private fun setTranSuccess(str: String) {
        clTarnBefore.visibility = View.GONE
        clTarnAfter.visibility = View.VISIBLE
        ivVoiceAfterSendText.setImageResource(R.drawable.icon_voice_tran_text_after_send_text)
        ivVoiceAfterSendText.isClickable = true
        etVoiceTranAfter.visibility = View.VISIBLE
        etVoiceTranAfter.isFocusable = true
        etVoiceTranAfter.isEnabled = true
        etVoiceTranAfter.setText(str)
        pbVoiceTranLoading.visibility = View.GONE
        blVoiceTranAfterFail.visibility = View.GONE
        blVoiceTranAfterSuccess.visibility = View.VISIBLE
    }

    /**
     * Leaves the editor and progress bar as they were and only swaps the bubble and disables
     * sending text.
     */
    private fun setTranFail() {
        clTarnBefore.visibility = View.GONE
        clTarnAfter.visibility = View.VISIBLE
        ivVoiceAfterSendText.setImageResource(R.drawable.icon_voice_tran_text_after_send_text_fail)
        ivVoiceAfterSendText.isClickable = false
        blVoiceTranAfterFail.visibility = View.VISIBLE
        blVoiceTranAfterSuccess.visibility = View.GONE
    }


    /**
     * Zone under the finger: the left half above the bottom strip, the right half above it, or the
     * bottom strip.
     */
    enum class ViewArea {
        AREA_CANCEL,
        AREA_TRAN,
        AREA_SEND
    }


    /**
     * Returns the overlay to the pre-result panel, deletes the accumulated PCM file and forgets
     * the last result. The zone highlight ends on the translate zone until the next down event
     * selects send.
     */
    private fun resetState() {
        clTarnBefore.visibility = View.VISIBLE
        clTarnAfter.visibility = View.GONE
        voiceTranBubbleView.tranText = ""
        etVoiceTranAfter.setText("")
        AmrUtil.clearWxPcmFile(context)
        tranedStr.clear()
        voiceRecordResult = null
        setTranSelected()
    }


    override fun onGetError(errorcode: Int) {

    }

    /**
     * Clamps the volume to 0..9 to index voiceLoadingImages. For example, 12 becomes 9 (level 4
     * image), -3 becomes 0, and 3 stays 3 (level 2 image).
     */
    override fun onVolumeChanged(value: Int) {
        val modValue = when {
            value >= 10 -> {
                9
            }
            value < 0 -> 0
            else -> value
        }
        voiceTranBubbleView.setRecordStateDrawable(voiceLoadingImages[modValue])
    }

    /**
     * Packets are only logged here. Audio is collected from result PCM in doTranResultAction and
     * getTotalByteData.
     */
    override fun onGetVoicePackage(pack: ByteArray?, seq: String?) {
        log("onGetVoicePackage  $seq")
    }

    override fun onGetResult(result: VoiceRecognizerResult) {
        log("onGetResult: text: ${result.text}  isEnd: ${result.isEnd}  isAllEnd: ${result.isAllEnd}  startTime: ${result.startTime}  endTime: ${result.stopTime} words: ${result.words}")
        doTranResultAction(result)
    }

    /**
     * Only Start and Canceled change state. Canceled records the end time and triggers the
     * zone-specific handling; other states are ignored.
     */
    override fun onGetVoiceRecordState(state: VoiceRecordState) {
        when (state) {
            VoiceRecordState.Start -> {
                startRecordTime = System.currentTimeMillis()
                log("onGetVoiceRecordState 开始录音")
            }
            VoiceRecordState.Recording -> {
                log("onGetVoiceRecordState 录音中")
            }
            VoiceRecordState.Canceling -> {
                log("onGetVoiceRecordState 释放录音资源")
            }
            VoiceRecordState.Canceled -> {
                log("onGetVoiceRecordState 录音资源释放完成，结束本次录音")
                endRecordTime = System.currentTimeMillis()
                doAfterRecordAction()
            }
            else -> {
            }
        }
    }

    /**
     * Uses the first 15 characters of Time.toString(), which run to whole seconds. Two saves by
     * the same user within one second get the same name.
     */
    private fun getVoiceFileName(uid: String): String {
        val time = Time()
        time.setToNow()
        return uid + time.toString().substring(0, 15) + ".amr"
    }

    private fun getVoiceFilePath(): String {
        return PathUtil.getInstance().voicePath.toString() + "/" + getVoiceFileName(EMClient.getInstance().currentUser)
    }

    /**
     * Converts the PCM bytes to AMR at a path built from the current chat user and time, and
     * returns that path. Null input returns null without writing anything.
     */
    internal fun saveVoiceToFile(byteContent: ByteArray?): String? {
        if (byteContent == null) return null
        val voiceFilePath = VoiceTranTextFragmentLayout@ getVoiceFilePath()
        AmrUtil.pcm2Amr(byteContent, voiceFilePath)
        return voiceFilePath
    }

    /**
     * A final result's PCM was already appended in doTranResultAction, so it is appended here only
     * when the last result is not final and the caller asks for it. The return value is the whole
     * accumulated PCM file from AmrUtil.
     */
    internal fun getTotalByteData(needAppendRPcm: Boolean): ByteArray? {
        val pack: ByteArray? = voiceRecordResult?.voiceRecordPCMData

        if (voiceRecordResult?.isEnd != true && needAppendRPcm)
            AmrUtil.appendWxPcmToFile(pack, context)
        return AmrUtil.getWxPcmBytes(context)
    }

    companion object {
        /**
         * Status bar alpha while the overlay is shown, and after detaching.
         */
        private const val DEFAULT_ALPHA = 128
    }

}
