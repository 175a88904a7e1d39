/*
 * Adapts the food scale to MeasureDevice by sitting between the transport and the shared protocol
 * manager. Raw bytes go into the manager through onReceiveData, and its JSON notifications return
 * through onNotify, where dtype 4 weights are posted to a handler as stable (locked) or unstable
 * (unlocked) readings. Commands the manager sends leave through sendCmdData to the registered
 * CmdSendCallback, and release stops all further delivery.
 */
package com.ixdelix.bleoperator.device.a;

import android.os.Message;

import com.ixdelix.bleoperator.api.beans.UserInfo;
import com.ixdelix.bleoperator.api.enums.DeviceType;
import com.ixdelix.bleoperator.device.MeasureDevice;
import com.ixdelix.bleoperator.device.callback.CmdSendCallback;
import com.ixdelix.bleoperator.device.callback.MeasureErrorCallback;
import com.ixdelix.bleoperator.device.callback.MeasureValueCallback;
import com.ixdelix.bleoperator.device.enums.ValueType;
import com.ixdelix.bleoperator.jni.BlProtocalManager;
import com.ixdelix.bleoperator.jni.CmdDataSender;
import com.ixdelix.bleoperator.jni.ProtocalListener;
import com.ixdelix.bleoperator.util.ByteUtil;
import com.ixdelix.bleoperator.util.Logger;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

public class BlMeasureJni implements MeasureDevice, CmdDataSender, ProtocalListener {


    private MeasureValueCallback valueCallback;
    private  final String tag = "BLMeasureJni";
    private boolean enabled = true;
    private BlMeasureHandler handler;
    private CmdSendCallback cmdCallback = null;
    private MeasureErrorCallback errorCallback;
    private byte flag = (byte)(0xD3);
    private  UserInfo userInfo = new UserInfo(0,0,0);
    private final int stableWhat = 0;
    private final int unstableWhat = 1;

    public BlMeasureJni(){
        // The no-argument Handler constructor binds to the Looper of the thread running this
        // constructor, so readings are delivered on that thread.
        handler = new BlMeasureHandler(this);
        enable();
        BlProtocalManager.init(DeviceType.Device_Bl_Scale_FOOD);
        BlProtocalManager.getInstance().registerListener(this);
        BlProtocalManager.getInstance().setBluetoothSender(this);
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
        Logger.logError(tag,s);

        try {
            // Parsing uses the platform default charset, apart from the UTF-8 string built for
            // logging; a missing dtype, event or weight key throws JSONException, which is caught
            // and printed, dropping the notification.
            org.json.JSONObject jsonObject = new org.json.JSONObject(new String(data));
            int dtype = jsonObject.getInt("dtype");

            // Only notifications of dtype 4 are handled; every other dtype is ignored.
            if(dtype != 4) return;

            String event = jsonObject.getString("event");
            int weight = jsonObject.getInt("weight");
            // For example {"dtype":4,"event":"locked","weight":125} posts 125 as a stable reading;
            // events other than locked and unlocked post nothing.
            switch (event){
                case "unlocked":{
                    postMessage(unstableWhat, weight);
                    break;
                }
                case "locked":{
                    postMessage(stableWhat, weight);
                    break;
                }
            }

        } catch(JSONException e) {
            e.printStackTrace();
        }

    }


    @Override
    public boolean sendCmdData(byte[] cmd) {
        if(cmdCallback!=null){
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

        Logger.logError(tag,"data="+ByteUtil.bytesToString(data));
        if(data!=null&&data.length>0){
            BlProtocalManager.getInstance().parseData(data);
        }
    }

    @Override
    public void release() {
        // Clearing enabled blocks a message already being handled, while removing queued messages
        // and nulling the handler makes postMessage drop any later readings.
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

    @Override
    public void setUserInfo(
            int gender,
            short height,
            short age) {
        int sex =   gender;
        // Gender 1 is passed to the manager as true and any other value as false; the stored
        // UserInfo keeps the raw gender.
        BlProtocalManager.getInstance().setUserInfo(sex==1, height, age);
        Logger.logError(tag,"设置用户信息"+gender+" "+height+" "+age);
        this.userInfo = new UserInfo(gender,height,age);
    }


    void notifyValue(ValueType value,Object obj){
        // Readings are dropped when disabled or when no value callback is set.
        if(enabled&&valueCallback!=null){
            valueCallback.measureValueCallback(value,obj);
        }
    }

    private void postMessage(int what,int obj){
        // Returns silently after release, when the handler is null; the int weight is boxed into
        // message.obj as an Integer.
        if(handler == null) return;
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        handler.sendMessage(message);
    }
}
