// Stand-in for the wristband SDK's LongSit bean (not in the tree): the setters LongSitParser calls.
package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

public class LongSit {
    private boolean onOff;
    private int startHour;
    private int endHour;
    private boolean[] weeks;
    private int interval;

    public void setOnOff(boolean onOff) {
        this.onOff = onOff;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public void setWeeks(boolean[] weeks) {
        this.weeks = weeks;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }
}
