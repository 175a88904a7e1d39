/*
 * Wraps Gson: fromJson2 maps any JSON string to a given class, with null input giving null, and
 * parseHealthRecords builds a UserHealthRecords.
 */
package com.ixdelix.dataserviceslibrary.format;

import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords;
import com.google.gson.GsonBuilder;

@Deprecated
public class JsonUtils {

    /**
     * 把Json对象转换成Bean对象
     */
    public static <T> T fromJson2(String json, Class<T> cls) {
        if(json != null){
            // serializeNulls only changes how Gson writes JSON, so this parse behaves like one
            // with a default Gson.
            return new GsonBuilder()
                    .serializeNulls()
                    .create()
                    .fromJson(json, cls);
        }
        return null;
    }

    public static Object parseHealthRecords(String userData) {
        // The declared return type is Object, so callers must cast it to UserHealthRecords.
        return new GsonBuilder().create().fromJson(userData, UserHealthRecords.class);
    }
}
