/*
 * Holds a second title plus a list of numbered text items; both are Serializable.
 */
package com.ixdelix.dataserviceslibrary.domain;

import java.io.Serializable;
import java.util.ArrayList;

public class ShareBottomBean implements Serializable {

    public String secondTitle;//第二标题

    public ArrayList<ShareTextBean> itemList;


    /**
     * Non-static, so each item keeps a reference to an enclosing ShareBottomBean and needs one in
     * order to be created.
     */
    public class ShareTextBean implements Serializable {

        public String numStr;//第二标题第三排前面的数字 如 86%

        public String numColor;//第三排数字颜色

        public String title;//第二标题第二排文字

    }
}
