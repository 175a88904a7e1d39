/*
 * Public-field holder for an inviter's profile and scores, read and written directly without
 * accessors.
 */
package com.ixdelix.dataserviceslibrary.domain;

public class InviterInfo {
    public int userId;
    public String imId;
    public String name;
    public String imageUrl;
    public int totalHelpedNum;
    public float totalHelpedReduceFat; //总帮助减重
    public float professionalPoints;  //专业分
    public float servicePoints;   //服务分
    public boolean hasRelation;

    @Override
    public String toString() {
        return "InviterInfo{" +
                "name='" + name + '\'' +
                ", userId='" + userId + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", totalHelpedNum='" + totalHelpedNum + '\'' +
                ", totalHelpReduceFat='" + totalHelpedReduceFat + '\'' +
                ", professionalPoints='" + professionalPoints + '\'' +
                ", ServicePoints='" + servicePoints + '\'' +
                '}';
    }
}
