// Stand-in for the FastBle library's write callback (not in the tree).
package com.ixdelix.bleoperator.connect.fastble.callback;

public interface BleDataCallback {

    void onWriteSuccess(byte[] data);

    void onWriteFailure(String reason);
}
