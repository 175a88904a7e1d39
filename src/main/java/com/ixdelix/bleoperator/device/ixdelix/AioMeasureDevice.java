/*
 * Adapts the all-in-one scale to the MeasureDevice interface. Raw Bluetooth bytes go in through
 * onReceiveData to the shared protocol manager, and decoded events come back to onNotify as JSON
 * text. Each event becomes a numbered Message posted to an AioMeasureHandler. A one-byte state
 * decides which events still count, so a measurement reports at most one result or error until a
 * realtime event, a getoff event, error code 5 or reset reopens it. Outgoing commands from the
 * manager pass through sendCmdData to the CmdSendCallback that is set, and release detaches the
 * callbacks, the sender and the handler.
 */
package com.ixdelix.bleoperator.device.ixdelix;

import android.os.Message;

import com.ixdelix.bleoperator.api.beans.BlOriginBean;
import com.ixdelix.bleoperator.api.beans.UserInfo;
import com.ixdelix.bleoperator.api.enums.DeviceType;
import com.ixdelix.bleoperator.device.MeasureDevice;
import com.ixdelix.bleoperator.device.beans.JniResult;
import com.ixdelix.bleoperator.device.callback.CmdSendCallback;
import com.ixdelix.bleoperator.device.callback.MeasureErrorCallback;
import com.ixdelix.bleoperator.device.callback.MeasureValueCallback;
import com.ixdelix.bleoperator.device.enums.ErrorType;
import com.ixdelix.bleoperator.device.enums.ValueType;
import com.ixdelix.bleoperator.jni.BlProtocalManager;
import com.ixdelix.bleoperator.jni.CmdDataSender;
import com.ixdelix.bleoperator.jni.ProtocalListener;
import com.ixdelix.bleoperator.util.ByteUtil;
import com.ixdelix.bleoperator.util.Logger;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class AioMeasureDevice implements MeasureDevice,CmdDataSender, ProtocalListener {
    private final String tag = "BLAIOMeasureJni";

    private MeasureValueCallback measureValueCallback;
    private MeasureErrorCallback measureErrorCallback;
    private boolean callbackEnabled = true; //true--可推送消息，false--不可推送消息（已主动释放）
    private CmdSendCallback dataSender = null;
    /**
     * Transitions: realtime sets -47; lowpower, calculate and error set -46; getoff and error code
     * 5 set -45.
     */
    byte state = -45; //-45 重置, -46 结束, -47 测量中

    UserInfo userInfo = new UserInfo(0, 0, 0);

    /**
     * These are the Message.what codes posted by sendMessage. They do not always match the
     * device's error numbers: device error 4 posts MSG_ERROR_CODE_4, which is 6, and device error
     * 5 posts 10.
     */
    private final int MSG_RESULT = -1;
    private final int MSG_RESERVED_0 = 0;

    private final int MSG_WEIGHT = 1;
    private final int MSG_LOW_POWER = 2;
    private final int MSG_ERROR_CODE_2 = 3;
    private final int MSG_ERROR_CODE_3 = 4;
    private final int MSG_COMPLETED = 5;
    private final int MSG_ERROR_CODE_4 = 6;
    private final int MSG_ERROR_CODE_7 = 7;
    private final int MSG_ERROR_CODE_8 = 8;
    private final int MSG_SEND_ENABLE = 9;
    private final int MSG_ERROR_CODE_5 = 10;
    private final int MSG_GET_OFF = 11;
    private final int MSG_MEASURE_START = 12;
    private final int MSG_USER_INFO_ERROR = 14;

    /**
     * release sets this to null, after which sendMessage and sendDelayedMessage drop everything.
     */
    private AioMeasureHandler handler = new AioMeasureHandler(this);

    /**
     * The manager is initialised for the AIO scale type first; then this object registers itself
     * with it as event listener and as the sender for outgoing commands.
     */
    public AioMeasureDevice() {
        reset();
        BlProtocalManager.init(DeviceType.Device_Bl_Scale_AIO);
        BlProtocalManager.getInstance().registerListener(this);
        BlProtocalManager.getInstance().setBluetoothSender(this);
    }

    /**
     * True in the reset and measuring states; it guards the calculate and error events so only the
     * first one per measurement is reported.
     */
    final boolean isNotDone() {
        return state != -46;
    }

    /**
     * Posts only from the reset state, and the realtime branch then moves the state to -47, so
     * this fires once, just before the first live weight of each measurement.
     */
    private void notifyMeasureStart() {
        if (state == -45) {
            sendMessage(MSG_MEASURE_START, null);
        }
    }

    @Override
    public void onNotify(byte[] bytes) {
        // Null or empty payloads are ignored. The UTF-8 copy is used only for the log line.
        if (bytes != null && bytes.length > 0) {
            String origin = "";
            try {
                origin = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Logger.logError(tag, origin);

            // The whole payload must be one JSON object; bad JSON or a missing key throws
            // JSONException, which is caught below, and the event is dropped.
            try {
                JSONObject jsonObject = new JSONObject(new String(bytes));
                String event = jsonObject.getString("event");
                switch (event) {
                    case "realtime":    //实时体重
                        notifyMeasureStart();
                        state = -47;
                        // Rounds to two decimals: a weight of 72.346 becomes 7234.6, Math.round
                        // gives 7235, and dividing by 100.0F yields 72.35f.
                        sendMessage(MSG_WEIGHT, Math.round((float) jsonObject.getDouble("weight") * 100.0) / 100.0F);
                        break;
                    case "lowpower":    //低电量
                        state = -46;
                        sendMessage(MSG_LOW_POWER, null);
                        break;
                    case "getoff":      //下秤
                        // Posts get-off only while a measurement was under way, so repeated getoff
                        // events produce a single message.
                        if (state != -45) {
                            sendMessage(MSG_GET_OFF, null);
                        }
                        state = -45;
                        break;
                    case "completed":   //接收到源数据
                        double weight = jsonObject.getDouble("weight");
                        // Readings under 0.010 are dropped. The completed event never changes the
                        // state.
                        if (weight < 0.010)
                            return;
                        sendMessage(MSG_COMPLETED, new Gson().fromJson(new String(bytes), BlOriginBean.class));
                        break;
                    case "calculate":
                        // The result comes from the nested result object, plus resistance, gender
                        // (true becomes 1), age and height from the top level.
                        if (!isNotDone()) return;
                        state = -46;
                        JSONObject result = jsonObject.getJSONObject("result");
                        JniResult jniResult = new Gson().fromJson(result.toString(), JniResult.class);
                        jniResult.setResistance(jsonObject.getInt("resistance"));
                        jniResult.setGender(jsonObject.getBoolean("gender") ? 1 : 0);
                        jniResult.setAge(jsonObject.getInt("age"));
                        jniResult.setHeight(jsonObject.getInt("height"));

                        sendMessage(MSG_RESULT, jniResult);
                        break;
                    case "error":       //错误
                        if (!isNotDone()) return;
                        state = -46;
                        // Codes 2, 3 and 4 map to their own messages. Code 5 moves back to the
                        // reset state, so the next realtime event posts MSG_MEASURE_START again.
                        // Codes 6 and 7 share the user-info error. Any other code ends the
                        // measurement with no message.
                        int errorCode = jsonObject.getInt("errorCode");
                        if (errorCode == 2) {
                            sendMessage(MSG_ERROR_CODE_2, null);
                        } else if (errorCode == 3) {
                            sendMessage(MSG_ERROR_CODE_3, null);
                        } else if (errorCode == 4){
                            sendMessage(MSG_ERROR_CODE_4, null);
                        } else if (errorCode == 5) {
                            state = -45;
                            sendMessage(MSG_ERROR_CODE_5, null);
                        } else if (errorCode == 6 || errorCode == 7) {
                            sendMessage(MSG_USER_INFO_ERROR, null);
                        }
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean sendCmdData(byte[] data) {
        // Returns false when no sender has been set or after release has cleared it.
        if (dataSender != null) {
            return dataSender.sendCmd(data);
        }
        return false;
    }

    /**
     * Reopens the measurement and re-enables callbacks. It does not touch the handler or the
     * callback references.
     */
    public void reset() {
        callbackEnabled = true;
        state = -45;
    }

    @Override
    public void setUserInfo(int sex, short stature, short age) {
        // The manager takes sex as a boolean that is true only for 1. The values are also kept in
        // userInfo.
        BlProtocalManager.getInstance().setUserInfo(sex == 1, stature, age);
        userInfo = new UserInfo(sex, stature, age);
    }

    @Override
    public void setValueCallback(MeasureValueCallback callback) {
        this.measureValueCallback = callback;
    }

    @Override
    public void setErrorCallback(MeasureErrorCallback callback) {
        this.measureErrorCallback = callback;
    }

    @Override
    public void onReceiveData(byte[] data) {
        Logger.logError(tag, "data=" + ByteUtil.bytesToString(data));
        // Non-empty frames are handed to parseData; the decoded events then arrive in onNotify.
        if (data != null && data.length > 0) {
            BlProtocalManager.getInstance().parseData(data);
        }
    }

    @Override
    public void release() {
        // Callbacks are disabled and cleared, pending messages are removed, and the handler is
        // nulled so later events post nothing.
        callbackEnabled = false;
        measureValueCallback = null;
        dataSender = null;
        measureErrorCallback = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }

    @Override
    public void setCmdCallback(CmdSendCallback sender) {
        this.dataSender = sender;
    }

    void sendMessage(int msg, Object obj) {
        if (handler == null) return;
        Message message = new Message();
        message.what = msg;
        message.obj = obj;
        handler.sendMessage(message);
    }

    /**
     * Posts MSG_SEND_ENABLE with isFat as its object after 50 ms.
     */
    void sendDelayedMessage(boolean isFat) {
        if (handler == null) return;
        Message message = new Message();
        message.what = MSG_SEND_ENABLE;
        message.obj = isFat;
        handler.sendMessageDelayed(message, 50);
    }

    void notifyValue(ValueType valueType, Object object) {
        // Delivers only when release has not run and a callback is set; notifyError follows the
        // same rule.
        if (callbackEnabled && measureValueCallback != null) {
            measureValueCallback.measureValueCallback(valueType, object);
        }
    }

    void notifyError(ErrorType errorType) {
        if (callbackEnabled && measureErrorCallback != null) {
            measureErrorCallback.measureErrorCallback(errorType);
        }
    }

    /**
     * Builds the BigDecimal from the float's exact binary value and rounds half up, for example
     * round(2, 72.346f) gives 72.35f.
     */
    public static float round(int scale, float value) {
        return new BigDecimal(value).setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }
}
