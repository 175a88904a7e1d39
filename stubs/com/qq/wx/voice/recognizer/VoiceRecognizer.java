// Stand-in for WeChat voice recognition's VoiceRecognizer (com.qq.wx.voice.recognizer), a microphone and recognition
// service: a recording starts and ends as asked, but nothing is heard, so no result is ever reported.
package com.qq.wx.voice.recognizer;

import android.content.Context;

public class VoiceRecognizer {

    private static final VoiceRecognizer INSTANCE = new VoiceRecognizer();

    private VoiceRecognizerListener listener;
    private boolean recording;

    public static VoiceRecognizer shareInstance() {
        return INSTANCE;
    }

    public void setListener(VoiceRecognizerListener listener) {
        this.listener = listener;
    }

    public void setContRes(boolean contRes) {
    }

    public void setContReco(boolean contReco) {
    }

    public void setSilentTime(int millis) {
    }

    public void setMinRecordTime(int millis) {
    }

    public void setLanguage(int language) {
    }

    public void setPunctuation(boolean punctuation) {
    }

    /** Returns 0: ready. */
    public int init(Context context, String appId) {
        return 0;
    }

    public void start() {
        if (listener == null || recording) return;
        recording = true;
        listener.onGetVoiceRecordState(VoiceRecordState.Start);
        listener.onGetVoiceRecordState(VoiceRecordState.Recording);
    }

    /** Ends the recording; with nothing heard there is no result. */
    public void stop() {
        if (listener == null || !recording) return;
        recording = false;
        listener.onGetVoiceRecordState(VoiceRecordState.Canceling);
        listener.onGetVoiceRecordState(VoiceRecordState.Canceled);
    }

    public void cancel() {
        stop();
    }

    public void destroy() {
        recording = false;
    }
}
