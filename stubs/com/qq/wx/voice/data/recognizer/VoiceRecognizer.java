// Stand-in for WeChat voice recognition of recorded data (com.qq.wx.voice.data.recognizer), a recognition service
// that is not reachable here: once the last data is in, it reports an error and no result.
package com.qq.wx.voice.data.recognizer;

import android.content.Context;

public class VoiceRecognizer {

    /** Reported when recognition cannot give a result. */
    public static final int ERROR_NO_RESULT = -1;

    private static final VoiceRecognizer INSTANCE = new VoiceRecognizer();

    private VoiceRecognizerListener listener;
    private boolean started;

    public static VoiceRecognizer shareInstance() {
        return INSTANCE;
    }

    public void setListener(VoiceRecognizerListener listener) {
        this.listener = listener;
    }

    public void setContRes(boolean contRes) {
    }

    public void setLongVoice(boolean longVoice) {
    }

    public void setPunctuation(boolean punctuation) {
    }

    public void setTimeout(int millis) {
    }

    public void setLanguage(int language) {
    }

    /** Returns 0: ready. */
    public int init(Context context, String appId) {
        return 0;
    }

    public void start() {
        started = true;
    }

    public void appendData(byte[] data, int offset, int length, boolean isLast) {
        if (!started || !isLast) return;
        started = false;
        if (listener != null) listener.onGetError(ERROR_NO_RESULT);
    }

    public void destroy() {
        started = false;
        listener = null;
    }
}
