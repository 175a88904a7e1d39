/*
 * Contract for creating or editing a ketone log with a value, a time and an optional image,
 * answering through a StringCallback.
 */
package com.ixdelix.app.model;

import com.ixdelix.app.callback.StringCallback;

public interface KetoneLogModel {
    void saveKetoneLog(int number, String time, String filePath, boolean deleteImg, final StringCallback callback);
    void editKetoneLog(int id, int number, String time, String filePath, boolean deleteImg, final StringCallback callback);
}
