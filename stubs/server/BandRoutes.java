// Backend stand-in (see BackendServer): the wristband bound to a user and the records the app uploads from it, summed
// up per day for the band's dashboard, and the phone's step counts per half hour. The app uploads the band's records
// as "value-timestamp" items, comma separated (a sleep item has the period in front: "10-level-timestamp"); timestamps
// are in seconds. Sleep levels: 1 and 2 light sleep, 3 deep sleep, 4 awake.
package server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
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

    /** The values of one kind whose timestamps fall in [from, to). */
    private static List<Integer> day(Store st, Store.User u, String kind, long from, long to) {
        List<Integer> out = new ArrayList<>();
        for (JsonObject x : st.list(u.id, kind)) {
            long ts = x.get("id").getAsLong();
            if (ts >= from && ts < to) out.add(x.get("value").getAsInt());
        }
        return out;
    }

    private static JsonObject device(Store st, Store.User u) {
        List<JsonObject> all = st.list(u.id, "band");
        return all.isEmpty() ? null : all.get(0);
    }
}
