/*
 * Groups alert settings under one display heading: an item name plus a list of
 * AlertMessageBean.SignleAlertSetup entries. The entries may span several categories, as the
 * sample shows with categories 3 and 6.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import java.util.List;

public class AlertMessageHelperBean {

    /**
     * itemName : 运动
     * list : [{"category":3,"type":4,"categoryName":"数据","typeName":"燃脂降糖","isRemind":true,"enable":true},{"category":3,"type":5,"categoryName":"数据","typeName":"满额运动","isRemind":true,"enable":true},{"category":6,"type":6,"categoryName":"周提醒","typeName":"体重趋势","isRemind":true,"enable":true}]
     */

    private String itemName;
    /**
     * Uses the inner setup type, so building elements outside a mapper needs an AlertMessageBean
     * instance to create each one.
     */
    private List<AlertMessageBean.SignleAlertSetup> list;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public List<AlertMessageBean.SignleAlertSetup> getList() {
        return list;
    }

    public void setList(List<AlertMessageBean.SignleAlertSetup> list) {
        this.list = list;
    }


}
