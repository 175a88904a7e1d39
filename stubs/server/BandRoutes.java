// Backend stand-in (see BackendServer): the wristband bound to a user and the records the app uploads from it, summed
// up per day for the band's dashboard and the daily overview, the live workout's alarm, and the phone's step counts per
// half hour. The app uploads the band's records as "value-timestamp" items, comma separated (a sleep item has the period
// in front: "10-level-timestamp"); timestamps are in seconds. Sleep levels: 1 and 2 light sleep, 3 deep sleep, 4 awake.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static server.BackendServer.SIGNED;
import static server.BackendServer.Shape.E;
import static server.BackendServer.a;
import static server.BackendServer.o;

final class BandRoutes {
    private BandRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        s.on("serviceApi/bracelet_device/userBind", E, SIGNED, r -> {
            if (r.s("mac").isEmpty()) throw new BackendServer.Fail("手环地址为空");
            JsonObject old = device(st, r.user);
            if (old != null) st.remove(r.user.id, "band", old.get("id").getAsLong());
            return st.add(r.user.id, "band", o("mac", r.s("mac"), "name", r.s("name"), "version", r.s("version"), "deleted", false));
        });
        s.on("serviceApi/bracelet_device/userUnbind", E, SIGNED, r -> {
            JsonObject d = device(st, r.user);
            if (d == null || !d.get("mac").getAsString().equals(r.s("mac"))) throw new BackendServer.Fail(100001, "手环未绑定");
            st.remove(r.user.id, "band", d.get("id").getAsLong());
            return o();
        });
        upload(s, "bracelet_heart_rate", "bandHeartRate");
        upload(s, "bracelet_sleep", "bandSleep");
        upload(s, "bracelet_sports", "bandStep");
        upload(s, "bracelet_calorie", "bandCalorie");
        s.on("serviceApi/bracelet_index/index", E, SIGNED, r -> {
            Store.User u = r.subject("student_user_id");
            long from = LocalDate.parse(r.s("date")).atStartOfDay(ZoneId.systemDefault()).toEpochSecond(), to = from + 86_400;
            List<Integer> steps = day(st, u, "bandStep", from, to), sleep = day(st, u, "bandSleep", from, to);
            List<Integer> rates = new ArrayList<>();
            for (int v : day(st, u, "bandHeartRate", from, to)) if (v > 0) rates.add(v);
            int stepSum = 0, active = 0, calorie = 0, asleep = 0, deep = 0;
            for (int v : steps) {
                stepSum += v;
                if (v > 0) active++;
            }
            for (int v : day(st, u, "bandCalorie", from, to)) calorie += v;
            for (int v : sleep) {
                if (v >= 1 && v <= 3) asleep++;
                if (v == 3) deep++;
            }
            JsonObject sport = steps.isEmpty() ? null : o("calorie", calorie,
                    "heart_rate", o("mean_heart_rate", rates.stream().mapToInt(Integer::intValue).sum() / Math.max(1, rates.size()),
                            "sport_hear_rate", rates.stream().mapToInt(Integer::intValue).max().orElse(0)),
                    "sports", o("minutes", active * 10, "step_num", stepSum), "list_data", a(), "suggest", "");
            JsonObject sleeping = sleep.isEmpty() ? null : o("total", o("minutes", asleep * 10, "status", 1),
                    "deep_sleep", o("minutes", deep * 10, "status", 1), "list_data", a(), "suggest", "");
            return o("is_doctor", 0, "device", device(st, u), "emotion", null, "sleep", sleeping, "sport", sport);
        });
        // the live workout's heart-rate alarm (开始运动): a moderate workout, 50 to 70 % of the user's highest rate (220 less
        // the age the profile's birthdate gives), on once the age is known; the rate is checked every 5 minutes, the workout
        // counts as stopped after 10 minutes of fewer than 60 steps a minute
        s.on("serviceApi/bracelet_sports/sportAlarm", E, SIGNED, r -> {
            JsonObject bean = AccountRoutes.userBean(r.user, false);
            int top = 220 - (bean.has("age") ? bean.get("age").getAsInt() : 0), max = top * 7 / 10, min = top / 2;
            return o("heart_rate", o("max", max, "min", min,
                            "max_alarm", o("title", "心率过高", "subtitle", "高于 " + max + " 次/分", "content", "请放慢速度"),
                            "min_alarm", o("title", "心率过低", "subtitle", "低于 " + min + " 次/分", "content", "请加快速度")),
                    "switch", bean.has("age"), "alarm_interval", 300,
                    "sport_stop", o("step_num", 60, "continuous_time", 10));
        });

        // ---- a day's detail pages: steps per hour and the stretches of walking, calories per hour, heart rate, the night's
        // sleep, stress ----
        s.on("serviceApi/bracelet_sports/getSportDetail", E, SIGNED, r -> {
            Store.User u = r.subject("student_user_id");
            long from = dayStart(r), to = from + 86_400;
            List<JsonObject> steps = items(st, u, "bandStep", from, to);
            int[] perHour = new int[24];
            int total = 0, active = 0;
            JsonArray sports = a();
            long start = -1, end = -1;
            int calorie = 0;
            for (int i = 0; i <= steps.size(); i++) {
                JsonObject x = i < steps.size() ? steps.get(i) : null;
                int v = x == null ? 0 : value(x);
                long ts = x == null ? 0 : x.get("id").getAsLong();
                if (x != null) {
                    perHour[(int) (ts - from) / 3600] += v;
                    total += v;
                    if (v > 0) active++;
                }
                if (v > 0 && start < 0) start = ts;
                if (v > 0) {
                    end = ts + 600;
                    calorie += calorieAt(st, u, ts);
                } else if (start >= 0) {
                    // a stretch of walking ends at the first slot without steps
                    sports.add(o("id", start, "user_id", u.id, "start_timestamp", clock(start), "end_timestamp", clock(end), // shown as they come
                            "sports_time", o("number", (end - start) / 60, "status", 0), "calorie", o("number", calorie, "status", 0),
                            "heart_rate", o("number", mean(values(items(st, u, "bandHeartRate", start, end))), "status", 0), "heart_rate_extent", ""));
                    start = -1;
                    calorie = 0;
                }
            }
            JsonArray stepList = a();
            for (int h = 0; h < 24; h++) stepList.add(o("end_time", String.valueOf(from + (h + 1) * 3600L), "step_num", perHour[h]));
            return o("sportList", sports, "statistics", o("total_sport_time", active * 10, "total_step_num", total),
                    "stepList", stepList, "is_doctor", 0, "suggest", "");
        });
        s.on("serviceApi/bracelet_calorie/getCalorieDetail", E, SIGNED, r -> {
            Store.User u = r.subject("student_user_id");
            long from = dayStart(r);
            int[] perHour = new int[24];
            int total = 0;
            for (JsonObject x : items(st, u, "bandCalorie", from, from + 86_400)) {
                perHour[(int) (x.get("id").getAsLong() - from) / 3600] += value(x);
                total += value(x);
            }
            JsonArray list = a();
            for (int h = 0; h < 24; h++) list.add(o("end_time", String.valueOf(from + (h + 1) * 3600L), "calorie", perHour[h]));
            return o("listData", list, "total_calorie", o("number", total, "status", 0), "calorie_target", null, "is_doctor", 0, "suggest", "");
        });
        s.on("serviceApi/bracelet_heart_rate/getHeartRateDetail", E, SIGNED, r -> {
            Store.User u = r.subject("student_user_id");
            long from = dayStart(r);
            JsonArray list = a();
            List<Integer> rates = new ArrayList<>();
            for (JsonObject x : items(st, u, "bandHeartRate", from, from + 86_400)) {
                list.add(o("client_timestamp", x.get("id").getAsString(), "heart_rate", String.valueOf(value(x))));
                if (value(x) > 0) rates.add(value(x));
            }
            return o("listData", list, "mean_heart_rate", mean(rates), "max_heart_rate", rates.isEmpty() ? 0 : Collections.max(rates),
                    "min_heart_rate", rates.isEmpty() ? 0 : Collections.min(rates), "is_doctor", 0, "suggest", "");
        });
        s.on("serviceApi/bracelet_sleep/getSleepDetail", E, SIGNED, r -> {
            Store.User u = r.subject("student_user_id");
            long from = dayStart(r);
            JsonArray list = a();
            JsonObject last = null;
            int[] minutes = new int[5];
            for (JsonObject x : items(st, u, "bandSleep", from, from + 86_400)) {
                int level = value(x);
                if (level < 1 || level > 4) continue;
                minutes[level] += 10;
                long ts = x.get("id").getAsLong();
                if (last != null && last.get("sleep_type").getAsInt() == level
                        && last.get("client_timestamp").getAsLong() + last.get("minutes").getAsInt() * 60L == ts) {
                    last.addProperty("minutes", last.get("minutes").getAsInt() + 10);
                    continue;
                }
                last = o("id", ts, "user_id", u.id, "client_timestamp", ts, "client_datetime", String.valueOf(ts), "minutes", 10, "sleep_type", level);
                list.add(last);
            }
            int asleep = minutes[1] + minutes[2] + minutes[3], all = Math.max(1, asleep + minutes[4]);
            JsonObject statistics = list.size() == 0 ? null : o("deep_sleep", sleep(minutes[3], all), "light_sleep", sleep(minutes[1] + minutes[2], all),
                    "sober", sleep(minutes[4], all), "total_sleep", sleep(asleep, all), "target_value", null);
            JsonObject rate = null;
            if (list.size() > 0) {
                JsonObject first = list.get(0).getAsJsonObject(), end = list.get(list.size() - 1).getAsJsonObject();
                List<Integer> rates = values(items(st, u, "bandHeartRate", first.get("client_timestamp").getAsLong(),
                        end.get("client_timestamp").getAsLong() + end.get("minutes").getAsInt() * 60L));
                rates.removeIf(v -> v == 0);
                if (!rates.isEmpty()) rate = o("max", Collections.max(rates), "min", Collections.min(rates), "mean", mean(rates));
            }
            return o("dataList", list, "statistics", statistics, "heart_rate", rate);
        });
        // stress: a stretch of minutes whose heart rate is at least 1.2 times the day's lowest while the band counts no
        // steps; its coefficient is the highest rate over the lowest, 1.5 and more is high stress
        s.on("serviceApi/bracelet_emotion/getEmotionDetail", E, SIGNED, r -> {
            Store.User u = r.subject("student_user_id");
            long from = dayStart(r), to = from + 86_400;
            List<JsonObject> rates = new ArrayList<>();
            for (JsonObject x : items(st, u, "bandHeartRate", from, to)) if (value(x) > 0) rates.add(x);
            List<Integer> stepping = new ArrayList<>();
            for (JsonObject x : items(st, u, "bandStep", from, to)) if (value(x) > 0) stepping.add((int) (x.get("id").getAsLong() - from) / 600);
            int lowest = rates.isEmpty() ? 0 : Collections.min(values(rates));
            JsonArray list = a();
            int high = 0, middle = 0, highMinutes = 0, middleMinutes = 0, minutes = 0, top = 0;
            float coefficient = 0;
            long start = -1, prev = -1;
            for (int i = 0; i <= rates.size(); i++) {
                JsonObject x = i < rates.size() ? rates.get(i) : null;
                long ts = x == null ? 0 : x.get("id").getAsLong();
                boolean stressed = x != null && value(x) * 10 >= lowest * 12 && !stepping.contains((int) (ts - from) / 600);
                if (start >= 0 && (!stressed || ts - prev > 60)) {
                    int m = (int) (prev - start) / 60 + 1;
                    float c = Math.round(top * 100f / lowest) / 100f;
                    list.add(o("heart_rate", top, "time", clock(start), "start_time", clock(start), "end_time", clock(prev + 60), "minutes", m, "stress_coefficient", c));
                    if (c >= 1.5f) {
                        high++;
                        highMinutes += m;
                    } else {
                        middle++;
                        middleMinutes += m;
                    }
                    minutes += m;
                    coefficient = Math.max(coefficient, c);
                    start = -1;
                    top = 0;
                }
                if (stressed) {
                    if (start < 0) start = ts;
                    prev = ts;
                    top = Math.max(top, value(x));
                }
            }
            return o("dataList", list, "statistics", o("stress_coefficient", o("number", coefficient, "status", 0, "suggest", 0),
                    "stress_duration", o("number", minutes, "status", 0, "suggest", 0), "stress_frequency", o("number", list.size(), "status", 0, "suggest", 0),
                    "high_stress_frequency", high, "middle_stress_frequency", middle, "high_stress_duration", highMinutes,
                    "middle_stress_duration", middleMinutes, "suggest", null));
        });

        // ---- the phone's steps per half hour ----
        s.on("api/health_step/uploadHealthStepHour.action", E, SIGNED, r -> {
            long code = Long.parseLong(r.s("dateCode"));
            JsonObject rec = o("id", code);
            for (int i = 1; i <= 48; i++) rec.addProperty("stepNumber" + i, r.s("stepNumber" + i).isEmpty() ? "0" : r.s("stepNumber" + i));
            st.remove(r.user.id, "phoneStepHalfHour", code);
            return st.add(r.user.id, "phoneStepHalfHour", rec);
        });
        s.on("tang/step/load48HourStep", E, SIGNED, r -> st.find(r.subject("userId").id, "phoneStepHalfHour", Long.parseLong(r.s("dateCode"))));
        s.on("api/health_step/refreshHealthStep.action", E, SIGNED, r -> {
            JsonObject rec = null;
            for (JsonObject x : st.list(r.user.id, "phoneStep")) if (x.get("dateCode").getAsString().equals(r.s("dateCode"))) rec = x;
            if (rec == null) rec = st.add(r.user.id, "phoneStep", o("dateCode", r.s("dateCode"), "stepNumber", 0));
            rec.addProperty("stepNumber", Math.max(r.i("stepNumber", 0), rec.get("stepNumber").getAsInt()));
            return o("stepNumber", rec.get("stepNumber").getAsInt());
        });
    }

    /** Stores each item under its timestamp (an item sent again replaces the first) and answers the last timestamp. */
    private static void upload(BackendServer s, String api, String kind) {
        s.on("serviceApi/" + api + "/userUpRecord", E, SIGNED, r -> {
            long last = 0;
            for (String item : r.s("data").split(",")) {
                String[] f = item.split("-");
                long ts = Long.parseLong(f[f.length - 1]);
                s.store.remove(r.user.id, kind, ts);
                s.store.add(r.user.id, kind, o("id", ts, "value", Integer.parseInt(f[f.length - 2])));
                last = Math.max(last, ts);
            }
            return o("last_client_timestamp", last);
        });
    }

    /** The band's steps and minutes asleep on [date] as the daily overview shows them (BraceletVO); null with no band records that day. */
    static JsonObject bracelet(Store st, Store.User u, String date) {
        long from = LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toEpochSecond(), to = from + 86_400;
        List<Integer> steps = day(st, u, "bandStep", from, to), sleep = day(st, u, "bandSleep", from, to);
        if (steps.isEmpty() && sleep.isEmpty()) return null;
        int asleep = 0;
        for (int v : sleep) if (v >= 1 && v <= 3) asleep++;
        return o("step", steps.stream().mapToInt(Integer::intValue).sum(), "minutes", sleep.isEmpty() ? null : asleep * 10, "emotion", null);
    }

    /** The values of one kind whose timestamps fall in [from, to). */
    private static List<Integer> day(Store st, Store.User u, String kind, long from, long to) {
        return values(items(st, u, kind, from, to));
    }

    /** The records of one kind whose timestamps fall in [from, to), in time order. */
    private static List<JsonObject> items(Store st, Store.User u, String kind, long from, long to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : st.list(u.id, kind)) {
            long ts = x.get("id").getAsLong();
            if (ts >= from && ts < to) out.add(x);
        }
        out.sort(Comparator.comparingLong(x -> x.get("id").getAsLong()));
        return out;
    }

    private static List<Integer> values(List<JsonObject> items) {
        List<Integer> out = new ArrayList<>();
        for (JsonObject x : items) out.add(value(x));
        return out;
    }

    private static int value(JsonObject x) {
        return x.get("value").getAsInt();
    }

    private static int mean(List<Integer> values) {
        return values.stream().mapToInt(Integer::intValue).sum() / Math.max(1, values.size());
    }

    private static int calorieAt(Store st, Store.User u, long ts) {
        return mean(values(items(st, u, "bandCalorie", ts, ts + 1)));
    }

    private static JsonObject sleep(int minutes, int all) {
        return o("minutes", minutes, "status", 0, "percent", minutes * 100 / all);
    }

    private static long dayStart(Req r) {
        return LocalDate.parse(r.s("date")).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    private static String clock(long seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalTime().toString().substring(0, 5);
    }

    private static JsonObject device(Store st, Store.User u) {
        List<JsonObject> all = st.list(u.id, "band");
        return all.isEmpty() ? null : all.get(0);
    }
}
