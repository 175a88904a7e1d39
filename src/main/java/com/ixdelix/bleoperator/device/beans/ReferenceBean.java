/*
 * Groups a best value, a level, a levelSum and a list of ScopeBean bands. scopes starts as an
 * empty list and getScopes returns that live list, so callers adding bands change this bean
 * directly; setScopes(null) makes getScopes return null.
 */
package com.ixdelix.bleoperator.device.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReferenceBean implements Serializable {
    private float best;
    private int level;
    private int levelSum;
    private List<ScopeBean> scopes = new ArrayList();

    public float getBest() {
        return this.best;
    }

    public int getLevel() {
        return this.level;
    }

    public int getLevelSum() {
        return this.levelSum;
    }

    public List<ScopeBean> getScopes() {
        return this.scopes;
    }

    public void setBest(float best) {
        this.best = best;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelSum(int levelSum) {
        this.levelSum = levelSum;
    }

    public void setScopes(List<ScopeBean> scopes) {
        this.scopes = scopes;
    }
}
