// Stand-in for the chat SDK's PathUtil: the folders where the chat keeps its files (set up by EMClient.init).
package com.hyphenate.util;

import android.content.Context;

import java.io.File;

public class PathUtil {
    private static final PathUtil instance = new PathUtil();
    private File base;

    public static PathUtil getInstance() {
        return instance;
    }

    public void initDirs(Context context, String user) {
        base = new File(context.getFilesDir(), "chat/" + user);
    }

    private File dir(String name) {
        File f = new File(base == null ? new File(System.getProperty("java.io.tmpdir"), "chat") : base, name);
        f.mkdirs();
        return f;
    }

    public File getVoicePath() {
        return dir("voice");
    }

    public File getImagePath() {
        return dir("image");
    }
}
