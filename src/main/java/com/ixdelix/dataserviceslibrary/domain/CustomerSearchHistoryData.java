/*
 * Holds one saved contact search: an id, the search text and a date string, with plain accessors.
 */
package com.ixdelix.dataserviceslibrary.domain;

/**
 * 保存通讯录搜索的历史记录
 */
public class CustomerSearchHistoryData {
    /**
     * Boxed Long, so the id may be null, as it is after the empty constructor; the date is kept as
     * plain text and is not parsed here.
     */
    public Long _id;
    public String history;
    public String date;
    public CustomerSearchHistoryData() {
    }

    public CustomerSearchHistoryData(Long id, String history, String date) {
        this._id=id;
        this.history = history;
        this.date = date;
    }

    public String getDate() {
        return this.date;
    }

    public String getHistory() {
        return this.history;
    }

    public Long get_id() {
        return this._id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
