/*
 * BaseBean response wrapping one IMInfoBean in the field IMInfo.
 */
package com.ixdelix.dataserviceslibrary.bean.user;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;
import com.ixdelix.dataserviceslibrary.domain.IMInfoBean;

public class ImInfoFullBean extends BaseBean {

    public IMInfoBean IMInfo ;
}
