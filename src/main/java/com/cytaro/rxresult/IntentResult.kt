/*
 * Pairs an activity result code with the returned intent, which may be null.
 */
package com.cytaro.rxresult

import android.content.Intent

data class IntentResult(
        val resultCode: Int,
        val intent: Intent?
)
