/*
 * Decodes app notification switches from the bitmask bytes at offsets 3 and 4 into the flags of an
 * AppNotice. Each byte is read unsigned and expanded with intToBits, and a flag is true only when
 * its entry equals exactly 1.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.AppNotice;

public class SwitchSettingsParser {


    public AppNotice parseSwitches(byte[] resData) {
        AppNotice appNotice = new AppNotice();
        int tempInt = ByteUtils.unsignedByte(resData[3]);
        int tempInt2 = ByteUtils.unsignedByte(resData[4]);

        byte[] bs1 = ByteUtils.intToBits(tempInt);
        byte[] bs2 = ByteUtils.intToBits(tempInt2);


        // From the first byte, entries 0, 1, 5, 6 and 7 drive twitter, facebook, whatsApp, line
        // and skype, while entry 2 is not read.
        if (bs1[0] == 0x01) {//推特
            appNotice.twitter = true;
        } else {
            appNotice.twitter = false;
        }
        if (bs1[1] == 0x01) {//Facebook
            appNotice.facebook = true;
        } else {
            appNotice.facebook = false;
        }
        byte kai12 = bs1[3];
        byte kai13 = bs1[4];
        if (bs1[5] == 0x01) {//WhatsApp
            appNotice.whatsApp = true;
        } else {
            appNotice.whatsApp = false;
        }

        if (bs1[6] == 0x01) {//LINE
            appNotice.line = true;
        } else {
            appNotice.line = false;
        }
        if (bs1[7] == 0x01) {//skype
            appNotice.skype = true;
        } else {
            appNotice.skype = false;
        }
        // From the second byte, entries 0 to 5 drive qq, wechat, instagram, linked, messager and
        // vk in that order; entries 6 and 7 are not read.
        if (bs2[0] == 0x01) {//qq
            appNotice.qq = true;
        } else {
            appNotice.qq = false;
        }
        if (bs2[1] == 0x01) {//微信
            appNotice.wechat = true;
        } else {
            appNotice.wechat = false;
        }
        if (bs2[2] == 0x01) {//instagram
            appNotice.instagram = true;
        } else {
            appNotice.instagram = false;
        }
        if (bs2[3] == 0x01) {//linked
            appNotice.linked = true;
        } else {
            appNotice.linked = false;
        }
        if (bs2[4] == 0x01) {//messager
            appNotice.messager = true;
        } else {
            appNotice.messager = false;
        }
        if (bs2[5] == 0x01) {//vk
            appNotice.vk = true;
        } else {
            appNotice.vk = false;
        }
        return appNotice;
    }


}
