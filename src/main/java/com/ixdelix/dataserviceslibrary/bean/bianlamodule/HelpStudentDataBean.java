/*
 * Lists helped users, each with a user id, total weight and fat reduced, nickname, gender, a show
 * flag and an image URL. A separate list holds user ids to show. Both lists are stored and
 * returned as the same objects given to the setters, so changes made through a getter's result
 * alter the bean.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class HelpStudentDataBean extends BaseBean {

    /**
     * Declared as ArrayList rather than List, so the setter accepts only that concrete type.
     */
    private ArrayList<String> showUserIds;
    private List<HelpedDatasBean> helpedDatas;

    public ArrayList<String> getShowUserIds() {
        return showUserIds;
    }

    public void setShowUserIds(ArrayList<String> showUserIds) {
        this.showUserIds = showUserIds;
    }

    public List<HelpedDatasBean> getHelpedDatas() {
        return helpedDatas;
    }

    public void setHelpedDatas(List<HelpedDatasBean> helpedDatas) {
        this.helpedDatas = helpedDatas;
    }

    public static class HelpedDatasBean {
        /**
         * An int here, so it cannot hold ids beyond int range, and an id that was never set reads
         * 0.
         */
        private int userId;
        /**
         * The reduction totals are strings, so summing or sorting them needs parsing.
         */
        private String totalReduceWeight;
        private String totalReduceFat;
        private String nickName;
        private String gender;
        /**
         * A string rather than a boolean, so callers compare its text value.
         */
        private String isShow;
        private String imageUrl;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getTotalReduceWeight() {
            return totalReduceWeight;
        }

        public void setTotalReduceWeight(String totalReduceWeight) {
            this.totalReduceWeight = totalReduceWeight;
        }

        public String getTotalReduceFat() {
            return totalReduceFat;
        }

        public void setTotalReduceFat(String totalReduceFat) {
            this.totalReduceFat = totalReduceFat;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getIsShow() {
            return isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
