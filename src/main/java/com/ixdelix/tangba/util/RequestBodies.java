/*
 * Builds JSON request bodies for the API with Gson's JsonObject. Each builder writes its arguments
 * under fixed, case-sensitive property names and wraps the resulting string with the media type
 * that ApiClient.factory supplies. Most builders write every argument. buildFilteredListRequest
 * and buildRegisterRequest leave out optional fields that are zero or empty. The static fields
 * read App.getAppContext() when the class first loads, so the application context must already
 * exist before any builder is called.
 */
package com.ixdelix.tangba.util;

import android.text.TextUtils;

import com.ixdelix.commonlibrary.App;
import com.ixdelix.tangba.api.ApiClient;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBodies {
    /**
     * Resolved once, at class load, from the application's internal cache directory.
     */
    private static String PICASSO_CACHE = App.getAppContext().getCacheDir().getAbsolutePath();
    private static MediaType PNGType = MediaType.parse("image/png");

    /**
     * The field mapping is not one-to-one by name. measureStatus goes out as operationType, userId
     * as id, hour as highValue and minute as lowValue. measureTime is sent as a number.
     */
    public static RequestBody buildMeasureRecordRequest(int measureStatus, int userId, int hour, int minute, long measureTime, String remark) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("operationType", measureStatus);
        jsonObject.addProperty("id", userId);
        jsonObject.addProperty("measureDate", measureTime);
        jsonObject.addProperty("remark", remark);
        jsonObject.addProperty("highValue", hour);
        jsonObject.addProperty("lowValue", minute);
        // In OkHttp, RequestBody.create with a String encodes it with the media type's charset,
        // and uses UTF-8 when the type names none.
        return RequestBody.create(ApiClient.factory.getMediaType(), jsonObject.toString());
    }

    public static RequestBody buildTypeRequest(int type) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", type);
        return RequestBody.create(ApiClient.factory.getMediaType(), jsonObject.toString());
    }

    /**
     * The key here is lowercase "phonenumber", while buildRegisterRequest uses "phoneNumber". Keep
     * each spelling exactly as it is, because the keys are case-sensitive.
     */
    public static RequestBody buildPhoneCodeRequest(int type, String phoneNumber) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("phonenumber", phoneNumber);
        return RequestBody.create(ApiClient.factory.getMediaType(), jsonObject.toString());
    }

    /**
     * The date is passed through as the caller's string, with no formatting.
     */
    public static RequestBody buildStudentDateRequest(int stuId, String time) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("stuId", stuId);
        jsonObject.addProperty("date", time);
        return RequestBody.create(ApiClient.factory.getMediaType(), jsonObject.toString());
    }

    public static RequestBody buildStudentRequest(int stuId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("stuId", stuId);
        return RequestBody.create(ApiClient.factory.getMediaType(), jsonObject.toString());
    }

    /**
     * Plain paging body. pageNo and pageSize are sent as given, with no range check.
     */
    public static RequestBody buildPageRequest(int pageNo, int pageSize, int userId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pageNo", pageNo);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("userId", userId);
        return RequestBody.create(ApiClient.factory.getMediaType(), jsonObject.toString());
    }

    public static RequestBody buildFilteredListRequest(int type, int userId, int pageNo, int pageSize, int timeStatus, String fromDate, String toDate) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("pageNo", pageNo);
        jsonObject.addProperty("pageSize", pageSize);
        // A timeStatus of 0 means no filter, and the key is left out.
        if (timeStatus != 0) {
            jsonObject.addProperty("timeStatus", timeStatus);
        }
        // Both dates must be non-empty for either to be sent. For example, fromDate set with
        // toDate null or "" sends neither fromdate nor todate.
        if (!(TextUtils.isEmpty(fromDate) || TextUtils.isEmpty(toDate))) {
            jsonObject.addProperty("fromdate", fromDate);
            jsonObject.addProperty("todate", toDate);
        }
        return RequestBody.create(ApiClient.factory.getMediaType(), jsonObject.toString());
    }

    /**
     * Unlike buildFilteredListRequest, this writes both dates unconditionally under the lowercase
     * keys fromdate and todate.
     */
    public static RequestBody buildDateRangeRequest(int type, int userId, String fromDate, String toDate) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("fromdate", fromDate);
        jsonObject.addProperty("todate", toDate);
        return RequestBody.create(ApiClient.factory.getMediaType(), jsonObject.toString());
    }

    /**
     * The verification code is sent under the key captcha.
     */
    public static RequestBody buildRegisterRequest(String name, String phoneNumber, String code, int kinId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("phoneNumber", phoneNumber);
        jsonObject.addProperty("captcha", code);
        jsonObject.addProperty("name", name);
        // A kinId of 0 leaves the key out.
        if(kinId != 0)
            jsonObject.addProperty("kinId", kinId);
        return RequestBody.create(ApiClient.factory.getMediaType(), jsonObject.toString());
    }

    public static RequestBody buildKinRequest(int kid) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("kinId", kid);
        return RequestBody.create(ApiClient.factory.getMediaType(), jsonObject.toString());
    }

    /**
     * active is written as a JSON boolean under isActive.
     */
    public static RequestBody buildKinActiveRequest(int kid, boolean active) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("kinId", kid);
        jsonObject.addProperty("isActive", active);
        return RequestBody.create(ApiClient.factory.getMediaType(), jsonObject.toString());
    }

    /**
     * Sends the record id together with the dealer's remark text.
     */
    public static RequestBody buildDealerRemarkRequest(int id, String remark) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        jsonObject.addProperty("dealerRemark", remark);
        return RequestBody.create(ApiClient.factory.getMediaType(), jsonObject.toString());
    }

    /**
     * begin and end go out as raw long numbers, unlike buildStudentDateRequest, which sends a date
     * string.
     */
    public static RequestBody buildStudentPeriodRequest(int stuId, long begin, long end) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("stuId", stuId);
        jsonObject.addProperty("beginDate", begin);
        jsonObject.addProperty("endDate", end);
        return RequestBody.create(ApiClient.factory.getMediaType(), jsonObject.toString());
    }
}
