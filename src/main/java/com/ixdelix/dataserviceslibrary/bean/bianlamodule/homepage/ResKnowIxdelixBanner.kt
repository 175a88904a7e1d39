/*
 * Carries a banner's video URL and page image URL, both defaulting to empty strings so either can
 * be absent without nulls.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

//Banner
data class ResKnowIxdelixBanner(
        val videoUrl: String = "",
        val pageImg: String = ""
) {

    companion object {
        /**
         * Fills both fields with fixed remote URLs, video first and image second, matching
         * constructor order.
         */
        fun mock(): ResKnowIxdelixBanner {
            return ResKnowIxdelixBanner("https://us.sinaimg.cn/002gpfwxjx07ax92DU3e01040100iLLU0k01.mp4?label=mp4_hd&Expires=1558694581&ssig=ljdzaLWDOD&KID=unistore,video&playerType=proto&",
                    "https://ss1.baidu.com/9vo3dSag_xI4khGko9WTAnF6hhy/image/h%3D300/sign=77d1cd475d43fbf2da2ca023807fca1e/9825bc315c6034a8ef5250cec5134954082376c9.jpg")
        }
    }
}
