// Stand-in for WeChat voice recognition's VoiceRecognizerResult (com.qq.wx.voice.data.recognizer): recognized text.
package com.qq.wx.voice.data.recognizer;

public class VoiceRecognizerResult {
    public String text;
}
