/*
 * Holds daily goal targets and their on/off switches as public ints. The defaults are 10000 steps,
 * 5 km, 6 for goalDistanceLb, 500 calories and 8 for sleep. Only the step switch starts on (1);
 * the other switches start at 0.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

public class Goal {

    //目标
    public int goalStep = 10000;//步数
    public int goalDistanceKm = 5;//里程(km)
    public int goalDistanceLb = 6;//里程(lb)
    public int goalCal = 500;//卡路里
    public int goalSleep = 8;//睡眠

    //开关
    public int sleepState;//睡眠
    public int stepState = 1;//步数
    public int calState;//卡路里
    public int distanceState;//里程

    /**
     * Prints the switch fields under lower-case labels such as sleepstate and stepstate, so log
     * text does not match the field names exactly.
     */
    @Override
    public String toString() {
        return "Goal{" +
                "goalStep=" + goalStep +
                ", goalDistanceKm=" + goalDistanceKm +
                ", goalDistanceLb=" + goalDistanceLb +
                ", goalCal=" + goalCal +
                ", goalSleep=" + goalSleep +
                ", sleepstate=" + sleepState +
                ", stepstate=" + stepState +
                ", calstate=" + calState +
                ", distancestate=" + distanceState +
                '}';
    }
}
