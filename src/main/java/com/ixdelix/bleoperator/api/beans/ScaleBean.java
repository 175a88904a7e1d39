/*
 * Holds one finished scale measurement: the weight, whether it was taken barefoot and its
 * EvaluationResultBean analysis, all fixed at construction because the class offers only getters.
 */
package com.ixdelix.bleoperator.api.beans;

import com.ixdelix.bleoperator.device.beans.EvaluationResultBean;

public class ScaleBean{

    private float weight;
    private boolean bareFoot;
    private EvaluationResultBean analysis;

    public ScaleBean(float weight, boolean bareFoot, EvaluationResultBean resultBean) {
        this.weight = weight;
        this.bareFoot = bareFoot;
        this.analysis = resultBean;
    }

    public EvaluationResultBean getResultBean() {
        return this.analysis;
    }

    public float getWeight() {
        return weight;
    }

    public boolean isBarefoot() {
        return bareFoot;
    }
}
