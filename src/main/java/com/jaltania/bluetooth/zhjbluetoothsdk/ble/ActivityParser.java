/*
 * Rebuilds activity records from notification packets and decodes each into a HealthActivity.
 * handleResponse sorts packets by their leading bytes: a header resets the record buffer, other
 * data is appended, an end-of-record packet makes buildActivity decode the buffer into resultList,
 * and a no-more-data packet returns every queued record and empties the queue.
 * handleActivityPacket also appends packets and sets the protocol parser's state, so packets must
 * arrive header first and in order.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthActivity;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.CallerLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class ActivityParser {

    // 0,3,0 表示没有运动数据，0,2,0 表示一条运动数据接收完毕
    byte[] NO_DATA_FLAG = {-93, 2, 0, 3, 0, -54};// 没有数据
    /**
     * For NO_DATA_FLAG and HEAD_FLAG only the first four bytes are compared, and for this pattern
     * the first five, so the last byte of each pattern is never checked.
     */
    byte[] START_RECEIVE_DATA_FLAG = {-93, 2, 0, 2, 0, 0x74};// 本次运动接收完毕
    byte[] HEAD_FLAG = {-93, 26, 0, 0};// 表示当前有新运动数据

    private List<byte[]> dataList = new ArrayList<>();
    private List<List<byte[]>> dataLists = new ArrayList<>();
    /**
     * Packets of the record in progress, header first; the list is cleared only when the next
     * header arrives.
     */
    private List<byte[]> histroyList;
    /**
     * Packet count for the current record: set to 1 by a header and raised by
     * handleActivityPacket.
     */
    private int receiverHistory;

    private List<HealthActivity> resultList;

    public ActivityParser() {
        histroyList = new ArrayList<>();
        resultList = new ArrayList<>();
    }

    /**
     * Reads up to data[4], so a packet needs at least four bytes, or five when it starts with the
     * end-of-record prefix; complete and hasNext tell the caller where the transfer stands.
     */
    public BleDataResult handleResponse(byte[] data) {
        BleDataResult result = new BleDataResult();
        if (data[0] == NO_DATA_FLAG[0] && data[1] == NO_DATA_FLAG[1] && data[2] == NO_DATA_FLAG[2] && data[3] == NO_DATA_FLAG[3]) {
            CallerLogger.log("没有活动数据了..");
            result.complete = true;
            // A copy is handed out because resultList is cleared right after; with nothing queued,
            // result.data stays unset.
            List<HealthActivity> data3 = new ArrayList<>();
            if (resultList != null && resultList.size() > 0) {
                data3.addAll(resultList);
                result.data = data3;
            }
            result.hasNext = false;
            resultList.clear();
        } else if (data[0] == START_RECEIVE_DATA_FLAG[0] && data[1] == START_RECEIVE_DATA_FLAG[1] &&
                data[2] == START_RECEIVE_DATA_FLAG[2] && data[3] == START_RECEIVE_DATA_FLAG[3]
                && data[4] == START_RECEIVE_DATA_FLAG[4]) {
            CallerLogger.log("本次活动接收完毕");
            result.complete = true;
            result.hasNext = true;
            // Decodes the buffer as it stands, so all packets of the record must have arrived
            // before this marker.
            resultList.add(buildActivity());
        } else {
            if (data[0] == HEAD_FLAG[0] && data[1] == HEAD_FLAG[1] && data[2] == HEAD_FLAG[2] && data[3] == HEAD_FLAG[3]) {
                dataList.clear();
                dataLists.clear();
                histroyList.clear();
                receiverHistory = 1;
            }
            int length = ByteUtils.bytesToIntLittleEndian(Arrays.copyOfRange(data, 1, 3));
            int count = length / 20;
            result.complete = false;
            result.hasNext = true;
            histroyList.add(data);
        }
        return result;
    }

    // 接收到运动数据片段后调用
    public BleDataResult handleActivityPacket(byte[] data, ProtocolParser parser) {
        BleDataResult result = new BleDataResult();
        parser.state = 3;// 标记接收状态
        histroyList.add(data);
        receiverHistory++;
        CallerLogger.log("接收" + receiverHistory + "条数据");
        return result;
    }

    // 构建活动数据
    public HealthActivity buildActivity() {
        int index = histroyList.size();
        int totalLength = index * 20;
        byte[] combinedArray = new byte[totalLength];
        for (int i = 0; i < histroyList.size(); i++) {
            byte[] smallArray = histroyList.get(i);
            for (int j = 0; j < smallArray.length && j < 20; j++) {
                combinedArray[i * 20 + j] = smallArray[j];
            }
        }
        byte index2 = combinedArray[3];
        byte type = combinedArray[4];
        int year = ByteUtils.bytesToIntLittleEndian(Arrays.copyOfRange(combinedArray, 5, 7));
        byte month = combinedArray[7];
        byte day = combinedArray[8];

        byte hour = combinedArray[9];
        byte minute = combinedArray[10];

        int duration = ByteUtils.bytesToIntLittleEndian(Arrays.copyOfRange(combinedArray, 11, 13));

        int step = ByteUtils.bytesToIntLittleEndian(Arrays.copyOfRange(combinedArray, 13, 17));

        int avgHr = ByteUtils.unsignedByte(combinedArray[17]);

        int avgSpeed = ByteUtils.bytesToIntLittleEndian(Arrays.copyOfRange(combinedArray, 18, 20));
        int calories = ByteUtils.bytesToIntLittleEndian(Arrays.copyOfRange(combinedArray, 20, 24));
        int distance = ByteUtils.bytesToIntLittleEndian(Arrays.copyOfRange(combinedArray, 24, 28));
        byte aerobicMins = combinedArray[28];
        HealthActivity activity = new HealthActivity();
        activity.setDurations(duration);
        activity.setStep(step);
        activity.setCalories(calories);
        activity.setAvg_hr_value(avgHr);
        activity.setHour(hour);
        activity.setMinute(minute);
        activity.setSecond(0);
        // Speed becomes minutes and seconds with no zero padding, e.g. 330 gives 5'30" and 305
        // gives 5'5".
        activity.setAvgSpeed(new StringBuffer().append(avgSpeed / 60).append("'").append(avgSpeed % 60).append("\"").toString());
        // Every field down to milliseconds is overwritten, so only the packet values and the
        // default time zone decide the timestamp; the packet month is taken as one-based.
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.YEAR, year);
        instance.set(Calendar.MONTH, month - 1);
        instance.set(Calendar.DAY_OF_MONTH, day);
        instance.set(Calendar.HOUR_OF_DAY, hour);
        instance.set(Calendar.MINUTE, minute);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        activity.setYear(year);
        activity.setMonth(month);
        activity.setDay(day);
        activity.setDate(instance.getTimeInMillis());
        activity.setType(type);
        activity.setDistance(distance);
        activity.setAerobic_mins(aerobicMins);

        for (int i = 0; i < histroyList.size(); i++) {
        }
        int sum = 0;
        int sum1 = 0;
        int k = 0;
        int i1 = 44;
        while ((i1 + 2) < combinedArray.length) {
            int hr = combinedArray[i1] & 0xFF;
            int hr2 = combinedArray[i1 + 1] & 0xFF;
            sum += hr;
            sum1 += hr2;
            k++;
            i1 += 2;
        }

        CallerLogger.log("sum:" + sum + ",sum1:" + sum1 + ",k:" + k);

        return activity;
    }

}
