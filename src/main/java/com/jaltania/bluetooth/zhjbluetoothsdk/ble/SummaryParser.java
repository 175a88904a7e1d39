package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.Goal;

public class SummaryParser {


    public Goal parseSummary(byte[] resData) {
        // 解析目标数据
        Goal goal = new Goal();
        byte[] bt3 = new byte[3];
        bt3[2] = resData[6];
        bt3[1] = resData[7];
        bt3[0] = resData[8];
        int goalStep = ByteUtils.bytesToIntAt(bt3, 0, 3);

        byte[] bt34 = new byte[3];
        bt34[2] = resData[14];
        bt34[1] = resData[15];
        bt34[0] = resData[16];
        int goalDistance = ByteUtils.bytesToIntAt(bt34, 0, 3);

        byte[] bt31 = new byte[3];
        bt31[2] = resData[10];
        bt31[1] = resData[11];
        bt31[0] = resData[12];
        int goalCalories = ByteUtils.bytesToIntAt(bt31, 0, 3);

        goal.goalStep = goalStep;
        goal.goalDistanceKm = goalDistance;
        goal.goalCal = goalCalories;
        return goal;
    }

}
