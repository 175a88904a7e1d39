/*
 * Response wrapper whose payload is a single KinMember, reusing the member type from KinBean.
 */
package com.ixdelix.tangba.bean;

import com.yongchun.library.ganklib.domain.BasicBean;

public class FamilyCheckBean extends BasicBean<KinBean.KinData.KinMember>{
}
