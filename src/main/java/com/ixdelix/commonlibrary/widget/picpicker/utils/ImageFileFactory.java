/*
 * Makes a CROP_ .jpg output file in the same cache directory as the other picker files.
 */
package com.ixdelix.commonlibrary.widget.picpicker.utils;

import android.content.Context;

import java.io.File;

public class ImageFileFactory {

    /** 裁剪结果的输出文件 */
    public static File createCropImageFile(Context context) {
        return FileUtils.createFile(context, "CROP_", ".jpg");
    }
}
