/*
 * Single callback that receives a new network type as an int code.
 */
package com.yongchun.library.network;

public interface NetworkListener {
    void onNetworkTypeChanged(int type);
}
