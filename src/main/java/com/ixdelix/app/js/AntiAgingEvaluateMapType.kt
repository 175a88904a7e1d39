/*
 * Captures the generic type HashMap<String, String> so Gson can deserialize JSON into string maps.
 */
package com.ixdelix.app.js

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class AntiAgingEvaluateMapType internal constructor() : TypeToken<HashMap<String, String>>()
