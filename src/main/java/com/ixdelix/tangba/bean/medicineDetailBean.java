/*
 * Serializable record of one medicine entry with a medicine id, a detail id and an amount string.
 * toString writes the medicine id and the amount as brace-delimited text with unquoted keys.
 */
package com.ixdelix.tangba.bean;

import java.io.Serializable;

public class medicineDetailBean implements Serializable {

    private int medicineId;
    private String amount;
    private int detailId;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getDetailId() {
        return detailId;
    }

    public void setDetailId(int detailId) {
        this.detailId = detailId;
    }

    public int getMedicineId() {
        return medicineId;
    }

    public void setMedicineId(int medicineId) {
        this.medicineId = medicineId;
    }


    public String getAmount() {
        return amount;
    }


    /**
     * Example: medicineId 3 and amount "2" give {medicineId:3,amount:'2'}; detailId does not
     * appear.
     */
    @Override
    public String toString() {
        return "{" +
                "medicineId:" + medicineId +
                ",amount:'" + amount + '\'' +
                '}';
    }
}
