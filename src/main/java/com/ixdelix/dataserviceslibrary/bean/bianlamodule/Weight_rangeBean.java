/*
 * Holds an upper and a lower limit as strings, with getters, setters and a readable toString.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import java.io.Serializable;

public class Weight_rangeBean implements Serializable{
	/**
	 * Java serialization compares this fixed value on reading, so changing it makes previously
	 * serialized instances fail to load.
	 */
	private static final long serialVersionUID = 146L;

    /**
     * Strings, not numbers; nothing here checks that lower_limit is below upper_limit.
     */
    private String upper_limit;
    private String lower_limit;

    public String getLower_limit() {
        return lower_limit;
    }

    public String getUpper_limit() {
        return upper_limit;
    }

    public void setLower_limit(String lower_limit) {
        this.lower_limit = lower_limit;
    }

    public void setUpper_limit(String upper_limit) {
        this.upper_limit = upper_limit;
    }

	@Override
	public String toString() {
		return "Weight_rangeBean [upper_limit=" + upper_limit + ", lower_limit=" + lower_limit + "]";
	}
    
}
