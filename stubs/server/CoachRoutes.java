// Backend stand-in (see BackendServer): a coach's own side. Consults: a user without a coach waits in a consult that every
// coach is offered until one takes it (HomeRoutes' launchConsult opens it); a coach may pass on it, or drop one of their own
// from the list. The coach's profile:
// the introduction (its only review here is the banned-word check, so a clean text is published at once), the photo and
// the weight-manager certificate (they wait for a reviewer, who does not run here), the WeChat QR code. The showcase of
// students' cases with their weighing figures.
package server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static server.BackendServer.SIGNED;
import static server.BackendServer.Shape.E;
import static server.BackendServer.Shape.F;
import static server.BackendServer.Shape.R;
import static server.BackendServer.a;
import static server.BackendServer.o;
import static server.BackendServer.page;

final class CoachRoutes {
    private CoachRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // ---- consults offered to coaches ----
        s.on("api/vclient/getOrderTaking.action", E, SIGNED, r ->
                o("orderTakingList", a(page(orders(st, r.user), r.i("pageNo", 1), r.i("pageSize", 20)))));
        s.on("api/vclient/replyConsult.action", E, SIGNED, r -> {
            JsonObject c = consult(st, r.id("orderId", "consultId"));
            if (!r.user.isCoach()) throw new BackendServer.Fail("没有权限");
            if (c.get("dealerId").getAsInt() != r.user.id) {
                if (c.get("status").getAsInt() != 0) throw new BackendServer.Fail(7, "该咨询已被其他管理师接单");
                c.addProperty("status", 20);
                c.addProperty("dealerId", r.user.id);
            }
            r.message = "接单成功";
            return o("consultId", c.get("id"));
        });
        s.on("api/vclient/giveUpOrder.action", E, SIGNED, r -> { // this coach is not offered it again
            consult(st, r.id("consultId")).getAsJsonArray("passed").add(r.user.id);
            return o();
        });
        s.on("api/vclient/consultPushCallBack.action", E, SIGNED, r -> { // the offer reached this coach
            consult(st, r.id("consultId")).getAsJsonArray("reached").add(r.user.id);
            return o();
        });
        s.on("api/vclient/deleteFromConsultList.action", E, SIGNED, r -> { // the coach's own consult leaves the coach's list
            JsonObject c = consult(st, r.id("consultId"));
            if (c.get("dealerId").getAsInt() != r.user.id) throw new BackendServer.Fail("没有权限");
            c.getAsJsonArray("passed").add(r.user.id);
            r.message = "删除成功";
            return o();
        });
        // the consulting user's health test: done once they have weighed, as the serve steps count it (rule/getServer6Step)
        s.on("api/healthassessment/gainUserHasDoneHealthTest.action", E, SIGNED, r -> {
            Store.User u = st.user((int) r.id("commonUserId"));
            if (u == null) throw new BackendServer.Fail("user-cannot-be-found");
            if (u != r.user && u.coachId != r.user.id && !consulted(st, u, r.user.id)) throw new BackendServer.Fail("没有权限");
            boolean done = !st.list(u.id, "weight").isEmpty();
            return o("hasDoneHealthTest", done, "healthTestUrl", done ? s.baseUrl() + "h5/doHealthTest?commonUserId=" + u.id : "");
        });
        s.on("api/vclient/updatePushLog.action", E, SIGNED, r -> { // the coach has seen the consults missed so far
            st.remove(r.user.id, "pushLog", 1);
            st.add(r.user.id, "pushLog", o("id", 1, "seen", System.currentTimeMillis()));
            return o();
        });

        // ---- the coach's introduction, photo, certificate and WeChat QR code ----
        s.on("api/dealers/dealerSummary.action", R, SIGNED, r -> {
            if (!r.user.isCoach()) return o("success", false, "error-message", "not-found-profile");
            if (!"edit".equals(r.s("operType"))) {
                JsonObject summary = st.find(r.user.id, "summary", 1);
                return o("success", true, "error-message", "load-summary-success",
                        "dealer", o("summary", summary == null ? "" : summary.get("summary").getAsString()));
            }
            String text = r.s("summary");
            if (text.isEmpty()) return o("success", false, "error-message", "post-params-not-fill");
            for (String[] word : SocialRoutes.BANNED_WORDS) {
                if (text.contains(word[0])) return o("success", false, "error-message", "has-banned-words", "bannedWords", word[0]);
            }
            st.remove(r.user.id, "summary", 1);
            st.add(r.user.id, "summary", o("id", 1, "summary", text));
            return o("success", true, "error-message", "edit-summary-success");
        });
        s.on("api/audit/loadDealerImage.action", F, SIGNED, r -> {
            JsonObject img = st.find(r.user.id, "dealerImage", 1);
            if (img == null) throw new BackendServer.Fail("not-submit-image");
            r.message = "audit-image-success";
            return img;
        });
        s.on("api/audit/submitImage.action", F, SIGNED, r -> {
            if (!r.files.containsKey("image")) throw new BackendServer.Fail("post-params-not-fill");
            st.remove(r.user.id, "dealerImage", 1);
            st.add(r.user.id, "dealerImage", o("id", 1, "imageUrl", r.files.get("image"), "status", "0", "reason", ""));
            r.message = "submit-image-success";
            return o();
        });
        s.on("api/fatmanager/loadFatManagerInfo.action", F, SIGNED, r -> {
            JsonObject info = st.find(r.user.id, "fatManager", 1);
            r.message = "load-fat-manager-success";
            return info == null ? o("status", "3") : o("status", "0", "reason", "", "fatManagerInfo", info);
        });
        s.on("api/fatmanager/authFatManager.action", F, SIGNED, r -> {
            if (r.s("realName").isEmpty() || r.s("fatManagerNo").isEmpty() || !r.files.containsKey("fatManagerImage")) {
                throw new BackendServer.Fail("post-params-not-fill");
            }
            st.remove(r.user.id, "fatManager", 1);
            st.add(r.user.id, "fatManager", o("id", 1, "realName", r.s("realName"), "fatManagerNo", r.s("fatManagerNo"),
                    "fatManagerImage", r.files.get("fatManagerImage"), "authDate", ""));
            r.message = "auth-fatmanager-success";
            return o();
        });
        s.on("api/qrcode/uploadWechatQRcode.action", F, SIGNED, r -> { // share 1: the code is shown to students
            JsonObject qr = st.find(r.user.id, "wechatQr", 1);
            if (qr == null) qr = st.add(r.user.id, "wechatQr", o("id", 1, "qrcodeUrl", ""));
            if (!r.files.isEmpty()) qr.addProperty("qrcodeUrl", r.files.values().iterator().next());
            qr.addProperty("qrcodeLock", "1".equals(r.s("share")));
            return o("qrcodeUrl", qr.get("qrcodeUrl"), "qrcodeLock", qr.get("qrcodeLock"));
        });

        // ---- the showcase: students' cases (before and after pictures with their weighing figures) ----
        s.on("api/dealers/loadCases.action", E, SIGNED, r -> {
            List<JsonObject> cases = new ArrayList<>();
            for (JsonObject c : st.list(r.user.id, "case")) {
                Store.User u = st.user(c.get("userId").getAsInt());
                if (u == null) continue;
                JsonObject fig = figures(st, u);
                cases.add(o("caseId", c.get("id"), "userId", String.valueOf(u.id), "nickName", u.name(), "imageUrl", u.str("image_url"),
                        "age", fig.get("age"), "beforeImgUrl", c.get("beforeImgUrl"), "afterImgUrl", c.get("afterImgUrl"),
                        "firstWeight", fig.get("firstWeight"), "lastWeight", fig.get("lastWeight"), "totalReduceDay", fig.get("reduceDay"),
                        "totalWeightReduce", fig.get("reduceWeight"), "totalFatReduce", fig.get("reduceFat")));
            }
            int size = r.i("pageSize", 10);
            return o("totalPage", (cases.size() + size - 1) / size, "cases", a(page(cases, r.i("pageNo", 1), size)));
        });
        s.on("api/dealers/loadCandidateTrainees.action", E, SIGNED, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Store.User u : st.users(x -> x.coachId == r.user.id && caseOf(st, r.user, x.id) == null)) {
                JsonObject fig = figures(st, u);
                out.add(o("userId", String.valueOf(u.id), "nickName", u.name(), "imageUrl", u.str("image_url"), "age", fig.get("age"),
                        "reduceDay", fig.get("reduceDay"), "reduceWeight", fig.get("reduceWeight"), "reduceFat", fig.get("reduceFat"),
                        "reduceFatPer", fig.get("reduceFatPer")));
            }
            return page(out, r.i("pageNo", 1), r.i("pageSize", 20));
        });
        s.on("api/dealers/addCase.action", E, SIGNED, r -> {
            Store.User u = r.subject("traineeUserId");
            if (u == r.user) throw new BackendServer.Fail("请选择学员");
            if (caseOf(st, r.user, u.id) != null) throw new BackendServer.Fail("该学员已在展示中");
            st.add(r.user.id, "case", o("userId", u.id, "beforeImgUrl", r.files.getOrDefault("beforeImg", ""),
                    "afterImgUrl", r.files.getOrDefault("afterImg", "")));
            r.message = "添加成功";
            return o();
        });
        s.on("api/dealers/modifyCase.action", E, SIGNED, r -> {
            JsonObject c = st.find(r.user.id, "case", r.id("caseId"));
            if (c == null) throw new BackendServer.Fail("案例不存在");
            for (String k : new String[]{"beforeImg", "afterImg"}) if (r.files.containsKey(k)) c.addProperty(k + "Url", r.files.get(k));
            r.message = "修改成功";
            return o();
        });
        s.on("api/dealers/deleteCase.action", E, SIGNED, r -> {
            RecordRoutes.remove(st, r.user, "case", r.s("caseId"));
            r.message = "删除成功";
            return o();
        });
    }

    /** The consult with this id. */
    private static JsonObject consult(Store st, long id) {
        JsonObject c = st.find(0, "consult", id);
        if (c == null) throw new BackendServer.Fail("咨询不存在");
        return c;
    }

    /** Whether the coach took a consult of the user. */
    static boolean consulted(Store st, Store.User user, int coachId) {
        for (JsonObject c : st.list(0, "consult")) if (c.get("userId").getAsInt() == user.id && c.get("dealerId").getAsInt() == coachId) return true;
        return false;
    }

    /** The consults offered to every coach (a free consult names its coach: status 10) since the coach last looked, which
     *  another coach took and this one did not pass on. */
    static int missed(Store st, Store.User coach) {
        if (!coach.isCoach()) return 0;
        JsonObject log = st.find(coach.id, "pushLog", 1);
        long since = log != null ? log.get("seen").getAsLong() : TangbaRoutes.millis(coach.created);
        int n = 0;
        for (JsonObject c : st.list(0, "consult")) {
            int dealer = c.get("dealerId").getAsInt();
            if (c.get("since").getAsLong() >= since && dealer != 0 && dealer != coach.id && c.get("status").getAsInt() != 10
                    && !passedBy(c, coach)) n++;
        }
        return n;
    }

    /** Whether the coach passed on the consult or deleted it from their list. */
    private static boolean passedBy(JsonObject c, Store.User coach) {
        return c.getAsJsonArray("passed").contains(new com.google.gson.JsonPrimitive(coach.id));
    }

    /** A new consult of [user] that no coach has taken yet. */
    static JsonObject openConsult(Store st, Store.User user, String source, String region) {
        return st.add(0, "consult", o("userId", user.id, "dealerId", 0, "status", 0, "source", source,
                "region", region, "since", System.currentTimeMillis(), "passed", a(), "reached", a()));
    }

    /** The consults a coach sees, newest first: those waiting and the coach's own, less those the coach passed on or deleted. */
    static List<JsonObject> orders(Store st, Store.User coach) {
        List<JsonObject> out = new ArrayList<>();
        if (!coach.isCoach()) return out;
        for (JsonObject c : st.list(0, "consult")) {
            if (passedBy(c, coach)) continue;
            if (c.get("status").getAsInt() == 0 || c.get("dealerId").getAsInt() == coach.id) out.add(order(st, c));
        }
        return out;
    }

    /** A consult as the order lists show it (OrderTakingListBean): the user's figures, region, and when they asked. */
    private static JsonObject order(Store st, JsonObject c) {
        Store.User u = st.user(c.get("userId").getAsInt());
        JsonObject w = RecordRoutes.latest(st, u, "weight"), plan = st.find(u.id, "plan", 1);
        double h = u.profile.has("height") ? u.profile.get("height").getAsDouble() : 0;
        long since = c.get("since").getAsLong();
        return o("consultId", c.get("id"), "userId", u.id, "imId", u.imId(), "status", c.get("status"), "imageUrl", u.str("image_url"),
                "nickName", u.name(), "sex", u.str("gender"), "age", figures(st, u).get("age"), "height", h,
                "weight", w == null ? 0 : w.get("weight").getAsDouble(),
                "bestWeight", plan != null ? plan.get("weight_goal").getAsDouble() : 22 * h * h / 10000, // the goal, else BMI 22
                "region", c.get("region"), "source", c.get("source"), "lastMsgTime", since / 1000,
                "currentTime", (System.currentTimeMillis() - since) / 1000, "buddyType", 0, "is_dealer", 0, "is_vqualified", 0);
    }

    private static JsonObject caseOf(Store st, Store.User coach, int userId) {
        for (JsonObject c : st.list(coach.id, "case")) if (c.get("userId").getAsInt() == userId) return c;
        return null;
    }

    /** A student's figures from their first and latest weighing (kg; fat from the body-fat percentage). */
    private static JsonObject figures(Store st, Store.User u) {
        List<JsonObject> w = st.list(u.id, "weight");
        JsonObject bean = AccountRoutes.userBean(u, false);
        int age = bean.has("age") ? bean.get("age").getAsInt() : 0;
        if (w.isEmpty()) return o("age", age, "firstWeight", 0, "lastWeight", 0, "reduceDay", 0, "reduceWeight", 0, "reduceFat", 0, "reduceFatPer", 0);
        JsonObject first = w.get(w.size() - 1), last = w.get(0);
        double from = first.get("weight").getAsDouble(), to = last.get("weight").getAsDouble();
        double pctFrom = percent(first), pctTo = percent(last);
        long days = LocalDate.parse(last.get("date").getAsString()).toEpochDay() - LocalDate.parse(first.get("date").getAsString()).toEpochDay() + 1;
        return o("age", age, "firstWeight", from, "lastWeight", to, "reduceDay", days, "reduceWeight", round(from - to),
                "reduceFat", pctFrom == 0 || pctTo == 0 ? 0 : round(from * pctFrom / 100 - to * pctTo / 100),
                "reduceFatPer", pctFrom == 0 || pctTo == 0 ? 0 : round(pctFrom - pctTo));
    }

    private static double percent(JsonObject weighing) {
        String pct = weighing.get("body_fat_percentage").getAsString();
        return pct.isEmpty() ? 0 : Double.parseDouble(pct);
    }

    private static double round(double v) {
        return Math.round(v * 10) / 10.0;
    }
}
