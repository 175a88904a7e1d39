// Stand-in for WeChat voice recognition's VoiceRecognizerListener (com.qq.wx.voice.data.recognizer): recognition events.
package com.qq.wx.voice.data.recognizer;

public interface VoiceRecognizerListener {

    void onGetResult(VoiceRecognizerResult result);

    void onGetVoiceRecordState(VoiceRecordState state);

    void onGetError(int errorCode);

    void onVolumeChanged(int volume);

    void onGetVoicePackage(byte[] data, String length);
}
