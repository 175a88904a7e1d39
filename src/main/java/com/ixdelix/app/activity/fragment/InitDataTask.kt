/*
 * Suspend function with an empty body, so calling it does nothing.
 */
package com.ixdelix.app.activity.fragment

internal suspend fun InitDataTask() {
}
