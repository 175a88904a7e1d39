/*
 * One image given by its path. It is Serializable so lists of it can travel in Intent extras, as
 * preview results do.
 */
package com.ixdelix.commonlibrary.widget.picpicker.model;

import java.io.Serializable;

/**
 * 本地的一张图片
 */
public class LocalMedia implements Serializable {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
