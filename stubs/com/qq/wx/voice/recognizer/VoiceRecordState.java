// Stand-in for WeChat voice recognition's VoiceRecordState (com.qq.wx.voice.recognizer): stages of a recording.
package com.qq.wx.voice.recognizer;

public enum VoiceRecordState { Start, Recording, Canceling, Canceled }
