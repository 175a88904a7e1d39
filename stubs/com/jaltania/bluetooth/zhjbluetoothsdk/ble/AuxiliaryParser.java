// Stand-in for the wristband SDK's AuxiliaryParser (not in the tree): ProtocolParser only constructs it.
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

class AuxiliaryParser {
}
