// Stand-in for the chat SDK's EMCallBack (the served SDK's core is native and lacks callManager): result of a call.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
