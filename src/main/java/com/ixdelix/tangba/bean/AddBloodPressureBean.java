/*
 * Response wrapper whose payload type is BloodPressureBean; BloodPressureAddView receives it as
 * the add result.
 */
package com.ixdelix.tangba.bean;

import com.yongchun.library.ganklib.domain.BasicBean;

public class AddBloodPressureBean extends BasicBean<BloodPressureBean> {
}
