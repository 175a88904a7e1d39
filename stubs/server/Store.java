// Backend stand-in (see BackendServer): the in-memory data: users with their tokens and SMS codes, each user's records
// by kind, uploaded files.
package server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final long CODE_LIFE_MS = 5 * 60_000, VERIFIED_LIFE_MS = 10 * 60_000;

    static final class User {
        final int id;
        String phone;
        final String created = now();
        String password;
        String token;
        /** The coach's own code (coaches), which users bind to: their phone number, as the app shows and checks it. */
        String dealerCode;
        int coachId;
        int doctorId;
        /** The UserBean fields the user or the server sets: nickname, gender, birthdate, height, userTag, is_dealer ... */
        final JsonObject profile = new JsonObject();

        User(int id, String phone) {
            this.id = id;
            this.phone = phone;
        }

        boolean isCoach() {
            return profile.has("is_dealer") && profile.get("is_dealer").getAsBoolean();
        }

        boolean isDoctor() {
            return profile.has("isDoctor") && profile.get("isDoctor").getAsBoolean();
        }

        /** The IM id the chat logs in with and the app opens chats by. */
        String imId() {
            return "ixdelix_" + id;
        }

        String name() {
            return profile.has("nickname") ? profile.get("nickname").getAsString() : "用户" + phone.substring(Math.max(0, phone.length() - 4));
        }

        String str(String key) {
            return profile.has(key) && !profile.get(key).isJsonNull() ? profile.get(key).getAsString() : "";
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, User> byPhone = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> codeTimes = new HashMap<>();
    private final Map<String, Long> verified = new HashMap<>();
    private final Map<String, LinkedHashMap<Long, JsonObject>> records = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int userSeq = 10000;
    private long seq = 1000;

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    // ---- users, codes and tokens ----

    synchronized User user(int id) {
        return users.get(id);
    }

    synchronized User byPhone(String phone) {
        return byPhone.get(phone);
    }

    synchronized User byDealerCode(String code) {
        for (User u : users.values()) if (u.dealerCode != null && u.dealerCode.equalsIgnoreCase(code)) return u;
        return null;
    }

    synchronized List<User> users(Predicate<User> filter) {
        List<User> out = new ArrayList<>();
        for (User u : users.values()) if (filter.test(u)) out.add(u);
        return out;
    }

    synchronized User register(String phone, String password) {
        User u = new User(++userSeq, phone);
        u.password = password == null || password.isEmpty() ? null : password;
        users.put(u.id, u);
        byPhone.put(phone, u);
        return u;
    }

    /** Moves the user to another phone number. */
    synchronized User rebind(User u, String phone) {
        byPhone.remove(u.phone);
        u.phone = phone;
        byPhone.put(phone, u);
        return u;
    }

    /** Closes an account: the user, their number and their records go. */
    synchronized void delete(User u) {
        users.remove(u.id);
        byPhone.remove(u.phone);
        records.keySet().removeIf(k -> k.startsWith(u.id + "/"));
        for (User other : users.values()) {
            if (other.coachId == u.id) other.coachId = 0;
            if (other.doctorId == u.id) other.doctorId = 0;
        }
    }

    /** Issues a six-digit code for the number and keeps it instead of sending it. */
    synchronized String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        codeTimes.put(phone, System.currentTimeMillis());
        System.out.println("backend stand-in: SMS code for " + phone + " is " + code);
        return code;
    }

    synchronized String issuedCode(String phone) {
        return codes.get(phone);
    }

    /** 0: right; 1: wrong; 2: none issued or expired. A right code is marked verified for a while. */
    synchronized int checkCode(String phone, String code) {
        String issued = codes.get(phone);
        if (issued == null || System.currentTimeMillis() - codeTimes.get(phone) > CODE_LIFE_MS) return 2;
        if (!issued.equals(code)) return 1;
        verified.put(phone, System.currentTimeMillis());
        return 0;
    }

    synchronized void consumeCode(String phone) {
        codes.remove(phone);
        verified.remove(phone);
    }

    synchronized boolean isVerified(String phone) {
        Long at = verified.get(phone);
        return at != null && System.currentTimeMillis() - at < VERIFIED_LIFE_MS;
    }

    /** A new token for the user; the one before stops working (login elsewhere). */
    synchronized String newToken(User u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        u.token = sb.toString();
        return u.token;
    }

    synchronized boolean expireToken(String phone) {
        User u = byPhone.get(phone);
        if (u == null || u.token == null) return false;
        u.token = null;
        return true;
    }

    /** Makes (or finds) the user with this number and gives them a type: user, diabetes (userTag 2), coach, vcoach, doctor. */
    synchronized User userOfType(String phone, String type) {
        User u = byPhone.containsKey(phone) ? byPhone.get(phone) : register(phone, null);
        switch (type) {
            case "vcoach": // a V-certified coach: certified for a year from today, and a coach as below
                u.profile.addProperty("vAuthStatus", 1);
                u.profile.addProperty("vAuthOverDate", LocalDate.now().plusYears(1).toString());
            case "coach":
                u.profile.addProperty("is_dealer", true);
                if (u.dealerCode == null) u.dealerCode = u.phone;
                break;
            case "doctor":
                u.profile.addProperty("isDoctor", true);
                if (!u.profile.has("doctorNeedFillInfo")) u.profile.addProperty("doctorNeedFillInfo", true);
                break;
            case "diabetes":
                u.profile.addProperty("userTag", 2);
                break;
            default:
                u.profile.addProperty("is_dealer", false);
                u.profile.addProperty("isDoctor", false);
        }
        return u;
    }

    // ---- records: per owner (a user id, 0 for shared data) and kind ----

    synchronized JsonObject add(int owner, String kind, JsonObject rec) {
        if (!rec.has("id")) rec.addProperty("id", ++seq);
        if (!rec.has("created")) rec.addProperty("created", now());
        records.computeIfAbsent(owner + "/" + kind, k -> new LinkedHashMap<>()).put(rec.get("id").getAsLong(), rec);
        return rec;
    }

    /** Newest first. */
    synchronized List<JsonObject> list(int owner, String kind) {
        List<JsonObject> out = new ArrayList<>(records.getOrDefault(owner + "/" + kind, new LinkedHashMap<>()).values());
        Collections.reverse(out);
        return out;
    }

    synchronized JsonObject find(int owner, String kind, long id) {
        return records.getOrDefault(owner + "/" + kind, new LinkedHashMap<>()).get(id);
    }

    synchronized boolean remove(int owner, String kind, long id) {
        return records.getOrDefault(owner + "/" + kind, new LinkedHashMap<>()).remove(id) != null;
    }

    synchronized long nextId() {
        return ++seq;
    }

    synchronized String saveFile(byte[] data, String baseUrl) {
        String name = "f" + (++seq);
        files.put(name, data);
        return baseUrl + "files/" + name;
    }

    /** Keeps [data] under a name of the stand-in's own (an image it draws), replacing what was there. */
    synchronized void putFile(String name, byte[] data) {
        files.put(name, data);
    }

    synchronized byte[] file(String name) {
        return files.get(name);
    }

    /** The file at [url], an address that saveFile gave. */
    byte[] fileAt(String url) {
        return file(url.substring(url.lastIndexOf('/') + 1));
    }
}
