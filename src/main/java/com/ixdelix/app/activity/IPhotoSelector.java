/*
 * View contract for photo selection: refreshPhoto hands over a list to display, and onCacheFinish
 * signals that caching has ended.
 */
package com.ixdelix.app.activity;

import com.ixdelix.commonlibrary.base.BaseView;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.PhotoSelectorBean;

import java.util.List;

public interface IPhotoSelector extends BaseView {
    void refreshPhoto(List<PhotoSelectorBean> data);

    void onCacheFinish();
}
