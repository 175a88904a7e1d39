/*
 * Carries one saved quick reply: its id, text, owning user id and a delete flag, each read and
 * written through plain getters and setters.
 */
package com.ixdelix.dataserviceslibrary.domain;

public class QuickRespData {

    /**
     * All four fields are boxed types or Strings, so any of them can be null, and getIsDelete may
     * return null as well as true or false.
     */
    private Long id;
    private String quickReply;
    private String userId;
    private Boolean isDelete;

    public QuickRespData(Long id, String quickReply, String userId, Boolean isDelete) {
        this.id = id;
        this.quickReply = quickReply;
        this.userId = userId;
        this.isDelete = isDelete;
    }

    /**
     * Leaves all four fields null until the setters run.
     */
    public QuickRespData() {

    }

    public Long getId() {
        return id;
    }

    public Boolean getIsDelete() {
        return isDelete;
    }

    public String getQuickReply() {
        return quickReply;
    }

    public String getUserId() {
        return userId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDelete(Boolean isDelete) {
        this.isDelete = isDelete;
    }

    public void setQuickReply(String quickReply) {
        this.quickReply = quickReply;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "QuickRespData{" +
                "id=" + id +
                ", quickReply='" + quickReply + '\'' +
                ", userId='" + userId + '\'' +
                ", isDelete=" + isDelete +
                '}';
    }
}
