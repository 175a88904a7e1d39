/*
 * One favourited entry: the PostsBean itself, an image URL, the int flag is_external_link, the
 * link URL and an internal post id, all behind plain accessors.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import java.io.Serializable;

/**
 * There is no serialVersionUID, so the JVM derives one from the class shape, and any field change
 * breaks copies serialized earlier.
 */
public class FavedPostsBean implements Serializable {

    private PostsBean post;
    private String image_url;
    /**
     * Kept as an int rather than a boolean, so callers compare the number themselves; a value that
     * was never set reads 0.
     */
    private int is_external_link;
    private String link_url;
    private String internal_post_id;

    public void setPost(PostsBean post) {
        this.post = post;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setIs_external_link(int is_external_link) {
        this.is_external_link = is_external_link;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public void setInternal_post_id(String internal_post_id) {
        this.internal_post_id = internal_post_id;
    }

    public PostsBean getPost() {
        return post;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getIs_external_link() {
        return is_external_link;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getInternal_post_id() {
        return internal_post_id;
    }
}
