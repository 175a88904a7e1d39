/*
 * Adapts the body-fat scale to MeasureDevice through the shared protocol manager, initialised with
 * the TF device type. Raw bytes go to the manager through onReceiveData, and its JSON
 * notifications return through onNotify, keyed by event. A datasync event posts a rounded live
 * weight, and a completed event hands the weight and body readings back to the manager for a
 * calculation. A calculate event posts the finished result, and an error event posts an error
 * type. The calculation uses whatever setUserInfo last stored, or the zero-filled default if it
 * was never called.
 */
package com.ixdelix.bleoperator.device.b;

import android.os.Message;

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

import org.json.JSONException;
import org.json.JSONObject;

public class TfMeasureJni implements MeasureDevice, CmdDataSender, ProtocalListener {


    private MeasureValueCallback valueCallback;
    private  final String tag = "TFMeasureJNI";
    private boolean enabled = true;
    private TfMeasureHandler handler;
    private CmdSendCallback cmdCallback = null;
    private MeasureErrorCallback errorCallback;
    /**
     * Holds the latest values from setUserInfo; they are read when a completed event starts the
     * calculation.
     */
    private  UserInfo userInfo = new UserInfo(0,0,0);
    private final int stableWhat = 0;
    private final int completedWhat = 1;
    private final int errorWhat = 2;
    private final int userInfoErrorWhat = 14;

    public TfMeasureJni(){
        handler = new TfMeasureHandler(this);
        BlProtocalManager.init(DeviceType.Device_Bl_Scale_TF);
        BlProtocalManager.getInstance().registerListener(this);
        BlProtocalManager.getInstance().setBluetoothSender(this);
        enable();
    }

    public void enable() {
        this.enabled = true;
    }

    @Override
    public void onNotify(byte[] data) {
        if(data == null||data.length<=0)return;
        String s = "";
        try {
            s = new String(data, "UTF-8");
        } catch(UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Logger.logError(tag,"数据解析:"+s);

        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(new String(data));
            // A missing event or field throws JSONException, which is caught and printed, dropping
            // the notification.
            String event = jsonObject.getString("event");



            switch (event){
                case "datasync":{
                    // Rounds to two decimals: weight 62.347 becomes 6234.7, rounds to 6235, and
                    // divides to 62.35f. It is posted with what 1, which the handler reports as
                    // Value_TF_Instable.
                    postMessage(completedWhat, Math.round((float)jsonObject.getDouble("weight")*100.0)/100f);
                    break;
                }
                case "completed":{
                    // Water arrives as a percentage and is scaled to a fraction, so 55 is passed
                    // as 0.55; sex is true only when the stored sex is 1.
                    BlProtocalManager.getInstance().tfCalculateData(userInfo.sex==1,(short) userInfo.stature,(short)userInfo.age,(float)jsonObject.getDouble("weight"),(float)(jsonObject.getDouble("water")*0.01),(float)jsonObject.getDouble("viscera"));
                    break;
                }
                case "error":{
                    int errorCode = jsonObject.getInt("errorCode");
                    // Error codes 6 and 7 are reported as a user-info error, any other code as a
                    // calculation error.
                    if(errorCode == 6||errorCode == 7){
                        postMessage(userInfoErrorWhat,null);
                    }else{
                        postMessage(errorWhat,null);
                    }
                    break;
                }
                case "calculate":{

                    JSONObject result = jsonObject.getJSONObject("result");
                    // Gson fills the fields from the nested result object, while gender, age and
                    // height come from the outer notification, with gender true stored as 1 and
                    // false as 0.
                    JniResult jniResult = new Gson().fromJson(result.toString(), JniResult.class);
                    jniResult.setGender(jsonObject.getBoolean("gender")?1:0);
                    jniResult.setAge( jsonObject.getInt("age"));
                    jniResult.setHeight( jsonObject.getInt("height"));
                    postMessage(stableWhat, jniResult.getBean());
                    break;
                }
            }

        } catch(JSONException e) {
            e.printStackTrace();
        }

    }


    @Override
    public boolean sendCmdData(byte[] cmd) {
        // Returns false without sending when no transport callback is set, as after release.
        if(cmdCallback!=null){
            Logger.logError("发送数据",ByteUtil.bytesToString(cmd));
            return cmdCallback.sendCmd(cmd);

        }
        return false;
    }

    @Override
    public void setValueCallback(MeasureValueCallback valueCallback) {
        this.valueCallback = valueCallback;
    }

    @Override
    public void setErrorCallback(MeasureErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    @Override
    public void onReceiveData(byte[] data) {

        Logger.logError(tag,"原始数据:"+ByteUtil.bytesToString(data));
        BlProtocalManager.getInstance().parseData(data);
    }

    @Override
    public void release() {
        // Clearing enabled stops a message already in flight from reaching callbacks, and the null
        // handler makes postMessage drop new ones.
        enabled = false;
        valueCallback = null;
        cmdCallback = null;
        errorCallback = null;
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }

    @Override
    public void setCmdCallback(CmdSendCallback cmdCallback) {
        this.cmdCallback = cmdCallback;
    }

    private void postMessage(int what,Object obj){
        if(handler == null) return;
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        handler.sendMessage(message);
    }

    @Override
    public void setUserInfo(int sex,
            short height,
            short age) {
        Logger.logError(tag,"设置用户信息"+sex+" "+height+" "+age);
        BlProtocalManager.getInstance().setUserInfo(sex==1, height, age);
        this.userInfo = new UserInfo(sex,height,age);
    }

    void notifyValue(ValueType value,Object obj){
        if(enabled&&valueCallback!=null){
            valueCallback.measureValueCallback(value,obj);
        }
    }

    void notifyError(ErrorType errorType){
        // Errors are dropped when disabled or when no error callback is set.
        if(enabled&&errorCallback!=null){
            errorCallback.measureErrorCallback(errorType);
        }
    }
}
