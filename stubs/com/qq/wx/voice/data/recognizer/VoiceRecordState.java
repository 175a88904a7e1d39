// Stand-in for WeChat voice recognition's VoiceRecordState (com.qq.wx.voice.data.recognizer): stages of a recognition.
package com.qq.wx.voice.data.recognizer;

public enum VoiceRecordState { Canceling, Canceled, AllFinished }
