// Stand-in for the wristband SDK's Alarm bean (not in the tree): the setters AlarmParser calls.
package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

public class Alarm {
    private boolean onOff;
    private boolean[] weekRepeat;
    private int alarmType;
    private int alarmHour;
    private int alarmMinute;

    public void setOn_off(boolean onOff) {
        this.onOff = onOff;
    }

    public void setWeekRepeat(boolean[] weekRepeat) {
        this.weekRepeat = weekRepeat;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public void setAlarmHour(int alarmHour) {
        this.alarmHour = alarmHour;
    }

    public void setAlarmMinute(int alarmMinute) {
        this.alarmMinute = alarmMinute;
    }
}
