/*
 * Declares a PopupWindow subclass that adds no behaviour of its own.
 */
package com.ixdelix.peripheral.wristbandmodule.ui.calendar

import android.content.Context
import android.widget.PopupWindow

class IxdelixCalendarLayout(context: Context) :PopupWindow(){

}
