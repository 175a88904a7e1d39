// Stand-in for the FastBle library's notify callback (not in the tree): notification opened or not, then each value.
package com.ixdelix.bleoperator.connect.fastble.callback;

public interface BleResultCallback {

    void onNotifySuccess();

    void onNotifyFailure(String reason);

    void onCharacteristicChanged(byte[] data);
}
