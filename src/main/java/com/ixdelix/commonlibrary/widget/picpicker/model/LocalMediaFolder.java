/*
 * A named album holding images in insertion order. getImages returns the live list that the loader
 * appends to, so the count and first image path follow it.
 */
package com.ixdelix.commonlibrary.widget.picpicker.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片所在的相册：名称、封面（第一张）与其中的图片
 */
public class LocalMediaFolder {
    private final String name;
    private final List<LocalMedia> images = new ArrayList<>();

    public LocalMediaFolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<LocalMedia> getImages() {
        return images;
    }

    public int getImageNum() {
        return images.size();
    }

    public String getFirstImagePath() {
        return images.isEmpty() ? "" : images.get(0).getPath();
    }
}
