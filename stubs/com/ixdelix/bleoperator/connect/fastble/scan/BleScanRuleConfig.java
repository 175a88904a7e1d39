// Stand-in for the FastBle library's scan rule (not in the tree): how long a scan lasts.
package com.ixdelix.bleoperator.connect.fastble.scan;

public class BleScanRuleConfig {

    private final long scanTimeOut;

    BleScanRuleConfig(long scanTimeOut) {
        this.scanTimeOut = scanTimeOut;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }
}
