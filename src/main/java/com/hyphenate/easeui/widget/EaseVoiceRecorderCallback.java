package com.hyphenate.easeui.widget;

/** Told what the voice panel produced: a recorded voice file with its length in seconds, or the text it was turned into. */
public interface EaseVoiceRecorderCallback {
    void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);

    void onVoiceTranTextComplete(String text);
}
