/*
 * Abstract base for JSON callbacks that deliver a HealthStepBean, built by passing null to the
 * parent constructor.
 */
package com.ixdelix.remmberstepmodule.presenter;

import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback;
import com.ixdelix.remmberstepmodule.bean.HealthStepBean;

abstract class HealthStepCallback extends TaggedJsonCallback<HealthStepBean> {

    protected HealthStepCallback() {
        super(null);
    }
}
