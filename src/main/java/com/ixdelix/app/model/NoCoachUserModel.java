/*
 * Contract to load a NoCoachUserBean for a patient, type and user through a TaggedJsonCallback.
 */
package com.ixdelix.app.model;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.NoCoachUserBean;
import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback;

public interface NoCoachUserModel {
    void loadNoCoachUser(String patientId, String type, String userId, TaggedJsonCallback<NoCoachUserBean> callback);
}
