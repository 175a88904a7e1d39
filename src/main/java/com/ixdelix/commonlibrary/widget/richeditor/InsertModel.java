/*
 * Holds three strings, a rule, a content and a colour, all set by the constructor. Afterwards only
 * the content can be replaced, and toString prints all three in one line.
 */
package com.ixdelix.commonlibrary.widget.richeditor;

public class InsertModel {

    private String insertRule;
    private String insertContent;
    private String insertColor;


    public InsertModel(String insertRule, String insertContent, String insertColor) {
        this.insertRule = insertRule;
        this.insertContent = insertContent;
        this.insertColor = insertColor;
    }

    /**
     * The only setter; rule and colour keep their constructor values.
     */
    public void setInsertContent(String insertContent) {
        this.insertContent = insertContent;
    }

    public String getInsertContent() {
        return insertContent;
    }

    public String getInsertRule() {
        return insertRule;
    }

    @Override
    public String toString() {
        return "InsertModel{" +
                "insertRule='" + insertRule + '\'' +
                ", insertContent='" + insertContent + '\'' +
                ", insertColor='" + insertColor + '\'' +
                '}';
    }

    public String getInsertColor() {
        return insertColor;
    }
}
