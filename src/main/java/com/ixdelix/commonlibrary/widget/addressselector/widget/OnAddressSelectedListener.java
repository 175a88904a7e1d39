/*
 * Callback for a finished address pick, with one object per level. AddressSelector fills province
 * and any city or county that exists, and always passes null for street.
 */
package com.ixdelix.commonlibrary.widget.addressselector.widget;

import com.ixdelix.commonlibrary.widget.addressselector.bean.City;
import com.ixdelix.commonlibrary.widget.addressselector.bean.County;
import com.ixdelix.commonlibrary.widget.addressselector.bean.Province;
import com.ixdelix.commonlibrary.widget.addressselector.bean.Street;

public interface OnAddressSelectedListener {
    /** 选到最后一级时回调；没有的级别为 null */
    void onAddressSelected(Province province, City city, County county, Street street);
}
