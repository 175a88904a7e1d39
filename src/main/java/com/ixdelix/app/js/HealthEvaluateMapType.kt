/*
 * Gives Gson the full HashMap<String, String> type for deserializing JSON maps.
 */
package com.ixdelix.app.js

import com.google.gson.reflect.TypeToken

import java.util.HashMap

/**
 * Subclassing keeps the type argument, which erasure would otherwise lose.
 */
class HealthEvaluateMapType internal constructor() :
    TypeToken<HashMap<String, String>>()
