/*
 * Runs the in-process BackendServer on a free local port for each test and drives it over HTTP
 * with JSON bodies. The test walks through sending an SMS code, two refused logins, code check and
 * sign-up. It then makes a signed blood-glucose add, list and delete, and finally sends a request
 * that is refused once the token has expired. Admin paths read the sent code and expire the token.
 */
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import static org.junit.Assert.assertEquals;

public class BackendServerTest {
    private final BackendServer server = new BackendServer();
    private final HttpClient http = HttpClient.newHttpClient();
    private String base;

    @Before
    public void start() throws Exception {
        // start(0) takes any free port and returns it. The base ends in "/" so the relative paths
        // below append directly.
        base = "http://127.0.0.1:" + server.start(0) + "/";
    }

    @After
    public void stop() {
        // Stopping after every test lets the next one start a fresh server.
        server.stop();
    }

    @Test
    public void smsSignUpThenSignedRecordRoundTripAndExpiredToken() throws Exception {
        String phone = "13800000001";
        assertEquals("smsCode-has-been-sent!", call("GET", "api/invite/sms_code.action?phone_number=" + phone + "&validateType=1", null)
                .get("error-message").getAsString());
        String code = call("GET", "admin/sms?phone=" + phone, null).get("code").getAsString();
        // Picks any code other than the sent one: if the sent code is "000000", "111111" is used
        // instead.
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals("invalid-verification-code", call("POST", "api/users/login.action",
                "{\"phone_number\":\"" + phone + "\",\"verificationCode\":\"" + wrong + "\"}").get("error-message").getAsString());
        // Even the right code fails login while no user exists for the phone.
        assertEquals("user-cannot-be-found", call("POST", "api/users/login.action",
                "{\"phone_number\":\"" + phone + "\",\"verificationCode\":\"" + code + "\"}").get("error-message").getAsString());
        assertEquals(1, call("POST", "api/register/checkVerificationCode.action",
                "{\"phone_number\":\"" + phone + "\",\"verification_code\":\"" + code + "\"}").get("code").getAsInt());
        JsonObject user = call("POST", "api/register/signUp.action", "{\"phone_number\":\"" + phone + "\"}")
                .getAsJsonObject("data").getAsJsonObject("User");
        String uid = user.get("id").getAsString(), token = user.get("token").getAsString();

        // Sign is the MD5 of user_id, timestamp and token in that order. The server can rebuild it
        // from the token it issued at sign-up. The timestamp is fixed.
        String signed = "?user_id=" + uid + "&timestamp=1700000000&sign="
                + BackendServer.md5("user_id=" + uid + "&timestamp=1700000000&token=" + token);
        assertEquals(1, call("POST", "tang/bloodData/addBloodData" + signed,
                "{\"bloodValue\":\"8.2\",\"timeStatus\":20,\"testTime\":\"2024-05-01 07:30:00\"}").get("code").getAsInt());
        JsonObject list = call("POST", "tang/bloodData/loadBloodData" + signed + "&studentUserId=0", "{\"type\":1}").getAsJsonObject("data");
        assertEquals(1, list.get("highCount").getAsInt()); // 8.2 fasting is high
        // The first listed record's id, used to delete that record.
        int id = list.getAsJsonArray("bloodDataList").get(0).getAsJsonObject().get("id").getAsInt();
        assertEquals(1, call("DELETE", "tang/bloodData/deleteBloodData" + signed + "&logId=" + id, null).get("code").getAsInt());
        assertEquals(0, call("POST", "tang/bloodData/loadBloodData" + signed, "{}").getAsJsonObject("data").get("total").getAsInt());

        // After the admin expires the phone's token, the same signed query is refused with code
        // 99.
        call("POST", "admin/expire?phone=" + phone, "");
        assertEquals(99, call("POST", "tang/bloodData/loadBloodData" + signed, "{}").get("code").getAsInt());
    }

    /**
     * Sends the method with the JSON body, or with no body when json is null, and always labels
     * the body as JSON. The answer must parse as a JSON object, since getAsJsonObject throws
     * otherwise.
     */
    private JsonObject call(String method, String path, String json) throws Exception {
        HttpRequest.Builder req = HttpRequest.newBuilder(URI.create(base + path)).header("Content-Type", "application/json");
        req.method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json));
        return JsonParser.parseString(http.send(req.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }
}
