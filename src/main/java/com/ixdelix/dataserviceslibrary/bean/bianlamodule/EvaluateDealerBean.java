/*
 * Public-field payload for one review of a dietitian: the comment, their user id, a star score and
 * the chosen tags.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import java.util.List;

public class EvaluateDealerBean {

    // 评论内容
    public String comment;
    // 营养师的用户ID
    public String dealerUserId;
    // 评分
    public int starLevel;

    // 评价标签列表
    public List<String> tags;


}
