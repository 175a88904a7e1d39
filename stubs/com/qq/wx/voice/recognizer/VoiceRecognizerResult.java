// Stand-in for WeChat voice recognition's VoiceRecognizerResult (com.qq.wx.voice.recognizer): text and PCM of a recording.
package com.qq.wx.voice.recognizer;

import java.util.List;

public class VoiceRecognizerResult {
    public String text;
    public boolean isEnd;
    public byte[] voiceRecordPCMData;
    public List<String> words;
    public boolean isAllEnd;
    public long startTime;
    public long stopTime;
}
