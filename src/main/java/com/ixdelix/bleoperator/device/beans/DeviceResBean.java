/*
 * Holds the eleven resistance readings of one set as int fields. The constructor fills them from a
 * positional int array, and getArray turns them back into an array in the same order, so the two
 * round-trip.
 */
package com.ixdelix.bleoperator.device.beans;

import java.io.Serializable;

public class DeviceResBean implements Serializable {

    /**
     * Fields are declared alphabetically; their positions in the constructor input and in getArray
     * follow a different order.
     */
    private int zba;
    private int zbl;
    private int zla;
    private int zlarl;
    private int zlb;
    private int zll;
    private int zra;
    private int zrall;
    private int zrb;
    private int zrl;
    private int ztr;

    /**
     * 获取各字段的电阻值按指定顺序组成的数组<br>
     * <b>其中数组索引与值的对应关系如下：<br>
     *     &nbsp;&nbsp;<b>0</b> -> zbl <br>
     *     &nbsp;&nbsp;<b>1</b> -> zba <br>
     *     &nbsp;&nbsp;<b>2</b> -> zla <br>
     *     &nbsp;&nbsp;<b>3</b> -> zra <br>
     *     &nbsp;&nbsp;<b>4</b> -> zll <br>
     *     &nbsp;&nbsp;<b>5</b> -> zrl <br>
     *     &nbsp;&nbsp;<b>6</b> -> zlb <br>
     *     &nbsp;&nbsp;<b>7</b> -> zrb <br>
     *     &nbsp;&nbsp;<b>8</b> -> zlarl <br>
     *     &nbsp;&nbsp;<b>9</b> -> zrall <br>
     *     &nbsp;&nbsp;<b>10</b> -> ztr <br>
     *</b>
     * @return arr
     */
    public int[] getArray(){
        // A new array is built on each call, so callers can change it without touching the fields.
        // It reads the fields' current values, including any written by the setters.
        int[] array=new int[]{zbl,zba,zla,zra,zll,zrl,zlb,zrb,zlarl,zrall,ztr};
        return array;
    }

    /**
     * Assigns res[0] to zbl, res[1] to zba and so on, in the same order getArray uses. For
     * example, new DeviceResBean(120, 340) sets zbl to 120 and zba to 340 and leaves the other
     * nine at 0. Calling it with no arguments gives all zeros, and a null array throws
     * NullPointerException at res.length.
     */
    public DeviceResBean(int... res) {

        // Caps the count at 11, so any values beyond the eleventh are ignored; a 13-value input
        // loses its last two.
        int length=res.length>11?11:res.length;

        for(int i=0;i<length;i++){
            switch (i){
                case 0:
                    this.zbl=res[i];
                    break;
                case 1:
                    this.zba=res[i];
                    break;
                case 2:
                    this.zla=res[i];
                    break;
                case 3:
                    this.zra=res[i];
                    break;
                case 4:
                    this.zll=res[i];
                    break;
                case 5:
                    this.zrl=res[i];
                    break;
                case 6:
                    this.zlb=res[i];
                    break;
                case 7:
                    this.zrb=res[i];
                    break;
                case 8:
                    this.zlarl=res[i];
                    break;
                case 9:
                    this.zrall=res[i];
                    break;
                case 10:
                    this.ztr=res[i];
                    break;
            }
        }
    }

    public int getZba() {
        return zba;
    }

    public int getZbl() {
        return zbl;
    }

    public int getZla() {
        return zla;
    }

    public int getZlarl() {
        return zlarl;
    }

    public int getZlb() {
        return zlb;
    }

    public int getZll() {
        return zll;
    }

    public int getZra() {
        return zra;
    }

    public int getZrall() {
        return zrall;
    }

    public int getZrb() {
        return zrb;
    }

    public int getZrl() {
        return zrl;
    }

    public int getZtr() {
        return ztr;
    }

    /**
     * Each setter writes a single field with no range check, so zero or negative values are stored
     * as given.
     */
    public void setZba(int zba) {
        this.zba = zba;
    }

    public void setZbl(int zbl) {
        this.zbl = zbl;
    }

    public void setZla(int zla) {
        this.zla = zla;
    }

    public void setZlarl(int zlarl) {
        this.zlarl = zlarl;
    }

    public void setZlb(int zlb) {
        this.zlb = zlb;
    }

    public void setZll(int zll) {
        this.zll = zll;
    }

    public void setZra(int zra) {
        this.zra = zra;
    }

    public void setZrall(int zrall) {
        this.zrall = zrall;
    }

    public void setZrb(int zrb) {
        this.zrb = zrb;
    }

    public void setZrl(int zrl) {
        this.zrl = zrl;
    }

    public void setZtr(int ztr) {
        this.ztr = ztr;
    }
}
