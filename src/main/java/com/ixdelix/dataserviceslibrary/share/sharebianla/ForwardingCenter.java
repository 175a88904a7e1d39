/*
 * Immutable holder for a forwarded message. It carries a type code, text, web page URLs, image
 * URLs, local image paths and book entries, all set once in the constructor and read through
 * getters.
 */
package com.ixdelix.dataserviceslibrary.share.sharebianla;

import com.ixdelix.dataserviceslibrary.bean.communitymodule.BookBean;

import java.io.Serializable;
import java.util.List;

/**
 * 中转站，用于转发时携带消息跳转界面
 */
public class ForwardingCenter implements Serializable {
    /**
     * Key constant for carrying an instance. Java serialization of an instance also needs BookBean
     * and each list to be serializable.
     */
    public static final String FORWARDING_CENTER = "FORWARDING_CENTER";

    private final int forwardingType;
    private final String msg;
    private final List<String> webPageUrls;
    private final List<String> imageUrls;
    private final List<String> imagePaths;
    private final List<BookBean> bookBeans;

    /**
     * Lists are stored as given, so later changes by the caller show through the getters; final
     * only prevents reassignment.
     */
    public ForwardingCenter(int forwardingType, String msg, List<String> webPageUrls, List<String> imageUrls, List<String> imagePaths, List<BookBean> bookBeans) {
        this.forwardingType = forwardingType;
        this.msg = msg;
        this.webPageUrls = webPageUrls;
        this.imageUrls = imageUrls;
        this.imagePaths = imagePaths;
        this.bookBeans = bookBeans;
    }

    public List<BookBean> getBookBeans() {
        return bookBeans;
    }

    public int getForwardingType() {
        return forwardingType;
    }

    public List<String> getImagePaths() {
        return imagePaths;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getWebPageUrls() {
        return webPageUrls;
    }
}
