/*
 * Pairs a Gson JsonObject with a tag object of any type; both are public, set by the constructor
 * and stored as given.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.google.gson.JsonObject;

public class ModelBean {
    public JsonObject json;
    public Object tag;

    public ModelBean(JsonObject json, Object tag) {
        this.json = json;
        this.tag = tag;
    }
}
