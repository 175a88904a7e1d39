/*
 * Decodes daily goals from a response: steps from bytes 6-8, calories from 10-12 and distance from
 * 14-16. Each 3-byte field is copied in reverse order into a scratch array before bytesToIntAt
 * reads it.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.Goal;

public class SummaryParser {


    public Goal parseSummary(byte[] resData) {
        // 解析目标数据
        Goal goal = new Goal();
        byte[] stepBytes = new byte[3];
        stepBytes[2] = resData[6];
        stepBytes[1] = resData[7];
        stepBytes[0] = resData[8];
        int goalStep = ByteUtils.bytesToIntAt(stepBytes, 0, 3);

        byte[] distanceBytes = new byte[3];
        distanceBytes[2] = resData[14];
        distanceBytes[1] = resData[15];
        distanceBytes[0] = resData[16];
        int goalDistance = ByteUtils.bytesToIntAt(distanceBytes, 0, 3);

        byte[] caloriesBytes = new byte[3];
        caloriesBytes[2] = resData[10];
        caloriesBytes[1] = resData[11];
        caloriesBytes[0] = resData[12];
        int goalCalories = ByteUtils.bytesToIntAt(caloriesBytes, 0, 3);

        goal.goalStep = goalStep;
        // The decoded distance is stored in goalDistanceKm as read, with no unit conversion.
        goal.goalDistanceKm = goalDistance;
        goal.goalCal = goalCalories;
        return goal;
    }

}
