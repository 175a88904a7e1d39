/*
 * Application subclass in the debug package whose onExit override does nothing.
 */
package com.ixdelix.caloriemodule.debug

import com.ixdelix.dataserviceslibrary.DataApplication

class CalorieApplication : DataApplication() {

    override fun onExit() {
    }

}
