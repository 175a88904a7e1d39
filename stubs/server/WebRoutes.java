// Backend stand-in (see BackendServer): what the web part's screens ask for beyond SocialRoutes: today's diary as the
// diary page reopens it (with the body states to choose from), the pay proxy's sealing of an order's pay data, which
// the pay gateway opens again to find the order, and the progress picture's data (first and latest weighing, the curve).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import static server.BackendServer.SIGNED;
import static server.BackendServer.Shape.E;
import static server.BackendServer.Shape.F;
import static server.BackendServer.a;
import static server.BackendServer.o;
import static server.RecordRoutes.fmt;

final class WebRoutes {
    private WebRoutes() {
    }

    private static final String[] BODY_STATES = {"头晕", "乏力", "饥饿", "失眠", "便秘", "口干", "心慌", "其他"};

    static void register(BackendServer s) {
        Store st = s.store;

        s.on("api/topic/lastTopicDetail.json", E, SIGNED, r -> {
            JsonArray states = new JsonArray();
            for (int i = 0; i < BODY_STATES.length; i++) states.add(o("id", i + 1, "name", BODY_STATES[i]));
            JsonObject today = null;
            for (JsonObject t : st.list(0, "topic")) {
                if (t.get("userId").getAsInt() == r.user.id && t.get("topicType").getAsInt() == 1
                        && t.get("created").getAsString().startsWith(Store.today())) {
                    today = t;
                    break;
                }
            }
            if (today == null) return o("hasDiaryTody", false, "allPhysiclalStatus", states);
            JsonArray images = new JsonArray();
            for (com.google.gson.JsonElement img : today.getAsJsonArray("images")) {
                String url = img.getAsString();
                images.add(o("id", url.substring(url.lastIndexOf('/') + 1), "isDelete", false, "originUrl", url, "thumbUrl", url,
                        "thumbHeight", 0, "thumbWidth", 0, "topicId", today.get("id").getAsString()));
            }
            JsonObject topic = o("id", today.get("id").getAsString(), "content", today.get("content"), "hasImage", images.size() > 0,
                    "imgList", images, "ketoneImgUrl", "", "position", today.get("position"));
            for (String k : new String[]{"physiclalStatus", "physiclalRemark"}) topic.addProperty(k, str(today, k));
            for (String k : new String[]{"permission", "canShow"}) topic.addProperty(k, Req.toInt(str(today, k), 0));
            return o("hasDiaryTody", true, "topic", topic, "allPhysiclalStatus", states);
        });
        s.on("api/share/get_sharedata.action", F, SIGNED, r -> {
            Store.User u = r.subject("managed_userId");
            List<JsonObject> all = st.list(u.id, "weight");
            if (all.size() < 2) throw new BackendServer.Fail("data-json-isnull");
            JsonObject first = all.get(all.size() - 1), last = all.get(0);
            JsonArray line = new JsonArray();
            for (JsonObject w : all.subList(0, Math.min(all.size(), 7))) line.add(o("date", w.get("date"), "value", w.get("weight").getAsString()));
            r.message = "get-sharedata-sucess";
            return o("origin_weight", fmt(first.get("weight").getAsDouble()), "origin_fatrate", first.get("body_fat_percentage"),
                    "origin_fat", fmt(fat(first)), "origin_date", first.get("time"), "origin_visceralfat", "",
                    "current_weight", fmt(last.get("weight").getAsDouble()), "current_fatrate", last.get("body_fat_percentage"),
                    "current_fat", fmt(fat(last)), "current_date", last.get("time"), "current_visceralfat", "",
                    "fatloss", fmt(fat(first) - fat(last)), "weightloss", fmt(first.get("weight").getAsDouble() - last.get("weight").getAsDouble()),
                    "linedata", line, "shareInfo", null);
        });
        // the pay data sealed for the pay gateway (payplatform/pay_platform/getway opens it with [orderNo])
        s.on("tang/payProxy/encryptDatas", E, SIGNED,
                r -> Base64.getEncoder().encodeToString(r.s("datas").getBytes(StandardCharsets.UTF_8)));
    }

    private static double fat(JsonObject weighing) {
        String pct = weighing.get("body_fat_percentage").getAsString();
        return pct.isEmpty() ? 0 : weighing.get("weight").getAsDouble() * Double.parseDouble(pct) / 100;
    }

    private static String str(JsonObject rec, String key) {
        return rec.has(key) ? rec.get(key).getAsString() : "";
    }

    /** The order number in pay data that encryptDatas sealed. */
    static String orderNo(String sealed) {
        String datas = new String(Base64.getDecoder().decode(sealed), StandardCharsets.UTF_8);
        return BackendServer.parse(datas).getAsJsonObject().get("orderNo").getAsString();
    }
}
