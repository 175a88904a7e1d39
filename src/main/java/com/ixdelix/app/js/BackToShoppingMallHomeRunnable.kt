/*
 * Runnable that calls onResume on the Ixdelix provider, or does nothing when ProviderManager
 * returns none.
 */
package com.ixdelix.app.js

import com.ixdelix.dataserviceslibrary.provider.ProviderManager

internal object BackToShoppingMallHomeRunnable : Runnable {

    override fun run() {
        ProviderManager.getIxdelixProvider()?.onResume()
    }
}
