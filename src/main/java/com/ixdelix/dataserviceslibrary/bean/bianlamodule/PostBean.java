/*
 * Serializable post record with id, title, address, favourite flag and comment count, plus a
 * readable toString.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import java.io.Serializable;

public class PostBean implements Serializable {
    /**
     * Fixed at 138L so serialized copies keep loading after recompiles; changing it makes older
     * serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 138L;
    private int comment_count;
    private int id;
    private boolean is_faved;
    private String post_url;
    private String title;

    public int getComment_count() {
        return comment_count;
    }

    public int getId() {
        return id;
    }

    public String getPost_url() {
        return post_url;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIs_faved() {
        return is_faved;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_faved(boolean is_faved) {
        this.is_faved = is_faved;
    }

    public void setPost_url(String post_url) {
        this.post_url = post_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prints fields in a different order from their declaration; for id 7 and title Run with
     * nothing else set it gives PostBean [id=7, title=Run, post_url=null, is_faved=false,
     * comment_count=0].
     */
    @Override
    public String toString() {
        return "PostBean [id=" + id + ", title=" + title + ", post_url=" + post_url + ", is_faved=" + is_faved
                + ", comment_count=" + comment_count + "]";
    }
}
