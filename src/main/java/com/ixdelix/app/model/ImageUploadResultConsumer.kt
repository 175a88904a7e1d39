/*
 * Routes the image-upload BaseBean: isSuccess calls onSuccess with a fixed message, and anything
 * else calls onFail.
 */
package com.ixdelix.app.model

import com.ixdelix.dataserviceslibrary.domain.BaseBean
import io.reactivex.functions.Consumer

internal class ImageUploadResultConsumer(
        private val onSuccess: (String) -> Unit,
        private val onFail: (String) -> Unit
) : Consumer<BaseBean> {
    override fun accept(baseBean: BaseBean) {
        if (baseBean.isSuccess())
            onSuccess("上传照片成功")
        else
            onFail("")
    }
}
