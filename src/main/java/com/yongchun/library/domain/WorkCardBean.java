/*
 * Response type whose data is an Item holding one int value; the nested Detail holds its own
 * separate int value.
 */
package com.yongchun.library.domain;

import com.yongchun.library.ganklib.domain.BasicBean;

/**
 * 任务卡：data 为成长值，Detail 为某项任务的完成值（1 为已完成）
 */
public class WorkCardBean extends BasicBean<WorkCardBean.Item> {

    public static class Item {
        private int value;

        public int getValue() {
            return value;
        }

        public static class Detail {
            private int value;

            public int getValue() {
                return value;
            }
        }
    }
}
