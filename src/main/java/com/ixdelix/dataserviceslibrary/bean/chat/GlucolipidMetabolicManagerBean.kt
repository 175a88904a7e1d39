/*
 * Chooses what a manager card displays. When showDoctor holds, the show getters switch to the
 * change fields, a fixed 认证医生 title and the department. Otherwise they use name, title, imgUrl and
 * the help-count text.
 */
package com.ixdelix.dataserviceslibrary.bean.chat

import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.extension.tintTextWithOptionalBold
import com.ixdelix.dataserviceslibrary.R
import com.dratavan.android.lib.extension.getColorCompat

data class GlucolipidMetabolicManagerBean(val helpNum: Int,
                                          val imgUrl: String,
                                          val name: String,
                                          val show: Boolean,
                                          val title: String,
                                          val userId: Int,
                                          val changeId: Int,
                                          val changeImageUrl: String,
                                          val changeNickname: String,
                                          val changeTitle: String,
                                          val changeType: Int,
                                          val department: String,
                                          val qualified: Boolean,
                                          val useDoctorInfoAcceptTalking: Int
) {

    val showName: String
        get() = if (showDoctor()) changeNickname else name

    val showTitle: String
        get() = if (showDoctor()) "认证医生" else title

    val showInfo: CharSequence
        get() = if (showDoctor()) department else helpNNumStr()

    val showAvatar: String
        get() = if (showDoctor()) changeImageUrl else imgUrl

    /**
     * Below 20 a fixed slogan is returned. From 20 up, for example helpNum 35, the sentence
     * 已帮助35人改善糖脂代谢 is returned, with its 35人 part passed to tintTextWithOptionalBold along with
     * the b_color_primary color, which is resolved through App.get().
     */
    fun helpNNumStr(): CharSequence {
        return if (helpNum < 20) {
            "专业帮助糖脂失衡人群改善代谢"
        } else {
            "已帮助${helpNum}人改善糖脂代谢".tintTextWithOptionalBold(false, *arrayOf(("${helpNum}人") to App.get().getColorCompat(R.color.b_color_primary)))
        }
    }

    /**
     * True only when useDoctorInfoAcceptTalking and changeType both equal 1; any other value of
     * either keeps the default fields.
     */
    fun showDoctor() = (useDoctorInfoAcceptTalking == 1 &&
            changeType == 1)

}
