// Stand-in for the FastBle library's scan rule builder (not in the tree).
package com.ixdelix.bleoperator.connect.fastble.scan;

public class BleScanRuleConfigBuilder {

    private long scanTimeOut = 10000;

    public BleScanRuleConfigBuilder setScanTimeOut(long scanTimeOut) {
        this.scanTimeOut = scanTimeOut;
        return this;
    }

    public BleScanRuleConfig build() {
        return new BleScanRuleConfig(scanTimeOut);
    }
}
