// Backend stand-in (see BackendServer): community posts with likes, follows, clicks, shares, themes and paging; the
// encyclopedia's small catalogue (articles, types, hot words, methods, star-board labels) and courses; favourites; a
// coach's customers and quick replies; the store's products; orders and payment, which stays unpaid (no payment service
// runs here); the pay account's bank card and commission withdrawals.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.BackendServer.SIGNED;
import static server.BackendServer.Shape.E;
import static server.BackendServer.Shape.F;
import static server.BackendServer.a;
import static server.BackendServer.o;
import static server.BackendServer.page;

final class SocialRoutes {
    private SocialRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        java.awt.image.BufferedImage icon = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) icon.setRGB(x, y, 0x00cb84); // the app's green
        st.putFile(SHARE_ICON, BackendServer.png(icon));

        // ---- community posts ----
        s.on("api/topic/topics.json|api/topic/entrys.json|api/topic/recommendList.json|api/topic/selectedList.json", E, SIGNED, r -> {
            List<JsonObject> all = st.list(0, "topic");
            int prev = r.i("prevTopicId", 0), size = r.i("pageSize", 20);
            if (prev > 0) { // continue after the last post the page showed
                List<JsonObject> after = new ArrayList<>();
                for (JsonObject t : all) if (t.get("id").getAsInt() < prev) after.add(t);
                all = after;
            }
            List<JsonObject> shown = prev > 0 ? page(all, 1, size) : page(all, r.i("page", 1), size);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : shown) list.add(topic(st, t, r.user, s.baseUrl()));
            return o("prevTopicId", shown.isEmpty() ? 0 : shown.get(shown.size() - 1).get("id").getAsInt(),
                    "pageResBean", o("total", all.size(), "totalPage", (all.size() + size - 1) / size, "pageNo", r.i("page", 1),
                            "page", r.i("page", 1), "pageSize", size, "list", a(list)));
        });
        // a diary (1), a question (2: the question is its title, the description its text), a weight-loss story (4)
        s.on("api/topic/addDiary.json|api/topic/editDiary.json|api/topic/addQuestion.json|api/topic/setMyStory.json", E, SIGNED, r -> {
            boolean question = r.path.contains("Question");
            if (question ? r.s("question").isEmpty() : r.s("content").isEmpty()) throw new BackendServer.Fail(question ? "提问内容不能为空" : "请输入内容");
            JsonObject t = r.id("topicId") != 0 ? st.find(0, "topic", r.id("topicId")) : null;
            if (t != null && t.get("userId").getAsInt() != r.user.id) throw new BackendServer.Fail("没有权限");
            if (t == null) t = st.add(0, "topic", o("userId", r.user.id, "clicks", 0, "images", a(), "title", r.s("title", "question")));
            t.addProperty("content", question ? r.s("description") : r.s("content"));
            t.addProperty("position", r.s("position"));
            t.addProperty("topicType", question ? 2 : r.path.contains("Story") ? 4 : 1);
            for (String k : new String[]{"permission", "physiclalStatus", "physiclalRemark", "canShow"}) t.addProperty(k, r.s(k));
            JsonArray images = t.getAsJsonArray("images");
            for (String del : r.s("deleteImgIds").split(",")) {
                for (int i = images.size() - 1; i >= 0; i--) if (images.get(i).getAsString().endsWith("/" + del)) images.remove(i);
            }
            for (Map.Entry<String, String> f : r.files.entrySet()) images.add(f.getValue());
            r.message = "发布成功";
            return o("physicalPrompt", a());
        });
        // a post from the forwarding page (发帖, or a picture forwarded from a share sheet's 社区), with the themes it names
        s.on("api/community/addTopic.action", F, SIGNED, r -> {
            JsonArray themes = new JsonArray();
            for (String id : r.s("themeIds").split(",")) if (!id.trim().isEmpty()) themes.add(Req.toInt(id, 0));
            JsonObject t = st.add(0, "topic", o("userId", r.user.id, "clicks", 0, "images", a(r.files.values()), "title", "",
                    "content", r.s("content"), "position", r.s("position"), "topicType", 0, "permission", r.s("permission"),
                    "shareSign", r.s("shareSign"), "themeIds", themes));
            return o("topicId", t.get("id").getAsInt(), "alertMsg", "发布成功");
        });
        s.on("api/topic/completeSearch.json", E, SIGNED, r -> { // the questions asked before whose title holds the words
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject t : st.list(0, "topic")) {
                if (t.get("topicType").getAsInt() == 2 && !r.s("keyWords").isEmpty() && t.get("title").getAsString().contains(r.s("keyWords"))) {
                    hits.add(o("question", t.get("title"), "commentCount", 0, "topicId", t.get("id")));
                }
            }
            return o("questions", a(hits));
        });
        s.on("api/community/share.action", F, SIGNED, r -> { // a post shared to WeChat or Weibo counts the share
            JsonObject t = st.find(0, "topic", r.id("topicId"));
            if (t == null) throw new BackendServer.Fail("记录已删除,无法操作");
            t.addProperty("shares", t.has("shares") ? t.get("shares").getAsInt() + 1 : 1);
            return o();
        });
        s.on("api/community/praise.action", E, SIGNED, r -> toggle(st, r, "like", r.id("topicId"), "0/topic"));
        s.on("api/community/follow.action", E, SIGNED, r -> toggle(st, r, "follow", r.id("toUserId"), "user"));
        s.on("api/topic/addTopicClick.json|api/topic/buriedPoint.json", E, SIGNED, r -> {
            JsonObject t = st.find(0, "topic", r.id("topicId"));
            if (t != null) t.addProperty("clicks", t.get("clicks").getAsInt() + 1);
            int article = (int) r.id("topicId") - KNOWLEDGE_ID;
            if (t == null && article >= 0 && article < KNOWLEDGE.length) {
                JsonObject c = st.find(0, "articleClicks", r.id("topicId"));
                if (c == null) c = st.add(0, "articleClicks", o("id", r.id("topicId"), "clicks", 0));
                c.addProperty("clicks", c.get("clicks").getAsInt() + 1);
            }
            return o();
        });
        s.on("api/community/myZoneInfo.json", E, SIGNED, r -> {
            int posts = 0;
            for (JsonObject t : st.list(0, "topic")) if (t.get("userId").getAsInt() == r.user.id) posts++;
            return o("topicCount", posts, "followCount", st.list(r.user.id, "follow").size(),
                    "fansCount", st.users(u -> st.find(u.id, "follow", r.user.id) != null).size());
        });
        s.on("api/theme/homeThemes.json", E, SIGNED, r -> o("list", a())); // no themes head the feed here
        s.on("api/theme/activeThemeList.json", E, SIGNED, r -> { // the themes a post may name, with the users whose posts named them
            List<JsonObject> list = new ArrayList<>();
            for (int i = 0; i < THEMES.length; i++) {
                java.util.Set<Integer> joined = new java.util.HashSet<>();
                for (JsonObject t : st.list(0, "topic")) {
                    if (t.has("themeIds") && t.getAsJsonArray("themeIds").contains(new com.google.gson.JsonPrimitive(i + 1))) joined.add(t.get("userId").getAsInt());
                }
                list.add(o("id", i + 1, "name", THEMES[i][0], "description", THEMES[i][1], "joinedUserCount", joined.size()));
            }
            return o("list", a(list));
        });

        // ---- favourites ----
        s.on("api/community/newCollect.action", E, SIGNED, r -> {
            int type = r.i("collectType", 1), table = r.i("tableId", 0);
            long key = (long) type * 100_000_000L + table;
            if (Boolean.parseBoolean(r.s("currentStatus").trim())) {
                if (!st.remove(r.user.id, "collect", key)) throw new BackendServer.Fail("未收藏");
                return o("isCollected", false);
            }
            JsonObject t = st.find(0, "topic", table);
            String title = t == null ? "" : t.get("title").getAsString().isEmpty() ? t.get("content").getAsString() : t.get("title").getAsString();
            st.remove(r.user.id, "collect", key);
            st.add(r.user.id, "collect", o("id", key, "collectType", type, "tableId", table, "title", title, "userId", r.user.id,
                    "imgUrl", t != null && t.getAsJsonArray("images").size() > 0 ? t.getAsJsonArray("images").get(0).getAsString() : "",
                    "modified", Store.now()));
            return o("isCollected", true);
        });
        s.on("api/community/newMyCollect.json|api/community/searchCollect.json", E, SIGNED, r -> {
            String key = r.s("keyword");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject c : st.list(r.user.id, "collect")) if (c.get("title").getAsString().contains(key)) hits.add(c);
            int pageNo = r.i("page", 1);
            return o("total", hits.size(), "totalPage", (hits.size() + 19) / 20, "pageNo", pageNo, "page", pageNo, "pageSize", 20,
                    "list", a(page(hits, pageNo, 20)));
        });

        // ---- a coach's customers and quick replies ----
        s.on("api/dealers/loadQuickReply.action", F, SIGNED, r -> o("quickReplys", a(st.list(r.user.id, "quickReply"))));
        s.on("api/dealers/updateQuickReply.action", F, SIGNED, r -> { // an id edits, none adds, isDelete deletes
            JsonObject q = r.id("id") == 0 ? null : st.find(r.user.id, "quickReply", r.id("id"));
            if (r.id("id") != 0 && q == null) throw new BackendServer.Fail("记录不存在");
            if (Boolean.parseBoolean(r.s("isDelete"))) return RecordRoutes.remove(st, r.user, "quickReply", r.s("id"));
            if (r.s("quickReply").isEmpty()) throw new BackendServer.Fail("请输入快捷回复");
            if (q == null) q = st.add(r.user.id, "quickReply", o("userId", String.valueOf(r.user.id), "isDelete", false));
            q.addProperty("quickReply", r.s("quickReply"));
            return o("quickReply", q);
        });
        s.on("api/dealers/get_managed_users.action", F, SIGNED, r -> {
            String key = r.s("search_condition");
            List<JsonObject> users = new ArrayList<>();
            for (Store.User u : st.users(x -> x.coachId == r.user.id)) {
                if (!key.isEmpty() && !u.name().contains(key) && !u.phone.contains(key)) continue;
                JsonObject remark = st.find(r.user.id, "remark", u.id);
                List<JsonObject> w = st.list(u.id, "weight");
                double now = w.isEmpty() ? 0 : w.get(0).get("weight").getAsDouble(), first = w.isEmpty() ? 0 : w.get(w.size() - 1).get("weight").getAsDouble();
                users.add(o("userId", u.id, "nickname", u.name(), "image_url", u.str("image_url"), "gender", u.str("gender"),
                        "hasRemark", remark != null, "remark", remark == null ? "" : remark.get("remark").getAsString(),
                        "weight", RecordRoutes.fmt(now), "weight_reduce", RecordRoutes.fmt(first - now), "fat_reduce", "0",
                        "date", w.isEmpty() ? "" : w.get(0).get("date").getAsString(), "date_time", w.isEmpty() ? "" : w.get(0).get("time").getAsString(),
                        "state", "1", "talking", false, "timestamp", TangbaRoutes.millis(u.created), "is_dealer", 0, "is_vqualified", 0, "is_read", true,
                        "isBodivis", false, "weight_leval", "", "dealer_group", "", "purchaseInfo", o("status", 0, "statusDesc", "", "purchasing", false)));
            }
            int pageNo = r.i("page", 1);
            return o("pageNo", pageNo, "total", users.size(), "totalPage", (users.size() + 19) / 20, "managedUsers", a(page(users, pageNo, 20)));
        });
        s.on("api/dealers/mark_user.action|api/users/editMemoName.action", E, SIGNED, r -> {
            Store.User u = r.subject("studentUserId", "userId", "user_id_marked", "toUserId", "memberId", "managed_userId", "editUserId");
            if (r.params.containsKey("job")) { // the customer data page's edits of the customer's job, marriage and education
                for (String k : new String[]{"job", "marriage", "edu"}) u.profile.addProperty(k, r.s(k));
                return o();
            }
            st.remove(r.user.id, "remark", u.id);
            st.add(r.user.id, "remark", o("id", u.id, "remark", r.s("remark", "memoName", "mark"), "dealer_group", r.s("dealer_group")));
            return o();
        });
        s.on("api/member/changeLevel.action", E, SIGNED, r -> { // the coach gives a customer one of the member levels
            Store.User u = r.subject("memberUserId");
            for (String level : CareRoutes.LEVELS) {
                if (!level.split(",")[0].equals(r.s("newMemberId"))) continue;
                st.remove(u.id, "memberLevel", 1);
                st.add(u.id, "memberLevel", o("id", 1, "memberId", r.i("newMemberId", 0), "memberName", level.split(",")[1], "editUserId", r.user.id));
                return o();
            }
            throw new BackendServer.Fail("等级不存在");
        });
        s.on("api/dealers/customerManagement.action", E, SIGNED, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Store.User u : st.users(x -> x.coachId == r.user.id)) {
                JsonObject k = RecordRoutes.latest(st, u, "ketone");
                if (k == null || k.get("ketoneValue").getAsInt() < 3) continue;
                out.add(o("ketoneValue", k.get("ketoneValue"), "nickname", u.name(), "imageUrl", u.str("image_url"), "userId", u.id,
                        "gender", u.str("gender"), "isException", 1, "reduceStage", 1, "ketone_time", System.currentTimeMillis()));
            }
            return out;
        });
        s.on("tang/userInfo/loadKeepTangUsersList|tang/userInfo/loadParlorKeepTangUsersList|tang/userInfo/loadKeepYoungUsersList", E, SIGNED, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Store.User u : st.users(x -> (x.coachId == r.user.id || x.doctorId == r.user.id)
                    && x.profile.has("userTag") && x.profile.get("userTag").getAsInt() == 2)) {
                JsonObject bean = AccountRoutes.userBean(u, false), test = RecordRoutes.latest(st, u, "blood");
                out.add(o("testState", test == null ? 0 : 1, "tangGrade", 0, "testTime", test == null ? u.created : test.get("testTime"),
                        "testValue", test == null ? 0 : test.get("bloodValue"), "timeStatus", test == null ? 0 : test.get("timeStatus"),
                        "isBeautyUser", false, "userInfo",
                        o("gender", "f".equals(u.str("gender")) ? 2 : 1, "headImageUrl", u.str("image_url"), "name", u.name(), "userId", u.id,
                                "age", bean.has("age") ? bean.get("age").getAsInt() : 0, "hasRemark", st.find(r.user.id, "remark", u.id) != null)));
            }
            int pageNo = r.i("pageNo", 1), size = r.i("pageSize", 20);
            return o("current", pageNo, "total", out.size(), "pages", (out.size() + size - 1) / size, "size", size, "records", a(page(out, pageNo, size)));
        });
        s.on("api/dealers/get_user_details.action", F, SIGNED, r -> {
            Store.User u = r.subject("studentUserId", "userId", "managed_userId", "toUserId");
            List<JsonObject> w = st.list(u.id, "weight");
            JsonArray logs = new JsonArray();
            for (int i = 0; i < Math.min(20, w.size()); i++) {
                JsonObject x = w.get(i), prev = i + 1 < w.size() ? w.get(i + 1) : x;
                logs.add(o("logId", x.get("id").getAsString(), "weight", x.get("weight").getAsString(), "date_time", x.get("time"),
                        "fatpercent", x.get("body_fat_percentage"), "weight_reduce", RecordRoutes.fmt(prev.get("weight").getAsDouble() - x.get("weight").getAsDouble()),
                        "fat_reduce", "0", "is_read", true, "isBodivis", false));
            }
            JsonObject k = RecordRoutes.latest(st, u, "ketone"), d = RecordRoutes.latest(st, u, "dimension");
            JsonObject latest = w.isEmpty() ? null : w.get(0);
            JsonObject guidance = o("chatId", "", "refunding", false, "reduceStage", 1, "purchaseStatus", false, "notice", 0, "chatType", 0,
                    "jobFinish", 0, "plan", a(), "contraindication", a(),
                    "healthLogObj", o("created", latest == null ? "" : latest.get("date").getAsString(),
                            "weight", latest == null ? "" : latest.get("weight").getAsString(), "weight_reduce", "0", "fat_reduce", "0"),
                    "ketonelogs", k == null ? o() : o("ketoneValue", k.get("ketoneValue"), "created", k.get("logTime")),
                    "dimension", d == null ? o() : o("hipline", d.get("hipline"), "waistAbdomenLine", d.get("waistAbdomenLine"), "created", d.get("created")),
                    "reduceDiaryObj", o(), "physiclalStatusObj", o(), "physicalReport", o());
            int bloodToday = 0;
            for (JsonObject b : st.list(u.id, "blood")) if (b.get("testTime").getAsString().startsWith(Store.today())) bloodToday++;
            // the guide's cards of today: the phone's step count, the last blood pressure measured, the medicines taken, a symptom
            // noted (the tangba self-test is a web page that records nothing here: tangbaTestNum stays 0)
            int steps = 0;
            for (JsonObject x : st.list(u.id, "phoneStep")) if (x.get("dateCode").getAsString().equals(Store.today().replace("-", ""))) steps = x.get("stepNumber").getAsInt();
            JsonObject bp = null;
            for (JsonObject x : st.list(u.id, "bp")) {
                if (x.get("measure_date").getAsString().equals(Store.today())
                        && (bp == null || x.get("measure_time").getAsString().compareTo(bp.get("measure_time").getAsString()) > 0)) bp = x;
            }
            java.util.Set<String> medicines = new java.util.LinkedHashSet<>();
            for (JsonObject m : st.list(u.id, "medication")) {
                if (m.get("medicationTime").getAsString().startsWith(Store.today())) {
                    for (com.google.gson.JsonElement g : m.getAsJsonArray("userMedicineList")) medicines.add(g.getAsJsonObject().get("name").getAsString());
                }
            }
            boolean symptoms = false;
            for (JsonObject x : st.list(u.id, "symptom")) symptoms |= x.get("created").getAsString().startsWith(Store.today());
            // the customer's data page (tag_ld 3): the profile as the user gave it, the coach's remark, a healthy range from the height
            JsonObject bean = AccountRoutes.userBean(u, false), remark = st.find(r.user.id, "remark", u.id);
            double h = u.profile.has("height") ? u.profile.get("height").getAsDouble() / 100 : 0;
            String g = u.str("gender");
            JsonObject profile = o("nickname", u.name(), "phone_number", u.phone, "gender", "f".equals(g) ? "女" : "m".equals(g) ? "男" : g,
                    "age", bean.has("age") ? bean.get("age").getAsString() : "", "height", u.str("height"), "userTag", bean.get("userTag").getAsInt(),
                    "register_time", java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(u.created.substring(0, 10)), java.time.LocalDate.now()) + "天",
                    "weight_range", RecordRoutes.fmt(18.5 * h * h) + "-" + RecordRoutes.fmt(24 * h * h), "dealer_group", remark == null || !remark.has("dealer_group") ? "" : remark.get("dealer_group").getAsString(),
                    "remark", remark == null ? "" : remark.get("remark").getAsString(), "doctorInviteSource", "",
                    "job", u.str("job"), "edu", u.str("edu"), "marriage", u.str("marriage"),
                    "job_edit", u.str("job").isEmpty() ? 0 : 1, "edu_edit", u.str("edu").isEmpty() ? 0 : 1, "marriage_edit", u.str("marriage").isEmpty() ? 0 : 1);
            JsonObject level = CareRoutes.level(st, u);
            return o("studentMemberId", level.get("memberId"), "studentMemberName", level.get("memberName"), "guidance", guidance,
                    "profile", profile, "marriageType", a(), "eduType", a(), "jobType", a(),
                    "healthLogs", o("logs", logs, "pageNo", 1, "total", w.size(), "totalPage", (w.size() + 19) / 20,
                            "total_weightreduce", w.isEmpty() ? "0" : RecordRoutes.fmt(RecordRoutes.lost(w)),
                            "total_fatreduce", "0"),
                    "serverInfo", o("todayBloodInfo", o(), "lastTangBaInfo", o(), "userTag", u.profile.has("userTag") ? u.profile.get("userTag").getAsInt() : 0,
                            "hasTodayBlood", bloodToday > 0, "bloodTestNum", bloodToday, "chatId", "", "chatType", "", "chatGroupRole", "",
                            "hasTodaySport", steps > 0 ? 1 : 0, "stepNumber", steps, "bloodPressureNum", bp == null ? null : bp.get("sbp").getAsString() + "/" + bp.get("dbp").getAsString(),
                            "hasTodayMedicine", !medicines.isEmpty(), "medicineName", String.join("、", medicines), "hasTodaySymptoms", symptoms));
        });

        // ---- orders, which stay unpaid ----
        s.on("api/warespage/myOrders.action", E, SIGNED, r -> {
            List<JsonObject> mine = st.list(r.user.id, "order");
            int size = r.i("pageSize", 20);
            return o("orderArr", a(page(mine, r.i("pageNo", 1), size)), "totalPage", (mine.size() + size - 1) / size, "dealerImId", "", "toUserId", "");
        });
        s.on("api/warespage/orderGet.action", E, SIGNED, r -> {
            JsonObject info = o("address", "", "buyerMessage", "", "collocationItemsGet", a(), "dealerImId", "", "deliveryTime", "",
                    "expireTime", "", "finifhTime", "", "healthAssessmentStatus", "", "orderBtnStatus", "", "payTime", "", "payType", "",
                    "payUrl", "", "paymentStatus", 0, "receiveName", r.user.name(), "receiveTel", r.user.phone, "showRefundingBtn", false,
                    "toUserId", "", "totalBatch", 1);
            for (Map.Entry<String, com.google.gson.JsonElement> e : order(st, r.user, r.s("numberCode")).entrySet()) info.add(e.getKey(), e.getValue());
            return info;
        });
        s.on("api/warespage/orderCancel.action", E, SIGNED, r -> {
            JsonObject ord = order(st, r.user, r.s("numberCode"));
            if (ord.get("status").getAsInt() != 0) throw new BackendServer.Fail("订单不能取消");
            ord.addProperty("status", 2);
            ord.addProperty("statusText", "已取消");
            ord.addProperty("cancelReason", r.s("cancelReason", "reason"));
            ord.addProperty("cancelTime", Store.now());
            return o();
        });
        s.on("api/warespage/orderDelete.action", E, SIGNED, r -> {
            JsonObject ord = order(st, r.user, r.s("numberCode"));
            st.remove(r.user.id, "order", ord.get("id").getAsLong());
            return o();
        });
        s.on("tang/comment", BackendServer.Shape.M, SIGNED, r -> { // the buyer's review (text, pictures, stars): the order then asks for none
            JsonObject ord = order(st, r.user, r.s("numberCode"));
            ord.add("comment", o("comment", r.s("comment"), "pics", r.json.get("pics"), "starLevel", r.i("starLevel", 0), "created", Store.now()));
            ord.addProperty("needComment", false);
            return null;
        });
        s.on("api/pay/wechat_order.action", F, SIGNED, r -> {
            String code = "NO" + st.nextId(), fee = r.s("price", "total_fee", "fee").isEmpty() ? "0" : r.s("price", "total_fee", "fee");
            st.add(r.user.id, "order", o("numberCode", code, "title", r.s("title", "subject", "chatGroupId"), "price", fee, "totalFee", fee, "quantity", "1", "status", 0, "subStatus", 0, "statusText", "待支付",
                    "isIxdelix", false, "needComment", true, "pureService", false, "collocationId", "0", "freight", "0", "logisticsNo", "",
                    "logisticsName", "", "shippingName", "", "cancelReason", "", "cancelTime", "", "imgUrl", "", "proShippingDate", "", "batchInfo", ""));
            return o("numberCode", code, "prepay_id", "", "appid", "", "mch_id", "", "nonce_str", "", "sign", "", "timestamp", 0, "total_fee", fee);
        });
        // the pay gateway is called unsigned: the pay account (numberDesc, from loadPayAccount) names the payer
        s.on("payplatform/pay_platform/getway", BackendServer.Shape.R, BackendServer.OPEN, r -> {
            Store.User payer = payer(st, r);
            JsonObject ord = order(st, payer, WebRoutes.orderNo(r.s("orderPayDesc")));
            return o("error_code", "1", "message", "", "requestNo", "", "externalNo", "", "numberCode", ord.get("numberCode"),
                    "payOrderId", "", "paymentFee", ord.get("totalFee"), "payurl", s.baseUrl() + "h5/unpaid", "posDesc", "",
                    "redirectUrl", "", "responseText", "unpaid");
        });
        s.on("tang/userInfo/loadPayAccount", E, SIGNED, r -> "U" + r.user.id);

        // ---- the store's products (a tab's filter name picks the line; 抗衰 asks for 糖吧), bought on their detail page ----
        s.on("api/warespage/loadCollocations.action", E, SIGNED, r -> o("buttonType", 0, "collocationList", a(products(s, r.s("filterName")))));
        s.on("api/warespage/collocationList.action", E, SIGNED, r -> o("collocationList", a(products(s, ""))));

        // ---- the wallet of a pay account (numberDesc): its bank card and commission withdrawals. Commission comes from
        // paid orders, and none is paid here, so the balance stays what was earned less what was drawn ----
        s.on("payaccount/wallet_bank/queryNameByCard", BackendServer.Shape.R, BackendServer.OPEN, r -> {
            String card = r.s("cardNo").replace(" ", "");
            for (String[] bank : CARD_BINS) {
                if (card.startsWith(bank[0])) {
                    return o("error_code", "1", "message", "", "requestNo", "", "bank", bank[1], "bankcard", card, "name", bank[1],
                            "type", "借记卡", "province", "", "city", "", "logo", "");
                }
            }
            return o("error_code", "0", "message", "未查询到该卡的开户行", "requestNo", "", "bank", "", "bankcard", card, "name", "",
                    "type", "", "province", "", "city", "", "logo", "");
        });
        s.on("payaccount/wallet_bank/save", BackendServer.Shape.R, BackendServer.OPEN, r -> {
            Store.User u = payer(st, r);
            st.remove(u.id, "bankCard", 1);
            JsonObject card = st.add(u.id, "bankCard", o("id", 1, "walletNumberCode", r.s("numberDesc"), "ifNotBlank", true,
                    "bankCity", "", "bankProvince", "", "branchCode", "", "branchName", "", "headBankCode", r.s("bankCode")));
            for (String k : new String[]{"realName", "cardNo", "phone", "bankCode", "bankName", "idCardFront", "idCardBack", "settleBankCard", "handIdCard"}) {
                card.addProperty(k, r.s(k));
            }
            return o("error_code", "1", "message", "", "requestNo", "");
        });
        s.on("payaccount/wallet_bank/get", BackendServer.Shape.R, BackendServer.OPEN, r -> {
            JsonObject card = st.find(payer(st, r).id, "bankCard", 1);
            if (card == null) return o("error_code", "0", "message", "未绑定银行卡", "requestNo", "");
            JsonObject out = card.deepCopy();
            out.addProperty("error_code", "1");
            return out;
        });
        s.on("payaccount/wallet/get", BackendServer.Shape.R, BackendServer.OPEN,
                r -> o("error_code", "1", "message", "", "requestNo", "", "numberCode", r.s("numberDesc"), "remainderFee", balance(st, payer(st, r))));
        s.on("payaccount/draw/save", BackendServer.Shape.R, BackendServer.OPEN, r -> {
            Store.User u = payer(st, r);
            double fee = r.d("drawFee", 0);
            String refused = st.find(u.id, "bankCard", 1) == null ? "请先绑定银行卡" : fee <= 0 ? "请输入提现金额"
                    : fee > balance(st, u) ? "可提现佣金不足" : null;
            if (refused != null) return o("error_code", "0", "message", refused, "requestNo", "");
            st.add(u.id, "draw", o("commFee", fee, "date", Store.now(), "servicCharge", "0", "title", "佣金提现"));
            return o("error_code", "1", "message", "", "requestNo", "");
        });
        s.on("tang/doctor/commission/getCommissionWithdrawal", E, SIGNED, r -> {
            List<JsonObject> draws = st.list(r.user.id, "draw");
            int pageNo = r.i("pageNo", 1);
            return o("current", pageNo, "pages", (draws.size() + 19) / 20, "size", 20, "total", draws.size(), "records", a(page(draws, pageNo, 20)));
        });

        // ---- the encyclopedia (Discover's second tab) and its knowledge articles, from the catalogue above ----
        s.on("api/topic/knowledges.json", E, SIGNED, r -> {
            List<JsonObject> all = new ArrayList<>();
            for (int i = 0; i < KNOWLEDGE.length; i++) all.add(article(st, i));
            int size = r.i("pageSize", 20), pageNo = r.i("page", 1);
            return o("prevTopicId", 0, "pageResBean", o("total", all.size(), "totalPage", (all.size() + size - 1) / size,
                    "pageNo", pageNo, "page", pageNo, "pageSize", size, "list", a(page(all, pageNo, size))));
        });
        s.on("api/home/baikeKnowledges.json|api/home/newKnowledges.json", E, SIGNED, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (int i = 0; i < KNOWLEDGE.length; i++) {
                list.add(o("topicId", KNOWLEDGE_ID + i, "clickCount", clicks(st, KNOWLEDGE_ID + i), "title", KNOWLEDGE[i][1],
                        "topicTag", KNOWLEDGE[i][0], "created", "", "picture", ""));
            }
            return o("knowledges", list, "topicTags", TOPIC_TAGS);
        });
        s.on("api/home/smallBaike.json", E, SIGNED, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (int i = 0; i < KNOWLEDGE.length; i++) list.add(o("title", KNOWLEDGE[i][1], "topicId", KNOWLEDGE_ID + i));
            return o("smallBaikeList", list);
        });
        s.on("rule/getWikiType", BackendServer.Shape.M, SIGNED, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (String[] t : WIKI_TYPES) {
                list.add(o("img", "", "name", t[0], "note", t[1], "module_type", t[2], "url", t[3].isEmpty() ? "" : s.baseUrl() + "h5/" + t[3], "number", null));
            }
            return list;
        });
        s.on("rule/hotSearchBaikeItems", BackendServer.Shape.M, SIGNED, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (int i = 0; i < HOT_WORDS.length; i++) {
                list.add(o("itemsTitle", HOT_WORDS[i], "hot", i == 0, "id", i + 1, "secondLevelCategoryId", 2, "subtitle", ""));
            }
            return list;
        });
        s.on("rule/hotReduceFatMethod", BackendServer.Shape.M, SIGNED, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (int i = 0; i < SLIM_METHODS.length; i++) {
                list.add(o("imageUrl", "", "categoryName", SLIM_METHODS[i], "readCount", 0, "baikeItemId", HOT_WORDS.length + i + 1, "id", i + 1));
            }
            return list;
        });
        s.on("h5/baike_word_detail", BackendServer.Shape.R, BackendServer.OPEN, r -> { // the page of a hot word or method, by its id
            int id = r.i("id", 0);
            return id > HOT_WORDS.length ? SLIM_METHODS[id - HOT_WORDS.length - 1] : HOT_WORDS[id - 1];
        });
        s.on("rule/loadWikiBanners", BackendServer.Shape.M, SIGNED, r -> a(o("name", WIKI_TYPES[1][0], "url", "",
                "href", s.baseUrl() + "h5/" + WIKI_TYPES[1][3], "isNativePage", 0, "extraParams", "", "isNeedVerification", 0)));
        s.on("rule/getWikiSearchContent", BackendServer.Shape.M, SIGNED, r -> o("value", "搜索" + HOT_WORDS[0]));

        // ---- content this stand-in has none of: the lists answer empty ----
        s.on("rule/loadHomepageVideo", BackendServer.Shape.M, SIGNED, r -> a());
        s.on("tang/common/loadWords", E, SIGNED, r -> a());
        s.on("api/modules/getCourseUrl.action", E, SIGNED, r -> { // courses: nobody has paid here (no payment service runs)
            List<JsonObject> list = new ArrayList<>();
            for (int i = 0; i < COURSES.length; i++) {
                list.add(o("Course", o("id", String.valueOf(i + 1), "title", COURSES[i][0], "price", Float.parseFloat(COURSES[i][1]),
                        "price_original", COURSES[i][1], "lecturer_name", COURSES[i][2], "is_paid_by_current_user", false,
                        "is_active", true, "url", s.baseUrl() + "h5/course" + (i + 1), "cover_image_url", "", "base_view_count", "0",
                        "view_count", "0", "active_section_count", "1", "desc", "", "allow_trial", false)));
            }
            return list;
        });

        // ---- chat: the words that messages may not carry (level 1 blocked, 2 asks first, 3 noted) ----
        s.on("api/event/bannedWords.action", E, SIGNED, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (int i = 0; i < BANNED_WORDS.length; i++) {
                list.add(o("forbidId", i + 1, "name", BANNED_WORDS[i][0], "level", Integer.parseInt(BANNED_WORDS[i][1]), "source", 1));
            }
            return list;
        });
    }

    /** The store's products: title, text, line (the store tab's filter name), price, original price. */
    static final String[][] PRODUCTS = {{"21天减脂营", "营养师一对一指导，21天科学减脂", "减脂", "299", "399"},
            {"控糖管理套餐", "血糖监测与饮食方案，管理师全程跟进", "糖吧", "199", "259"},
            {"智能体脂秤", "体重、体脂率等多项身体数据一秤掌握", "减脂", "129", "169"}};
    /** The banks by the first digits of their debit cards: prefix, bank. */
    static final String[][] CARD_BINS = {{"622202", "中国工商银行"}, {"622848", "中国农业银行"}, {"621700", "中国建设银行"},
            {"621661", "中国银行"}};

    /** The community's themes, as its editors publish them: name, description. */
    static final String[][] THEMES = {{"控糖日记", "记录每天的血糖与饮食"}, {"减脂打卡", "每天一次，坚持就有变化"}, {"健康早餐", "晒出你的营养早餐"}};

    /** The picture a shared post carries (served under files/). */
    static final String SHARE_ICON = "share_icon.png";

    /** Banned words: word, level. */
    static final String[][] BANNED_WORDS = {{"私下转账", "1"}, {"加微信", "2"}, {"特效药", "3"}};

    /** The encyclopedia's catalogue, as its editors publish it: articles (tag, title, text), tags, types, hot words, methods. */
    static final String[][] KNOWLEDGE = {
            {"14", "进食心理学：不知不觉变瘦的三个习惯", "细嚼慢咽、用小盘子、饭前喝水。"},
            {"14", "减脂期间怎样吃主食", "粗细搭配，每餐一拳头。"},
            {"12", "睡眠与抗衰", "规律作息比昂贵的护肤品更有用。"}};
    static final int KNOWLEDGE_ID = 900_001;
    static final Map<String, String> TOPIC_TAGS = Map.of("12", "抗衰解读", "14", "减肥瘦身");
    /** name, note, module_type (H5 opens url, food opens the food library), h5 key. */
    static final String[][] WIKI_TYPES = {{"肥胖基础", "认识肥胖", "H5", "obesity"}, {"减肥方法", "科学减脂", "H5", "methods"},
            {"食物库", "查热量", "food", ""}};
    static final String[] HOT_WORDS = {"平台期", "生酮饮食", "基础代谢"};
    static final String[] SLIM_METHODS = {"轻断食", "低碳水饮食", "有氧运动"};
    /** Courses: title, price, lecturer. */
    static final String[][] COURSES = {{"减脂入门七日课", "0", "营养师"}, {"控糖饮食进阶课", "9.9", "营养师"}};
    /** The star boards' labels (the feed's labelType is the index). */
    static final String[] SLIM_LABELS = {"推荐", "视频", "日记"}, BEAUTY_LABELS = {"推荐", "日记"};

    static JsonArray labels(String[] names) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < names.length; i++) out.add(o("labelName", names[i], "labelType", i));
        return out;
    }

    /** A knowledge article as the feed lists it; its clicks are counted like a post's. */
    private static JsonObject article(Store st, int i) {
        int id = KNOWLEDGE_ID + i;
        return o("id", id, "auditStatus", 1, "userId", 0, "content", KNOWLEDGE[i][2], "title", KNOWLEDGE[i][1], "position", "",
                "hasImage", false, "isMixed", 0, "shareIcon", "", "canShow", 1, "diaryUserTag", 0, "isStickTop", 0, "topicType", 6,
                "diaryTags", a(), "bloodPressureDetail", o(), "extraData", o(), "latestReplyTimeStr", "", "imgList", a(),
                "shareCount", 0, "likeCount", 0, "replyCount", 0, "collectCount", 0, "topicTag", KNOWLEDGE[i][0],
                "clickCount", clicks(st, id), "isMine", false, "isFollowed", false, "isCollected", false, "isPraised", false,
                "video", o(), "showZan", true, "tangyouCase", false,
                "user", o("userId", 0, "level", 1, "nickName", TOPIC_TAGS.get(KNOWLEDGE[i][0]), "imageUrl", "", "gender", "",
                        "isV", 0, "isHeavyWeight", false, "isMyFriend", false, "isDisabled", false, "hasMayoMedal", false,
                        "isMyfollow", false, "isMyFans", false));
    }

    private static int clicks(Store st, int articleId) {
        JsonObject c = st.find(0, "articleClicks", articleId);
        return c == null ? 0 : c.get("clicks").getAsInt();
    }

    /** Likes and follows: currentStatus "true" is the state before the tap, so it is undone. */
    private static JsonObject toggle(Store st, Req r, String kind, long target, String what) {
        if (what.equals("0/topic") ? st.find(0, "topic", target) == null : st.user((int) target) == null) {
            throw new BackendServer.Fail("to-user-not-found");
        }
        boolean was = Boolean.parseBoolean(r.s("currentStatus").trim());
        if (was) st.remove(r.user.id, kind, target);
        else if (st.find(r.user.id, kind, target) == null) st.add(r.user.id, kind, o("id", target));
        return o("currentStatus", !was);
    }

    private static JsonObject topic(Store st, JsonObject t, Store.User viewer, String base) {
        int id = t.get("id").getAsInt();
        Store.User author = st.user(t.get("userId").getAsInt());
        int likes = st.users(u -> st.find(u.id, "like", id) != null).size();
        int collects = st.users(u -> st.find(u.id, "collect", 100_000_000L + id) != null).size();
        JsonArray imgs = new JsonArray();
        for (com.google.gson.JsonElement img : t.getAsJsonArray("images")) {
            String url = img.getAsString();
            java.awt.image.BufferedImage pic = BackendServer.image(st.fileAt(url));
            imgs.add(o("topicId", id, "originUrl", url, "thumbUrl", url, "thumbWidth", pic == null ? 0 : pic.getWidth(),
                    "thumbHeight", String.valueOf(pic == null ? 0 : pic.getHeight()), "isDelete", false));
        }
        return o("id", id, "auditStatus", 1, "userId", author.id, "content", t.get("content"), "title", t.get("title"),
                "position", t.get("position"), "hasImage", imgs.size() > 0, "isMixed", 0, "shareIcon", base + "files/" + SHARE_ICON, "canShow", 1, "diaryUserTag", 0,
                "isStickTop", 0, "topicType", t.get("topicType"), "diaryTags", a(), "bloodPressureDetail", o(), "extraData", o(),
                "latestReplyTimeStr", t.get("created"), "imgList", imgs, "shareCount", t.has("shares") ? t.get("shares").getAsInt() : 0, "likeCount", likes, "replyCount", 0,
                "collectCount", collects, "topicTag", "", "clickCount", t.get("clicks"), "isMine", author.id == viewer.id,
                "isFollowed", st.find(viewer.id, "follow", author.id) != null, "isCollected", st.find(viewer.id, "collect", 100_000_000L + id) != null,
                "isPraised", st.find(viewer.id, "like", id) != null, "video", o(), "showZan", true, "tangyouCase", false,
                "user", o("userId", author.id, "level", 1, "nickName", author.name(), "imageUrl", author.str("image_url"), "gender", author.str("gender"),
                        "isV", author.isCoach() ? 1 : 0, "isHeavyWeight", false, "isMyFriend", false, "isDisabled", false, "hasMayoMedal", false,
                        "isMyfollow", st.find(viewer.id, "follow", author.id) != null, "isMyFans", st.find(author.id, "follow", viewer.id) != null));
    }

    /** The owner of the pay account that numberDesc names ("U" and the user id, as loadPayAccount gives it). */
    private static Store.User payer(Store st, Req r) {
        Store.User payer = st.user(Req.toInt(r.s("numberDesc").replaceFirst("^U", ""), -1));
        if (payer == null) throw new BackendServer.Fail("账户不存在");
        return payer;
    }

    /** The commission that can be drawn: what paid orders earned (none here) less what was drawn. */
    private static double balance(Store st, Store.User u) {
        double earned = 0, drawn = 0;
        for (JsonObject d : st.list(u.id, "draw")) drawn += d.get("commFee").getAsDouble();
        return earned - drawn;
    }

    /** The store's products of a line ("" for all) as both lists carry them. */
    private static List<JsonObject> products(BackendServer s, String line) {
        String wanted = "抗衰".equals(line) ? "糖吧" : line;
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < PRODUCTS.length; i++) {
            String[] p = PRODUCTS[i];
            if (!wanted.isEmpty() && !wanted.equals(p[2])) continue;
            String url = s.baseUrl() + "h5/collocation" + (i + 1);
            out.add(o("id", i + 1, "collocationId", i + 1, "title", p[0], "text", p[1], "price", Double.parseDouble(p[3]),
                    "originalPrice", Double.parseDouble(p[4]), "imgUrl", "", "detailUrl", url, "shareLinkUrl", url, "channelMarketingCode", "",
                    "status", 1, "type", 1, "usableCount", -1, "payedCount", 0, "collocationItemsGet", a()));
        }
        return out;
    }

    private static JsonObject order(Store st, Store.User u, String numberCode) {
        for (JsonObject ord : st.list(u.id, "order")) if (ord.get("numberCode").getAsString().equals(numberCode)) return ord;
        throw new BackendServer.Fail("订单不存在");
    }
}
