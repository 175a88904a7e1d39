/*
 * Contract to load a SharePic2Bean for a share key through a TaggedJsonCallback.
 */
package com.ixdelix.app.model;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.SharePic2Bean;
import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback;

public interface SharePicModel {
    void loadSharePic(String shareKey, TaggedJsonCallback<SharePic2Bean>callback);
}
