// Stand-in for Umeng push's message (com.umeng.message.entity.UMessage): the fields the app reads from the raw JSON.
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class UMessage {

    public String display_type;
    public String after_open;
    public String custom;

    private final JSONObject raw;

    public UMessage(JSONObject json) throws JSONException {
        raw = json;
        display_type = json.optString("display_type");
        JSONObject body = json.getJSONObject("body");
        after_open = body.optString("after_open");
        custom = body.optString("custom");
    }

    public JSONObject getRaw() {
        return raw;
    }
}
