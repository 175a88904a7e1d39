package com.cytaro.rxresult

import android.content.Intent

data class Intents(
        val resultCode: Int,
        val intent: Intent?
)
