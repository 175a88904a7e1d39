// Backend stand-in (see BackendServer): what the home shell asks for beyond CareRoutes: the home
// modules' extra cards (coach, banners, recommended stars, similar users, doctor/coach recommendation, must-see
// knowledge, recipes, the tangba function grid's record flags, a V-certified coach's consults), the consult entry
// (launch a consult: chat with one's coach or the coach who took the consult, else the coach search while it waits),
// the Mine tab's extras (help list, privacy switches, blacklist, invitation with its link and QR code, dealer setting)
// and the coach cards' counters.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.BackendServer.SIGNED;
import static server.BackendServer.Shape.E;
import static server.BackendServer.Shape.F;
import static server.BackendServer.Shape.M;
import static server.BackendServer.Shape.R;
import static server.BackendServer.a;
import static server.BackendServer.o;

final class HomeRoutes {
    /** 控糖必看: title per item. */
    static final String[] MUST_SEE = {"血糖高了怎么办", "控糖饮食的三个原则", "运动前后如何监测血糖"};
    /** 控糖食谱: per meal its foods (name, GI). */
    static final Object[][][] RECIPE = {
            {{"燕麦粥", 55}, {"水煮蛋", 0}, {"全麦面包", 50}},
            {{"糙米饭", 56}, {"清蒸鱼", 0}, {"西兰花", 15}},
            {{"荞麦面", 59}, {"豆腐", 32}, {"菠菜", 15}},
            {{"苹果", 36}, {"无糖酸奶", 14}}};
    /** The tangba function grid: the record kinds whose "recorded today" flag the home grid shows (id, record kind). */
    static final String[][] FUNCTION_RECORDS = {
            {"bloodSugarRecord", "blood"}, {"bloodPressureRecord", "bloodPressure"}, {"ketoneRecord", "ketone"},
            {"symptomsRecord", "symptoms"}, {"foodRecord", "food"}, {"medicineRecord", "medicine"}, {"weightRecord", "weight"},
            {"sugarControlCase", ""}, {"antiAgingCase", ""}, {"antiAgingTest", ""}, {"sportFoot", ""}};

    private HomeRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // ---- home cards ----
        s.on("api/homepage/coachModule.action", E, SIGNED, r -> {
            Store.User c = r.user.coachId == 0 ? null : st.user(r.user.coachId);
            return c == null ? null : coach(st, c);
        });
        s.on("api/homepage/vAuthModule.action", E, SIGNED, r -> o("orderTakingList", a(BackendServer.page(CoachRoutes.orders(st, r.user), 1, 3))));
        s.on("api/vclient/listServiceOrders.action", E, SIGNED, r -> a());
        s.on("api/community/newHomepageBanners.json", E, SIGNED, r -> o("homepageBanners", a(), "courseBanners", a(), "moreCourseUrl", ""));
        s.on("api/community/courseUrl.json", E, SIGNED, r -> o("url", ""));
        s.on("api/reduceStar/recommendStar.json", E, SIGNED, r -> o("antifadingStars", a(), "recommendStars", a()));
        s.on("api/homepage/similarModule.action", E, SIGNED, r -> o("similarList", a()));
        s.on("api/dealers/getDealerIds.action", E, SIGNED, r -> o("onlineNum", st.users(Store.User::isCoach).size(), "imgs", a()));
        s.on("api/modules/moduleForbidden.action", E, SIGNED, r -> o("weightIsForbidden", false, "weightIsLimited", false));
        s.on("api/healthscheme/checkStageNotice.action", E, SIGNED, r -> o());
        s.on("rule/loadActivityPageUrl", M, SIGNED, r -> o("pageUrl", "", "source", 0));
        s.on("tang/homepage/loadHomepageMustSee", E, SIGNED, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String t : MUST_SEE) out.add(o("orderNum", out.size(), "picUrl", "", "type", "article", "url", "", "title", t));
            return out;
        });
        s.on("tang/homepage/loadHomepageRecipe", E, SIGNED, r -> {
            String[] meals = {"breakfast", "lunch", "dinner", "extraMeal"};
            JsonObject out = new JsonObject();
            int id = 1;
            for (int m = 0; m < meals.length; m++) {
                List<JsonObject> foods = new ArrayList<>();
                for (Object[] f : RECIPE[m]) foods.add(o("gi", f[1], "id", id++, "name", f[0], "picture", "", "sortId", String.valueOf(m + 1)));
                out.add(meals[m], a(foods));
            }
            return out;
        });
        s.on("tang/homepage/loadHomePageModule", E, SIGNED, r -> {
            Map<String, JsonObject> out = new LinkedHashMap<>();
            for (String[] f : FUNCTION_RECORDS) {
                boolean recorded = !f[1].isEmpty() && recordedToday(st, r.user, f[1]);
                out.put(f[0], o("imgUrl", "", "hasUpdate", false, "name", "", "hasRecord", recorded, "type", f[0], "url", ""));
            }
            return out;
        });
        s.on("tang/homepage/loadDealerAndDoctor", E, SIGNED, r -> {
            Store.User c = r.user.coachId == 0 ? null : st.user(r.user.coachId);
            return o("imgUrl", "", "hasBuy", false, "hasBuyIxdelixTangbaPureService", false,
                    "dealerInfo", c == null ? null : o("userId", c.id, "name", c.name(), "headImage", c.str("image_url"), "imId", c.imId(),
                            "totalHelpedNum", st.users(x -> x.coachId == c.id).size(), "totalHelpedReduceFat", "0"),
                    "doctorList", a(), "doctorInfo", null, "imChatGroupsVO", null);
        });

        // ---- consult: one's coach's chat, else the coach search (code 1) ----
        s.on("api/lightConsult/consult.action", E, SIGNED, r ->
                o("pushType", r.user.coachId == 0 ? 0 : 1, "dealerId", r.user.coachId == 0 ? null : r.user.coachId, "defaultRegoins", "", "source", r.s("source")));
        s.on("api/vclient/launchConsult.action", R, SIGNED, r -> { // without a coach: the user's consult, offered to every coach
            Store.User c = r.user.coachId == 0 ? null : st.user(r.user.coachId);
            long consultId = c == null ? 0 : st.nextId();
            if (c == null) {
                JsonObject open = null;
                for (JsonObject x : st.list(0, "consult")) { // one that a switch ended (status 30) is done with
                    if (open == null && x.get("userId").getAsInt() == r.user.id && x.get("status").getAsInt() != 30) open = x;
                }
                if (open == null) open = CoachRoutes.openConsult(st, r.user, r.s("source"), r.s("regions"));
                c = st.user(open.get("dealerId").getAsInt());
                consultId = open.get("id").getAsLong();
            }
            if (c == null) return o("code", 1, "success", true, "alertMsg", "", "error-message", "", "data", null); // not taken yet
            return o("code", 10, "success", true, "alertMsg", "", "error-message", "",
                    "data", o("consultId", consultId, "userId", c.id, "imId", c.imId(), "status", 20, "nickName", c.name(),
                            "imageUrl", c.str("image_url"), "source", r.s("source")));
        });
        s.on("api/vclient/loadBasicInfosByUserId.action", E, SIGNED, r -> { // the user's consult (0 none, 10 waiting, 20 taken) and coach
            int consult = 0;
            for (JsonObject x : st.list(0, "consult")) {
                int status = x.get("status").getAsInt();
                if (consult == 0 && x.get("userId").getAsInt() == r.user.id && status != 30) consult = status == 20 ? 20 : 10;
            }
            Store.User c = st.user(r.user.coachId);
            return o("consultStatus", consult, "consultBtnTitle", "", "dealerInfo", c == null ? null
                    : o("userId", c.id, "nickName", c.name(), "is_dealer", 1, "is_vqualified", 0, "isVQualified", 0));
        });
        s.on("api/vclient/loadNumOfLeftConsult.action", E, SIGNED, r -> o("numOfLeftToday", 5, "numOfLeftAll", 20));
        s.on("api/dealers/canNoticeStudent.action", E, SIGNED, r -> o("noticeStatus", true, "timeLag", 0));
        s.on("api/userTags/addEntity.json", E, SIGNED, r -> o());

        // ---- Mine tab: help, privacy switches, blacklist, invitation, dealer setting ----
        s.on("api/use_help/loadUseHelp.action", E, SIGNED, r -> {
            List<JsonObject> out = new ArrayList<>();
            if (r.i("pageNo", 1) <= 1) {
                for (String[] h : HealthRoutes.HELP) {
                    for (int i = 1; i + 1 < h.length; i += 2) {
                        out.add(o("id", out.size() + 1, "answer", h[i + 1], "created", Store.now(), "isDelete", "0",
                                "modified", Store.now(), "position", out.size(), "problem", h[i], "detailUrl", ""));
                    }
                }
            }
            return o("helpLists", a(out));
        });
        s.on("api/community/privacySetting.json", R, SIGNED, r -> {
            long id = Math.abs((long) r.s("type").hashCode());
            st.remove(r.user.id, "privacySetting", id);
            st.add(r.user.id, "privacySetting", o("id", id, "type", r.s("type"), "status", r.i("status", 0)));
            return o("success", true, "code", 1, "alertMsg", "");
        });
        s.on("api/community/disabledList.json", E, SIGNED, r -> o("list", a()));
        s.on("api/invite/invite_qrcode.action", F, SIGNED, r -> {
            int students = st.users(x -> x.coachId == r.user.id).size();
            // the sign-up link with the inviter (a coach's code binds the new user to the coach), and its QR code
            String register = s.baseUrl() + "h5/register?" + (r.user.isCoach() ? "dealer_code=" + r.user.dealerCode : "inviter=" + r.user.id);
            st.putFile("invite" + r.user.id + ".png", BackendServer.qrCode(register));
            String qr = s.baseUrl() + "files/invite" + r.user.id + ".png";
            return o("is_dealer", r.user.isCoach(), "dealer_reduce_total", "0", "dealer_user_total", String.valueOf(students),
                    "phone_number", r.user.phone, "url", qr, "register_url", register, "reduce_total", 0, "user_total", students, "user_reduce", 0);
        });
        s.on("api/dealers/loadHelpedDatas.action", F, SIGNED, r -> { // the weight (kg) the coach's customers have lost
            r.message = "load-helped-datas-success";
            return o("totalHelpedNum", String.valueOf(st.users(x -> x.coachId == r.user.id).size()),
                    "totalHelpedReduceFat", RecordRoutes.fmt(helpedLost(st, r.user)), "teamName", "");
        });
        s.on("tang/dealer/setting/load", E, SIGNED, r -> 0);
        s.on("tang/doctor/qualify", E, SIGNED, r -> o("qualified", r.user.isDoctor(), "reason", "", "depositStatus", 0, "idCardPositive", "",
                "practisingCert", "", "idCardNegative", "", "qaCert", "", "score", "", "status", r.user.isDoctor() ? 1 : 0));
    }

    /** The weight (kg) that the coach's customers have lost. */
    static double helpedLost(Store st, Store.User coach) {
        double lost = 0;
        for (Store.User u : st.users(x -> x.coachId == coach.id)) lost += Math.max(0, RecordRoutes.lost(st.list(u.id, "weight")));
        return lost;
    }

    /** The coach card (ResHomeExclusiveCoach). */
    static JsonObject coach(Store st, Store.User c) {
        return o("helpedReduceFatNum", 0f, "nickName", c.name(), "imageUrl", c.str("image_url"),
                "helpedNum", st.users(x -> x.coachId == c.id).size(), "isVqualifed", 1, "userId", c.id, "unTreated", false, "imId", c.imId());
    }

    /** Whether the user has a record of [kind] dated today (the records' "date" or "time"/"testTime" starting with today). */
    static boolean recordedToday(Store st, Store.User u, String kind) {
        String today = Store.today();
        for (JsonObject rec : st.list(u.id, kind)) {
            for (String k : new String[]{"date", "time", "testTime", "logTime", "created"}) {
                if (rec.has(k) && !rec.get(k).isJsonNull() && rec.get(k).getAsString().startsWith(today)) return true;
            }
        }
        return false;
    }
}
