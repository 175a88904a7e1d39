// Backend stand-in (see BackendServer): the health records a user adds, lists, edits and deletes: weight and body-fat
// logs, circumference, urine ketone, blood pressure, symptoms, the daily logs (mood, sleep, body feeling, steps), blood
// sugar, medication and medicines, a doctor's orders, reminders, medical reports and the phone's step counts.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

import static server.BackendServer.SIGNED;
import static server.BackendServer.Shape.E;
import static server.BackendServer.Shape.F;
import static server.BackendServer.a;
import static server.BackendServer.o;
import static server.BackendServer.page;

final class RecordRoutes {
    /** Common medicines the library starts with; users add their own. */
    static final String[] MEDICINES = {"二甲双胍", "阿卡波糖", "格列美脲", "西格列汀", "达格列净", "瑞格列奈", "甘精胰岛素", "门冬胰岛素"};
    static final String[] SLEEP_QUALITY = {"比较差", "一般", "良好", "特别好"};

    private RecordRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        for (int i = 0; i < MEDICINES.length; i++) st.add(0, "medicine", o("id", i + 1, "name", MEDICINES[i]));

        // ---- weight and body-fat logs ----
        s.on("api/health_logs/get.action", F, SIGNED, r -> healthRecords(st, r.subject("bianUserId")));
        s.on("api/health_logs/add.action", F, SIGNED, r -> {
            JsonObject data = r.json.has("data") && r.json.get("data").isJsonObject() ? r.json.getAsJsonObject("data") : r.json;
            String type = r.s("type");
            if ("basics".equals(type)) { // the sign-up's figures: kept in the profile (no weighing), the basic health log reads them
                for (String k : new String[]{"gender", "birthdate", "weight"}) if (data.has(k)) r.user.profile.add(k, data.get(k));
                if (data.has("height")) r.user.profile.addProperty("height", (int) data.get("height").getAsDouble());
                if (!r.s("nickname").isEmpty()) r.user.profile.addProperty("nickname", r.s("nickname"));
                if (!r.s("weight_goal").isEmpty()) plan(st, r.user, r.d("weight_goal", 0), 90);
            } else if (data.has("weight_goal")) {
                plan(st, r.user, data.get("weight_goal").getAsDouble(), data.has("days_to_complete") ? data.get("days_to_complete").getAsInt() : 90);
            }
            if (data.has("weight") && !"weight_goal".equals(type) && !"basics".equals(type)) addWeight(st, r.user, data, false);
            return healthRecords(st, r.user);
        });
        s.on("api/health_logs/manualAdd.action", E, SIGNED, r -> {
            if (r.d("weight", 0) <= 0) throw new BackendServer.Fail("请输入体重");
            double weight = r.d("weight", 0);
            addWeight(st, r.user, o("weight", weight, "details", manualDetails(r.user, weight)), true);
            return healthRecords(st, r.user);
        });
        s.on("api/health_logs/manualGet.action", E, SIGNED, r -> {
            int today = 0;
            for (JsonObject w : st.list(r.user.id, "weight")) {
                if (w.get("manual").getAsBoolean() && w.get("date").getAsString().equals(Store.today())) today++;
            }
            JsonObject last = latest(st, r.user, "weight");
            return o("currentTimestamp", LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond() * 1000,
                    "currentDate", LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE), "isTodayManualAdd", today > 0,
                    "lastWeight", last == null ? 0 : last.get("weight").getAsDouble(), "todayManualAddOperationTimes", today);
        });
        s.on("api/health_logs/healthlog_list.action", F, SIGNED, r -> {
            Store.User u = r.subject("bianUserId", "managed_userId");
            List<JsonObject> all = st.list(u.id, "weight");
            List<JsonObject> logs = new ArrayList<>();
            for (JsonObject w : page(all, r.i("page", 1), 20)) logs.add(HealthRoutes.listItem(w));
            JsonObject first = all.isEmpty() ? null : all.get(all.size() - 1), plan = st.find(u.id, "plan", 1);
            double now = all.isEmpty() ? 0 : all.get(0).get("weight").getAsDouble();
            return o("pageNo", String.valueOf(r.i("page", 1)), "total", String.valueOf(all.size()),
                    "totalPage", String.valueOf((all.size() + 19) / 20), "healthLogs", a(logs),
                    "currentWeight", String.valueOf(now), "origin_weight", first == null ? "0" : first.get("weight").getAsString(),
                    "goalWeight", plan == null ? "0" : plan.get("weight_goal").getAsString(), "goalWeightStatus", goalState(st, u),
                    "total_weightreduce", first == null ? "0" : fmt(first.get("weight").getAsDouble() - now), "total_fatreduce", "0");
        });
        s.on("api/health_logs/healthlogGraph.action", E, SIGNED, r -> {
            Store.User u = r.subject("bianUserId");
            LocalDate weekEnd = LocalDate.now().minusWeeks(r.i("weekPageNo", 0)), monthEnd = LocalDate.now().minusDays(30L * r.i("monthPageNo", 0));
            return o("weekInfo", graph(st, u, weekEnd.minusDays(6), weekEnd, "date_from", "date_end"),
                    "monthInfo", graph(st, u, monthEnd.minusDays(29), monthEnd, "fromDate", "endDate"));
        });
        s.on("api/health_logs/healthlog_details.action", F, SIGNED, r -> {
            Store.User u = r.subject("bianUserId");
            JsonObject w = st.find(u.id, "weight", r.id("log_id"));
            if (w == null) throw new BackendServer.Fail("not-found-profile");
            return o("HealthLog", healthLog(u, w));
        });
        s.on("api/healthlogBasic/loadHealthBasic.action", E, SIGNED, r -> { // the app asks when the records list no weighing
            JsonObject w = latest(st, r.user, "weight");
            if (w != null) return healthLog(r.user, w);
            if (!r.user.profile.has("weight")) return null; // no figures given yet
            double kg = r.user.profile.get("weight").getAsDouble();
            return o("weight", fmt(kg), "gender", r.user.str("gender"), "height", r.user.str("height"), "details", basicDetails(r.user, kg));
        });
        s.on("api/health_logs/del_healthlogs.action", F, SIGNED, r -> remove(st, r.user, "weight", r.s("log_id")));
        s.on("api/health_logs/batchDelHealthLog.action", F, SIGNED, r -> remove(st, r.user, "weight", r.s("logIds", "log_ids")));

        // ---- waist and hip circumference ----
        s.on("api/userDimensions/add.action", E, SIGNED, r -> o("id", st.add(r.user.id, "dimension", dimension(r, new JsonObject())).get("id")));
        s.on("api/userDimensions/edit.action", E, SIGNED, r -> {
            JsonObject d = st.find(r.user.id, "dimension", r.id("dimensions_id", "id"));
            if (d == null) throw new BackendServer.Fail("记录不存在");
            dimension(r, d).addProperty("modified", Store.now());
            return o("id", d.get("id"));
        });
        s.on("api/userDimensions/del.action", E, SIGNED, r -> remove(st, r.user, "dimension", r.s("id", "dimensions_id")));
        s.on("api/userDimensions/batchDelDimensions.action", F, SIGNED, r -> remove(st, r.user, "dimension", r.s("logIds")));
        s.on("api/userDimensions/getDetail.action", E, SIGNED, r -> {
            List<JsonObject> all = st.list(r.user.id, "dimension");
            JsonObject now = r.id("id") != 0 ? st.find(r.user.id, "dimension", r.id("id")) : all.isEmpty() ? null : all.get(0);
            if (now == null) throw new BackendServer.Fail("记录不存在");
            JsonObject init = all.get(all.size() - 1);
            double w = now.get("waistAbdomenLine").getAsDouble(), h = now.get("hipline").getAsDouble();
            return o("nowWaistAbdomenLine", w, "nowHipline", h, "initWaistAbdomenLine", init.get("waistAbdomenLine"),
                    "initHipline", init.get("hipline"), "diffWaistAbdomenLine", w - init.get("waistAbdomenLine").getAsDouble(),
                    "diffHipline", h - init.get("hipline").getAsDouble(), "nowDate", now.get("created").getAsString().substring(0, 10),
                    "healthTip", h > 0 && w / h > 0.9 ? "腰臀比偏高，注意控制腹部脂肪" : "腰臀比正常");
        });
        s.on("api/dealers/user_dimensionslogs.action", E, SIGNED, r -> {
            Store.User u = r.subject("managed_userId");
            List<JsonObject> all = st.list(u.id, "dimension");
            JsonArray hip = new JsonArray(), waist = new JsonArray();
            for (JsonObject d : all) {
                hip.add(o("date", d.get("created").getAsString().substring(0, 10), "value", d.get("hipline")));
                waist.add(o("date", d.get("created").getAsString().substring(0, 10), "value", d.get("waistAbdomenLine")));
            }
            List<JsonObject> logs = new ArrayList<>();
            for (JsonObject d : page(all, r.i("page", r.i("pageNo", 1)), r.i("pageSize", 20))) {
                logs.add(o("id", d.get("id"), "created", d.get("created"), "modified", d.has("modified") ? d.get("modified") : d.get("created"),
                        "isDelete", false, "hipline", d.get("hipline"), "waistAbdomenLine", d.get("waistAbdomenLine"), "userId", u.id));
            }
            return o("lines", o("hipline", hip, "waist_abdomen", waist), "dimensionLogs", a(logs));
        });

        // ---- urine ketone ----
        s.on("api/ketonelogs/save.action", F, SIGNED, r -> {
            JsonObject k = r.id("log_id") != 0 ? st.find(r.user.id, "ketone", r.id("log_id")) : null;
            if (k == null) k = st.add(r.user.id, "ketone", o("imgUrl", ""));
            k.addProperty("ketoneValue", r.i("ketoneValue", 0));
            k.addProperty("logTime", r.s("logTime").isEmpty() ? Store.now() : r.s("logTime"));
            if (r.files.containsKey("ketonelogs_image")) k.addProperty("imgUrl", r.files.get("ketonelogs_image"));
            else if (Boolean.parseBoolean(r.s("deleteImg"))) k.addProperty("imgUrl", "");
            boolean alert = k.get("ketoneValue").getAsInt() >= 3;
            return o("now", System.currentTimeMillis(), "is_alert", alert, "is_read_alert", !alert, "ketoneLogs", o("id", k.get("id"),
                    "userId", r.user.id, "imgUrl", k.get("imgUrl"), "ketoneValue", k.get("ketoneValue"), "logTime", k.get("logTime"),
                    "created", k.get("created"), "isReadAlert", !alert, "isDelete", false));
        });
        s.on("api/ketonelogs/getPageList.action", F, SIGNED, r -> {
            List<JsonObject> all = st.list(r.user.id, "ketone");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject k : page(all, r.i("pageNo", 1), r.i("pageSize", 20))) {
                JsonObject item = ketoneItem(k, r.user.id);
                item.addProperty("isReadAlert", true);
                list.add(item);
            }
            boolean alert = !all.isEmpty() && all.get(0).get("ketoneValue").getAsInt() >= 3;
            return o("pageResBean", o("totalPage", (all.size() + r.i("pageSize", 20) - 1) / r.i("pageSize", 20),
                    "pageNo", r.i("pageNo", 1), "total", all.size(), "list", a(list)), "is_alert", alert, "is_read_alert", !alert);
        });
        s.on("api/ketonelogs/alert_info.action", F, SIGNED, r -> {
            JsonObject k = latest(st, r.user, "ketone");
            int v = k == null ? 0 : k.get("ketoneValue").getAsInt();
            String grade = v >= 3 ? "尿酮偏高" : v > 0 ? "尿酮轻度" : "尿酮正常";
            return o("gradeInfo", grade, "popInfo", v >= 3 ? "尿酮偏高，请多喝水并减少运动强度" : "",
                    "alert_info", a(o("title", grade, "content", v >= 3 ? "建议暂停减重并咨询管理师" : "继续保持")));
        });
        s.on("api/ketonelogs/batchDelKetoneLog.action", F, SIGNED, r -> remove(st, r.user, "ketone", r.s("logIds")));
        s.on("api/dealers/user_ketonelogs.action", F, SIGNED, r -> { // a coach's view of a customer's results
            Store.User u = r.subject("managed_userId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject k : page(st.list(u.id, "ketone"), r.i("page", 1), 20)) list.add(ketoneItem(k, u.id));
            JsonObject k = latest(st, u, "ketone");
            boolean alert = k != null && k.get("ketoneValue").getAsInt() >= 3;
            return o("pageResBean", o("list", a(list)), "type", alert ? 1 : 0, "alertGrade", alert ? "偏高" : "",
                    "linkUrl", alert ? s.baseUrl() + "h5/scheme" : "");
        });

        // ---- blood pressure ----
        s.on("serviceApi/blood/userEntryBlood", E, SIGNED, r -> {
            int sbp = r.i("sbp", 0), dbp = r.i("dbp", 0);
            if (sbp <= 0 || dbp <= 0) throw new BackendServer.Fail("请输入血压");
            int status = sbp >= 140 || dbp >= 90 ? 30 : sbp < 90 || dbp < 60 ? 10 : 20;
            String text = status == 30 ? "偏高" : status == 10 ? "偏低" : "正常";
            return o("id", st.add(r.user.id, "bp", o("sbp", String.valueOf(sbp), "dbp", String.valueOf(dbp),
                    "pulse_rate", r.s("pulse_rate"), "measure_date", r.s("date"), "measure_time", r.s("time"),
                    "measure_type", 1, "arrhythmia", 0, "device_sn", "", "blood_status", status, "blood_status_text", text,
                    "blood_desc", "血压" + text, "suggest", status == 20 ? "继续保持" : "请关注血压变化", "user_id", r.user.id)).get("id"));
        });
        s.on("serviceApi/blood/getHistoryRecord", E, SIGNED, r -> {
            List<JsonObject> all = st.list(r.subject("student_id").id, "bp");
            int size = r.i("pageSize", 20);
            return o("current", r.i("pageNo", 1), "listData", a(page(all, r.i("pageNo", 1), size)),
                    "pages", (all.size() + size - 1) / size, "size", size, "total", all.size());
        });
        s.on("serviceApi/blood/getBloodDetail", E, SIGNED, r -> {
            JsonObject bp = st.find(r.subject("student_id").id, "bp", r.id("id"));
            if (bp == null) throw new BackendServer.Fail("记录不存在");
            return bp;
        });
        s.on("serviceApi/blood/delBloodRecord", E, SIGNED, r -> remove(st, r.user, "bp", r.s("id")));

        // ---- symptoms and the daily logs ----
        s.on("tang/symptoms/addUserSymptoms", E, SIGNED, r -> st.add(r.user.id, "symptom",
                o("created", r.s("created").isEmpty() ? Store.now() : r.s("created"), "remark", r.s("remark"), "symptoms", r.s("symptoms"))));
        s.on("tang/symptoms/loadUserSymptoms", E, SIGNED,
                r -> page(st.list(r.subject("studentUserId").id, "symptom"), r.i("pageNo", 1), r.i("pageSize", 20)));
        s.on("tang/symptoms/deleteUserSymptoms", E, SIGNED, r -> remove(st, r.user, "symptom", r.s("logId")));
        daily(s, "emotion", "Emotion", RecordRoutes::emotion);
        daily(s, "sleep", "Sleep", RecordRoutes::sleep);
        daily(s, "bodyFeeling", "BodyFeeling", x -> o("dayTime", x.get("dayTime"), "id", x.get("id").getAsString(),
                "description", x.get("description"), "tag", x.get("tag")));
        s.on("tang/homepageExtra/addStep", E, SIGNED, r -> {
            String day = r.s("time").isEmpty() ? Store.today() : r.s("time");
            JsonObject rec = null;
            for (JsonObject x : st.list(r.user.id, "stepDay")) if (x.get("dayTime").getAsString().equals(day)) rec = x;
            if (rec == null) rec = st.add(r.user.id, "stepDay", o("dayTime", day));
            String slot = r.i("timeStatus", 10) == 30 ? "dinner" : r.i("timeStatus", 10) == 20 ? "lunch" : "breakfast";
            rec.addProperty(slot + "Step", String.valueOf(r.i("step", 0)));
            rec.addProperty(slot + "Time", r.i("minutes", 0));
            return o();
        });
        s.on("tang/homepageExtra/loadStep", E, SIGNED, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : page(st.list(r.subject("studentUserId").id, "stepDay"), r.i("pageNo", 1), r.i("pageSize", 20))) {
                int steps = 0, minutes = 0;
                JsonObject item = o("dayTime", x.get("dayTime"), "id", x.get("id").getAsString());
                for (String slot : new String[]{"breakfast", "lunch", "dinner"}) {
                    String step = x.has(slot + "Step") ? x.get(slot + "Step").getAsString() : "0";
                    item.addProperty(slot + "Step", step);
                    if (x.has(slot + "Time")) item.add(slot + "Time", x.get(slot + "Time"));
                    steps += Integer.parseInt(step);
                    minutes += x.has(slot + "Time") ? x.get(slot + "Time").getAsInt() : 0;
                }
                item.addProperty("allStep", String.valueOf(steps));
                item.addProperty("allTime", minutes);
                out.add(item);
            }
            return out;
        });
        s.on("tang/homepageExtra/delStep", E, SIGNED, r -> remove(st, r.user, "stepDay", r.s("id")));

        // ---- blood sugar ----
        s.on("tang/bloodData/addBloodData", E, SIGNED, r -> { st.add(r.user.id, "blood", blood(r, new JsonObject())); return ""; });
        s.on("tang/bloodData/modifyBloodData", E, SIGNED, r -> {
            JsonObject b = st.find(r.user.id, "blood", r.id("logId"));
            if (b == null) throw new BackendServer.Fail("记录不存在");
            return blood(r, b);
        });
        s.on("tang/bloodData/deleteBloodData", E, SIGNED, r -> remove(st, r.user, "blood", r.s("logId")));
        s.on("tang/bloodData/loadBloodData", E, SIGNED, r -> {
            int timeStatus = r.json.has("timeStatus") ? r.json.get("timeStatus").getAsInt() : 0;
            String from = r.s("startTime"), to = r.s("endTime");
            List<JsonObject> hits = new ArrayList<>();
            int high = 0, low = 0, normal = 0;
            for (JsonObject b : st.list(r.subject("studentUserId").id, "blood")) {
                String day = b.get("testTime").getAsString();
                if (timeStatus != 0 && b.get("timeStatus").getAsInt() != timeStatus) continue;
                if (!from.isEmpty() && day.compareTo(from) < 0 || !to.isEmpty() && day.substring(0, Math.min(day.length(), to.length())).compareTo(to) > 0) continue;
                hits.add(b);
                int status = b.get("bloodStatus").getAsInt();
                if (status == 30) high++;
                else if (status == 10) low++;
                else normal++;
            }
            List<JsonObject> shown = r.json.has("pageNo") ? page(hits, r.i("pageNo", 1), r.i("pageSize", 20)) : hits;
            return o("bloodDataList", a(shown), "highCount", high, "lowCount", low, "normalCount", normal, "total", hits.size());
        });
        s.on("tang/bloodData/loadBloodDataNow", E, SIGNED, r -> {
            List<JsonObject> today = new ArrayList<>();
            for (JsonObject b : st.list(r.user.id, "blood")) if (b.get("testTime").getAsString().startsWith(Store.today())) today.add(b);
            return today;
        });

        // ---- medication and the medicine library ----
        s.on("tang/medicine/addMedicineRecord", E, SIGNED, r -> medication(st, r, st.add(r.user.id, "medication", new JsonObject())));
        s.on("tang/medicine/modifyMedicineRecord", E, SIGNED, r -> {
            JsonObject m = st.find(r.user.id, "medication", r.id("recordId"));
            if (m == null) throw new BackendServer.Fail("记录不存在");
            return medication(st, r, m);
        });
        s.on("tang/medicine/deleteMedicineRecord", E, SIGNED, r -> remove(st, r.user, "medication", r.s("recordId")));
        s.on("tang/medicine/loadMedicineRecord", E, SIGNED, r -> {
            Store.User u = r.subject("studentUserId");
            return o("takeMedicine", st.find(u.id, "noMedicine", 1) == null,
                    "userMedicineRecord", a(page(st.list(u.id, "medication"), r.i("pageNo", 1), 20)));
        });
        s.on("tang/medicine/changeUserTakeMedicine", E, SIGNED, r -> {
            if (r.i("takeMedicine", 1) == 0) st.add(r.user.id, "noMedicine", o("id", 1));
            else st.remove(r.user.id, "noMedicine", 1);
            return o();
        });
        s.on("tang/medicine/queryMedicine|tang/medicine/loadMedicine", E, SIGNED, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : medicines(st, r.user)) if (m.get("name").getAsString().contains(r.s("name"))) out.add(m);
            return out;
        });
        s.on("tang/medicine/addMedicine", E, SIGNED, r -> {
            if (r.s("name").isEmpty()) throw new BackendServer.Fail("请输入药品名称");
            return st.add(r.user.id, "medicine", o("name", r.s("name")));
        });
        s.on("tang/medicine/modifyMedicine", E, SIGNED, r -> {
            JsonObject m = st.find(r.user.id, "medicine", r.id("logId"));
            if (m == null) throw new BackendServer.Fail("药品不存在");
            m.addProperty("name", r.s("name"));
            return o();
        });
        s.on("tang/medicine/deleteMedicine", E, SIGNED, r -> remove(st, r.user, "medicine", r.s("logId")));

        // ---- a doctor's orders (made by admin/advice): per day, each a medicine and its dose at a time of day ----
        s.on("tang/medicine/loadDoctorMedicineAdvice", E, SIGNED, r -> {
            Map<String, List<JsonObject>> byDay = new LinkedHashMap<>();
            for (JsonObject x : st.list(r.user.id, "advice")) byDay.computeIfAbsent(x.get("dateCode").getAsString(), k -> new ArrayList<>()).add(x);
            String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
            List<JsonObject> days = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> e : byDay.entrySet()) {
                int done = 0;
                for (JsonObject x : e.getValue()) done += x.get("completed").getAsInt();
                days.add(o("dateCode", e.getKey(), "medicineDoctorAdviceList", a(e.getValue()), "progress", done * 100 / e.getValue().size(),
                        "completed", done == e.getValue().size() ? 1 : e.getKey().compareTo(today) < 0 ? 2 : 0)); // 2: a past day left undone
            }
            return page(days, r.i("pageNo", 1), 20);
        });
        s.on("tang/medicine/loadDoctorMedicineAdviceDetail", E, SIGNED, r -> {
            String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject x : st.list(r.subject("studentUserId").id, "advice")) if (x.get("dateCode").getAsString().equals(today)) orders.add(x);
            return orders;
        });
        s.on("tang/medicine/executeDoctorMedicineAdvice", E, SIGNED, r -> {
            if (r.s("ids").isEmpty()) throw new BackendServer.Fail("请选择要执行的医嘱");
            for (String id : r.s("ids").split(",")) {
                JsonObject x = st.find(r.user.id, "advice", Req.toInt(id, 0));
                if (x == null) throw new BackendServer.Fail("医嘱不存在");
                x.addProperty("completed", 1);
            }
            return o();
        });

        // ---- reminders ----
        s.on("tang/remind/addUserRemind", E, SIGNED, r -> remind(r, st.add(r.user.id, "remind", o("open", 1)))); // a new reminder is on, as the app sets its alarm
        s.on("tang/remind/modifyUserRemind", E, SIGNED, r -> {
            JsonObject m = st.find(r.user.id, "remind", r.id("logId"));
            if (m == null) throw new BackendServer.Fail("提醒不存在");
            return remind(r, m);
        });
        s.on("tang/remind/deleteUserRemind", E, SIGNED, r -> remove(st, r.user, "remind", r.s("logId")));
        s.on("tang/remind/openOrClose", E, SIGNED, r -> {
            JsonObject m = st.find(r.user.id, "remind", r.id("logId"));
            if (m == null) throw new BackendServer.Fail("提醒不存在");
            m.addProperty("open", 1 - m.get("open").getAsInt());
            return m;
        });
        s.on("tang/remind/loadUserRemindList", E, SIGNED,
                r -> page(st.list(r.user.id, "remind"), r.i("pageNo", 1), r.i("pageSize", 20)));

        // ---- medical reports and uploaded images ----
        s.on("tang/common/image/uploadImageBatch", E, SIGNED, r -> new ArrayList<>(r.files.values()));
        s.on("tang/common/image/upload", E, SIGNED,
                r -> o("url", r.files.values().stream().findFirst().orElseThrow(() -> new BackendServer.Fail("请选择图片"))));
        s.on("tang/homepageExtra/addMedicalReport", E, SIGNED, r -> {
            JsonObject m = r.id("id") != 0 ? st.find(r.user.id, "medical", r.id("id")) : null;
            if (m == null) m = st.add(r.user.id, "medical", new JsonObject());
            JsonArray images = r.json.has("imgUrl") && r.json.get("imgUrl").isJsonArray() ? r.json.getAsJsonArray("imgUrl") : a(r.s("imgUrl"));
            m.addProperty("name", r.s("name"));
            m.addProperty("dayTime", r.s("time").isEmpty() ? Store.today() : r.s("time"));
            m.add("images", images);
            return o();
        });
        s.on("tang/homepageExtra/loadMedicalReport", E, SIGNED, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : page(st.list(r.subject("studentUserId").id, "medical"), r.i("pageNo", 1), r.i("pageSize", 20))) out.add(medical(m));
            return o("maxPhysicalImageNumber", 50, "maxPhysicalImageNumberOfSingle", 9, "medicalReports", a(out));
        });
        s.on("tang/homepageExtra/loadMedicalReportDetail", E, SIGNED, r -> {
            JsonObject m = st.find(r.user.id, "medical", r.id("id"));
            if (m == null) throw new BackendServer.Fail("报告不存在");
            return medical(m);
        });
        s.on("tang/homepageExtra/delMedicalReport", E, SIGNED, r -> remove(st, r.user, "medical", r.s("id")));

        // ---- meters bound by serial number ----
        s.on("tang/glucometer/bindUserGlucometer", E, SIGNED, r -> {
            if (r.s("sn").isEmpty()) throw new BackendServer.Fail("请输入设备序列号");
            st.remove(r.user.id, "glucometer", 1);
            return st.add(r.user.id, "glucometer", o("id", 1, "sn", r.s("sn"), "type", r.s("type"), "remark", ""));
        });
        s.on("tang/glucometer/loadUserGlucometer", E, SIGNED, r -> st.find(r.user.id, "glucometer", 1));
        s.on("tang/glucometer/unbindUserGlucometer", E, SIGNED, r -> remove(st, r.user, "glucometer", "1"));
        s.on("serviceApi/blood/bindBloodDevice", E, SIGNED, r -> {
            if (r.s("device_sn", "sn").isEmpty()) throw new BackendServer.Fail("请输入设备序列号");
            st.remove(r.user.id, "bpMeter", 1);
            return st.add(r.user.id, "bpMeter", o("id", 1, "device_sn", r.s("device_sn", "sn")));
        });
        s.on("serviceApi/blood/getUserBindBloodDevice", E, SIGNED, r -> st.find(r.user.id, "bpMeter", 1));
        s.on("serviceApi/blood/unBindBloodDevice", E, SIGNED, r -> remove(st, r.user, "bpMeter", "1"));

        // ---- steps counted on the phone ----
        s.on("api/health_step/uploadHealthStep.action", F, SIGNED, r -> {
            for (String day : new String[]{"yesterday", "today"}) {
                if (!r.json.has(day)) continue;
                JsonObject d = r.json.getAsJsonObject(day);
                String code = d.get("dateCode").getAsString();
                JsonObject rec = null;
                for (JsonObject x : st.list(r.user.id, "phoneStep")) if (x.get("dateCode").getAsString().equals(code)) rec = x;
                if (rec == null) rec = st.add(r.user.id, "phoneStep", o("dateCode", code));
                rec.addProperty("stepNumber", Math.max(d.get("stepNumber").getAsInt(), rec.has("stepNumber") ? rec.get("stepNumber").getAsInt() : 0));
            }
            return o();
        });
        s.on("api/health_step/loadHealthStepHistoryLogNew.action|api/health_step/loadHealthStepHistoryLogHome.action"
                + "|api/health_step/loadHealthStepHistoryLogContinuity.action", E, SIGNED, r -> {
            Store.User u = r.subject("studentUserId");
            Map<String, Integer> byDay = new LinkedHashMap<>();
            for (JsonObject x : st.list(u.id, "phoneStep")) byDay.put(x.get("dateCode").getAsString(), x.get("stepNumber").getAsInt());
            String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
            int steps = byDay.getOrDefault(today, 0), streak = 0;
            for (LocalDate d = LocalDate.now(); byDay.getOrDefault(d.format(DateTimeFormatter.BASIC_ISO_DATE), 0) > 0; d = d.minusDays(1)) streak++;
            List<JsonObject> days = new ArrayList<>();
            for (Map.Entry<String, Integer> e : new TreeMap<>(byDay).entrySet()) days.add(stepDay(e.getKey(), e.getValue())); // oldest first
            if (r.path.contains("Continuity")) return continuity(byDay);
            return o("stepNumber", String.valueOf(steps), "cal", fmt(steps * 0.04), "fat", fmt(steps * 0.04 / 9), "food", "",
                    "km", fmt(steps * 0.0007), "myRank", "", "continuityDays", String.valueOf(streak), "dateCode", today,
                    "continuityInfo", continuity(byDay),
                    "dayInfo", a(days), "weekInfo", a(stepSpan(byDay, 7, r.i("weekPageNo", 0))), "monthInfo", a(stepSpan(byDay, 30, r.i("monthPageNo", 0))));
        });
    }

    private static JsonObject continuity(Map<String, Integer> byDay) {
        List<JsonObject> days = new ArrayList<>();
        int steps = 0;
        for (LocalDate d = LocalDate.now(); byDay.getOrDefault(d.format(DateTimeFormatter.BASIC_ISO_DATE), 0) > 0; d = d.minusDays(1)) {
            String code = d.format(DateTimeFormatter.BASIC_ISO_DATE);
            days.add(stepDay(code, byDay.get(code)));
            steps += byDay.get(code);
        }
        return o("cal", fmt(steps * 0.04), "km", fmt(steps * 0.0007), "continuityDays", String.valueOf(days.size()), "list", a(days));
    }

    // ---- weight ----

    /** A weighing that differs from the latest by more than this (kg) is marked abnormal (isDirty "3") until confirmed. */
    static final double ABNORMAL_CHANGE_KG = 3;

    static void addWeight(Store st, Store.User u, JsonObject data, boolean manual) {
        JsonObject last = latest(st, u, "weight");
        double weight = data.get("weight").getAsDouble();
        boolean abnormal = last != null && Math.abs(weight - last.get("weight").getAsDouble()) > ABNORMAL_CHANGE_KG;
        st.add(u.id, "weight", o("weight", weight, "isDirty", abnormal ? "3" : "0",
                "body_fat_percentage", data.has("body_fat_percentage") ? data.get("body_fat_percentage").getAsString() : "",
                "details", data.has("details") ? data.get("details") : a(), "date", Store.today(), "time", Store.now(), "manual", manual));
    }

    /** The body details a weight entered by hand gives: the weight, and with the user's height its BMI and status; with their
     *  age too the basal metabolism (Mifflin-St Jeor), and the body age and score that the estimated body fat ([fat]) gives,
     *  reckoned as the scale stand-in reckons them. */
    private static JsonArray manualDetails(Store.User u, double weight) {
        double h = u.profile.has("height") ? u.profile.get("height").getAsDouble() / 100 : 0, bmi = h == 0 ? 0 : weight / (h * h);
        JsonArray details = a(o("name", "体重", "name_alt", "Weight", "value", fmt(weight),
                "status_text", h == 0 ? "" : bmi < 18.5 ? "低" : bmi < 24 ? "正常" : "高"));
        if (h > 0) {
            details.add(o("name", "身高", "name_alt", "height", "value", String.valueOf(Math.round(h * 100))));
            details.add(o("name", "Bmi", "name_alt", "Bmi", "value", fmt(bmi), "lower_limit", "18.5", "upper_limit", "24"));
        }
        if (!u.str("gender").isEmpty()) details.add(o("name", "性别", "name_alt", "gender", "value", "f".equals(u.str("gender")) ? "女" : "男"));
        JsonElement age = AccountRoutes.userBean(u, false).get("age");
        if (h > 0 && age != null) {
            boolean f = "f".equals(u.str("gender"));
            double fromMiddle = fat(u, weight, h, age.getAsInt()) - (f ? 25 : 15); // body fat above the middle of its range
            details.add(o("name", "基础代谢", "name_alt", "Bmr", "value", String.valueOf(Math.round(10 * weight + 625 * h - 5 * age.getAsInt() + (f ? -161 : 5)))));
            details.add(o("name", "身体年龄", "name_alt", "BodyAge", "value", String.valueOf(Math.round(age.getAsInt() + fromMiddle / 2))));
            details.add(o("name", "健康指数", "name_alt", "Score", "value", String.valueOf(Math.max(0, Math.round(100 - 2 * Math.abs(bmi - 22) - Math.abs(fromMiddle))))));
        }
        return details;
    }

    /** The body fat (%) that BMI, age and sex give (Deurenberg's estimate). */
    private static double fat(Store.User u, double weight, double h, int age) {
        return 1.2 * weight / (h * h) + 0.23 * age - ("f".equals(u.str("gender")) ? 0 : 10.8) - 5.4;
    }

    /** The sign-up's figures as a report reads them: [manualDetails], and the weight level from the body fat that BMI, age and
     *  sex give. */
    private static JsonArray basicDetails(Store.User u, double weight) {
        JsonArray details = manualDetails(u, weight);
        double h = u.profile.has("height") ? u.profile.get("height").getAsDouble() / 100 : 0;
        JsonElement age = AccountRoutes.userBean(u, false).get("age");
        if (h == 0 || age == null) return details;
        double fat = fat(u, weight, h, age.getAsInt());
        details.add(o("name", "体脂率", "name_alt", "FatPercentage", "value", fmt(fat)));
        details.add(o("name", "肥胖等级", "name_alt", "weightLevel", "value", ""));
        return details;
    }

    /** The goal's state as the weight list reads it: 0 set, 3 reached (the newest weighing since the plan's start at or
     *  under the goal), 4 none. */
    static int goalState(Store st, Store.User u) {
        JsonObject plan = st.find(u.id, "plan", 1), w = latest(st, u, "weight");
        if (plan == null) return 4;
        boolean since = w != null && w.get("date").getAsString().compareTo(plan.get("the_day").getAsString()) >= 0;
        return since && w.get("weight").getAsDouble() <= plan.get("weight_goal").getAsDouble() ? 3 : 0;
    }

    private static void plan(Store st, Store.User u, double goal, int days) {
        st.remove(u.id, "plan", 1);
        st.add(u.id, "plan", o("id", 1, "weight_goal", fmt(goal), "days_to_complete", String.valueOf(days), "the_day", Store.today(),
                "ended", LocalDate.now().plusDays(days).toString(), "if_finished", "0"));
    }

    static JsonObject healthData(Store st, Store.User u) {
        double h = u.profile.has("height") ? u.profile.get("height").getAsDouble() / 100 : 0;
        List<JsonObject> all = st.list(u.id, "weight");
        double w = !all.isEmpty() ? all.get(0).get("weight").getAsDouble() : u.profile.has("weight") ? u.profile.get("weight").getAsDouble() : 0;
        JsonObject bean = AccountRoutes.userBean(u, false);
        return o("gender", u.str("gender"), "birthdate", u.str("birthdate"), "age", bean.has("age") ? bean.get("age").getAsString() : "",
                "height", h == 0 ? "" : String.valueOf(Math.round(h * 100)), "weight", fmt(w), "current_weight", fmt(w), "phoneNumber", u.phone,
                "original_weight", all.isEmpty() ? "0" : all.get(all.size() - 1).get("weight").getAsString(),
                "optimal_weight", fmt(22 * h * h), "bmi", h == 0 ? "" : fmt(w / (h * h)),
                "weight_range", o("lower_limit", fmt(18.5 * h * h), "upper_limit", fmt(24 * h * h)));
    }

    static JsonObject healthRecords(Store st, Store.User u) {
        List<JsonObject> logs = new ArrayList<>();
        for (JsonObject w : page(st.list(u.id, "weight"), 1, 10)) logs.add(healthLog(u, w));
        JsonObject plan = st.find(u.id, "plan", 1);
        JsonObject out = o("HealthData", healthData(st, u), "HealthLog", a(logs), "HealthPlanLog", a(),
                "needBindDealer", u.coachId == 0 && !u.isCoach());
        if (plan != null) out.add("HealthPlan", plan);
        return out;
    }

    static JsonObject healthLog(Store.User u, JsonObject w) {
        return o("id", w.get("id").getAsString(), "weight", w.get("weight").getAsString(), "body_fat_percentage", w.get("body_fat_percentage"),
                "created", w.get("time"), "date", w.get("date"), "details", w.get("details"), "gender", u.str("gender"),
                "height", u.str("height"), "isDirty", w.get("isDirty").getAsString(), "isBodivis", w.get("manual").getAsBoolean());
    }

    private static JsonObject graph(Store st, Store.User u, LocalDate from, LocalDate to, String fromKey, String toKey) {
        Map<String, JsonObject> byDay = new LinkedHashMap<>();
        for (JsonObject w : st.list(u.id, "weight")) byDay.putIfAbsent(w.get("date").getAsString(), w); // newest of each day
        JsonArray logs = new JsonArray();
        boolean any = false;
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            JsonObject w = byDay.get(d.toString());
            any |= w != null;
            logs.add(o("date", d.toString(), "weight", w == null ? "" : w.get("weight").getAsString(), "isOnWeight", String.valueOf(w != null),
                    "fatPercentage", w == null ? "" : fmt(HealthRoutes.fatRate(w)), "fatWeight", w == null ? "" : fmt(HealthRoutes.fatWeight(w)),
                    "showData", w == null ? "" : "1"));
        }
        return o(fromKey, from.toString(), toKey, to.toString(), "hasDatas", any, "logs", logs);
    }

    // ---- the other kinds ----

    private static JsonObject dimension(Req r, JsonObject d) {
        if (r.d("hipline", -1) >= 0) d.addProperty("hipline", r.d("hipline", 0));
        if (r.d("waistAbdomenLine", -1) >= 0) d.addProperty("waistAbdomenLine", r.d("waistAbdomenLine", 0));
        if (!d.has("hipline")) d.addProperty("hipline", 0);
        if (!d.has("waistAbdomenLine")) d.addProperty("waistAbdomenLine", 0);
        return d;
    }

    /** A mood as the lists and the daily overview show it. */
    static JsonObject emotion(JsonObject x) {
        return o("dayTime", x.get("dayTime"), "id", x.get("id").getAsString(),
                "str", (x.has("tag") && !x.get("tag").getAsString().isEmpty() ? x.get("tag").getAsString() + " " : "")
                        + (x.has("description") ? x.get("description").getAsString() : ""));
    }

    /** A night's sleep as the lists and the daily overview show it. */
    static JsonObject sleep(JsonObject x) {
        return o("dayTime", x.get("dayTime"), "id", x.get("id").getAsString(), "minutes", x.get("minutes").getAsInt(),
                "sleepQuality", SLEEP_QUALITY[Math.max(0, Math.min(3, x.get("sleepQuality").getAsInt()))]);
    }

    /** A daily log: add, list by page (the caller's or a customer's) and delete, under tang/homepageExtra/. */
    private static void daily(BackendServer s, String kind, String name, Function<JsonObject, JsonObject> view) {
        Store st = s.store;
        s.on("tang/homepageExtra/add" + name, E, SIGNED, r -> {
            JsonObject rec = new JsonObject();
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                if (!e.getKey().matches("user_id|timestamp|sign")) rec.addProperty(e.getKey(), e.getValue());
            }
            rec.addProperty("dayTime", r.s("time").isEmpty() ? Store.today() : r.s("time"));
            if ("sleep".equals(kind)) {
                rec.addProperty("minutes", r.i("minutes", 0));
                rec.addProperty("sleepQuality", r.i("sleepQuality", 0));
            }
            return o("id", st.add(r.user.id, kind, rec).get("id"));
        });
        s.on("tang/homepageExtra/load" + name, E, SIGNED, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : page(st.list(r.subject("studentUserId").id, kind), r.i("pageNo", 1), r.i("pageSize", 20))) out.add(view.apply(x));
            return out;
        });
        s.on("tang/homepageExtra/del" + name, E, SIGNED, r -> remove(st, r.user, kind, r.s("id")));
    }

    /** Blood sugar: 10 low, 20 normal, 30 high; before meals and at night 3.9-6.1 mmol/L, after meals up to 7.8. */
    private static JsonObject blood(Req r, JsonObject b) {
        double v = r.d("bloodValue", b.has("bloodValue") ? b.get("bloodValue").getAsDouble() : 0);
        if (v <= 0) throw new BackendServer.Fail("请输入血糖值");
        int time = r.i("timeStatus", b.has("timeStatus") ? b.get("timeStatus").getAsInt() : 20);
        double upper = time == 30 || time == 50 || time == 70 || time == 80 ? 7.8 : 6.1;
        b.addProperty("bloodValue", v);
        b.addProperty("timeStatus", time);
        b.addProperty("bloodStatus", v < 3.9 ? 10 : v > upper ? 30 : 20);
        b.addProperty("testTime", r.s("testTime").isEmpty() ? Store.now() : r.s("testTime"));
        b.addProperty("remark", r.s("remark"));
        b.addProperty("source", 0);
        return b;
    }

    private static List<JsonObject> medicines(Store st, Store.User u) {
        List<JsonObject> all = new ArrayList<>(st.list(0, "medicine"));
        all.addAll(st.list(u.id, "medicine"));
        return all;
    }

    private static JsonObject medication(Store st, Req r, JsonObject m) {
        JsonArray list = new JsonArray();
        JsonArray given = r.json.has("userMedicineList") ? r.json.getAsJsonArray("userMedicineList") : new JsonArray();
        if (given.size() == 0) throw new BackendServer.Fail("用药记录还未添加");
        for (JsonElement e : given) {
            JsonObject g = e.getAsJsonObject();
            int id = g.get("medicineId").getAsInt();
            String name = "";
            for (JsonObject med : medicines(st, r.user)) if (med.get("id").getAsInt() == id) name = med.get("name").getAsString();
            list.add(o("amount", g.get("amount").getAsString(), "medicineId", id, "name", name, "recordId", m.get("id")));
        }
        m.addProperty("medicationTime", r.s("medicationTime"));
        m.addProperty("timeStatus", r.i("timeStatus", 1));
        m.addProperty("remark", r.s("remark"));
        m.add("userMedicineList", list);
        return m;
    }

    /** A doctor's order for the user (admin/advice): medicineName, doseUnit, timeStatus (10 morning, 20 noon, 30 night,
     *  40 before sleep), dosage and date (yyyy-MM-dd, today if not given). */
    static JsonObject advise(Store st, Store.User u, Req r) {
        if (u == null || r.s("medicineName").isEmpty()) throw new BackendServer.Fail("user and medicineName?");
        LocalDate day = r.s("date").isEmpty() ? LocalDate.now() : LocalDate.parse(r.s("date"));
        return st.add(u.id, "advice", o("dateCode", day.format(DateTimeFormatter.BASIC_ISO_DATE), "medicineName", r.s("medicineName"),
                "dosage", r.s("dosage"), "doseUnit", (float) r.d("doseUnit", 0), "timeStatus", r.i("timeStatus", 10), "completed", 0));
    }

    private static JsonObject remind(Req r, JsonObject m) {
        m.addProperty("remindDate", r.s("remindDate"));
        m.addProperty("remindType", r.i("remindType", 0));
        m.addProperty("remark", r.s("remark"));
        return m;
    }

    private static JsonObject medical(JsonObject m) {
        JsonArray images = m.getAsJsonArray("images"), resp = new JsonArray();
        for (JsonElement e : images) resp.add(o("thumbImageUrl", e.getAsString(), "imageUrl", e.getAsString()));
        return o("dayTime", m.get("dayTime"), "id", m.get("id").getAsString(), "name", m.get("name"),
                "imgUrl", images.size() > 0 ? images.get(0).getAsString() : "", "imgCount", String.valueOf(images.size()),
                "medicalReportImagesResp", resp);
    }

    private static JsonObject stepDay(String dateCode, int steps) {
        return o("stepNumber", String.valueOf(steps), "dateCode", dateCode, "km", fmt(steps * 0.0007), "cal", fmt(steps * 0.04));
    }

    private static List<JsonObject> stepSpan(Map<String, Integer> byDay, int days, int pageNo) {
        LocalDate end = LocalDate.now().minusDays((long) days * pageNo), from = end.minusDays(days - 1);
        int sum = 0;
        for (LocalDate d = from; !d.isAfter(end); d = d.plusDays(1)) sum += byDay.getOrDefault(d.format(DateTimeFormatter.BASIC_ISO_DATE), 0);
        return List.of(o("date_from", from.toString(), "date_end", end.toString(), "sumStepNumber", String.valueOf(sum),
                "avgStepNumber", String.valueOf(sum / days)));
    }

    // ---- helpers ----

    /** A urine-ketone log as the lists show it (red from 3 up). */
    private static JsonObject ketoneItem(JsonObject k, int userId) {
        return o("id", k.get("id"), "userId", userId, "logTime", k.get("logTime"), "imgUrl", k.get("imgUrl"),
                "ketoneValue", k.get("ketoneValue"), "isDelete", false, "isRed", k.get("ketoneValue").getAsInt() >= 3, "created", k.get("created"));
    }

    static JsonObject latest(Store st, Store.User u, String kind) {
        List<JsonObject> all = st.list(u.id, kind);
        return all.isEmpty() ? null : all.get(0);
    }

    /** Deletes the records whose ids are listed ("1,2"); an id that is not the user's is refused. */
    static JsonObject remove(Store st, Store.User u, String kind, String ids) {
        if (ids.isEmpty()) throw new BackendServer.Fail("post-params-not-fill");
        for (String id : ids.replaceAll("[\\[\\]\"]", "").split(",")) {
            if (!st.remove(u.id, kind, Req.toInt(id, 0))) throw new BackendServer.Fail("记录不存在");
        }
        return o();
    }

    /** The weight lost from the first weigh-in to the latest (the list newest first, as the store keeps it); 0 without one. */
    static double lost(List<JsonObject> weights) {
        return weights.isEmpty() ? 0 : weights.get(weights.size() - 1).get("weight").getAsDouble() - weights.get(0).get("weight").getAsDouble();
    }

    static String fmt(double v) {
        return String.format(java.util.Locale.ROOT, "%.1f", v);
    }
}
