// Stand-in for Umeng push's result callback (com.umeng.message.IUmengCallback).
package com.umeng.message;

public interface IUmengCallback {

    void onSuccess();

    void onFailure(String code, String reason);
}
