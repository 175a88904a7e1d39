// Backend stand-in (see BackendServer): the home screen's modules, the daily overview and tasks, the diet diary with
// its food library and custom foods, doctors' information and appointments.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.BackendServer.SIGNED;
import static server.BackendServer.Shape.E;
import static server.BackendServer.Shape.F;
import static server.BackendServer.Shape.M;
import static server.BackendServer.a;
import static server.BackendServer.o;
import static server.BackendServer.page;

/**
 * Seeds the shared Store with the food library under user 0, then registers handlers on the
 * BackendServer for home modules, daily overviews, tasks, the diet diary, a glycaemic-load
 * calculator, doctor profiles and appointments, most of them reading or writing that Store.
 * Handlers build their replies through private helpers. daily and master assemble one day from a
 * user's blood, meal, weight and other records. advice estimates daily calories from the latest
 * weight and the profile. record and pageOf shape appointment lists. Appointments are kept under
 * user 0 and matched by their userId and doctorId fields. A user's chosen home modules are kept as
 * one space-separated record, which takes the place of the default set for their user kind.
 */
final class CareRoutes {
    /** The food library it starts with: name, class, kcal per 100 g, GI, protein, fat, carbohydrate. */
    static final String FOODS = "米饭,主食,116,83,2.6,0.3,25.9;馒头,主食,223,88,7.0,1.1,47.0;全麦面包,主食,246,69,8.5,3.3,48.0;"
            + "燕麦片,主食,367,55,15.0,6.7,61.6;玉米,主食,112,55,4.0,1.2,22.8;红薯,主食,99,77,1.1,0.2,24.7;"
            + "鸡蛋,肉蛋,144,30,13.3,8.8,2.8;鸡胸肉,肉蛋,133,0,19.4,5.0,2.5;牛肉,肉蛋,125,0,19.9,4.2,2.0;"
            + "三文鱼,肉蛋,139,0,17.2,7.8,0;西兰花,蔬菜,36,15,4.1,0.6,4.3;黄瓜,蔬菜,16,15,0.8,0.2,2.9;"
            + "番茄,蔬菜,20,15,0.9,0.2,4.0;菠菜,蔬菜,28,15,2.6,0.3,4.5;苹果,水果,53,36,0.2,0.2,13.5;"
            + "香蕉,水果,93,52,1.4,0.2,22.0;橙子,水果,48,43,0.8,0.2,11.1;牛奶,奶豆,54,27,3.0,3.2,3.4;"
            + "无糖酸奶,奶豆,72,33,3.2,3.0,7.0;豆腐,奶豆,82,15,8.1,3.7,4.2;豆浆,奶豆,16,30,1.8,0.7,1.1;"
            + "可乐,饮品,43,63,0,0,10.8";
    static final String[] CLASSES = {"主食", "肉蛋", "蔬菜", "水果", "奶豆", "饮品"};
    /** The calculator's limits: GI of a food, glycaemic load of a meal. */
    static final int GI_LIMIT = 55, GL_LIMIT = 20;
    /** Home modules by user kind: slimming users, diabetes users (userTag 2), coaches. */
    static final String SLIM_MODULES = "fat_report fat_log bian_eat_record waist_abdominal_circumference fat_ketonuria fat_plan";
    static final String DIABETES_MODULES = "tools_bloodSugarRecord tools_bloodPressure tools_medicineRecord tools_symptomsRecord"
            + " tools_alarm bian_eat_record";
    static final String COACH_MODULES = "fat_customer_manager fat_report fat_log invite_friends";
    static final List<String> ALL_MODULES = new ArrayList<>(new java.util.LinkedHashSet<>(
            List.of((SLIM_MODULES + " " + DIABETES_MODULES + " " + COACH_MODULES).split(" "))));
    /** Each module's name (ModulesBean's comments), in the order of ALL_MODULES. */
    static final String[] MODULE_NAMES = "健康报告 体脂日记 标准食物记录 腹围 尿酮 瘦身计划 血糖 血压 用药记录 症状记录 闹钟提醒 体脂助手 邀请好友".split(" ");
    /** The member levels (memberId, name; the badges the home draws for 10 and 20) that a coach may give a customer. */
    static final String[] LEVELS = {"10,金卡会员", "20,银卡会员"};

    /** Function grid (names the app's SurveyFunctionsJump knows): [0] the home grid, [n] the children of grid item n. */
    static final String[] DOMAINS = {
            "健康评测 健康档案 监测工具 健康日报 录入血糖 饮食记录 体重记录 运动",
            "慢病评测 糖化评测 减脂评测",
            "个人资料 体检报告 医疗报告 管理方案",
            "血糖仪 血压计 体脂秤 血压记录 血糖记录 尿酮记录",
            "日报数据 用药记录 症状记录 腰腹/臀围"};

    static List<JsonObject> domains(String names, int level, int idBase) {
        List<JsonObject> out = new ArrayList<>();
        for (String m : names.split(" ")) {
            boolean parent = level == 1 && out.size() < 4; // the first four open a second level
            out.add(o("id", idBase + out.size() + 1, "level", level, "modulesPicUrl", "", "modulesType", parent ? "second" : "protogenesis",
                    "modulesUrl", "", "name", m, "orderNum", out.size(), "secondLevelTitle", parent ? m : "", "modulesPicUrlInt", 0));
        }
        return out;
    }

    private CareRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        String[] foods = FOODS.split(";");
        for (int i = 0; i < foods.length; i++) {
            String[] f = foods[i].split(",");
            st.add(0, "food", o("id", i + 1, "itemName", f[0], "className", f[1], "calorie", Double.parseDouble(f[2]),
                    "gi", f[3], "gl", "", "protein", f[4], "fat", f[5], "carbohydrate", f[6], "unit", "克", "iconUrl", ""));
        }

        // ---- home modules ----
        s.on("api/modules/newHomepageModule.action|api/modules/latestHomepageModule.action", E, SIGNED,
                r -> o("type", "homepage", "title", "首页工具", "modules", a(modules(st, r.user))));
        s.on("api/modules/allModules.action|tang/module/loadModules", E, SIGNED, r -> {
            List<String> chosen = new ArrayList<>();
            for (JsonObject m : modules(st, r.user)) chosen.add(m.get("module_url").getAsString());
            List<JsonObject> groups = new ArrayList<>();
            for (String[] g : new String[][]{{"slim", "减脂工具", SLIM_MODULES}, {"diabetes", "控糖工具", DIABETES_MODULES}}) {
                List<JsonObject> items = new ArrayList<>();
                for (String m : g[2].split(" ")) items.add(module(m, items.size(), chosen.contains(m)));
                groups.add(o("type", g[0], "title", g[1], "modules", a(items)));
            }
            return groups;
        });
        s.on("api/modules/editUserModules.action|tang/module/editModules", E, SIGNED, r -> {
            List<JsonObject> chosen = new ArrayList<>(); // {id, order_num} items under any key of the body
            for (Map.Entry<String, JsonElement> e : r.json.entrySet()) {
                if (e.getValue().isJsonArray()) for (JsonElement m : e.getValue().getAsJsonArray()) chosen.add(m.getAsJsonObject());
            }
            chosen.sort((x, y) -> Integer.compare(x.get("order_num").getAsInt(), y.get("order_num").getAsInt()));
            StringBuilder urls = new StringBuilder();
            for (JsonObject m : chosen) {
                int i = m.get("id").getAsInt() - 1;
                if (i < 0 || i >= ALL_MODULES.size()) throw new BackendServer.Fail("模块不存在");
                urls.append(ALL_MODULES.get(i)).append(' ');
            }
            st.remove(r.user.id, "modules", 1);
            st.add(r.user.id, "modules", o("id", 1, "urls", urls.toString().trim()));
            return o();
        });
        s.on("tang/homepage/loadTangHomePageModule|tang/homepage/loadBeautyHomePageModule", E, SIGNED, r -> domains(DOMAINS[0], 1, 0));
        // the home "糖脂管理师" list (AllCoachListFragment): every coach, 15 a page
        s.on("tang/homepage/loadHomepageDealer", E, SIGNED, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Store.User c : st.users(Store.User::isCoach)) {
                int helped = st.users(x -> x.coachId == c.id).size();
                out.add(o("headImage", c.str("image_url"), "imId", c.imId(), "name", c.name(), "totalHelpedNum", helped,
                        "totalHelpedReduceFat", Double.valueOf(RecordRoutes.fmt(HomeRoutes.helpedLost(st, c))), "unTreated", false, "userId", c.id, "vqualifed", 1, "serviceYear", 1));
            }
            return new ArrayList<>(BackendServer.page(out, r.i("pageNo", 1), r.i("pageSize", 15)));
        });
        // second level: the app sends parentId = domain id + user id (SurveyFunctionsJump)
        s.on("tang/homepage/loadTangSecondLevelModule", E, SIGNED, r -> {
            int parent = r.i("parentId", 0) - r.user.id;
            if (parent < 1 || parent >= DOMAINS.length) throw new BackendServer.Fail("模块不存在");
            return domains(DOMAINS[parent], 2, parent * 100);
        });
        s.on("api/homepage/userInfoModule.action", E, SIGNED, r -> {
            List<JsonObject> w = st.list(r.user.id, "weight");
            JsonObject plan = st.find(r.user.id, "plan", 1);
            double now = w.isEmpty() ? 0 : w.get(0).get("weight").getAsDouble(), origin = w.isEmpty() ? 0 : w.get(w.size() - 1).get("weight").getAsDouble();
            double goal = plan == null ? 0 : plan.get("weight_goal").getAsDouble();
            boolean today = !w.isEmpty() && w.get(0).get("date").getAsString().equals(Store.today());
            JsonObject level = level(st, r.user);
            List<JsonObject> levels = new ArrayList<>();
            for (String l : LEVELS) levels.add(o("memberId", Integer.parseInt(l.split(",")[0]), "memberName", l.split(",")[1]));
            return o("todayWeightReduce", 0, "memberInfo", o("memberName", level.get("memberName"), "isActive", level.has("id"),
                            "memberId", level.get("memberId"), "allLevels", a(levels)),
                    "headImage", r.user.str("image_url"), "goalWeight", goal, "originWeight", origin, "todayOnWeight", today,
                    "daysNoOnWeight", w.isEmpty() ? 0 : (int) (LocalDate.now().toEpochDay() - LocalDate.parse(w.get(0).get("date").getAsString()).toEpochDay()),
                    "totalWeightReduce", origin - now, "reducedWeight", origin - now, "realReducedWeight", origin - now,
                    "remainedNeedReduce", goal == 0 ? 0 : Math.max(0, now - goal), "isFinished", goal != 0 && now <= goal ? 1 : 0,
                    "reduceStage", 1, "daysInIxdelix", (int) (LocalDate.now().toEpochDay() - LocalDate.parse(r.user.created.substring(0, 10)).toEpochDay()) + 1);
        });
        s.on("tang/userInfo/loadUserInfo", E, SIGNED, r -> { // a customer's profile, as a coach's chat card opens their day
            Store.User u = r.subject("studentUserId");
            JsonObject bean = AccountRoutes.userBean(u, false);
            return o("id", u.id, "nickname", u.name(), "gender", u.str("gender"), "imageUrl", u.str("image_url"), "age", bean.has("age") ? bean.get("age") : 0);
        });
        s.on("tang/userInfo/getTopBasicInfo", E, SIGNED, r -> { // the chat's top bar: the coach or doctor chatted with, and the doctor account they switch to
            Store.User u = st.user(Req.toInt(r.s("imId").replace("ixdelix_", ""), 0));
            if (u == null || !u.isCoach() && !u.isDoctor()) return null;
            Store.User doctor = AccountRoutes.linked(st, u);
            return o("userId", u.id, "name", u.name(), "imgUrl", u.str("image_url"), "title", u.isDoctor() ? "认证医生" : "糖脂代谢管理师",
                    "helpNum", st.users(x -> x.coachId == u.id || x.doctorId == u.id).size(), "show", true,
                    "changeId", doctor == null ? 0 : doctor.id, "changeNickname", doctor == null ? "" : doctor.name(),
                    "changeImageUrl", doctor == null ? "" : doctor.str("image_url"), "changeType", doctor == null ? -1 : 1,
                    "department", doctor == null ? "" : doctor.str("department"),
                    "useDoctorInfoAcceptTalking", u.profile.has("acceptTalking") ? u.profile.get("acceptTalking").getAsInt() : 1);
        });
        s.on("tang/homepage/tangDaily", E, SIGNED, r -> daily(st, r.subject("userId", "studentUserId"), r.s("date").isEmpty() ? Store.today() : r.s("date"), r.user));
        s.on("tang/homepage/loadHomepageMonitor", E, SIGNED, r -> {
            String day = r.s("date").isEmpty() ? Store.today() : r.s("date");
            JsonObject d = daily(st, r.user, day, r.user);
            JsonObject out = o("sleepResp", d.get("sleepResp"), "emotionResp", d.get("emotionResp"), "bodyFeelingResp", d.get("bodyFeelingResp"),
                    "sportManualVO", d.get("sportManualVO"), "monitorStep", o("stepNumber", d.getAsJsonObject("sportManualVO").get("step")));
            JsonObject statuses = new JsonObject();
            for (JsonObject b : st.list(r.user.id, "blood")) if (b.get("testTime").getAsString().startsWith(day)) statuses.addProperty(day + b.get("id"), b.get("bloodStatus").getAsInt());
            out.add("monitorBloodSugar", o("recordCount", statuses.size(), "bloodStatus", statuses));
            if (d.has("weightInfoVO")) {
                JsonObject w = d.getAsJsonObject("weightInfoVO");
                out.add("monitorWeight", o("weight", w.get("weight"), "bmi", w.get("bmi"), "weightStatus", 0, "bmistatus", 0));
            }
            if (d.has("ketoneLogVO")) out.add("monitorKetone", o("value", d.getAsJsonObject("ketoneLogVO").get("ketoneValue")));
            double intake = 0;
            JsonObject master = master(st, r.user, day);
            if (master != null) intake = master.get("calorieIntake").getAsDouble();
            out.add("monitorDiet", o("calorie", intake, "calorieStatus", intake > advice(r.user, st) ? 30 : 20, "suggestCalorie", advice(r.user, st)));
            return out;
        });
        s.on("api/userJob/getAllJobs.action", E, SIGNED, r -> {
            JsonObject out = o("unfinished", a(), "finished", a());
            for (JsonObject t : tasks(st, r.user)) out.getAsJsonArray(t.get("status").getAsBoolean() ? "finished" : "unfinished").add(t);
            return out;
        });
        s.on("api/homepage/taskModule.action", E, SIGNED, r -> {
            JsonArray open = new JsonArray();
            for (JsonObject t : tasks(st, r.user)) if (!t.get("status").getAsBoolean()) open.add(t);
            return o("unfinishedJobs", open);
        });
        s.on("api/community/sign.json", E, SIGNED, r -> {
            boolean done = st.find(r.user.id, "signIn", LocalDate.now().toEpochDay()) != null;
            if (!done) st.add(r.user.id, "signIn", o("id", LocalDate.now().toEpochDay()));
            r.message = done ? "今天已签到" : "签到成功";
            return o("signed", true);
        });

        // ---- the diet diary ----
        s.on("api/calorie/getFoodClass.action", E, SIGNED, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (int i = 0; i < CLASSES.length; i++) out.add(o("id", i + 1, "className", CLASSES[i], "iconUrl", "", "version", "1", "isHot", i == 0));
            return o("foodClassList", a(out));
        });
        s.on("api/calorie/getFoodItemList.action", E, SIGNED, r -> {
            String cls = CLASSES[Math.max(0, Math.min(CLASSES.length - 1, r.i("classId", 1) - 1))];
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject f : foods(st, r.user)) if (cls.equals(f.get("className").getAsString())) hits.add(f);
            return o("foodItemList", a(page(hits, r.i("pageNo", 1), r.i("pageSize", 20))));
        });
        s.on("api/calorie/searchFood.action", E, SIGNED, r -> {
            String key = r.s("keyword");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject f : foods(st, r.user)) if (f.get("itemName").getAsString().contains(key)) hits.add(f);
            st.add(r.user.id, "foodSearch", o("keyWord", key, "foodName", hits.isEmpty() ? "" : hits.get(0).get("itemName").getAsString(),
                    "foodId", hits.isEmpty() ? 0 : hits.get(0).get("id").getAsInt(), "hasResult", hits.isEmpty() ? 0 : 1, "userId", r.user.id));
            return o("foodItemList", a(hits));
        });
        s.on("api/calorie/searchFoodLogs.action", E, SIGNED, r -> o("foodSearchLogs", a(page(st.list(r.user.id, "foodSearch"), 1, 20))));
        s.on("api/calorie/delSearchFoodLogAll.action", E, SIGNED, r -> {
            for (JsonObject x : st.list(r.user.id, "foodSearch")) st.remove(r.user.id, "foodSearch", x.get("id").getAsLong());
            return o();
        });
        s.on("api/calorie/delSearchFoodLogSingle.action", E, SIGNED, r -> RecordRoutes.remove(st, r.user, "foodSearch", r.s("id", "logId")));
        s.on("api/calorie/getRecentlyAdd.action|api/calorie/getCommonFood.action", E, SIGNED, r -> {
            Map<Integer, JsonObject> recent = new LinkedHashMap<>();
            for (JsonObject d : st.list(r.user.id, "meal")) {
                JsonObject f = food(st, r.user, d.get("foodItemId").getAsInt());
                if (f != null) recent.putIfAbsent(f.get("id").getAsInt(), f);
            }
            return o("foodItemList", a(page(new ArrayList<>(recent.values()), r.i("pageNo", 1), r.i("pageSize", 20))));
        });
        s.on("api/calorie/addCalorieDetails.action", E, SIGNED, r -> {
            String day = r.s("date").isEmpty() ? Store.today() : r.s("date");
            JsonArray list = r.json.has("calorieDetailList") ? r.json.getAsJsonArray("calorieDetailList") : new JsonArray();
            if (list.size() == 0) throw new BackendServer.Fail("请选择食物");
            long last = 0;
            for (JsonElement e : list) {
                JsonObject in = e.getAsJsonObject(), f = food(st, r.user, in.get("foodItemId").getAsInt());
                float amount = in.get("amount").getAsFloat();
                JsonObject rec = o("date", day, "mealType", in.get("mealType").getAsString(), "foodItemId", in.get("foodItemId").getAsInt(),
                        "foodType", in.has("foodType") ? in.get("foodType").getAsInt() : 1, "amount", amount,
                        "calorie", in.has("calorie") ? in.get("calorie").getAsFloat() : f == null ? 0 : f.get("calorie").getAsFloat() * amount / 100,
                        "foodItemName", f == null ? "" : f.get("itemName").getAsString(), "unit", f == null ? "克" : f.get("unit").getAsString(),
                        "iconUrl", f == null ? "" : f.get("iconUrl").getAsString(), "imageUrl", in.has("imageUrl") && !in.get("imageUrl").isJsonNull() ? in.get("imageUrl").getAsString() : "");
                for (String k : new String[]{"gi", "gl", "protein", "fat", "carbohydrate"}) {
                    rec.addProperty(k, f == null || !f.has(k) ? "" : String.valueOf(Double.parseDouble("0" + f.get(k).getAsString()) * (k.startsWith("g") ? 1 : amount / 100)));
                }
                last = st.add(r.user.id, "meal", rec).get("id").getAsLong();
            }
            return o("detailId", last);
        });
        s.on("api/calorie/getCalorieMaster.action", E, SIGNED, r -> {
            Store.User u = r.subject("toUserId");
            List<String> days = new ArrayList<>();
            for (JsonObject d : st.list(u.id, "meal")) if (!days.contains(d.get("date").getAsString())) days.add(d.get("date").getAsString());
            days.sort((x, y) -> y.compareTo(x));
            List<JsonObject> out = new ArrayList<>();
            for (String day : page(days, r.i("pageNo", 1), r.i("pageSize", 20))) out.add(master(st, u, day));
            return o("masterList", a(out));
        });
        s.on("api/calorie/getCalorieDetail.action", E, SIGNED, r -> {
            Store.User u = r.subject("toUserId");
            String day = r.s("date").isEmpty() ? Store.today() : r.s("date");
            JsonObject m = master(st, u, day);
            List<JsonObject> details = new ArrayList<>();
            for (JsonObject d : st.list(u.id, "meal")) {
                if (!d.get("date").getAsString().equals(day)) continue;
                JsonObject copy = d.deepCopy();
                copy.add("detailId", d.get("id"));
                details.add(copy);
            }
            return o("stepNumber", 0, "masterId", m == null ? 0 : m.get("masterId"), "calorieIntake", m == null ? 0 : m.get("calorieIntake"),
                    "calorieAdvice", m != null ? m.get("calorieAdvice") : o("adviceUpperCal", advice(u, st) * 1.1, // an empty day too
                            "adviceLowerCalorie", advice(u, st) * 0.9, "totalCal", 0, "breakfastCal", "0", "lunchCal", "0", "dinnerCal", "0",
                            "calorie_state", 10), "glAdvice", o("breakfastGL", "", "lunchGL", "", "dinnerGL", ""),
                    "calorieDetailList", a(details));
        });
        s.on("api/calorie/delCalorieDetail.action|api/calorie/delCalorieMaster.action", E, SIGNED, r -> {
            boolean wholeDay = r.i("delType", 300) == 300;
            int removed = 0;
            for (JsonObject d : st.list(r.user.id, "meal")) {
                boolean hit = wholeDay ? d.get("date").getAsString().equals(r.s("delValue", "date")) : d.get("id").getAsString().equals(r.s("delValue"));
                if (hit && st.remove(r.user.id, "meal", d.get("id").getAsLong())) removed++;
            }
            if (removed == 0) throw new BackendServer.Fail("记录不存在");
            return o();
        });
        s.on("api/calorie/addCustomFood.action|api/calorie/editCustomFood.action", E, SIGNED, r -> {
            JsonObject f = r.id("logId") != 0 ? st.find(r.user.id, "customFood", r.id("logId")) : null;
            if (f == null) {
                if (r.s("foodName").isEmpty()) throw new BackendServer.Fail("请输入食物名称");
                f = st.add(r.user.id, "customFood", o("iconUrl", "", "gi", "", "gl", "", "userId", r.user.id, "isDelete", false, "remark", ""));
            }
            if (!r.s("foodName").isEmpty()) f.addProperty("itemName", r.s("foodName"));
            f.addProperty("amount", r.d("amount", f.has("amount") ? f.get("amount").getAsDouble() : 100));
            f.addProperty("calorie", r.d("calorie", f.has("calorie") ? f.get("calorie").getAsDouble() : 0)); // kcal of that amount
            f.addProperty("unit", r.s("unit").isEmpty() ? "克" : r.s("unit"));
            f.addProperty("modified", Store.now());
            String img = r.files.getOrDefault("foodImg", r.s("foodImg"));
            if (!img.isEmpty()) f.addProperty("iconUrl", img);
            return o("id", f.get("id"));
        });
        s.on("api/calorie/delCustomFood.action", E, SIGNED, r -> RecordRoutes.remove(st, r.user, "customFood", r.s("logId", "id")));
        s.on("api/calorie/customFoodList.action", E, SIGNED,
                r -> o("foodCustomList", a(page(st.list(r.user.id, "customFood"), r.i("pageNo", 1), r.i("pageSize", 20)))));
        s.on("api/calorie/homepageDietRecords.action", E, SIGNED, r -> {
            JsonObject m = master(st, r.user, Store.today());
            return o("calorieIntake", m == null ? 0 : m.get("calorieIntake"), "adviceCalorie", advice(r.user, st), "date", Store.today());
        });

        // glycaemic load = GI x carbohydrate grams / 100; levels 1 low, 2 middle, 3 high (GI 55 and 70, GL 10 and 20); the
        // limits: GI 55, GL 20 a meal, fat a third of the day's (30% of the advised energy); the meal adds the day's
        // records of that meal to this food
        s.on("tang/food/calculateTangGl", E, SIGNED, r -> {
            JsonObject f = food(st, r.user, r.i("foodId", 0));
            if (f == null) throw new BackendServer.Fail("食物不存在");
            double grams = r.d("weight", 100), gi = num(f, "gi"), carbs = num(f, "carbohydrate") * grams / 100;
            double gl = gi * carbs / 100, cal = f.get("calorie").getAsDouble() * grams / 100, fat = num(f, "fat") * grams / 100;
            double mealGl = gl, mealFat = fat * 9, fatLimit = Math.round(advice(r.user, st) * 0.3 / 3);
            for (JsonObject m : st.list(r.user.id, "meal")) {
                if (!m.get("date").getAsString().equals(Store.today()) || !m.get("mealType").getAsString().equals(r.s("mealType"))) continue;
                mealGl += num(m, "gi") * num(m, "carbohydrate") / 100;
                mealFat += num(m, "fat") * 9;
            }
            int giLevel = gi <= 55 ? 1 : gi < 70 ? 2 : 3, glLevel = gl <= 10 ? 1 : gl < 20 ? 2 : 3;
            int giState = gi > GI_LIMIT ? 1 : 0, glNow = gl > GL_LIMIT ? 1 : 0, glMeal = mealGl > GL_LIMIT ? 1 : 0;
            int fatNow = fat * 9 > fatLimit ? 1 : 0, fatMeal = mealFat > fatLimit ? 1 : 0;
            String glAdvice = glLevel == 1 ? "低血糖负荷，可以放心食用" : glLevel == 2 ? "中等血糖负荷，注意份量" : "高血糖负荷，建议减少份量";
            return o("gl", gl, "gi", gi, "compare", glLevel, "giLevel", giLevel, "glLevel", glLevel, "giState", giState, "giStatus", giState,
                    "glStatus", glMeal, "glState", glMeal, "glStateNow", glNow, "breakfastStatus", glMeal, "lunchStatus", glMeal, "dinnerStatus", glMeal,
                    "giNormalValue", GI_LIMIT, "glNormalValue", GL_LIMIT, "fatCalorieNormalValue", fatLimit, "fatCalorie", fat * 9,
                    "fatCalorieState", fatMeal, "fatCalorieStateNow", fatNow, "fatStatus", fatMeal,
                    "calorie", cal, "calorieLevel", cal > 300 ? 2 : cal > 150 ? 1 : 0, "carbohydrate", RecordRoutes.fmt(carbs), "fat", fat,
                    "protein", RecordRoutes.fmt(num(f, "protein") * grams / 100),
                    "breakfastAdvice", glAdvice, "lunchAdvice", glAdvice, "dinnerAdvice", glAdvice, "assessment", glAdvice,
                    "foodFatRatio", cal == 0 ? "0" : RecordRoutes.fmt(fat * 9 * 100 / cal), "giAdvice", giLevel == 3 ? "高GI食物，升糖快" : "GI适中",
                    "glAdvice", glAdvice, "glDetails", "本餐总糖负荷" + RecordRoutes.fmt(mealGl) + "，其中该食物" + RecordRoutes.fmt(gl),
                    "evaluate", giState + glMeal + fatMeal == 0 ? "该食物本餐可以吃" : "该食物本餐超标，建议减少份量或更换食物",
                    "evaluateRemark", "", "tangbaPartner", "", "glOffsetValue", 0);
        });

        // ---- doctors and appointments ----
        s.on("tang/doctor/info", E, SIGNED, r -> {
            JsonObject info = st.find(r.user.id, "doctorInfo", 1);
            if ("PUT".equals(r.method)) {
                if (info == null) info = st.add(r.user.id, "doctorInfo", o("id", 1));
                for (Map.Entry<String, JsonElement> e : r.json.entrySet()) info.add(e.getKey(), e.getValue());
                r.user.profile.addProperty("doctorNeedFillInfo", false);
                return o();
            }
            return doctor(st, r.user);
        });
        s.on("tang/doctor/doctors", E, SIGNED, r -> { // 专家团队's 医生列表: every doctor with the information they gave, 15 a page
            List<JsonObject> out = new ArrayList<>();
            for (Store.User d : st.users(Store.User::isDoctor)) out.add(doctor(st, d));
            return pageOf(out, r.i("pageNo", 1), r.i("pageSize", 15));
        });
        s.on("tang/appointment/user/times", E, SIGNED, r -> {
            int used = 0;
            boolean waiting = false;
            for (JsonObject x : st.list(0, "appointment")) {
                if (x.get("userId").getAsInt() != r.user.id) continue;
                if (x.get("created").getAsString().startsWith(Store.today().substring(0, 7))) used++;
                waiting |= x.get("status").getAsInt() < 3;
            }
            return o("completeWaitList", !waiting, "hasAppointment", waiting, "times", Math.max(0, 3 - used));
        });
        s.on("tang/appointment/record|tang/appointment/recordForParlor", E, SIGNED, r -> {
            if ("GET".equals(r.method)) return record(st, appointment(st, r.id("id"), r.user), false);
            JsonObject x = "PUT".equals(r.method) ? appointment(st, r.id("id"), r.user) : null;
            if (x == null) {
                if (r.s("content").isEmpty()) throw new BackendServer.Fail("请描述您的问题");
                Store.User doctor = st.user(r.user.doctorId);
                if (doctor == null) {
                    List<Store.User> doctors = st.users(Store.User::isDoctor);
                    if (doctors.isEmpty()) throw new BackendServer.Fail("暂无可预约的医生");
                    doctor = doctors.get(0);
                    r.user.doctorId = doctor.id;
                }
                x = st.add(0, "appointment", o("userId", r.user.id, "doctorId", doctor.id, "status", 1, "type", 1, "answerer", doctor.name(),
                        "predictTime", LocalDate.now().plusDays(1) + " 10:00"));
            }
            x.addProperty("content", r.s("content"));
            x.add("pics", r.json.has("pics") ? r.json.get("pics") : a());
            if (!r.s("chatGroupId").isEmpty()) x.addProperty("chatGroupId", r.s("chatGroupId"));
            return o("id", x.get("id"), "msg", "预约成功，医生将尽快回复", "predictTime", x.get("predictTime"));
        });
        s.on("tang/appointment/user/list", E, SIGNED, r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject x : st.list(0, "appointment")) {
                if (x.get("userId").getAsInt() == r.user.id && (r.i("type", 10) == 20) == (x.get("status").getAsInt() == 3)) mine.add(record(st, x, false));
            }
            return pageOf(mine, r.i("pageNo", 1), r.i("pageSize", 20));
        });
        s.on("tang/appointment/doctor/list|tang/appointment/dealer/list", E, SIGNED, r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject x : st.list(0, "appointment")) {
                if (x.get("doctorId").getAsInt() == r.user.id && x.get("status").getAsInt() == r.i("type", 0) + 1) mine.add(record(st, x, true)); // 待审核, 待沟通, 已结束
            }
            return pageOf(mine, r.i("pageNo", 1), r.i("pageSize", 20));
        });
        s.on("tang/appointment/start|tang/appointment/end", E, SIGNED, r -> {
            boolean start = r.path.endsWith("start");
            for (JsonObject x : st.list(0, "appointment")) {
                if (r.s("chatGroupId").equals(x.has("chatGroupId") ? x.get("chatGroupId").getAsString() : "") && x.get("doctorId").getAsInt() == r.user.id) {
                    x.addProperty("status", start ? 2 : 3);
                    x.addProperty("answerTime", Store.now());
                    return o();
                }
            }
            throw new BackendServer.Fail("预约不存在");
        });
        // the user's rating of a doctor's service, kept on the appointment; the service's card names it by its id (numberCode)
        s.on("tang/appointment/comment", E, SIGNED, r -> record(st, comment(st, r, r.id("appointmentId")), false));
        s.on("tang/serverOrder/comment", E, SIGNED, r -> "GET".equals(r.method)
                ? appointment(st, r.id("numberCode"), r.user).get("comment") : comment(st, r, r.id("numberCode")).get("comment"));
        s.on("tang/appointment/dealer/untreated|tang/appointment/doctor/untreated", E, SIGNED, r -> {
            int n = 0, talking = 0;
            for (JsonObject x : st.list(0, "appointment")) {
                if (x.get("doctorId").getAsInt() != r.user.id) continue;
                if (x.get("status").getAsInt() == 1) n++;
                if (x.get("status").getAsInt() == 2) talking++;
            }
            return o("num", n, "count", n, "untreatedNum", n, "totalCount", n, "waitCheckCount", n, "waitCommunicateCount", talking);
        });

        // ---- the Serve tab ----
        s.on("rule/getServer6Step", M, SIGNED, r -> {
            Store.User u = r.subject("userId", "studentUserId");
            return o("hasHealthTest", !st.list(u.id, "weight").isEmpty(), "hasPhysicalReport", !st.list(u.id, "physical").isEmpty(),
                    "hasMedicalCareReport", !st.list(u.id, "medical").isEmpty(), "hasAnalysis", st.find(u.id, "plan", 1) != null,
                    "hasFinishScheme", st.find(u.id, "plan", 1) != null);
        });
        s.on("rule/getBeforeReduceNoteImg", M, SIGNED, r -> o("note", "减脂前注意事项", "jumpUrl", s.baseUrl() + "h5/reduceNote"));
        s.on("rule/getFatLossDetail", M, SIGNED, r -> { // the progress of a friend (viewUserId) from the friends' list, or one's own
            Store.User u = r.id("viewUserId") == 0 ? r.user : st.user((int) r.id("viewUserId"));
            if (u == null) throw new BackendServer.Fail("user-cannot-be-found");
            List<JsonObject> all = new ArrayList<>(st.list(u.id, "weight"));
            java.util.Collections.reverse(all);
            List<JsonObject> lines = new ArrayList<>();
            LocalDate first = all.isEmpty() ? LocalDate.now() : LocalDate.parse(all.get(0).get("date").getAsString());
            for (JsonObject w : all) {
                lines.add(o("weight", w.get("weight").getAsDouble(), "fatPercentage", HealthRoutes.fatRate(w),
                        "fatWeight", Double.valueOf(RecordRoutes.fmt(HealthRoutes.fatWeight(w))), "weightDate", w.get("time"),
                        "intervalDay", java.time.temporal.ChronoUnit.DAYS.between(first, LocalDate.parse(w.get("date").getAsString())) + 1));
            }
            double reduce = all.isEmpty() ? 0 : all.get(0).get("weight").getAsDouble() - all.get(all.size() - 1).get("weight").getAsDouble();
            return o("userId", u.id, "nickName", u.name(), "headImageUrl", u.str("image_url"), "lineDatas", a(lines),
                    "privacy", st.find(u.id, "privacy", 1) != null, "daysInIxdelix", lines.isEmpty() ? 0 : lines.get(lines.size() - 1).get("intervalDay"),
                    "totalWeightReduce", reduce);
        });
        s.on("api/healthscheme/viewUserSheme.action", E, SIGNED, r -> {
            JsonObject plan = st.find(r.user.id, "plan", 1);
            return o("reduceFatScheme", plan, "isConfirm", plan != null);
        });
    }

    // ---- home ----

    private static List<JsonObject> modules(Store st, Store.User u) {
        JsonObject chosen = st.find(u.id, "modules", 1);
        String urls = chosen != null ? chosen.get("urls").getAsString() : u.isCoach() ? COACH_MODULES
                : u.profile.has("userTag") && u.profile.get("userTag").getAsInt() == 2 ? DIABETES_MODULES : SLIM_MODULES;
        List<JsonObject> out = new ArrayList<>();
        for (String m : urls.split(" ")) if (!m.isEmpty()) out.add(module(m, out.size(), true));
        return out;
    }

    private static JsonObject module(String url, int order, boolean added) {
        return o("id", ALL_MODULES.indexOf(url) + 1, "module_name", MODULE_NAMES[ALL_MODULES.indexOf(url)], "module_type", "protogenesis", "module_pic_url", "",
                "module_url", url, "module_sequence", String.valueOf(order), "module_orderNum", order, "isActivity", false,
                "activityImageUrl", "", "hasAdded", added);
    }

    /** The daily overview (DailyDataBean) of one day, from the records. */
    private static JsonObject daily(Store st, Store.User u, String day, Store.User viewer) {
        JsonArray blood = new JsonArray(); // one entry a meal time (timeStatus 10 to 80): its last reading of the day, or none (id and testTime null)
        for (int time = 10; time <= 80; time += 10) {
            JsonObject b = null;
            for (JsonObject x : st.list(u.id, "blood")) {
                if (x.get("testTime").getAsString().startsWith(day) && x.get("timeStatus").getAsInt() == time
                        && (b == null || x.get("testTime").getAsString().compareTo(b.get("testTime").getAsString()) > 0)) b = x;
            }
            blood.add(b == null ? o("id", null, "bloodStatus", 0, "bloodValue", 0, "dateCode", day, "remark", "", "source", 0, "testTime", null, "timeStatus", time)
                    : o("id", b.get("id"), "bloodStatus", b.get("bloodStatus"), "bloodValue", b.get("bloodValue"), "dateCode", day,
                    "remark", b.get("remark"), "source", 0, "testTime", b.get("testTime"), "timeStatus", time));
        }
        JsonArray meds = new JsonArray();
        for (JsonObject m : st.list(u.id, "medication")) {
            if (!m.get("medicationTime").getAsString().startsWith(day)) continue;
            JsonObject v = m.deepCopy();
            v.addProperty("medicationName", v.getAsJsonArray("userMedicineList").size() > 0
                    ? v.getAsJsonArray("userMedicineList").get(0).getAsJsonObject().get("name").getAsString() : "");
            meds.add(v);
        }
        JsonObject emotion = ofDay(st, u, "emotion", day, null), sleep = ofDay(st, u, "sleep", day, null);
        JsonObject out = o("date", day, "userId", u.id, "isToday", day.equals(Store.today()), "isCustomer", u.id != viewer.id,
                "hasScheme", false, "hasBoughtTangTiger", false, "hasUpdate", false, "userBloodDataVOs", blood, "userMedicineRecordVO", meds,
                "sugarLoadVOs", a(), "emotionResp", emotion == null ? o("dayTime", day, "id", "", "str", "") : RecordRoutes.emotion(emotion),
                "sleepResp", sleep == null ? o("dayTime", day, "id", "", "minutes", 0, "sleepQuality", "") : RecordRoutes.sleep(sleep),
                "bodyFeelingResp", ofDay(st, u, "bodyFeeling", day, o("dayTime", day, "id", "", "description", "", "tag", "")));
        JsonObject steps = ofDay(st, u, "stepDay", day, null);
        int stepCount = 0, minutes = 0;
        if (steps != null) {
            for (String slot : new String[]{"breakfast", "lunch", "dinner"}) {
                stepCount += steps.has(slot + "Step") ? steps.get(slot + "Step").getAsInt() : 0;
                minutes += steps.has(slot + "Time") ? steps.get(slot + "Time").getAsInt() : 0;
            }
        }
        out.add("sportManualVO", o("step", stepCount, "time", minutes));
        out.add("braceletVO", BandRoutes.bracelet(st, u, day));
        for (JsonObject w : st.list(u.id, "weight")) {
            if (!w.get("date").getAsString().equals(day)) continue;
            double h = u.profile.has("height") ? u.profile.get("height").getAsDouble() / 100 : 0;
            double kg = w.get("weight").getAsDouble();
            out.add("weightInfoVO", o("weight", kg, "bmi", h == 0 ? 0 : kg / (h * h), "fatPercentage", 0, "lineData", a(kg), "logId", w.get("id")));
            break;
        }
        JsonObject bp = null; // the day's last blood pressure measured (serviceApi/blood/userEntryBlood)
        for (JsonObject x : st.list(u.id, "bp")) {
            if (x.get("measure_date").getAsString().equals(day)
                    && (bp == null || x.get("measure_time").getAsString().compareTo(bp.get("measure_time").getAsString()) > 0)) bp = x;
        }
        if (bp != null) {
            out.add("userBloodRecordVO", o("id", bp.get("id"), "sbp", bp.get("sbp").getAsInt(), "dbp", bp.get("dbp").getAsInt(),
                    "bloodStatus", bp.get("blood_status"), "bloodStatusText", bp.get("blood_status_text")));
        }
        for (JsonObject k : st.list(u.id, "ketone")) {
            if (k.get("logTime").getAsString().startsWith(day)) {
                out.add("ketoneLogVO", o("id", k.get("id"), "imgUrl", k.get("imgUrl"), "ketoneValue", k.get("ketoneValue")));
                break;
            }
        }
        for (JsonObject x : st.list(u.id, "symptom")) {
            if (x.get("created").getAsString().startsWith(day)) {
                out.add("symptomsRecordVO", o("id", x.get("id"), "symptoms", x.get("symptoms")));
                break;
            }
        }
        return out;
    }

    private static JsonObject ofDay(Store st, Store.User u, String kind, String day, JsonObject none) {
        for (JsonObject x : st.list(u.id, kind)) if (x.get("dayTime").getAsString().equals(day)) return x;
        return none;
    }

    /** Today's tasks (jumpType: the go_* kinds TaskCenterPresenter.doTask opens), finished when the record of the day
     *  exists; the plan and the medical-exam report count once set. */
    private static List<JsonObject> tasks(Store st, Store.User u) {
        String today = Store.today();
        boolean weighed = false, ate = false, ketone = false, dimension = false;
        for (JsonObject w : st.list(u.id, "weight")) weighed |= w.get("date").getAsString().equals(today);
        for (JsonObject m : st.list(u.id, "meal")) ate |= m.get("date").getAsString().equals(today);
        for (JsonObject k : st.list(u.id, "ketone")) ketone |= k.get("created").getAsString().startsWith(today);
        for (JsonObject d : st.list(u.id, "dimension")) dimension |= d.get("created").getAsString().startsWith(today);
        return List.of(task(1, "记录体重", weighed, "go_health_log"), task(2, "记录饮食", ate, "go_diary_topic"),
                task(3, "设定减脂目标", st.find(u.id, "plan", 1) != null, "go_health_plan"),
                task(4, "记录尿酮", ketone, "go_ketone_log"), task(5, "记录腰腹臀围", dimension, "go_dimensions_log"),
                task(6, "上传体检报告", !st.list(u.id, "physical").isEmpty(), "go_physical_test_report"),
                task(7, "健康评测", false, "go_health_test"));
    }

    private static JsonObject task(int id, String name, boolean done, String jump) {
        return o("job_id", id, "job_name", name, "grade", 10, "status", done, "icon", "", "title", name, "jumpType", jump, "remind", done ? "已完成" : "去完成");
    }

    // ---- diet ----

    private static List<JsonObject> foods(Store st, Store.User u) {
        List<JsonObject> all = new ArrayList<>(st.list(0, "food"));
        java.util.Collections.reverse(all);
        for (JsonObject c : st.list(u.id, "customFood")) {
            JsonObject f = per100(c);
            f.addProperty("className", "");
            f.addProperty("isUserCommon", true);
            all.add(f);
        }
        return all;
    }

    private static JsonObject food(Store st, Store.User u, int id) {
        JsonObject f = st.find(0, "food", id), custom = st.find(u.id, "customFood", id);
        return f != null ? f : custom == null ? null : per100(custom);
    }

    /** A custom food as the library gives foods: kcal per 100 of its unit (it keeps the kcal of the amount entered). */
    private static JsonObject per100(JsonObject custom) {
        JsonObject f = custom.deepCopy();
        double amount = f.get("amount").getAsDouble();
        f.addProperty("calorie", amount == 0 ? 0 : f.get("calorie").getAsDouble() * 100 / amount);
        return f;
    }

    /** A record's number field ("" and missing as 0). */
    private static double num(JsonObject rec, String key) {
        return rec.has(key) && !rec.get(key).isJsonNull() ? Double.parseDouble("0" + rec.get(key).getAsString()) : 0;
    }

    /** Advised calories a day: resting energy (Mifflin-St Jeor) times 1.2, or 1800 without a profile. */
    static double advice(Store.User u, Store st) {
        JsonObject w = RecordRoutes.latest(st, u, "weight");
        JsonObject bean = AccountRoutes.userBean(u, false);
        if (w == null || !bean.has("age") || bean.get("height").getAsInt() == 0) return 1800;
        double rest = 10 * w.get("weight").getAsDouble() + 6.25 * bean.get("height").getAsInt() - 5 * bean.get("age").getAsInt()
                + ("f".equals(u.str("gender")) ? -161 : 5);
        return Math.round(rest * 1.2);
    }

    /** The day's summary (MasterListBean), or null without meals that day. */
    private static JsonObject master(Store st, Store.User u, String day) {
        double[] meals = new double[3];
        int count = 0;
        long firstId = 0;
        for (JsonObject d : st.list(u.id, "meal")) {
            if (!d.get("date").getAsString().equals(day)) continue;
            int type = Req.toInt(d.get("mealType").getAsString(), 10);
            meals[Math.min(2, (type - 10) / 20)] += d.get("calorie").getAsDouble();
            count++;
            firstId = d.get("id").getAsLong();
        }
        if (count == 0) return null;
        double total = meals[0] + meals[1] + meals[2], advice = advice(u, st);
        JsonObject adv = o("adviceUpperCal", advice * 1.1, "adviceLowerCalorie", advice * 0.9, "totalCal", total,
                "breakfastCal", RecordRoutes.fmt(meals[0]), "lunchCal", RecordRoutes.fmt(meals[1]), "dinnerCal", RecordRoutes.fmt(meals[2]),
                "calorie_state", total > advice * 1.1 ? 30 : total < advice * 0.9 ? 10 : 20);
        return o("masterId", firstId, "date", day, "calorieIntake", total, "mealCount", count, "adviceUpperCal", advice * 1.1,
                "adviceLowerCalorie", advice * 0.9, "advice_calorie", advice, "stepNum", 0, "calorieAdvice", adv);
    }

    /** A doctor's information: what the profile holds, and what the doctor filled in (tang/doctor/info). */
    private static JsonObject doctor(Store st, Store.User u) {
        JsonObject info = st.find(u.id, "doctorInfo", 1);
        JsonObject out = o("userId", u.id, "name", u.name(), "gender", "f".equals(u.str("gender")) ? 2 : 1,
                "headImage", u.str("image_url"), "department", "", "expertArea", "", "hospital", "", "resume", "", "title", "",
                "height", u.str("height"), "birthDate", u.str("birthdate"), "graduateSchool", "", "certificateCode", "",
                "province", "", "city", "", "area", "", "totalHelpedNum", st.users(x -> x.doctorId == u.id).size());
        if (info != null) for (Map.Entry<String, JsonElement> e : info.entrySet()) if (!"id".equals(e.getKey()) && !"created".equals(e.getKey())) out.add(e.getKey(), e.getValue());
        return out;
    }

    /** The member level a coach gave the user (api/member/changeLevel.action), or none (memberId 0). */
    static JsonObject level(Store st, Store.User u) {
        JsonObject level = st.find(u.id, "memberLevel", 1);
        return level != null ? level : o("memberId", 0, "memberName", "");
    }

    // ---- appointments ----

    private static JsonObject appointment(Store st, long id, Store.User u) {
        JsonObject x = st.find(0, "appointment", id);
        if (x == null || x.get("userId").getAsInt() != u.id && x.get("doctorId").getAsInt() != u.id) throw new BackendServer.Fail("预约不存在");
        return x;
    }

    /** The caller's rating (stars, tags, words) of their appointment [id], kept on it. */
    private static JsonObject comment(Store st, Req r, long id) {
        JsonObject x = appointment(st, id, r.user);
        if (x.get("userId").getAsInt() != r.user.id) throw new BackendServer.Fail("预约不存在");
        if (r.i("starLevel", 0) < 1) throw new BackendServer.Fail("请评分");
        x.add("comment", o("numberCode", String.valueOf(id), "starLevel", r.i("starLevel", 0), "tags", r.json.has("tags") ? r.json.get("tags") : a(),
                "comment", r.s("comment")));
        return x;
    }

    private static JsonObject record(Store st, JsonObject x, boolean forDoctor) {
        Store.User user = st.user(x.get("userId").getAsInt());
        int status = x.get("status").getAsInt();
        String content = x.get("content").getAsString();
        return o("id", x.get("id"), "answerTime", x.has("answerTime") ? x.get("answerTime").getAsString() : "", "answerer", x.get("answerer"),
                "desc", status == 1 ? "待回复" : status == 2 ? "咨询中" : "已结束", "predictTime", x.get("predictTime"),
                "shortContent", content.length() > 20 ? content.substring(0, 20) : content, "content", content, "status", status,
                "type", x.get("type"), "created", x.get("created"), "intervalMinute", 0, "showEdit", status == 1 && !forDoctor,
                "doctorInitiate", false, "doctorInitiateStatus", 0, "imgUrl", "", "title", "咨询预约", "pics", x.get("pics"),
                "nickname", user.name(), "userId", user.id, "imageUrl", user.str("image_url"), "dealType", status);
    }

    private static JsonObject pageOf(List<JsonObject> all, int pageNo, int size) {
        return o("current", pageNo, "pages", (all.size() + size - 1) / size, "records", a(page(all, pageNo, size)), "size", size, "total", all.size());
    }
}
