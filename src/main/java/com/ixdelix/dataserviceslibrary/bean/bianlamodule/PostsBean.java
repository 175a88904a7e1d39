/*
 * Serializable article record whose counts, ids and timestamps are all kept as strings, with only
 * the favourite flag as a boolean; getters and setters pass values through unchanged.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import java.io.Serializable;

public class PostsBean implements Serializable {

    /**
     * Fixed version number so serialized instances stay readable; a new value would make existing
     * serialized data fail to load.
     */
    private static final long serialVersionUID = 1434545410L;
    /**
     * The trailing underscore avoids the reserved word abstract, which cannot name a Java field.
     */
    private String abstract_;
    private String cat_id;
    /**
     * Count fields here and below are text, so a caller doing arithmetic must parse them and
     * handle null or non-numeric values.
     */
    private String comment_count;
    private String cover_image_url;
    /**
     * created, modified and pasttime are plain strings; no format is enforced here.
     */
    private String created;
    private String external_url;
    private String fav_count;
    private String id;
    /**
     * Primitive, so it reads false until set.
     */
    private boolean is_faved;
    private String like_count;
    private String modified;
    private String pasttime;
    /**
     * post_url and external_url are separate links; nothing here picks which one to use.
     */
    private String post_url;
    private String thumbnail_image_url;
    private String title;

    public String getAbstract_() {
        return abstract_;
    }

    public String getCat_id() {
        return cat_id;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getCover_image_url() {
        return cover_image_url;
    }

    public String getCreated() {
        return created;
    }

    public String getExternal_url() {
        return external_url;
    }

    public String getFav_count() {
        return fav_count;
    }

    public String getId() {
        return id;
    }

    public String getLike_count() {
        return like_count;
    }

    public String getModified() {
        return modified;
    }

    public String getPasttime() {
        return pasttime;
    }

    public String getPost_url() {
        return post_url;
    }

    public String getThumbnail_image_url() {
        return thumbnail_image_url;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Named isIs_faved by the usual boolean getter rule applied to the field name is_faved.
     */
    public boolean isIs_faved() {
        return is_faved;
    }

    public void setAbstract_(String abstract_) {
        this.abstract_ = abstract_;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public void setCover_image_url(String cover_image_url) {
        this.cover_image_url = cover_image_url;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setExternal_url(String external_url) {
        this.external_url = external_url;
    }

    public void setFav_count(String fav_count) {
        this.fav_count = fav_count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_faved(boolean is_faved) {
        this.is_faved = is_faved;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setPasttime(String pasttime) {
        this.pasttime = pasttime;
    }

    public void setPost_url(String post_url) {
        this.post_url = post_url;
    }

    public void setThumbnail_image_url(String thumbnail_image_url) {
        this.thumbnail_image_url = thumbnail_image_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
