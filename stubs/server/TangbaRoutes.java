// Backend stand-in: the older tangba API (api/tangba/...) that the blood-sugar module's own Retrofit client calls: a coach's
// view of a customer's blood sugar and medication, the day's tasks, the older blood-pressure log and family connect. It works on the same
// records as the newer API (blood, medication).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import static server.BackendServer.SIGNED;
import static server.BackendServer.Shape.E;
import static server.BackendServer.a;
import static server.BackendServer.o;
import static server.BackendServer.page;

final class TangbaRoutes {
    private TangbaRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // ---- a customer's blood sugar, as the coach sees it: 1 list, 2 table with counts, 3 curve ----
        s.on("api/tangba/users/search_blooddata.action", E, SIGNED, r -> {
            String from = r.s("fromdate"), to = r.s("todate");
            List<JsonObject> hits = new ArrayList<>();
            int[] counts = new int[3];
            for (JsonObject b : st.list(r.subject("userId").id, "blood")) {
                String day = b.get("testTime").getAsString().substring(0, 10);
                if (!from.isEmpty() && day.compareTo(from) < 0 || !to.isEmpty() && day.compareTo(to) > 0) continue;
                if (r.i("timeStatus", 0) != 0 && b.get("timeStatus").getAsInt() != r.i("timeStatus", 0)) continue;
                hits.add(oldBlood(b));
                counts[b.get("bloodStatus").getAsInt() / 10 - 1]++;
            }
            List<JsonObject> shown = r.i("type", 1) == 3 ? hits : page(hits, r.i("pageNo", 1), r.i("pageSize", 20));
            return o("firstCount", counts[0], "secondCount", counts[1], "thirdCount", counts[2], "dataList", a(shown));
        });
        s.on("api/tangba/blood/dealer_modifyBloodDataRemark.action", E, SIGNED, r -> {
            for (Store.User u : st.users(u -> u.coachId == r.user.id)) {
                JsonObject b = st.find(u.id, "blood", r.id("id"));
                if (b != null) {
                    b.addProperty("dealerRemark", r.s("dealerRemark"));
                    return o("remark", r.s("dealerRemark"));
                }
            }
            throw new BackendServer.Fail("记录不存在");
        });
        s.on("api/tangba/users/add_popup.action", E, SIGNED, r -> o());

        // ---- a customer's medication, as the coach sees it ----
        s.on("api/tangba/medicine/listStuMedicineRecord.action", E, SIGNED, r -> {
            Store.User u = r.subject("stuId");
            String from = day(Long.parseLong(r.s("beginDate"))), to = day(Long.parseLong(r.s("endDate")));
            TreeSet<String> days = new TreeSet<>();
            for (JsonObject m : st.list(u.id, "medication")) {
                String d = m.get("medicationTime").getAsString().substring(0, 10);
                if (d.compareTo(from) >= 0 && d.compareTo(to) <= 0) days.add(d);
            }
            return o("count", st.find(u.id, "noMedicine", 1) == null ? 1 : 0, "items", a(new ArrayList<>(days)));
        });
        s.on("api/tangba/medicine/loadMedicineDetail.action", E, SIGNED, r -> {
            JsonArray details = new JsonArray();
            for (JsonObject m : st.list(r.subject("stuId").id, "medication")) {
                String time = m.get("medicationTime").getAsString();
                if (!time.startsWith(r.s("date"))) continue;
                JsonArray steps = new JsonArray();
                for (JsonElement e : m.getAsJsonArray("userMedicineList")) {
                    JsonObject g = e.getAsJsonObject();
                    steps.add(o("title", g.get("name"), "description", g.get("amount")));
                }
                long millis = LocalDateTime.parse(time.replace(' ', 'T')).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                details.add(o("time", millis, "name", m.get("remark"), "status", m.get("timeStatus"), "steps", steps));
            }
            return o("details", details);
        });
        s.on("api/tangba/medicine/remindEatMedicine.action", E, SIGNED, r -> {
            Store.User u = r.subject("stuId");
            st.add(u.id, "medicineRemind", o("from", r.user.id));
            return o();
        });
        // a task of the day done (taskCode 11: a medication record): each task counts once a day towards the growth value
        s.on("api/tangba/workCard/completeTask.action", E, SIGNED, r -> {
            int task = r.i("taskCode", 0);
            if (task <= 0) throw new BackendServer.Fail("taskCode?");
            long key = Long.parseLong(Store.today().replace("-", "")) * 100 + task;
            if (st.find(r.user.id, "task", key) == null) st.add(r.user.id, "task", o("id", key, "taskCode", task));
            return o("value", st.list(r.user.id, "task").size());
        });

        // ---- the older blood-pressure log: operationType 0 add, 1 edit, 2 delete ----
        s.on("api/tangba/bloodPressure/loadBloodPressure.action", E, SIGNED,
                r -> o("list", a(page(st.list(r.subject("userId").id, "tbBloodPressure"), r.i("pageNo", 1), r.i("pageSize", 10)))));
        s.on("api/tangba/bloodPressure/setBloodPressure.action", E, SIGNED, r -> {
            int op = r.i("operationType", 0);
            if (op == 2) return RecordRoutes.remove(st, r.user, "tbBloodPressure", r.s("id"));
            int high = r.i("highValue", 0), low = r.i("lowValue", 0);
            if (high <= 0 || low <= 0) throw new BackendServer.Fail("请选择测量血压.");
            JsonObject bp = op == 1 ? st.find(r.user.id, "tbBloodPressure", r.id("id")) : st.add(r.user.id, "tbBloodPressure", new JsonObject());
            if (bp == null) throw new BackendServer.Fail("记录不存在");
            bp.addProperty("highValue", high);
            bp.addProperty("lowValue", low);
            bp.addProperty("measureDate", Long.parseLong(r.s("measureDate")));
            bp.addProperty("remark", r.s("remark"));
            return bp;
        });

        // ---- family connect: relatives who follow the user's data ----
        s.on("api/tangba/kin/loadKinList.action", E, SIGNED, r -> o("members", a(st.list(r.user.id, "kin"))));
        s.on("api/tangba/kin/loadInvitationImg.action", E, SIGNED, r -> o("url", s.baseUrl() + "h5/invitation" + r.user.id));
        s.on("api/tangba/kin/addKinByPhoneNumber.action", E, SIGNED, r -> {
            String phone = r.s("phoneNumber");
            int check = st.checkCode(phone, r.s("captcha"));
            if (check != 0) throw new BackendServer.Fail(check == 1 ? "验证码错误" : "验证码已失效，请重新获取");
            st.consumeCode(phone);
            for (JsonObject k : st.list(r.user.id, "kin")) {
                if (k.get("phone").getAsString().equals(phone)) throw new BackendServer.Fail("该亲友已添加");
            }
            return st.add(r.user.id, "kin", o("name", r.s("name"), "phone", phone, "avatar", "", "gender", 0, "selected", true));
        });
        s.on("api/tangba/kin/delKin.action", E, SIGNED, r -> RecordRoutes.remove(st, r.user, "kin", r.s("kinId")));
        s.on("api/tangba/kin/pushSwitch.action", E, SIGNED, r -> {
            JsonObject k = st.find(r.user.id, "kin", r.id("kinId"));
            if (k == null) throw new BackendServer.Fail("亲友不存在");
            k.addProperty("selected", Boolean.parseBoolean(r.s("isActive")));
            return o();
        });
    }

    /** A blood-sugar record in the older API's names. */
    private static JsonObject oldBlood(JsonObject b) {
        return o("id", b.get("id"), "blood_status", b.get("bloodStatus"), "blood_value", RecordRoutes.fmt(b.get("bloodValue").getAsDouble()),
                "remark", b.get("remark"), "dealer_remark", b.has("dealerRemark") ? b.get("dealerRemark") : null,
                "time_status", b.get("timeStatus"), "test_time", millis(b.get("testTime").getAsString()), "source", b.get("source"),
                "user_remark", b.get("remark"), "images", a(), "created", millis(b.get("created").getAsString()));
    }

    /** A stored time ("yyyy-MM-dd HH:mm[:ss]") in epoch milliseconds. */
    static long millis(String time) {
        return LocalDateTime.parse(time.length() == 16 ? time + ":00" : time, Store.TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static String day(long millis) {
        return LocalDate.ofInstant(java.time.Instant.ofEpochMilli(millis), ZoneId.systemDefault()).toString();
    }
}
