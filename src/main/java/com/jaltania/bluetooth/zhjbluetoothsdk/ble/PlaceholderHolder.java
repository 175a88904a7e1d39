/*
 * Empty class with no fields or methods.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

public class PlaceholderHolder {
}
