/*
 * Holds one on/off flag per messaging or social app as a plain mutable bean. Callers read and
 * write the public fields directly. Every flag starts false.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

public class AppNotice {

    public boolean qq;
    public boolean facebook;
    public boolean wechat;
    public boolean linked;
    public boolean skype;
    public boolean instagram;
    public boolean twitter;
    public boolean line;
    public boolean whatsApp;
    public boolean vk;
    public boolean messager;

    /**
     * Lists all eleven flags in field order, so two logged states can be compared line by line.
     */
    @Override
    public String toString() {
        return "AppNotice{" +
                "qq=" + qq +
                ", facebook=" + facebook +
                ", wechat=" + wechat +
                ", linked=" + linked +
                ", skype=" + skype +
                ", instagram=" + instagram +
                ", twitter=" + twitter +
                ", line=" + line +
                ", whatsApp=" + whatsApp +
                ", vk=" + vk +
                ", messager=" + messager +
                '}';
    }
}
