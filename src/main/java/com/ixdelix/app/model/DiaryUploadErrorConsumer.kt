/*
 * Reports any error on the upload stream to onFail as a constant retry-later message.
 */
package com.ixdelix.app.model

import io.reactivex.functions.Consumer

internal class DiaryUploadErrorConsumer(
    private val onFail: (String) -> Unit
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        onFail("上传失败，请稍后再试")
    }

}
