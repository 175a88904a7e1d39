// Backend stand-in (see BackendServer): the start chain, SMS codes, sign-up, login and password, profile and user
// type, WeChat sign-in and binding (with WeChat's own OAuth answers, which the host setting sends here), chat groups,
// binding a coach by code (or applying to or consulting a coach named by id) and the coach's approvals, a doctor's second
// account.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import static server.BackendServer.OPEN;
import static server.BackendServer.SIGNED;
import static server.BackendServer.Shape.E;
import static server.BackendServer.Shape.F;
import static server.BackendServer.Shape.M;
import static server.BackendServer.a;
import static server.BackendServer.o;

final class AccountRoutes {
    /** The H5 page keys the app asks rule/getAppH5Url and api/event/interfaceManagement.action for. */
    static final String H5_KEYS = "healthRecord doctors myDoctor doctorPage inviteDoctor inviteDoctorByCoach serviceOrderList"
            + " doctorVerify formulateAntifadingPlan antifadingPlanHistory antifadingPlan sugarControlPlan"
            + " formulateSugarControlPlan sugarControlPlanHistory antiagingTestHistory tangbaTest myCommission inviteHistory"
            + " blhtml_link_dsecurity_deposit blhtml_link_recommend_doctor blhtml_link_recommend_diabetes"
            + " blhtml_link_recommend_fat blhtml_link_recommend_stayage blhtml_link_sellServiceLoseFat"
            + " blhtml_link_doctorPersonalHomepage blhtml_link_doctorPersonalInformationEdit healthArchiveWhole"
            + " blhtml_link_diabetestest_stepone blhtml_link_diabetestest_steptwo blhtml_link_diabetestest_stepthree"
            + " blhtml_link_diabetestest_stepfour blhtml_link_diabetestest_stepfive blhtml_link_diabetestest_stepsix"
            + " blhtml_link_glucometer_instruction blhtml_link_sphygmomanometer_instruction"
            + " blhtml_link_glucoseload_instruction blService_bloodSugarPlan blhtml_link_doctor_ai_tools"
            + " blhtml_link_set_target blhtml_link_set_intervene blhtml_link_set_monitor blhtml_link_mine_sugarscheme"
            + " blhtml_link_otherlook_sugarscheme blhtml_link_online_service blhtml_link_diabeteUserManagerDetail"
            + " blhtml_link_dailyReport blhtml_link_doctorRestSet blhtml_link_appointmentDetail"
            + " blhtml_link_appointmentDoctorDetail blhtml_link_consultAppointmentDetail"
            + " blhtml_link_sugarFatManagerHomepage blhtml_link_five_day_contrast_detail blhtml_link_aboutUsLicense";
    static final String NET_KEYS = "about6Steps analysis baike_food_detail baike_reduce_method baike_search_html"
            + " baike_word_detail?id=%s better chose_service_coach_page doHealthTest guide help_item_info"
            + " key_customer_change_explain key_health_proposal key_zhongyuan_finance makeScheme report_dealer_reduce"
            + " return_order_audit_url return_order_url scales_help_tips_page scheme service_coach_page updateScheme";

    /** The labels an activity group's owner gives members: code, note (the first: none). */
    static final String GROUP_LABELS = "0,无;1,正常;2,超重;3,肥胖";

    /** Message alert kinds: category, type, their names. */
    static final String ALERTS = "1,1,健康,称重提醒;1,2,健康,饮食提醒;2,1,消息,聊天消息;2,2,消息,社区互动";

    private AccountRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // ---- the start chain ----
        s.on("api/users/startup.action", F, OPEN, r -> { // the newest build that admin/version set, else the app's own version
            JsonObject own = r.json.getAsJsonObject("device_details"), v = st.list(0, "version").stream().findFirst().orElse(
                    o("version", own == null ? "" : own.get("app_version_number"), "url", "", "notes", ""));
            JsonObject out = o("now", String.valueOf(System.currentTimeMillis() / 1000), "versionNumberForAndroid", v.get("version"),
                    "forceUpdate", 0, "downloadUrlForAndroid", v.get("url"), "updateContentForAndroid", v.get("notes"), "showWarespage", 1,
                    "groupLabels", a(groupLabels()), "privateConfig", o("changeUserInfoSwitch", 1, "introductionSwitch", 1,
                            "tangCalculatorSwitch", 1, "tongFangLimitSwitch", 0),
                    "publicConfig", o("braceletSwitch", 1, "baikeSwitch", 1, "dealerReduceReportSwitch", 1));
            if (r.user != null) session(s, r.user, out);
            return out;
        });
        s.on("api/appad/findOne.json", E, OPEN, r -> null); // no start-up ad is booked
        s.on("api/hotfix/add.action", E, OPEN, r -> o());
        s.on("api/users/getUserInfo.action", E, SIGNED, r -> userBean(r.subject("sellerId"), false));
        s.on("api/im/loadIMInfo.action", F, SIGNED, r -> {
            Store.User u = st.user(r.i("targetUserId", r.user.id));
            if (u == null) throw new BackendServer.Fail("user-cannot-be-found");
            return o("IMInfo", imInfo(u));
        });
        s.on("api/im/loadBuddyList.action", F, SIGNED, r -> {
            List<JsonObject> groups = new ArrayList<>();
            for (JsonObject g : st.list(0, "group")) if (member(g, r.user.id) != null) groups.add(group(st, g));
            return o("buddyLists", a(contacts(st, r.user)), "chatGroups", a(groups));
        });
        s.on("api/im/loadChatInfoByGroupId.action", F, SIGNED, r -> o("chatGroups", a(group(st, ownGroup(st, r)))));
        s.on("api/im/editChatGroup.action", F, SIGNED, r -> {
            JsonObject g = ownGroup(st, r);
            for (String k : new String[]{"groupName", "groupNotice", "descript"}) {
                if (!r.params.containsKey(k)) continue;
                g.addProperty(k, r.s(k));
                notice(r, g, k, "value", r.s(k), "operationUserId", "" + r.user.id);
            }
            return o();
        });
        s.on("api/im/setGroupNickName.action", F, SIGNED, r -> {
            JsonObject g = ownGroup(st, r);
            ((JsonObject) member(g, r.user.id)).addProperty("groupNickName", r.s("groupNickName"));
            notice(r, g, "groupNickName", "value", r.s("groupNickName"));
            return o();
        });
        s.on("api/im/updateGroupLabel.action", F, SIGNED, r -> { // the owner or a manager labels a member
            JsonObject g = managedGroup(st, r);
            JsonElement m = member(g, r.i("userId", 0));
            if (m == null) throw new BackendServer.Fail("user-not-in-group");
            ((JsonObject) m).addProperty("groupLabel", r.s("groupLabel"));
            notice(r, g, "label", "groupId", g.get("id").getAsString(), "ownerUserId", g.get("ownerUserId").getAsString(),
                    "updateUserId", r.s("userId"), "labelCode", r.s("groupLabel"));
            return o();
        });
        s.on("api/im/uploadChatGroupImage.action", F, SIGNED, r -> {
            JsonObject g = ownGroup(st, r);
            if (g.get("ownerUserId").getAsInt() != r.user.id) throw new BackendServer.Fail("not-group-owner");
            String url = r.files.values().stream().findFirst().orElseThrow(() -> new BackendServer.Fail("not-submit-image"));
            g.addProperty("groupImagePic", url);
            notice(r, g, "groupImagePic", "value", url);
            return o("groupImagePic", url);
        });
        s.on("api/im/groupBan.action", F, SIGNED, r -> { // banType all: the whole group is muted or opened
            JsonObject g = managedGroup(st, r);
            g.addProperty("bannedStatus", "ban".equals(r.s("operationType")) ? "1" : "0");
            notice(r, g, "group_ban", "operationType", r.s("operationType"), "banType", r.s("banType"), "groupId", r.s("groupId"),
                    "operationUser", o("userId", r.user.id, "userName", r.user.name()).toString(), "members", r.s("userIdList"),
                    "banTime", r.s("banTime"), "banTimeMessage", r.s("banTimeMessage"));
            return o();
        });
        s.on("api/im/loadGroupPayInfo.action", F, SIGNED, r -> { // the group's live: none is paid here
            return ownGroup(st, r).getAsJsonObject("live").deepCopy();
        });
        // the app's word that WeChat paid the group's live, kept: the live opens once the pay platform confirms the order, which
        // it never does here (unpaid), so the answer is the live as it stands
        s.on("api/pay/chatgroup_order_notice.action", F, SIGNED, r -> {
            JsonObject g = ownGroup(st, r), live = g.getAsJsonObject("live");
            st.add(r.user.id, "liveNotice", o("groupId", g.get("id"), "service_type", r.s("service_type"), "fee", r.s("fee"), "pay_restult", r.s("pay_restult")));
            return o("openType", live.get("openType"), "isOpemToPay", "1".equals(live.get("isOpenToPay").getAsString()), "remindNumber", live.get("remindNumber"));
        });
        s.on("angelplan/addinvitelog.action", F, SIGNED, r -> { // the owner or a member shared the activity's invitation
            if (r.s("activityId").isEmpty()) throw new BackendServer.Fail("post-params-not-fill");
            st.add(r.user.id, "invite", o("activityId", r.s("activityId")));
            return o("inviteNum", st.list(r.user.id, "invite").stream().filter(x -> x.get("activityId").getAsString().equals(r.s("activityId"))).count());
        });
        s.on("api/im/quitChatGroup.action", F, SIGNED, r -> { // the owner dissolves the group, a member leaves it
            JsonObject g = ownGroup(st, r);
            if (g.get("ownerUserId").getAsInt() == r.user.id) st.remove(0, "group", g.get("id").getAsLong());
            else g.getAsJsonArray("members").remove(member(g, r.user.id));
            return o();
        });
        s.on("api/vclient/loadRelationship.action", E, SIGNED, r -> { // the other user as a contact; no consult is kept here
            JsonObject buddy = null;
            for (JsonObject c : contacts(st, r.user)) if (c.get("userId").getAsLong() == r.id("otherUserId")) buddy = c;
            return o("consultStatus", 0, "consultObj", null, "hasRelationship", buddy != null, "buddyObj", buddy);
        });
        s.on("api/vclient/getConsultList.action", E, SIGNED,
                r -> o("timestamp", r.i("timestamp", 0), "needUpdate", false, "consultNewInfos", a()));
        s.on("api/agreement/findList.action", E, SIGNED, r -> a(IntStream.of(1, 4, 5).mapToObj(c -> o("category", c,
                "description", c == 1 ? "入群须知：友善交流，不发广告。" : c == 4 ? "减脂方案须知" : "管理师服务规范与准则",
                "hasAgreed", st.find(r.user.id, "agreement", c) != null)).toArray()));
        s.on("api/agreement/addEntity.action|api/users/agreement.action", E, SIGNED, r -> {
            st.add(r.user.id, "agreement", o("id", r.i("category", 1)));
            return o();
        });
        s.on("rule/getAppH5Url", M, OPEN, r -> urls(s, H5_KEYS + " " + NET_KEYS)); // WebRepositoryImp.getWebUrlBean asks it for the baike_* pages too
        s.on("api/event/interfaceManagement.action", E, OPEN, r -> urls(s, NET_KEYS));
        s.on("api/event/getTags.action", E, SIGNED, r -> o("tags", a(r.user.isDoctor() ? "doctor" : r.user.isCoach() ? "coach" : "user",
                "userTag_" + (r.user.profile.has("userTag") ? r.user.profile.get("userTag").getAsInt() : 0))));
        s.on("api/event/buriedPointUserIdentity.action", E, SIGNED, r -> {
            String who = r.user.isDoctor() ? "医生" : r.user.isCoach() ? "管理师"
                    : r.user.profile.has("userTag") && r.user.profile.get("userTag").getAsInt() == 2 ? "控糖用户" : "减脂用户";
            return o("userId", r.user.id, "boundary", who, "event", "用户身份_" + who, "eventId", "user_identity");
        });
        s.on("api/event/loadUserIdentity.action", E, SIGNED,
                r -> r.user.isDoctor() ? 3 : r.user.isCoach() ? 2 : r.user.profile.has("userTag") ? 1 : 0);
        s.on("rule/getPrivacy", M, SIGNED, r -> st.find(r.user.id, "privacy", 1) != null);
        s.on("rule/setPrivacy", M, SIGNED, r -> {
            if (Boolean.parseBoolean(r.s("privacy"))) st.add(r.user.id, "privacy", o("id", 1));
            else st.remove(r.user.id, "privacy", 1);
            return null;
        });
        // the home's questions to a user who weighed more than twice: bought offline (popup 6), has a coach (popup 7); nothing is paid online here
        s.on("rule/differentiateUser", M, SIGNED, r -> o("isSelectedBuyIxdelixOrTangbaOffline", st.find(r.user.id, "popupFeedback", 6) != null,
                "isSelectedAlreadyHaveDealer", st.find(r.user.id, "popupFeedback", 7) != null, "isEveyBuyIxdelixOrTangbaOnline", false,
                "isAlreadyHaveDealer", r.user.coachId != 0, "isWeightMoreThanTwice", st.list(r.user.id, "weight").size() > 2));
        s.on("rule/differentiateUserBindCoach", M, SIGNED, r -> { // the coach that a user who has one names (their code): bound at once
            Store.User coach = st.byDealerCode(r.s("dealerCode"));
            if (coach == null || !coach.isCoach()) throw new BackendServer.Fail("该管理师不存在");
            if (r.user.coachId != 0) throw new BackendServer.Fail("您已有管理师");
            bind(r.user, coach);
            return null;
        });
        s.on("tang/event/loadPopupEvent", E, SIGNED, r -> o("extraObj", "", "popupMsg", "", "whetherPopup", false));
        s.on("tang/event/loadNoPopup", E, SIGNED,
                r -> o("noPopup", st.find(r.user.id, "noPopup", r.i("type", 0)) != null));
        s.on("tang/event/addNoPopup", E, SIGNED, r -> st.add(r.user.id, "noPopup", o("id", r.i("type", 0))));
        s.on("api/popupbulletin/getPopupBulletin.action", E, SIGNED, r -> o("title", "", "content", ""));
        s.on("rule/addPopupFeedback", M, SIGNED, r -> { // the user's answer to a popup of this type
            st.remove(r.user.id, "popupFeedback", r.i("type", 0));
            st.add(r.user.id, "popupFeedback", o("id", r.i("type", 0), "buttonPosition", r.i("buttonPosition", 0), "comment", r.s("comment")));
            return false;
        });
        s.on("rule/showPopup|rule/addClickOnlineRecord|rule/addClickHumanRecord"
                + "|rule/savehealthBeanClickRecord|rule/addHelpTimesRecord", M, SIGNED, r -> false);

        // ---- SMS codes, sign-up, login, passwords ----
        s.on("api/invite/sms_code.action|api/users/send_validate_code.action", F, OPEN, r -> {
            String phone = r.s("phone_number");
            int type = r.i("validateType", r.i("type", 1));
            if (!phone.matches("1\\d{10}")) throw new BackendServer.Fail("invalid-phone_number");
            if (type == 2 && st.byPhone(phone) == null) throw new BackendServer.Fail("phone-number-not-registered");
            st.issueCode(phone);
            return o("error-message", "smsCode-has-been-sent!");
        });
        s.on("tang/common/sendCheckCode|tang/common/appSendSms|api/tangba/users/send_sms_code.action", E, OPEN, r -> {
            String phone = r.s("phoneNumber", "phone_number", "phone", "mobile", "phonenumber");
            if (!phone.matches("1\\d{10}")) throw new BackendServer.Fail("手机号格式有误");
            st.issueCode(phone);
            return o();
        });
        s.on("api/register/checkVerificationCode.action|tang/common/validCheckCode", E, OPEN, r -> {
            checkCode(st, r.s("phone_number", "phoneNumber"), r.s("verification_code", "code"));
            return o();
        });
        s.on("api/register/checkPhone.action", E, OPEN, r -> { // a new number for the account: free, then a code is sent
            String phone = r.s("phone_number");
            if (!phone.matches("1\\d{10}")) throw new BackendServer.Fail("invalid-phone_number");
            if (st.byPhone(phone) != null) throw new BackendServer.Fail(102, "该手机号已被绑定");
            st.issueCode(phone);
            return o();
        });
        s.on("api/register/signUp.action", E, OPEN, r -> {
            String phone = r.s("phone_number");
            if (st.byPhone(phone) != null) throw new BackendServer.Fail("该手机号已注册");
            if (!st.isVerified(phone)) throw new BackendServer.Fail("请先验证手机号");
            st.consumeCode(phone);
            Store.User u = st.register(phone, r.s("password"));
            st.newToken(u);
            return session(s, u, new JsonObject());
        });
        s.on("api/users/login.action", F, OPEN, r -> {
            String phone = r.s("phone_number");
            String code = r.s("verificationCode", "verification_code");
            Store.User u = st.byPhone(phone);
            if (!code.isEmpty()) {
                int check = st.checkCode(phone, code);
                if (check == 1) throw new BackendServer.Fail("invalid-verification-code");
                if (check == 2) throw new BackendServer.Fail("verification-code-not-valid");
                if (u == null) throw new BackendServer.Fail("user-cannot-be-found"); // the code stays valid for sign-up
                st.consumeCode(phone);
            } else {
                if (u == null) throw new BackendServer.Fail("user-cannot-be-found");
                if (u.password == null) throw new BackendServer.Fail("password-is-null");
                if (!u.password.equals(r.s("password"))) throw new BackendServer.Fail("invalid-password");
            }
            st.newToken(u);
            return session(s, u, o("error-message", "login-success"));
        });
        s.on("api/users/reset_password_new.action", F, OPEN, r -> {
            String phone = r.s("phone_number");
            Store.User u = st.byPhone(phone);
            if (u == null) throw new BackendServer.Fail("phone-number-not-registered");
            int check = st.checkCode(phone, r.s("verification_code"));
            if (check != 0) throw new BackendServer.Fail(check == 1 ? "invalid-verification-code" : "verification-code-not-valid");
            if (r.s("password").length() < 6) throw new BackendServer.Fail("password-is-null");
            st.consumeCode(phone);
            u.password = r.s("password");
            u.token = null; // every session ends with the old password
            return o("error-message", "set-password-success");
        });
        s.on("api/users/edit_password.action", F, SIGNED, r -> {
            if (r.user.password != null && !r.user.password.equals(r.s("old_password"))) {
                throw new BackendServer.Fail("old-password-not-correct");
            }
            r.user.password = r.s("new_password");
            return o("error-message", "set-password-success");
        });

        // ---- WeChat: its OAuth answers (api.weixin.qq.com, one code per consent that admin/wechat gives), login and binding ----
        s.on("sns/oauth2/access_token", BackendServer.Shape.R, OPEN, r -> {
            // A code works only once, as at WeChat, but here it never lapses with time, while
            // WeChat's code expires within minutes of consent.
            JsonObject consent = st.find(0, "wxcode", r.id("code"));
            if (consent == null) return o("errcode", 40029, "errmsg", "invalid code");
            st.remove(0, "wxcode", r.id("code"));
            JsonObject token = st.add(0, "wxtoken", o("phone", consent.get("phone")));
            // WeChat's answer also carries a refresh_token, which this one lacks. The expires_in
            // it states is never enforced: sns/userinfo accepts the token at any later time.
            return o("access_token", token.get("id").getAsString(), "expires_in", 7200, "openid", openid(consent.get("phone").getAsString()),
                    "scope", "snsapi_userinfo");
        });
        s.on("sns/userinfo", BackendServer.Shape.R, OPEN, r -> {
            JsonObject token = st.find(0, "wxtoken", r.id("access_token"));
            if (token == null) return o("errcode", 40014, "errmsg", "invalid access_token");
            String phone = token.get("phone").getAsString();
            // WeChat's userinfo answer also lists a privilege array, which this one leaves out.
            return o("openid", openid(phone), "unionid", "u" + openid(phone), "nickname", "微信用户" + phone.substring(phone.length() - 4),
                    "sex", 0, "province", "", "city", "", "country", "CN", "language", "zh_CN", "headimgurl", "");
        });
        s.on("api/wechat/forward_ixdelix.action", F, OPEN, r -> {
            Store.User u = byOpenid(st, r.s("openid"));
            if (u == null) throw new BackendServer.Fail("wechat-account-unbind");
            st.newToken(u);
            return session(s, u, o("error-message", "wechat-login-success"));
        });
        s.on("api/wechat/bind_account.action", F, OPEN, r -> { // WeChat's account to a phone's, which may be new
            String phone = r.s("phone_number"), openid = r.s("openid");
            if (st.checkCode(phone, r.s("sms_code")) != 0) throw new BackendServer.Fail("invalid-sms-code");
            if (openid.isEmpty() || byOpenid(st, openid) != null) throw new BackendServer.Fail("wechat-already-binded");
            Store.User u = st.byPhone(phone);
            if (u != null && !u.str("wechat_openid").isEmpty()) throw new BackendServer.Fail("wechat-bindby-other");
            boolean isNew = u == null;
            if (isNew) u = st.register(phone, null);
            st.consumeCode(phone);
            u.profile.addProperty("wechat_openid", openid);
            st.newToken(u);
            return session(s, u, o("error-message", u.password == null ? "password-is-null" : "wechat-bind-success",
                    "newSignUp", isNew, "userid", String.valueOf(u.id)));
        });
        s.on("api/wechat/is_bind_wechat.action", F, SIGNED, r -> o("is_bind_wechat", !r.user.str("wechat_openid").isEmpty()));
        s.on("api/wechat/bind_wechat.action", F, SIGNED, r -> {
            Store.User other = byOpenid(st, r.s("openid"));
            if (r.s("openid").isEmpty() || other != null && other != r.user) throw new BackendServer.Fail("wechat-already-binded");
            if (!r.user.str("wechat_openid").isEmpty() && other == null) throw new BackendServer.Fail("already-binded-wechat");
            r.user.profile.addProperty("wechat_openid", r.s("openid"));
            return o("error-message", "bind-wechat-success");
        });
        s.on("api/wechat/unbind_wechat.action", F, SIGNED, r -> {
            r.user.profile.remove("wechat_openid");
            return o("error-message", "unbind-wechat-success");
        });

        // ---- profile and user type ----
        s.on("api/users/edit_users.action", F, SIGNED, r -> {
            Store.User u = r.user;
            for (String k : new String[]{"nickname", "birthdate", "gender", "image_url"}) {
                if (!r.s(k).isEmpty()) u.profile.addProperty(k, r.s(k));
            }
            if (r.i("height", 0) > 0) u.profile.addProperty("height", r.i("height", 0));
            if (r.params.containsKey("share_to_coach")) u.profile.addProperty("share_to_coach", Boolean.parseBoolean(r.s("share_to_coach")));
            String code = r.s("dealer_code");
            boolean apply = false;
            Store.User coach = u.isCoach() ? u : st.user(u.coachId); // a coach's profile holds their own code
            if (!code.isEmpty() && !code.equalsIgnoreCase(coach == null ? "" : coach.dealerCode)) {
                if (u.coachId != 0) throw new BackendServer.Fail("dealercode-already-been-set");
                apply = apply(st, u, code);
            }
            return o("User", userBean(u, false), "showApplyPop", apply, "HealthData", RecordRoutes.healthData(st, u));
        });
        s.on("api/users/set_unit.action", F, SIGNED, r -> { // the weight unit: k (kg) or j (jin), which the start and login hand the app
            if (!r.s("unit").matches("[kj]")) throw new BackendServer.Fail("post-params-not-fill");
            r.user.profile.addProperty("unit", r.s("unit"));
            return o();
        });
        s.on("api/users/upload_image.action", F, SIGNED, r -> {
            String url = r.files.values().stream().findFirst().orElseThrow(() -> new BackendServer.Fail("not-submit-image"));
            r.user.profile.addProperty("image_url", url);
            return o("url", url);
        });
        s.on("tang/userTags/bindUserTag", E, SIGNED, r -> {
            r.user.profile.addProperty("userTag", r.i("userTag", 0));
            return o();
        });
        s.on("rule/changePhoneNumberPrompt", M, SIGNED, r -> o("msg", "", "success", true, "type", 0));
        s.on("rule/changePhoneNumber", M, SIGNED, r -> {
            String phone = r.s("phoneNumber", "phone_number", "newPhone");
            if (st.byPhone(phone) != null) throw new BackendServer.Fail(102, "该手机号已被绑定");
            if (!st.isVerified(phone)) checkCode(st, phone, r.s("code", "verificationCode", "verification_code"));
            st.consumeCode(phone);
            Store.User moved = st.rebind(r.user, phone);
            return o("success", true, "isDealer", moved.isCoach());
        });

        // ---- a doctor's second account: bound by its phone and code, then switched to ----
        s.on("tang/changeLogin/getChangeInfo", E, SIGNED, r -> {
            Store.User other = linked(st, r.user);
            return other == null ? o("changeId", 0, "changeImageUrl", "", "changeNickname", "", "changeType", -1, "department", "")
                    : o("changeId", other.id, "changeImageUrl", other.str("image_url"), "changeNickname", other.name(), "changeType", 1,
                    "department", other.str("department"));
        });
        s.on("tang/changeLogin/bindChangeDoctor", E, SIGNED, r -> {
            String phone = r.s("phoneNumber");
            checkCode(st, phone, r.s("code"));
            Store.User other = st.byPhone(phone);
            if (other == null) throw new BackendServer.Fail("该手机号未注册");
            if (other == r.user) throw new BackendServer.Fail("该手机号码与当前绑定的手机号码相同");
            if (!other.isDoctor() && !r.user.isDoctor()) throw new BackendServer.Fail("该手机号不是医生账号");
            if (linked(st, r.user) != null || linked(st, other) != null) throw new BackendServer.Fail("该账号已绑定其他身份");
            st.consumeCode(phone);
            st.add(r.user.id, "changeLogin", o("id", other.id));
            st.add(other.id, "changeLogin", o("id", r.user.id));
            return o();
        });
        s.on("tang/changeLogin/getAcceptTalkingStatus", E, SIGNED,
                r -> o("acceptTalking", r.user.profile.has("acceptTalking") ? r.user.profile.get("acceptTalking").getAsInt() : 1));
        s.on("tang/changeLogin/editAcceptTalking", E, SIGNED, r -> {
            r.user.profile.addProperty("acceptTalking", r.i("openStatus", 1));
            return o();
        });
        s.on("api/users/changeUserInfo.action", F, SIGNED, r -> { // signs in as the bound account
            Store.User other = linked(st, r.user);
            if (other == null) throw new BackendServer.Fail("未绑定其他身份");
            st.newToken(other);
            return session(s, other, o("error-message", "login-success"));
        });

        s.on("api/community/defaultBlock.json", E, SIGNED, r -> o("defaultTabType", 0, "defaultStarTag", 0,
                "userType", r.user.profile.has("userTag") ? r.user.profile.get("userTag").getAsInt() : 0, "topicTags", SocialRoutes.TOPIC_TAGS,
                "beautify_label", SocialRoutes.labels(SocialRoutes.BEAUTY_LABELS), "reduce_label", SocialRoutes.labels(SocialRoutes.SLIM_LABELS)));
        s.on("api/users/send_feedback.action", F, SIGNED, r -> {
            if (r.s("content").isEmpty()) throw new BackendServer.Fail("post-params-not-fill");
            st.add(0, "feedback", o("userId", r.user.id, "content", r.s("content")));
            return o();
        });
        s.on("rule/uploadAddressBook", M, SIGNED, r -> { // which of the numbers belong to users here, with their progress
            List<JsonObject> out = new ArrayList<>();
            if (r.json.has("phoneNumberList")) {
                for (JsonElement e : r.json.getAsJsonArray("phoneNumberList")) {
                    Store.User u = st.byPhone(e.getAsString().replaceAll("\\D", ""));
                    if (u == null || u.id == r.user.id) continue;
                    List<JsonObject> w = st.list(u.id, "weight"); // newest first: from the first weigh-in to the last, as getFatLossDetail
                    double reduce = RecordRoutes.lost(w);
                    long days = w.isEmpty() ? 0 : java.time.temporal.ChronoUnit.DAYS.between(LocalDate.parse(w.get(w.size() - 1).get("date").getAsString()),
                            LocalDate.parse(w.get(0).get("date").getAsString())) + 1;
                    out.add(o("phoneNumber", u.phone, "nickName", u.name(), "headImageUrl", u.str("image_url"), "userId", u.id,
                            "name", u.name(), "contactName", u.name(), "alias", "", "daysInIxdelix", days, "totalWeightReduce", reduce, "topicId", 0));
                }
            }
            return out;
        });
        s.on("api/closeAccount/verificationCode.action", E, SIGNED, r -> {
            st.issueCode(r.user.phone);
            return o();
        });
        s.on("api/closeAccount/loadCloseAccountStatus.action", E, SIGNED, r -> o("status", 0));
        s.on("api/closeAccount/closeAccount.action", E, SIGNED, r -> {
            checkCode(st, r.user.phone, r.s("verification_code"));
            st.consumeCode(r.user.phone);
            st.delete(r.user);
            return o();
        });
        s.on("api/vclient/switchDealer.action|api/vclient/switchServiceDealer.action", E, SIGNED, r -> { // the consult named ends, else the coach bound by code goes
            JsonObject consult = st.find(0, "consult", r.id("orderId"));
            if (consult != null && consult.get("userId").getAsInt() == r.user.id) {
                consult.addProperty("status", 30);
                st.add(r.user.id, "coachChange", o("from", consult.get("dealerId"), "reason", r.s("reason", "content")));
                return o();
            }
            if (r.user.coachId == 0) throw new BackendServer.Fail("dealer-not-found");
            st.add(r.user.id, "coachChange", o("from", r.user.coachId, "reason", r.s("reason", "content")));
            r.user.coachId = 0;
            r.user.profile.addProperty("is_fill_dealer_code", "0");
            r.user.profile.addProperty("dealer_code", "");
            return o();
        });
        // a request to move to the coach with this phone number, which the service reviews (status 0: under review)
        s.on("api/users/editDealerPhone.action", E, SIGNED, r -> {
            Store.User coach = st.byPhone(r.s("phone"));
            if (coach == null || !coach.isCoach()) throw new BackendServer.Fail("该手机号不是管理师");
            if (coach.id == r.user.coachId) throw new BackendServer.Fail("has-choose-dealer");
            return st.add(r.user.id, "dealerPhone", o("phone", r.s("phone"), "reason", r.s("reason"), "status", 0, "desc", "审核中", "refuseReason", ""));
        });
        s.on("api/users/dealerPhoneChangeStatus.action", E, SIGNED, r -> { // the newest request; code 0: none
            List<JsonObject> asked = st.list(r.user.id, "dealerPhone");
            if (asked.isEmpty()) throw new BackendServer.Fail(0, "no-change-request");
            return asked.get(0);
        });
        s.on("api/complain/add.action|api/evaluation/evaluateDealer.action|api/dealers/evaluateDealer.action"
                + "|api/evaluation/evaluateCommonDealer.action|api/evaluation/detentionUser.action", E, SIGNED, r -> { // to the coach named
            int coach = r.i("dealerUserId", r.user.coachId); // bound by code, or who took a consult of the user
            if (coach == 0 || coach != r.user.coachId && !CoachRoutes.consulted(st, r.user, coach)) throw new BackendServer.Fail("dealer-not-found");
            JsonObject rec = o("userId", r.user.id, "kind", r.path);
            for (Map.Entry<String, JsonElement> e : r.json.entrySet()) rec.add(e.getKey(), e.getValue());
            st.add(coach, "evaluation", rec);
            return o();
        });
        s.on("api/vclient/loadCurrentStatus.action", E, SIGNED, r -> o("numOfMissConsult", CoachRoutes.missed(st, r.user)));
        s.on("api/im/loadProfileByImId.action", F, SIGNED, r -> {
            Store.User u = st.user(Req.toInt(r.s("imId", "im_id").replace("ixdelix_", ""), 0));
            if (u == null) throw new BackendServer.Fail("to-user-not-found");
            return o("imInfo", o("userId", u.id, "nickName", u.name(), "groupNickName", u.name(), "imId", u.imId(),
                    "imagePic", u.str("image_url"), "is_dealer", u.isCoach() ? 1 : 0, "is_vqualified", 0, "isManager", false,
                    "chatIdentity", u.isDoctor() ? 3 : u.isCoach() ? 2 : 1));
        });
        s.on("api/users/personalInfos.action", E, SIGNED, r -> { // the other side of a chat: a coach's card (isCoach 1) or a person's figures
            Store.User u = st.user(r.i("searchUserId", 0));
            if (u == null) throw new BackendServer.Fail("user-cannot-be-found");
            JsonObject b = userBean(u, false), health = RecordRoutes.healthData(st, u), remark = st.find(r.user.id, "remark", u.id);
            JsonObject out = o("nickName", u.name(), "age", b.has("age") ? b.get("age") : 0,
                    "gender", u.str("gender"), "region", u.str("province") + u.str("city"), "imageUrl", u.str("image_url"),
                    "vAuthStatus", b.has("vAuthStatus") ? b.get("vAuthStatus") : 0, "is_dealer", u.isCoach() ? 1 : 0, "is_vqualified", 0);
            if (r.i("isCoach", 0) == 1) {
                out.addProperty("totalHelpedNum", st.users(x -> x.coachId == u.id).size());
                out.addProperty("totalHelpedReduceFat", HomeRoutes.helpedLost(st, u));
                return out;
            }
            boolean changed = false; // the user left the caller as their coach
            for (JsonObject c : st.list(u.id, "coachChange")) changed |= c.get("from").getAsInt() == r.user.id;
            out.addProperty("height", Req.toInt(b.get("height").getAsString(), 0));
            out.addProperty("weight", Double.parseDouble(health.get("weight").getAsString()));
            out.add("bestWeight", health.get("optimal_weight"));
            out.addProperty("remark", remark == null ? "" : remark.get("remark").getAsString());
            out.addProperty("hasRelationship", u.coachId == r.user.id || u.doctorId == r.user.id || r.user.coachId == u.id);
            out.addProperty("isChangeCoach", changed);
            return out;
        });

        s.on("api/dealers/loadMessageAlert.action", F, SIGNED, r -> o("mainSwitch", st.find(r.user.id, "alert", 0) == null
                || st.find(r.user.id, "alert", 0).get("isRemind").getAsBoolean(), "alertList", a(alerts(st, r.user, "enable"))));
        s.on("api/dealers/loadVMsgAlert.action", E, SIGNED, r -> o("vMsgAlerts", a(alerts(st, r.user, "remark"))));
        BackendServer.Handler editAlert = r -> { // category 0, type 0: the main switch
            long key = r.i("category", 0) * 100L + r.i("type", 0);
            st.remove(r.user.id, "alert", key);
            st.add(r.user.id, "alert", o("id", key, "isRemind", Boolean.parseBoolean(r.s("isRemind"))));
            return o();
        };
        s.on("api/dealers/editVMsgAlert.action", E, SIGNED, editAlert);
        s.on("api/dealers/editMessageAlert.action", F, SIGNED, editAlert);

        // ---- a coach by code: the user applies, the coach approves ----
        s.on("api/users/post_dealer_code.action", F, SIGNED, r -> o("showApplyPop", apply(st, r.user, r.s("dealer_code"))));
        // a coach named by user id (ApplyAndAdvisoryActivity): the application as by code, or a consult that the coach joins (status 10)
        s.on("api/consult/applyGuide.action", F, SIGNED, r -> {
            Store.User coach = st.user(r.i("toUserId", 0));
            apply(st, r.user, coach == null ? "" : coach.dealerCode);
            r.message = "apply-guide-success";
            return o();
        });
        s.on("api/consult/freeConsult.action", F, SIGNED, r -> {
            Store.User coach = st.user(r.i("dealerUserId", 0));
            if (coach == null || !coach.isCoach()) throw new BackendServer.Fail("dealer-not-found");
            JsonObject consult = CoachRoutes.openConsult(st, r.user, "", r.s("region"));
            consult.addProperty("dealerId", coach.id);
            consult.addProperty("status", 10);
            consult.addProperty("content", r.s("consultContent"));
            r.message = "submit-consult-success";
            return o();
        });
        s.on("api/userVerify/getNewApplyNum.action", E, SIGNED,
                r -> o("newApplyNum", pending(st, r.user).size()));
        s.on("api/userVerify/getDealerUserList.action", BackendServer.Shape.R, SIGNED, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject log : st.list(r.user.id, "apply")) {
                Store.User applicant = st.user(log.get("userId").getAsInt());
                out.add(o("userId", applicant.id, "logId", log.get("id"), "imageUrl", applicant.str("image_url"),
                        "nickname", applicant.name(), "isDelete", false, "state", log.get("state")));
            }
            return o("success", true, "code", 1, "alertMsg", "", "data", a(out));
        });
        s.on("api/userVerify/getUserInfo.action", E, SIGNED, r -> {
            JsonObject log = st.find(r.user.id, "apply", r.id("logId"));
            Store.User applicant = st.user(log != null ? log.get("userId").getAsInt() : r.i("studentUserId", 0));
            if (applicant == null) throw new BackendServer.Fail(2, "该学员不存在");
            JsonObject b = userBean(applicant, false), health = RecordRoutes.healthData(st, applicant), remark = st.find(r.user.id, "remark", applicant.id);
            return o("userId", applicant.id, "nickName", applicant.name(), "imageUrl", applicant.str("image_url"),
                    "gender", applicant.str("gender"), "age", b.get("age"), "height", b.get("height"),
                    "weight", health.get("weight"), "bestWeight", health.get("optimal_weight"), "remark", remark == null ? "" : remark.get("remark"),
                    "phone_number", applicant.phone, "imId", applicant.imId(),
                    "logId", log == null ? 0 : log.get("id").getAsInt(), "state", log == null ? 0 : log.get("state").getAsInt(),
                    "hasRelationship", applicant.coachId == r.user.id, "showPopup", false);
        });
        s.on("api/userVerify/dealVerifyLogs.action", E, SIGNED, r -> {
            JsonObject log = st.find(r.user.id, "apply", r.id("logId"));
            if (log == null) throw new BackendServer.Fail(4, "该申请记录不存在");
            if (log.get("state").getAsInt() != 0) throw new BackendServer.Fail(5, "该申请记录已失效");
            Store.User student = st.user(log.get("userId").getAsInt());
            if (student == null) throw new BackendServer.Fail(2, "该学员不存在");
            if (student.coachId != 0) throw new BackendServer.Fail(3, "该学员已有管理师");
            boolean pass = Boolean.parseBoolean(r.s("passOrNot"));
            log.addProperty("state", pass ? 1 : 2);
            if (pass) bind(student, r.user);
            return o();
        });
    }

    /** The UserBean the app stores: the profile plus what the server works out. */
    static JsonObject userBean(Store.User u, boolean withToken) {
        JsonObject b = o("id", String.valueOf(u.id), "phone_number", u.phone, "nickname", u.name(), "unit", "j",
                "created", u.created, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "isActiveInIM", true,
                "is_dealer", false, "isDoctor", false, "userTag", 0, "height", 0, "is_fill_dealer_code", "0",
                "dealer_code", "", "image_url", "");
        for (Map.Entry<String, JsonElement> e : u.profile.entrySet()) b.add(e.getKey(), e.getValue());
        if (u.isCoach()) b.addProperty("dealer_code", u.dealerCode);
        String birth = u.str("birthdate");
        if (birth.matches("\\d{4}-\\d{1,2}-\\d{1,2}.*")) { // the sign-up pages send 1990-5-20
            String[] ymd = birth.split("[- ]");
            b.addProperty("age", Period.between(LocalDate.of(Req.toInt(ymd[0], 0), Req.toInt(ymd[1], 1), Req.toInt(ymd[2], 1)), LocalDate.now()).getYears());
        }
        if (withToken) b.addProperty("token", u.token);
        return b;
    }

    static JsonObject imInfo(Store.User u) {
        return o("imUserName", u.imId(), "imPasswd", BackendServer.md5("im" + u.id).substring(0, 12));
    }

    /** The fields login, sign-up and start-up answer with for a signed-in user. */
    private static JsonObject session(BackendServer s, Store.User u, JsonObject out) {
        out.add("User", userBean(u, true));
        out.add("IMInfo", imInfo(u));
        out.addProperty("user_id", String.valueOf(u.id));
        out.add("inviteConsultInfo", o("consultImId", "", "beInvited", false, "hasInviteTag", false,
                "hasDoneBasicInfo", u.profile.has("birthdate"), "hasDoneConsult", false));
        Store.User coach = s.store.user(u.coachId);
        if (coach != null) {
            out.add("inviterInfo", o("userId", coach.id, "imId", coach.imId(), "name", coach.name(),
                    "imageUrl", coach.str("image_url"), "hasRelation", true));
        }
        return out;
    }

    /** The account a user switches to (a doctor's second identity), or null. */
    static Store.User linked(Store st, Store.User u) {
        List<JsonObject> link = st.list(u.id, "changeLogin");
        return link.isEmpty() ? null : st.user(link.get(0).get("id").getAsInt());
    }

    private static String openid(String phone) {
        return "o" + BackendServer.md5("wechat " + phone).substring(0, 20);
    }

    private static Store.User byOpenid(Store st, String openid) {
        List<Store.User> bound = st.users(x -> !openid.isEmpty() && openid.equals(x.str("wechat_openid")));
        return bound.isEmpty() ? null : bound.get(0);
    }

    /** The group the request names (groupId), of which the caller is a member. */
    private static JsonObject ownGroup(Store st, Req r) {
        JsonObject g = st.find(0, "group", r.id("groupId"));
        if (g == null || member(g, r.user.id) == null) throw new BackendServer.Fail("group-not-found");
        return g;
    }

    /** The group the request names, of which the caller is the owner or a manager. */
    private static JsonObject managedGroup(Store st, Req r) {
        JsonObject g = ownGroup(st, r);
        if (g.get("ownerUserId").getAsInt() != r.user.id && !member(g, r.user.id).getAsJsonObject().get("isManager").getAsBoolean()) {
            throw new BackendServer.Fail("no-permission");
        }
        return g;
    }

    /** The member entry of the user in the group, or null. */
    private static JsonElement member(JsonObject g, int userId) {
        for (JsonElement m : g.getAsJsonArray("members")) if (m.getAsJsonObject().get("userId").getAsInt() == userId) return m;
        return null;
    }

    /** The newest build (admin/version): its version, its notes (lines split by |) and a placeholder file served at its address. */
    static JsonObject newVersion(Store st, Req r) {
        String name = "app-" + r.s("version") + ".apk";
        st.putFile(name, ("placeholder build " + r.s("version")).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return st.add(0, "version", o("version", r.s("version"), "url", r.server.baseUrl() + "files/" + name, "notes", r.s("notes")));
    }

    /** A chat group that the admin makes: its owner and members by phone, the activity it belongs to ("0": none; an
     *  activity's group has a paid live, unpaid here); its id is the chat's group id. */
    static JsonObject newGroup(Store st, String ownerPhone, String[] memberPhones, String name, String activityId) {
        List<JsonObject> members = new ArrayList<>();
        List<String> imIds = new ArrayList<>();
        for (String phone : (ownerPhone + "," + String.join(",", memberPhones)).split(",")) {
            Store.User u = st.byPhone(phone.trim());
            if (u == null) throw new BackendServer.Fail("user-cannot-be-found: " + phone);
            members.add(o("userId", u.id, "isManager", false, "joined", Store.now()));
            imIds.add(u.imId());
        }
        Store.User owner = st.byPhone(ownerPhone);
        JsonObject g = st.add(0, "group", o("groupName", name.isEmpty() ? owner.name() + "的群" : name, "groupNotice", "", "descript", "",
                "ownerUserId", owner.id, "members", a(members), "groupImagePic", "", "bannedStatus", "0",
                "activityId", activityId.isEmpty() ? "0" : activityId, "live", o("openType", "0", "remindNumber", "0", "isOpenToPay", "0")));
        EMClient.getInstance().groupManager().join(g.get("id").getAsString(), imIds.toArray(new String[0]));
        return g;
    }

    /** A group change's notice, which the app's server sends through the chat server and from which the members' apps
     *  learn it: a command (action, attributes) from the member who made the change to each member. */
    private static void notice(Req r, JsonObject g, String action, String... attributes) {
        EMMessage m = EMMessage.createSendMessage(EMMessage.Type.CMD);
        m.addBody(new EMCmdMessageBody(action));
        m.setFrom(r.user.imId());
        m.setTo(g.get("id").getAsString());
        m.setChatType(EMMessage.ChatType.GroupChat);
        for (int i = 0; i + 1 < attributes.length; i += 2) m.setAttribute(attributes[i], attributes[i + 1]);
        EMClient.getInstance().notifyGroup(m);
    }

    /** A ChatGroupBean: the group and its members with their profiles. */
    static JsonObject group(Store st, JsonObject g) {
        List<JsonObject> members = new ArrayList<>();
        for (JsonElement e : g.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            Store.User u = st.user(m.get("userId").getAsInt());
            if (u == null) continue;
            members.add(o("userId", u.id, "imId", u.imId(), "nickName", u.name(),
                    "groupNickName", m.has("groupNickName") ? m.get("groupNickName") : u.name(), "imagePic", u.str("image_url"),
                    "groupLabel", m.has("groupLabel") ? m.get("groupLabel") : "", "openTime", m.get("joined"), "isManager", m.get("isManager"), "isShieldMsg", false,
                    "isShieldOfflineMsg", false, "is_dealer", u.isCoach() ? 1 : 0, "is_vqualified", 0, "bannedStatus", "0",
                    "chatIdentity", 0));
        }
        return o("groupId", g.get("id").getAsString(), "groupName", g.get("groupName"), "groupImagePic", g.get("groupImagePic"), "groupNotice", g.get("groupNotice"),
                "descript", g.get("descript"), "ownerUserId", g.get("ownerUserId"), "activityId", g.get("activityId"),
                "isActivity", !"0".equals(g.get("activityId").getAsString()), "groupType", "1",
                "maxUsers", 200, "maxManager", 3, "openType", "R_ONLINE", "remindNumber", g.getAsJsonObject("live").get("remindNumber"),
                "isOpenToPay", g.getAsJsonObject("live").get("isOpenToPay"), "bannedStatus", g.get("bannedStatus"),
                "chatEndTime", "", "invitePermissions", "0", "chatIdentity", 0, "members", a(members));
    }

    private static void checkCode(Store st, String phone, String code) {
        int check = st.checkCode(phone, code);
        if (check == 1) throw new BackendServer.Fail("验证码错误");
        if (check == 2) throw new BackendServer.Fail("验证码已失效，请重新获取");
    }

    private static JsonObject urls(BackendServer s, String keys) {
        JsonObject out = new JsonObject();
        for (String k : keys.split(" ")) { // a page of one item has a place (%s) for its id, which the app formats in
            out.add(k.replaceAll("\\?.*", ""), o("url", s.baseUrl() + "h5/" + k, "switch", true, "needParameter", false));
        }
        return out;
    }

    /** The people a user chats with: their coach and doctor, or a coach's and doctor's customers. */
    static List<JsonObject> contacts(Store st, Store.User u) {
        List<Store.User> people = st.users(x -> x.id == u.coachId || x.id == u.doctorId || x.coachId == u.id || x.doctorId == u.id);
        List<JsonObject> out = new ArrayList<>();
        for (Store.User x : people) {
            out.add(o("userId", x.id, "nickName", x.name(), "imId", x.imId(), "imagePic", x.str("image_url"),
                    "buddyType", x.id == u.coachId || x.id == u.doctorId ? 1 : 2, "remark", "",
                    "is_doctor", x.isDoctor() ? 1 : 0, "is_dealer", x.isCoach() ? 1 : 0, "isDealer", x.isCoach()));
        }
        return out;
    }

    private static List<JsonObject> groupLabels() {
        List<JsonObject> out = new ArrayList<>();
        for (String label : GROUP_LABELS.split(";")) out.add(o("code", label.split(",")[0], "note", label.split(",")[1]));
        return out;
    }

    /** The alert settings: each kind on unless the user turned it off. */
    private static List<JsonObject> alerts(Store st, Store.User u, String extra) {
        List<JsonObject> out = new ArrayList<>();
        for (String kind : ALERTS.split(";")) {
            String[] f = kind.split(",");
            JsonObject set = st.find(u.id, "alert", Integer.parseInt(f[0]) * 100L + Integer.parseInt(f[1]));
            JsonObject item = o("category", Integer.parseInt(f[0]), "type", Integer.parseInt(f[1]), "categoryName", f[2],
                    "typeName", f[3], "isRemind", set == null || set.get("isRemind").getAsBoolean());
            item.add(extra, "enable".equals(extra) ? new com.google.gson.JsonPrimitive(true) : new com.google.gson.JsonPrimitive(""));
            out.add(item);
        }
        return out;
    }

    /** A user applies to the coach with this code (or phone number); true when the application waits for the coach. */
    private static boolean apply(Store st, Store.User u, String code) {
        if (code.isEmpty()) throw new BackendServer.Fail("not-dealer-code");
        Store.User coach = code.matches("1\\d{10}") ? st.byPhone(code) : st.byDealerCode(code);
        if (coach == null) throw new BackendServer.Fail(code.matches("\\d+") && code.length() == 11 ? "not-found-user" : "coach-number-not-exist");
        if (!coach.isCoach()) throw new BackendServer.Fail("not-dealer-code");
        if (coach.id == u.id || u.coachId == coach.id) throw new BackendServer.Fail("has-choose-dealer");
        for (JsonObject log : pending(st, coach)) {
            if (log.get("userId").getAsInt() == u.id) return true;
        }
        st.add(coach.id, "apply", o("userId", u.id, "state", 0));
        return true;
    }

    /** The user becomes the coach's customer. */
    private static void bind(Store.User u, Store.User coach) {
        u.coachId = coach.id;
        u.profile.addProperty("is_fill_dealer_code", "1");
        u.profile.addProperty("dealer_code", coach.dealerCode);
    }

    private static List<JsonObject> pending(Store st, Store.User coach) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject log : st.list(coach.id, "apply")) if (log.get("state").getAsInt() == 0) out.add(log);
        return out;
    }
}
