/*
 * Adapts the eight-electrode scale to MeasureDevice. Raw frames go to the shared protocol manager
 * through onReceiveData, and decoded JSON events return in onNotify, where they are posted as
 * numbered Messages to Bl8MeasureHandler. That handler reports values and errors and starts the
 * next calculation step. A stable weight starts a Timer-driven progress count (Bl8ProgressTask),
 * which runs until origin data arrives, an impedance error occurs or release is called; progress
 * reported by the device overrides the count through the synchronized updateProgress. Origin data
 * for four or eight electrodes is passed back to the manager with the stored user info, and a
 * calculate event carries the body result and ends the measurement state.
 */
package com.ixdelix.bleoperator.device.ixdelix;

import android.os.Message;

import com.ixdelix.bleoperator.api.beans.UserInfo;
import com.ixdelix.bleoperator.api.enums.DeviceType;
import com.ixdelix.bleoperator.device.MeasureDevice;
import com.ixdelix.bleoperator.device.beans.Bl8OriginBean;
import com.ixdelix.bleoperator.device.beans.Bl8ResultBean;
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
import com.ixdelix.bleoperator.util.NumberUtil;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class Bl8MeasureDevice implements MeasureDevice, CmdDataSender, ProtocalListener {
    /**
     * Milliseconds between progress ticks; the first tick runs immediately, so counting from 1 up
     * to 32 takes about 22 s.
     */
    private static final int PROGRESS_TIMEOUT_PERIOD = 700;

    private final String tag = "BL8MeasureJni";

    private MeasureValueCallback measureValueCallback;
    private MeasureErrorCallback measureErrorCallback;
    private boolean callbackEnabled = true; //true--可推送消息，false--不可推送消息（已主动释放）
    private CmdSendCallback dataSender = null;
    /**
     * Transitions: realtime sets -47, and calculate and error set -46. Only reset returns the
     * state to -45; a later realtime event reopens it by setting -47.
     */
    private byte state = -45; //-45 重置, -46 结束, -47 测量中

    UserInfo userInfo = new UserInfo(0, 0, 0);
    /**
     * Written from the timer thread and from the notification path through updateProgress, and
     * read directly by Bl8ProgressTask.
     */
    int progress = 0;
    /**
     * restartProgressTimer replaces this Timer, because a cancelled Timer cannot schedule again.
     */
    private Timer timer = new Timer();

    /**
     * Bl8MeasureHandler switches on these same numbers as literals, and Bl8ProgressTask posts 9
     * directly, so changing a value here means changing it there too.
     */
    private final int MSG_INSTABLE_WEIGHT = 0;
    private final int MSG_STABLE_WEIGHT = 0x01;
    private final int MSG_RESERVED_2 = 0x02;
    private final int MSG_RESERVED_3 = 0x03;
    private final int MSG_OVER_WEIGHT = 0x04;
    private final int MSG_EIGHT_RES_ORIGIN = 0x05;
    private final int MSG_SCALE_RES_ERROR = 0x06;
    private final int MSG_EIGHT_RES_RESULT = 0x07;
    private final int MSG_CALCULATE_ERROR = 0x08;
    private final int MSG_PROGRESS = 0x09;
    private final int MSG_FOUR_RES_ORIGIN = 0x0a;
    private final int MSG_FOUR_RES_RESULT = 0x0b;
    private final int MSG_UPPER_ERROR = 0x0c;
    private final int MSG_LOWER_ERROR = 0x0d;
    private final int MSG_USER_INFO_ERROR = 0x0e;

    private Bl8MeasureHandler handler = new Bl8MeasureHandler(this);

    public Bl8MeasureDevice() {
        reset();
        BlProtocalManager.init(DeviceType.Device_Bl_Scale_NAIO8);
        BlProtocalManager.getInstance().registerListener(this);
        BlProtocalManager.getInstance().setBluetoothSender(this);
    }

    // -1 只读取当前进度
    synchronized int updateProgress(int x) {
        // Passing -1 only reads the value; any other value is stored and returned, so the return
        // value is always the current progress. The method is synchronized because both the timer
        // thread and the notification path write to it.
        if (x == -1) {
            return progress;
        }
        progress = x;
        return x;
    }

    private boolean isNotDone() {
        return state != -46;
    }

    @Override
    public void onNotify(byte[] bytes) {
        if (bytes != null && bytes.length > 0) {
            String origin = "";
            try {
                origin = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Logger.logLong(tag, "解析结果" + origin);
            try {
                // Bad JSON or a missing key throws JSONException, which is caught below, and the
                // event is dropped.
                JSONObject jsonObject = new JSONObject(new String(bytes));
                String event = jsonObject.getString("event");
                switch (event) {
                    case "datasync":    //稳定体重
                        float weight = (float) jsonObject.getDouble("weight");
                        // A stable weight under 0.010 is dropped, so no progress timer starts.
                        // Otherwise it is rounded to two decimals, so 72.346 becomes 72.35f.
                        if (weight < 0.010) return;
                        weight = Math.round(weight * 100.0) / 100.0F;
                        sendMessage(MSG_STABLE_WEIGHT, weight);
                        break;
                    case "realtime":    //实时体重
                        state = -47;
                        float stable_value = (float) jsonObject.getDouble("weight");
                        sendMessage(MSG_INSTABLE_WEIGHT, Math.round(stable_value * 100.0) / 100.0F);
                        break;
                    case "calculate":   //接收到计算结果
                        // Only the first calculate or error event per measurement gets through.
                        // With 4 electrodes, a JniResult is built from the nested result plus
                        // top-level resistance, gender (true becomes 1), age and height; its
                        // weight is rounded to two places and getBean() is posted. Any other
                        // electrode count parses the whole payload as a Bl8ResultBean.
                        if (!isNotDone()) return;
                        state = -46;
                        int electrode = jsonObject.getInt("electrode");
                        if (electrode == 4) {
                            JSONObject result = jsonObject.getJSONObject("result");
                            JniResult jniResult = new Gson().fromJson(result.toString(), JniResult.class);
                            jniResult.setResistance(jsonObject.getInt("resistance"));
                            jniResult.setGender(jsonObject.getBoolean("gender") ? 1 : 0);
                            jniResult.setAge(jsonObject.getInt("age"));
                            jniResult.setHeight(jsonObject.getInt("height"));
                            jniResult.setBL_Weight(round(2, NumberUtil.toFloat(jniResult.getBL_Weight())));
                            sendMessage(MSG_FOUR_RES_RESULT, jniResult.getBean());
                        } else {
                            Bl8ResultBean resultBean = new Gson().fromJson(origin, Bl8ResultBean.class);
                            sendMessage(MSG_EIGHT_RES_RESULT, resultBean);
                        }
                        break;
                    case "completePartRes":     //测量进度
                        // The device's progress replaces the timer's count, and the next timer
                        // tick continues from this value.
                        int progress = jsonObject.getInt("progress");
                        sendMessage(MSG_PROGRESS, updateProgress(progress));
                        break;
                    case "completeAllRes":      //接受到8电极以及四电极 源数据
                        // The timer stops before the origin data is posted, so no progress ticks
                        // follow it. Electrode 8 posts the eight-electrode origin and any other
                        // value posts the four-electrode one; the bean comes from the deviceInfo
                        // object.
                        restartProgressTimer(false);//关闭定时任务
                        int type = jsonObject.getInt("electrode");
                        JSONObject deviceInfo = jsonObject.getJSONObject("deviceInfo");
                        Bl8OriginBean bean = new Gson().fromJson(deviceInfo.toString(), Bl8OriginBean.class);
                        if (type == 8) {
                            sendMessage(MSG_EIGHT_RES_ORIGIN, bean);
                        } else {
                            sendMessage(MSG_FOUR_RES_ORIGIN, bean);
                        }
                        break;
                    case "error":       //错误
                        if (!isNotDone()) return;
                        state = -46;
                        // Device codes map as follows: 5 is overweight, 9 is the impedance error
                        // (the handler also stops the timer), 8 is the eight-electrode calculation
                        // error, 2 is upper, 3 is lower, and 6 or 7 is the user-info error. Any
                        // other code ends the measurement silently.
                        int errorCode = jsonObject.getInt("errorCode");
                        if (errorCode == 5) {
                            sendMessage(MSG_OVER_WEIGHT, null);
                        } else if (errorCode == 9) {
                            sendMessage(MSG_SCALE_RES_ERROR, null);
                        } else if (errorCode == 8) {
                            sendMessage(MSG_CALCULATE_ERROR, null);
                        } else if (errorCode == 2) {
                            sendMessage(MSG_UPPER_ERROR, null);
                        } else if (errorCode == 3) {
                            sendMessage(MSG_LOWER_ERROR, null);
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
        if (dataSender != null) {
            return dataSender.sendCmd(data);
        }
        return false;
    }

    public void reset() {
        callbackEnabled = true;
        state = -45;
    }

    @Override
    public void setUserInfo(int sex, short stature, short age) {
        // The manager receives sex as a boolean that is true only for 1. The stored userInfo is
        // also read by Bl8MeasureHandler when it calculates from origin data.
        BlProtocalManager.getInstance().setUserInfo(sex == 1, stature, age);
        Logger.logError(tag, "设置用户信息" + sex + " " + stature + " " + age);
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
        Logger.logError(tag, ByteUtil.bytesToString(data));
        // Non-empty frames are handed to parseData; the decoded events then arrive in onNotify.
        if (data != null && data.length > 0) {
            BlProtocalManager.getInstance().parseData(data);
        }
    }

    @Override
    public void release() {
        // The timer stops first; the callbacks, the sender and the handler are cleared after it.
        restartProgressTimer(false);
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
        // Once release has nulled the handler, posts from onNotify or from a timer task are
        // dropped.
        if (handler == null) return;
        Message message = new Message();
        message.what = msg;
        message.obj = obj;
        handler.sendMessage(message);
    }

    void notifyValue(ValueType valueType, Object object) {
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
     * Called by Bl8MeasureHandler for eight-electrode origin data; sex 1 is passed on as true.
     */
    final void calculate(final int sex, final short height, final short age,
                         final Bl8OriginBean bl8OriginBean) {
        BlProtocalManager.getInstance().bl8calculateData(sex == 1, height, age, bl8OriginBean);
    }

    public static float round(int scale, float value) {
        return new BigDecimal(value).setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * Always cancels the current Timer, so passing false just stops progress. Passing true creates
     * a fresh Timer and task with zero delay, so the first tick runs at once.
     */
    void restartProgressTimer(boolean start) {
        timer.cancel();
        Logger.logError(tag, "停止任务");
        if (start) {
            timer = new Timer();
            Bl8ProgressTask task = new Bl8ProgressTask(this);
            timer.schedule(task, 0, PROGRESS_TIMEOUT_PERIOD);
            Logger.logError(tag, "新建任务");
        }
    }
}
