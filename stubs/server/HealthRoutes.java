// Backend stand-in (see BackendServer): what the health-record screens ask for beyond RecordRoutes: a day's and a
// month's weighings (weight calendar), a coach's view of one report, confirming a weighing, the manual-entry page's
// introduction and the scale ad, the analysis profile, the diabetes evaluation's steps, fat-factor tags, the weight-loss
// plan's progress and stages, one urine-ketone log, medical-exam reports with their photos, the help centre (FAQ and
// search), the success stories (heavyweight players), the expert live list, the before/after comparison a friend's
// progress shows, the home card's reduce-fat progress and the health screening's result.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static server.BackendServer.SIGNED;
import static server.BackendServer.Shape.E;
import static server.BackendServer.Shape.F;
import static server.BackendServer.Shape.M;
import static server.BackendServer.Shape.R;
import static server.BackendServer.a;
import static server.BackendServer.o;
import static server.BackendServer.page;
import static server.RecordRoutes.fmt;
import static server.RecordRoutes.latest;
import static server.RecordRoutes.remove;

final class HealthRoutes {
    /** The help centre: per class its title, then question and answer pairs. */
    static final String[][] HELP = {
            {"体脂秤使用", "上秤没有数据怎么办", "请确认手机蓝牙已打开、赤脚站上秤面并保持静止，数据稳定后会自动上传。",
                    "为什么体重和上次差别很大", "饮水、进食和排便都会影响体重，建议每天同一时间空腹测量。"},
            {"减脂计划", "如何设定减脂目标", "在任务中心点击“设定减脂目标”，选择减脂因素并设定目标体重即可。",
                    "减脂阶段是怎么划分的", "从设定目标当天开始计算，每次上秤都会记录减脂天数，按天数划分阶段。"},
            {"健康记录", "如何记录尿酮", "在首页记录中选择“尿酮记录”，选择试纸颜色对应的等级并可拍照保存。",
                    "体检报告可以上传几张图片", "每份报告最多上传 9 张图片，可随时编辑或删除。"},
            {"账号与服务", "如何联系管理师", "绑定管理师后，可在“服务”页直接与管理师沟通。",
                    "如何提交意见反馈", "在帮助中心底部点击“意见反馈”，填写问题描述后提交。"}};
    /** The expert live rooms the list shows: name, anchor, status (101 live, 102 not started, 103 ended), start offset in hours. */
    static final Object[][] LIVE = {
            {"科学减脂的三个误区", "王营养师", 101, 0}, {"糖尿病饮食怎么吃", "李医生", 102, 24}, {"运动与代谢", "张教练", 103, -48}};
    private static final DateTimeFormatter CN_DATE = DateTimeFormatter.ofPattern("yyyy年MM月dd日");

    private HealthRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // ---- weight calendar, one report, confirming a weighing ----
        s.on("api/health_logs/day_healthlogs.action", F, SIGNED, r -> {
            Store.User u = r.subject("bianUserId");
            String day = r.s("date").isEmpty() ? Store.today() : r.s("date");
            List<JsonObject> logs = new ArrayList<>();
            for (JsonObject w : st.list(u.id, "weight")) if (w.get("date").getAsString().equals(day)) logs.add(listItem(w));
            return o("log_date", day, "log_total", String.valueOf(logs.size()), "DayLogs", a(logs));
        });
        s.on("api/health_logs/month_healthlogs.action", F, SIGNED, r -> {
            Store.User u = r.subject("bianUserId");
            String month = r.s("date").isEmpty() ? Store.today().substring(0, 7) : r.s("date");
            TreeMap<String, Double> byDay = new TreeMap<>(); // each day's newest weight
            List<JsonObject> all = st.list(u.id, "weight");
            for (JsonObject w : all) byDay.putIfAbsent(w.get("date").getAsString(), w.get("weight").getAsDouble());
            List<JsonObject> logs = new ArrayList<>();
            Double before = null;
            for (Map.Entry<String, Double> e : byDay.entrySet()) {
                if (e.getKey().startsWith(month)) {
                    logs.add(o("date", e.getKey(), "fat_reduced", before != null && e.getValue() < before ? 1 : 0));
                }
                before = e.getValue();
            }
            return o("log_date", month, "MonthLogs", a(logs));
        });
        s.on("api/dealers/log_details.action", F, SIGNED, r -> {
            Store.User u = r.subject("managed_user_id", "bianUserId");
            JsonObject w = st.find(u.id, "weight", r.id("log_id"));
            if (w == null) throw new BackendServer.Fail("not-found-profile");
            return o("HealthLog", RecordRoutes.healthLog(u, w));
        });
        s.on("api/health_logs/confirm.action", F, SIGNED, r -> {
            JsonObject w = st.find(r.user.id, "weight", r.id("logId", "log_id"));
            if (w == null) throw new BackendServer.Fail("记录不存在");
            w.addProperty("isDirty", r.s("isDirty").isEmpty() ? "0" : r.s("isDirty"));
            return o();
        });
        s.on("api/health_logs/add_error.action", E, SIGNED, r -> st.add(r.user.id, "scaleError", // a measurement the scale refused
                o("errorCode", r.i("errorCode", 0), "scalesCategory", r.i("scalesCategory", 0), "time", Store.now())));
        s.on("api/health_logs/manualPageIntroduce.action", E, SIGNED, r -> o("picUrl", "", "clickUrl", s.baseUrl() + "h5/scale",
                "contents", a(o("text", "手动录入只记录体重，无法得到体脂率、肌肉量等身体成分数据。", "laboralize", "true", "textColor", "#333333"),
                        o("text", "使用体脂秤上秤，可以得到完整的身体成分报告和减脂分析。", "laboralize", "false", "textColor", "#666666"))));
        s.on("api/warespage/getScaleAds.action", E, SIGNED, r -> {
            boolean scale = false;
            for (JsonObject w : st.list(r.user.id, "weight")) scale |= !w.get("manual").getAsBoolean();
            return o("title", "变啦体脂秤", "text", "一次上秤，20 项身体数据", "imgUrl", "", "clickUrl", s.baseUrl() + "h5/scale",
                    "currentPrice", 99.0, "originalPrice", 199.0, "show", !scale);
        });

        // ---- analysis profile and fat-factor tags ----
        s.on("api/users/get_userProfile.action", F, SIGNED, r -> {
            JsonObject p = st.find(r.user.id, "analysisProfile", profileKey(r));
            return o("Profile", p == null ? o("user_id", String.valueOf(r.user.id), "gender", r.user.str("gender")) : p);
        });
        s.on("api/users/add_userProfile.action", F, SIGNED, r -> {
            long key = profileKey(r);
            st.remove(r.user.id, "analysisProfile", key);
            JsonObject p = r.json.deepCopy();
            p.addProperty("id", key);
            return o("Profile", st.add(r.user.id, "analysisProfile", p));
        });
        // the evaluation's other steps are web forms whose answers aren't kept here; the basic step is the user's profile, the
        // record step the health record (the inspection reports' pictures sent from the chat)
        s.on("tang/healthRecord/loadEvaluationProcess", E, SIGNED, r -> {
            Store.User u = r.subject("studentUserId");
            boolean basic = !u.str("gender").isEmpty() && !u.str("birthdate").isEmpty() && !u.str("height").isEmpty();
            return o("stepTreatmentStatus", 0, "stepBasicStatus", basic ? 1 : 0, "stepRecordStatus", st.find(u.id, "healthRecord", 1) != null ? 1 : 0,
                    "stepComplicationsStatus", 0, "stepSaccharifyStatus", 0, "stepCoronaryStatus", 0, "stepHealthStatus", 0);
        });
        s.on("tang/healthRecord/addHealthRecord", E, SIGNED, r -> { // what is sent joins the user's one health record
            Store.User u = r.subject("studentUserId");
            JsonObject rec = st.find(u.id, "healthRecord", 1);
            if (rec == null) rec = st.add(u.id, "healthRecord", o("id", 1));
            for (Map.Entry<String, JsonElement> e : r.json.entrySet()) if (!"studentUserId".equals(e.getKey())) rec.add(e.getKey(), e.getValue());
            return null;
        });
        s.on("tang/healthRecord/loadHealthRecord", E, SIGNED, r -> {
            Store.User u = r.subject("studentUserId");
            JsonObject rec = st.find(u.id, "healthRecord", 1), out = o("inspectionReport", a(), "hospitalReport", a(), "completed", rec != null);
            if (rec != null) for (Map.Entry<String, JsonElement> e : rec.entrySet()) out.add(e.getKey(), e.getValue());
            return out;
        });
        // the health screening's newest result: the screening is a web form outside the app, its results come by admin/assessment
        s.on("api/healthassessment/gainUserHealthAssessmentResult.action", E, SIGNED, r -> {
            List<JsonObject> done = st.list(r.subject("commonUserId").id, "assessment"), risks = new ArrayList<>();
            for (String risk : done.isEmpty() ? new String[0] : done.get(0).get("risks").getAsString().split("\\|")) {
                if (!risk.isEmpty()) risks.add(o("dize", risk, "ogen", "", "ptom", ""));
            }
            return o("hasDoneNewTest", !done.isEmpty(), "hasDoneOldTest", false, "createTime", done.isEmpty() ? "" : done.get(0).get("created"),
                    "symptoms", a(risks));
        });
        s.on("api/userTags/userTagsByGender.json", E, SIGNED, r -> o("gender", r.user.str("gender"), "userTags", a(fatTags(r.user))));
        s.on("api/userTags/bindingUserTag.json", E, SIGNED, r -> {
            String id = r.s("tag_id");
            if (id.isEmpty()) throw new BackendServer.Fail("请选择减脂因素");
            r.user.profile.addProperty("fatTag", id);
            return o("selected_id", id, "land_page", 1, "userTags", a(fatTags(r.user)));
        });

        // ---- the weight-loss plan: progress and stages ----
        s.on("api/health_logs/get_health_log_plan.action", E, SIGNED, r -> {
            JsonObject plan = st.find(r.user.id, "plan", 1);
            if (plan == null) throw new BackendServer.Fail("尚未设定减脂目标");
            LocalDate start = LocalDate.parse(plan.get("the_day").getAsString());
            List<JsonObject> all = st.list(r.user.id, "weight"), since = new ArrayList<>();
            for (JsonObject w : all) if (!LocalDate.parse(w.get("date").getAsString()).isBefore(start)) since.add(w);
            double original = since.isEmpty() ? (all.isEmpty() ? 0 : all.get(0).get("weight").getAsDouble())
                    : since.get(since.size() - 1).get("weight").getAsDouble();
            double now = since.isEmpty() ? original : since.get(0).get("weight").getAsDouble();
            double goal = plan.get("weight_goal").getAsDouble();
            List<JsonObject> logs = new ArrayList<>();
            for (JsonObject w : page(since, 1, 7)) {
                logs.add(o("weight", w.get("weight").getAsDouble(), "date", w.get("date"), "created", w.get("time")));
            }
            return o("HealthPlan", o("if_finished", since.isEmpty() || now > goal ? 0 : 3,
                    "the_day", ChronoUnit.DAYS.between(start, LocalDate.now()) + 1, "weight_goal", goal,
                    "weight_change", Double.parseDouble(fmt(original - now)), "weightOriginal", original), "HealthPlanLog", a(logs));
        });
        s.on("api/healthscheme/getCustomerFatReducingProcess.action", E, SIGNED, r -> {
            Store.User u = r.subject("managed_userId");
            JsonObject plan = st.find(u.id, "plan", 1);
            TreeMap<String, Integer> days = new TreeMap<>();
            for (JsonObject w : st.list(u.id, "weight")) days.put(w.get("date").getAsString(), 0);
            LocalDate start = plan != null ? LocalDate.parse(plan.get("the_day").getAsString())
                    : days.isEmpty() ? LocalDate.now() : LocalDate.parse(days.firstKey());
            days.put(start.toString(), 0);
            Map<String, Integer> out = new LinkedHashMap<>();
            for (String d : days.keySet()) {
                long n = ChronoUnit.DAYS.between(start, LocalDate.parse(d)) + 1;
                if (n >= 1) out.put(d, (int) n);
            }
            return o("reduce_day", out);
        });

        // ---- one urine-ketone log ----
        s.on("api/ketonelogs/getDetails.action", F, SIGNED, r -> {
            JsonObject k = st.find(r.user.id, "ketone", r.id("log_id"));
            if (k == null) throw new BackendServer.Fail("记录不存在");
            int v = k.get("ketoneValue").getAsInt();
            return o("healthLogsDetails", o("id", k.get("id"), "userId", r.user.id, "ketoneValue", v, "imgUrl", k.get("imgUrl"),
                    "logTime", k.get("logTime"), "isDelete", false, "created", k.get("created")),
                    "gradeInfo", v >= 3 ? "尿酮偏高" : v > 0 ? "尿酮轻度" : "尿酮正常",
                    "popInfo", v >= 3 ? "尿酮偏高，请多喝水并减少运动强度" : "");
        });

        // ---- medical-exam reports (photos) ----
        s.on("api/physical/addPhysicalTestReport.action", F, SIGNED, r -> {
            if (r.s("hospitalName").isEmpty() || r.s("testDate").isEmpty()) throw new BackendServer.Fail("请填写医院和体检日期");
            JsonArray images = new JsonArray();
            for (Map.Entry<String, String> f : r.files.entrySet()) if (f.getKey().startsWith("physicalReportImage")) images.add(f.getValue());
            if (images.size() == 0) throw new BackendServer.Fail("请上传体检报告图片");
            JsonObject rep = st.add(r.user.id, "physical", o("hospitalName", r.s("hospitalName"), "testDate", r.s("testDate"), "images", images));
            return o("physicalReportId", rep.get("id"));
        });
        s.on("api/physical/loadPhysicalReports.action", F, SIGNED, r -> {
            Store.User u = r.subject("reportUserId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject rep : page(st.list(u.id, "physical"), r.i("pageNo", 1), r.i("pageSize", 20))) {
                JsonArray images = rep.getAsJsonArray("images");
                list.add(o("physicalReportId", rep.get("id"), "hospitalName", rep.get("hospitalName"), "testDate", rep.get("testDate"),
                        "thumbImageUrl", images.size() == 0 ? "" : images.get(0).getAsString(), "countOfPhysicalReport", String.valueOf(images.size())));
            }
            r.message = "load-physical-reports-success";
            return o("maxPhysicalImageNumber", 50, "maxPhysicalImageNumberOfSingle", 9, "physicalReports", a(list));
        });
        s.on("api/physical/loadPhysicalReportDetail.action", F, SIGNED, r -> {
            JsonObject rep = st.find(r.subject("reportUserId").id, "physical", r.id("reportId"));
            if (rep == null) throw new BackendServer.Fail("报告不存在");
            List<JsonObject> images = new ArrayList<>();
            for (JsonElement i : rep.getAsJsonArray("images")) images.add(o("imageUrl", i.getAsString(), "thumbImageUrl", i.getAsString()));
            return o("physicalReportDetail", o("physicalReportId", rep.get("id"), "hospitalName", rep.get("hospitalName"),
                    "testDate", rep.get("testDate"), "weightReduction", 0, "physicalReportImages", a(images)));
        });
        s.on("api/physical/editPhysicalImage.action", F, SIGNED, r -> {
            JsonObject rep = st.find(r.user.id, "physical", r.id("reportId"));
            if (rep == null) throw new BackendServer.Fail("报告不存在");
            JsonArray images = rep.getAsJsonArray("images");
            JsonArray kept = new JsonArray();
            for (JsonElement i : images) if (!i.getAsString().equals(r.s("delPhysicalImage"))) kept.add(i);
            for (Map.Entry<String, String> f : r.files.entrySet()) if (f.getKey().startsWith("physicalReportImage")) kept.add(f.getValue());
            if (!r.s("hospitalName").isEmpty()) rep.addProperty("hospitalName", r.s("hospitalName"));
            if (!r.s("testDate").isEmpty()) rep.addProperty("testDate", r.s("testDate"));
            rep.add("images", kept);
            return o();
        });
        s.on("api/physical/delPhysicalReport.action", F, SIGNED, r -> {
            r.message = "del-physical-report-success";
            return remove(st, r.user, "physical", r.s("reportId"));
        });
        s.on("api/physical/batchDelPhysicalReport.action", F, SIGNED, r -> remove(st, r.user, "physical", r.s("reportIds", "logIds", "ids")));

        // ---- help centre ----
        s.on("rule/loadHelpIndexItemsAndHot", M, SIGNED, r -> {
            List<JsonObject> hot = new ArrayList<>();
            for (JsonObject item : helpItems(null)) if (hot.size() < 4) hot.add(o("id", item.get("id"), "title", item.get("title")));
            return o("hot", a(hot), "knowledge", a(knowledge()));
        });
        // the smart assistant's answers are read as code 1 (ResultCodeCheckTransformer), the FAQ search's as code 10
        s.on("tang/homepage/loadIntelligentAssistant", E, SIGNED, r -> knowledge());
        s.on("tang/homepage/searchIntelligentAssistant", E, SIGNED, r -> helpItems(r.s("title", "keyword", "key")));
        s.on("rule/searchHelpItem", M, SIGNED, r -> helpItems(r.s("title", "keyword", "key")));
        s.on("rule/dealerHealthBeanInfo", M, SIGNED, r -> o("hasReg", false, "info", o("userId", r.user.id, "source", 0,
                "qrcodeLock", false, "activeNum", 0, "waitNum", 0, "totalNum", 0, "status", 1, "qrcodeUrl", "", "created", r.user.created,
                "inviteUserId", 0, "closeTime", "")));

        // ---- success stories, the live list, a friend's before and after ----
        s.on("rule/getHeavyweightPlayerInfo", M, SIGNED, r -> {
            List<JsonObject> players = new ArrayList<>();
            for (Store.User u : st.users(x -> true)) {
                List<JsonObject> w = st.list(u.id, "weight");
                if (w.size() < 2) continue;
                double lost = RecordRoutes.lost(w);
                if (lost <= 0) continue;
                long days = ChronoUnit.DAYS.between(LocalDate.parse(u.created.substring(0, 10)), LocalDate.now()) + 1;
                players.add(o("image", u.str("image_url"), "topicId", 0, "name", u.name(), "alias", u.name(), "daysInIxdelix", days,
                        "totalWeightReduce", Double.parseDouble(fmt(lost)), "userId", u.id)); // kg
            }
            players.sort((x, y) -> Double.compare(y.get("totalWeightReduce").getAsDouble(), x.get("totalWeightReduce").getAsDouble()));
            return o("players", a(page(players, r.i("pageNo", 1), r.i("pageSize", 20))),
                    "bannerInfo", o("bannerImage", "", "bannerUrl", s.baseUrl() + "h5/heavyweight"));
        });
        s.on("tang/homepage/loadLiveList", R, SIGNED, r -> {
            List<JsonObject> rooms = new ArrayList<>();
            long now = System.currentTimeMillis() / 1000;
            for (int i = 0; i < LIVE.length; i++) {
                long start = now + (int) LIVE[i][3] * 3600L;
                rooms.add(o("anchor_name", LIVE[i][1], "cover_img", "", "end_time", start + 3600, "goods", a(), "live_status", LIVE[i][2],
                        "name", LIVE[i][0], "roomid", i + 1, "share_img", "", "start_time", start, "isLiving", (int) LIVE[i][2] == 101));
            }
            return o("errcode", 0, "errmsg", "ok", "room_info", a(page(rooms, r.i("pageNo", 1), r.i("pageSize", 20))), "total", rooms.size());
        });
        s.on("api/share/loadCoreData.action", F, SIGNED, r -> {
            // user_id in the query signs the call; the body's names whose data is compared (a friend's)
            String whose = r.json.has("user_id") ? r.json.get("user_id").getAsString() : "";
            Store.User u = whose.isEmpty() ? r.user : st.user(Req.toInt(whose, r.user.id));
            if (u == null) throw new BackendServer.Fail("user-cannot-be-found");
            List<JsonObject> all = st.list(u.id, "weight");
            JsonObject first = st.find(u.id, "weight", r.id("first_id")), second = st.find(u.id, "weight", r.id("sec_id"));
            if (first == null && !all.isEmpty()) first = all.get(all.size() - 1);
            if (second == null && !all.isEmpty()) second = all.get(0);
            if (first == null) return o("details_first", a(), "details_second", a(), "bestWeight", 0, "shareInfo", null);
            double h = u.profile.has("height") ? u.profile.get("height").getAsDouble() / 100 : 0;
            double w1 = first.get("weight").getAsDouble(), w2 = second.get("weight").getAsDouble();
            return o("details_first", first.get("details"), "details_second", second.get("details"),
                    "first_is_bodivis", "0", "second_is_bodivis", "0", "shareInfo", null,
                    "created_first", cnDate(first), "created_second", cnDate(second),
                    "fatloss", fmt(fatWeight(first) - fatWeight(second)), "weightloss", fmt(w1 - w2),
                    "days", String.valueOf(ChronoUnit.DAYS.between(LocalDate.parse(first.get("date").getAsString()),
                            LocalDate.parse(second.get("date").getAsString())) + 1), "bestWeight", Double.parseDouble(fmt(22 * h * h)));
        });
        s.on("api/share/loadReduceFatProgress.action", F, SIGNED, r -> { // the home card: the first and the latest weighing
            List<JsonObject> all = st.list(r.user.id, "weight"), line = new ArrayList<>();
            for (JsonObject w : page(all, 1, 7)) line.add(0, o("date", w.get("date"), "value", w.get("weight").getAsString()));
            JsonObject first = all.isEmpty() ? null : all.get(all.size() - 1), now = all.isEmpty() ? null : all.get(0);
            JsonObject out = o("hasGoal", st.find(r.user.id, "plan", 1) != null, "shareInfo", null, "linedata", a(line),
                    "today_weight", now != null && now.get("date").getAsString().equals(Store.today()) ? now.get("weight").getAsString() : "",
                    "weightloss", now == null ? "" : fmt(first.get("weight").getAsDouble() - now.get("weight").getAsDouble()));
            progressEnd(out, "origin", first);
            progressEnd(out, "current", now);
            String fat0 = out.get("origin_fat").getAsString(), fat1 = out.get("current_fat").getAsString();
            out.addProperty("fatloss", fat0.isEmpty() || fat1.isEmpty() ? "" : fmt(Double.parseDouble(fat0) - Double.parseDouble(fat1)));
            return out;
        });

        // ---- family and visitor profiles weighed on the user's scale: each is a user of its own, listed under "child" ----
        s.on("api/users/get_childUsers.action", F, SIGNED, r -> {
            List<JsonObject> all = st.list(r.user.id, "child");
            List<JsonObject> items = new ArrayList<>();
            int pageNo = r.i("page_no", 1);
            for (JsonObject c : page(all, pageNo, 20)) {
                Store.User child = st.user(c.get("userId").getAsInt());
                JsonObject last = latest(st, child, "weight");
                items.add(o("id", String.valueOf(child.id), "gender", child.str("gender"), "nickname", child.str("nickname"),
                        "lstUpd", last == null ? "" : last.get("time").getAsString(), "weight", last == null ? "" : last.get("weight").getAsString(),
                        "weightLevel", "", "totalScore", ""));
            }
            return o("ChildUsers", a(items), "page_no", pageNo, "total_page", Math.max(1, (all.size() + 19) / 20), "is_authorized", false);
        });
        s.on("api/users/add_child.action", F, SIGNED, r -> {
            String nickname = r.s("nickname"), phone = r.s("child_phone_number");
            if (!phone.isEmpty() && !phone.matches("1\\d{10}")) throw new BackendServer.Fail("phone-number-not-valid");
            Store.User child = r.id("id") == 0 ? null : child(st, r.user, r.id("id"));
            for (JsonObject c : st.list(r.user.id, "child")) {
                Store.User other = st.user(c.get("userId").getAsInt());
                if (other != child && nickname.equals(other.str("nickname"))) throw new BackendServer.Fail("child-nickname-already-exists");
            }
            if (child == null) {
                child = st.register("child:" + st.nextId(), null);
                st.add(r.user.id, "child", o("userId", child.id));
            }
            child.profile.addProperty("nickname", nickname);
            child.profile.addProperty("gender", r.s("gender"));
            child.profile.addProperty("height", Req.toInt(r.s("height"), 0));
            child.profile.addProperty("age", r.s("age"));
            child.profile.addProperty("birthdate", (LocalDate.now().getYear() - Req.toInt(r.s("age"), 0)) + "-01-01");
            child.profile.addProperty("child_phone_number", phone);
            return o("ChildUser", childUser(child));
        });
        s.on("api/users/get_editChild.action", F, SIGNED, r -> o("EditChildUser", childUser(child(st, r.user, r.id("child_userid")))));
        s.on("api/users/del_child.action", F, SIGNED, r -> {
            removeChild(st, r.user, r.id("child_userid"));
            return o();
        });
        s.on("api/users/batchDelChild.action", F, SIGNED, r -> {
            for (String id : r.s("child_userIds").split(",")) if (!id.trim().isEmpty()) removeChild(st, r.user, Req.toInt(id, 0));
            return o();
        });
        s.on("api/health_logs/get_child.action", F, SIGNED, r -> RecordRoutes.healthRecords(st, child(st, r.user, r.id("child_userid"))));
        s.on("api/health_logs/add_child.action", F, SIGNED, r -> {
            Store.User child = child(st, r.user, r.id("child_userid"));
            JsonObject data = r.json.has("data") && r.json.get("data").isJsonObject() ? r.json.getAsJsonObject("data") : r.json;
            if (data.has("weight")) RecordRoutes.addWeight(st, child, data, false);
            return RecordRoutes.healthRecords(st, child);
        });
    }

    private static Store.User child(Store st, Store.User parent, long id) {
        for (JsonObject c : st.list(parent.id, "child")) if (c.get("userId").getAsInt() == id) return st.user((int) id);
        throw new BackendServer.Fail("child-user-not-found");
    }

    private static void removeChild(Store st, Store.User parent, long id) {
        for (JsonObject c : st.list(parent.id, "child")) {
            if (c.get("userId").getAsInt() == id) {
                st.remove(parent.id, "child", c.get("id").getAsLong());
                st.delete(st.user((int) id));
            }
        }
    }

    private static JsonObject childUser(Store.User child) {
        return o("gender", child.str("gender"), "nickname", child.str("nickname"), "age", child.str("age"),
                "height", child.str("height"), "child_phone_number", child.str("child_phone_number"));
    }

    /** A weighing as the lists show it (HealthLogBean of healthLog). */
    static JsonObject listItem(JsonObject w) {
        return o("logId", w.get("id").getAsString(), "log_no", w.get("id").getAsString(), "time", w.get("time"),
                "weight", w.get("weight").getAsString(), "fatPercent", w.get("body_fat_percentage"), "fatWeight", fmt(fatWeight(w)),
                "isDirty", w.get("isDirty").getAsString(), "isBodivis", w.get("manual").getAsBoolean());
    }

    /** The analysis profile's record id: the child's user id, or 1 for the caller's own. */
    private static long profileKey(Req r) {
        int child = Req.toInt(r.s("child_userid", "user_id_child"), 0);
        return child > 0 && child != r.user.id ? child : 1;
    }

    private static List<JsonObject> fatTags(Store.User u) {
        String[] names = "女".equals(u.str("gender")) || "0".equals(u.str("gender")) || "female".equals(u.str("gender"))
                ? new String[]{"产后肥胖", "久坐少动", "饮食不规律", "内分泌失调", "压力型肥胖"}
                : new String[]{"应酬饮酒", "久坐少动", "饮食不规律", "作息不规律", "压力型肥胖"};
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < names.length; i++) out.add(o("id", i + 1, "tagName", names[i]));
        return out;
    }

    private static List<JsonObject> knowledge() {
        List<JsonObject> out = new ArrayList<>();
        for (int c = 0; c < HELP.length; c++) {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject item : helpItems(null)) if (item.get("classId").getAsInt() == c + 1) items.add(item);
            out.add(o("helpKnowClass", o("icon", "", "id", c + 1, "title", HELP[c][0]), "items", a(items)));
        }
        return out;
    }

    /** The help items (SuggestItem), those whose title or answer holds the key when one is given. */
    private static List<JsonObject> helpItems(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (int c = 0; c < HELP.length; c++) {
            for (int i = 1; i + 1 < HELP[c].length; i += 2) {
                if (key != null && !HELP[c][i].contains(key) && !HELP[c][i + 1].contains(key)) continue;
                out.add(o("classId", c + 1, "content", HELP[c][i + 1], "created", "2020-01-01 00:00:00", "id", (c + 1) * 100 + (i + 1) / 2,
                        "status", 1, "title", HELP[c][i], "expend", false));
            }
        }
        return out;
    }

    private static String cnDate(JsonObject w) {
        return LocalDate.parse(w.get("date").getAsString()).format(CN_DATE);
    }

    /** One end of the reduce-fat progress (prefix origin or current): a weighing's weight, date, fat rate, fat and visceral fat. */
    private static void progressEnd(JsonObject out, String prefix, JsonObject w) {
        out.addProperty(prefix + "_weight", w == null ? "" : w.get("weight").getAsString());
        out.addProperty(prefix + "_date", w == null ? "" : w.get("date").getAsString());
        out.addProperty(prefix + "_fatrate", w == null ? "" : w.get("body_fat_percentage").getAsString().replace("%", "").trim());
        out.addProperty(prefix + "_fat", w == null ? "" : detail(w, "FatWeight"));
        out.addProperty(prefix + "_visceralfat", w == null ? "" : detail(w, "VisceralFatPercentage"));
    }

    /** The value of a weighing's detail (by name_alt) as the scale sent it, or "". */
    private static String detail(JsonObject w, String nameAlt) {
        for (JsonElement d : w.getAsJsonArray("details")) {
            JsonObject x = d.getAsJsonObject();
            if (x.has("name_alt") && x.get("name_alt").getAsString().equals(nameAlt) && x.has("value")) return x.get("value").getAsString();
        }
        return "";
    }

    /** A weighing's body fat rate (%), read without the scale's ' %'; 0 for one with none (a weight entered by hand). */
    static double fatRate(JsonObject w) {
        String pct = w.get("body_fat_percentage").getAsString().replace("%", "").trim();
        return pct.isEmpty() ? 0 : Double.parseDouble(pct);
    }

    static double fatWeight(JsonObject w) {
        return w.get("weight").getAsDouble() * fatRate(w) / 100;
    }
}
