// Stand-in for WeChat voice recognition's VoiceRecognizerListener (com.qq.wx.voice.recognizer): recording and result events.
package com.qq.wx.voice.recognizer;

public interface VoiceRecognizerListener {

    void onGetResult(VoiceRecognizerResult result);

    void onGetVoiceRecordState(VoiceRecordState state);

    void onGetError(int errorCode);

    void onVolumeChanged(int volume);

    void onGetVoicePackage(byte[] pack, String seq);
}
