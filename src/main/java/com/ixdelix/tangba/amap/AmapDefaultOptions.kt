/*
 * Location options preset to high-accuracy mode, a single fix, and returned address information.
 */
package com.ixdelix.tangba.amap

import com.amap.api.location.AMapLocationClientOption

class AmapDefaultOptions : AMapLocationClientOption() {
    init {
        locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy//设置定位模式为高精度模式
        isOnceLocation = true//设置为单次定位
        isNeedAddress = true//设置返回逆地理地址信息
    }
}
