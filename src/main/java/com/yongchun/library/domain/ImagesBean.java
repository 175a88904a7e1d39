/*
 * Serializable image record with an id and a URL, exposed through getters only.
 */
package com.yongchun.library.domain;

import java.io.Serializable;

/**
 * 记录所附的图片
 */
public class ImagesBean implements Serializable {
    private int imgId;
    private String url;

    public int getImgId() {
        return imgId;
    }

    public String getUrl() {
        return url;
    }
}
