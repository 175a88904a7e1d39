/*
 * Response model whose payload pairs a count with a list of string items; the count is stored as
 * received, not taken from items.size().
 */
package com.ixdelix.tangba.bean;

import com.yongchun.library.ganklib.domain.BasicBean;

import java.util.ArrayList;

public class CoachMedicateRecordBean extends BasicBean<CoachMedicateRecordBean.RecordData> {

    public static class RecordData {
        private int count;
        private ArrayList<String> items;

        public ArrayList<String> getItems() {
            return items;
        }

        public int getCount() {
            return count;
        }
    }
}
