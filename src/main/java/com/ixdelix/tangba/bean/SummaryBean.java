/*
 * Plain holder of a title, a total and a count. Title and count have setters, while total has only
 * a getter and stays 0 unless the field is filled in some other way.
 */
package com.ixdelix.tangba.bean;

public class SummaryBean {
    private String title;
    private int total;
    private int count;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
