/*
 * Lazily created singleton that answers questions about the signed-in user and decides
 * once-per-period UI prompts. User data comes from AppJsonCache (user bean, principles, IM and
 * invite info) and from AppLocalData (user id, token, time stamps, flags); guide flags live in a
 * private SharedPreferences file. Many "should…" checks both test and record, so calling one
 * counts as showing the prompt. The user's identity is derived from the cached bean by
 * getUserIdentity, and the coach and regular-user predicates all build on that result.
 */
package com.ixdelix.dataserviceslibrary.repositories.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.util.DateFormatUtils;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.SignUpBean;
import com.ixdelix.dataserviceslibrary.bean.user.PrinciplesBean;
import com.ixdelix.dataserviceslibrary.cache.AppJsonCache;
import com.ixdelix.dataserviceslibrary.cache.AppLocalData;
import com.ixdelix.dataserviceslibrary.domain.IMInfoBean;
import com.ixdelix.dataserviceslibrary.domain.InviterInfo;
import com.ixdelix.dataserviceslibrary.domain.UserBean;

import java.util.ArrayList;
import java.util.Objects;

import static com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider.UserIdentity.*;

/**
 * user config provider
 */
public class UserConfigProvider {

    /**
     * Holds the single shared instance, created on first access by getInstance or
     * getInstanceOrCreate.
     */
    private static UserConfigProvider instance = null;

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner test under the class lock stops two threads from each creating one.
     */
    public static UserConfigProvider getInstance() {
        if (instance == null) {
            synchronized (UserConfigProvider.class) {
                if (instance == null) {
                    instance = new UserConfigProvider();
                }
            }
        }
        return instance;
    }

    public static UserConfigProvider get() {
        return getInstance();
    }

    /**
     * Follows the same double-checked lazy creation as getInstance and returns the same shared
     * instance.
     */
    public static UserConfigProvider getInstanceOrCreate() {
        if (instance == null) {
            synchronized (UserConfigProvider.class) {
                if (instance == null) {
                    instance = new UserConfigProvider();
                }
            }
        }
        return instance;
    }

    private UserConfigProvider() {

    }

    /**
     * Returns true at most once per 24 hours and stamps the current time when it does; -1 means
     * never shown. With a last time of 1000 ms, a call at 1000 + 86,400,000 ms still returns
     * false, and a call one ms later returns true.
     */
    public boolean shouldShowUpdateDialog() {
        long now = System.currentTimeMillis();
        long lastShownTime = getGuidePrefs().getLong("SHOW_UPDATE_DIALOG_TIME_TEMP", -1);
        if (now - lastShownTime <= 24 * 60 * 60 * 1000 && lastShownTime != -1) {
            return false;
        }
        getGuidePrefs().edit().putLong("SHOW_UPDATE_DIALOG_TIME_TEMP", now).apply();
        return true;
    }

    public boolean hasNoUserInfo() {
        return getUserInfo() == null;
    }

    /**
     * 检查是否需要上报运动步数
     * @return
     */
    public boolean shouldUploadStep() {
        // True only once per date string from DateFormatUtils: the first call on a new day stores
        // that day and returns true, and later calls that day return false.
        if (Objects.equals(DateFormatUtils.getTodayDateString(), getGuidePrefs().getString("UPLOAD_STEP", ""))) {
            return false;
        }
        getGuidePrefs().edit().putString("UPLOAD_STEP", DateFormatUtils.getTodayDateString()).apply();
        return true;
    }

    /**
     * 是否是称重的用户
     * @return
     */
    public boolean isOnWeightUser() {
        UserBean userBean = getUserInfo();
        // Null-safe; only an onWeight value of exactly 1 counts.
        return userBean != null && 1 == userBean.getOnWeight();
    }

    /**
     * 检查是否展示推送弹窗
     * @return
     */
    public boolean shouldShowPushDialog() {
        long now = System.currentTimeMillis();
        long lastShownTime = AppLocalData.INSTANCE.getPushUserTimeTemp();
        // Same 24-hour window and -1 "never shown" rule as shouldShowUpdateDialog, but the time
        // stamp is kept in AppLocalData instead of the guide preferences.
        if (now - lastShownTime <= 24 * 60 * 60 * 1000 && lastShownTime != -1) {
            return false;
        }
        AppLocalData.INSTANCE.setPushUserTimeTemp(now);
        return true;
    }

    /**
     * 检查是否展示用户签约的弹窗（每24小时最多一次）
     * @return
     */
    public boolean shouldShowUserSignedDialog() {
        long now = System.currentTimeMillis();
        long lastShownTime = AppLocalData.INSTANCE.getUserSignedDialogTimeTemp();
        // Same 24-hour read-then-stamp rule, with its own separate stamp in AppLocalData.
        if (now - lastShownTime <= 24 * 60 * 60 * 1000 && lastShownTime != -1) {
            return false;
        }
        AppLocalData.INSTANCE.setUserSignedDialogTimeTemp(now);
        return true;
    }

    /**
     * 初次打开医疗百科提醒
     * @return
     */
    public boolean isFirstOpenMedical() {
        // Defaults to true until setFirstOpenMedical writes a value.
        return getGuidePrefs().getBoolean("IS_FIRST_OPEN_MEDICAL", true);
    }

    /**
     * 初次打开医疗百科提醒
     * @param isFirstOpen
     */
    public void setFirstOpenMedical(boolean isFirstOpen) {
        getGuidePrefs().edit().putBoolean("IS_FIRST_OPEN_MEDICAL", isFirstOpen).apply();
    }

    /**
     * save customer first open
     */
    public int saveCustomerFirstOpen(int value) {
        // Writes the value only while the stored value is 0 and returns the value found before the
        // call. With 0 stored, a call with 5 stores 5 and returns 0; every later call returns 5
        // and changes nothing. The three save methods below follow the same rule on their own
        // fields.
        int storedValue = AppLocalData.INSTANCE.getCustomerFirstOpen();
        if (storedValue == 0) {
            AppLocalData.INSTANCE.setCustomerFirstOpen(value);
        }
        return storedValue;
    }

    /**
     * save complain input
     */
    public int saveComplainInput(int value) {
        int storedValue = AppLocalData.INSTANCE.getSaveComplainInput();
        if (storedValue == 0) {
            AppLocalData.INSTANCE.setSaveComplainInput(value);
        }
        return storedValue;
    }

    /**
     * save no coach close chat input
     */
    public int saveNoCoachCloseChatInput(int value) {
        int storedValue = AppLocalData.INSTANCE.getSaveNoCoachCloseChatInput();
        if (storedValue == 0) {
            AppLocalData.INSTANCE.setSaveNoCoachCloseChatInput(value);
        }
        return storedValue;
    }
    /**
     * save three sentences close chat input
     */
    public int saveThreeSentencesCloseChatInput(int value) {
        int storedValue = AppLocalData.INSTANCE.getSaveThreeSentencesCloseChatInput();
        if (storedValue == 0) {
            AppLocalData.INSTANCE.setSaveThreeSentencesCloseChatInput(value);
        }
        return storedValue;
    }

    /**
     * save user info
     *
     * @param userBean user info
     */
    public void saveUserInfo(UserBean userBean, boolean saveToken) {
        AppJsonCache.INSTANCE.setUserInfo(userBean);
        // userBean must be non-null, since it is dereferenced right after being cached. The id is
        // also kept separately so getUserId can still return it when the JSON cache has no user.
        AppLocalData.INSTANCE.setUser_id(userBean.getId());
        if (saveToken) {
            // When saveToken is false, any earlier token stays in place, and isLoggedIn still
            // checks that token.
            AppLocalData.INSTANCE.setToken(userBean.getToken());
        }
    }

    /**
     * clean the cached user data
     */
    public void cleanUserCache() {
        AppJsonCache.INSTANCE.cleanUserCache();
    }

    /**
     * @return user's principle info
     */
    public ArrayList<PrinciplesBean> getPrinciplesInfo() {
        if (AppJsonCache.INSTANCE.getPrinciplesInfo() != null) {
            // Returns a new ArrayList copy of the cached list, so callers changing the result do
            // not change the cached list object; with no cached list, an empty list is returned.
            return new ArrayList<>(AppJsonCache.INSTANCE.getPrinciplesInfo());
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * @param principlesBeans principle beans
     */
    public void setPrinciplesInfo(ArrayList<PrinciplesBean> principlesBeans) {
        AppJsonCache.INSTANCE.setPrinciplesInfo(principlesBeans);
    }

    /**
     * @return token from local data
     */
    public String getToken() {
        return AppLocalData.INSTANCE.getToken();
    }

    /**
     * @return user info
     */
    public UserBean getUserInfo() {
        return AppJsonCache.INSTANCE.getUserInfo();
    }

    /**
     * 登录状态
     * @return boolean
     */
    @WorkerThread
    public boolean isLoggedIn(){
        //token不为空并且用户信息不为null才算得上是完全登录
        if (getUserInfo() != null && !TextUtils.isEmpty(this.getToken()) && !"null".equals(this.getToken()))
            return true;
        else
            return false;
    }

    /**
     * @return user's user id
     */
    public String getUserId() {
        UserBean userBean = getUserInfo();
        // Falls back to the id that saveUserInfo stored in AppLocalData when the JSON cache holds
        // no user bean.
        if (userBean == null) {
            return AppLocalData.INSTANCE.getUser_id();
        } else {
            return userBean.getId();
        }
    }

    /**
     * @return user's im user name
     */
    public String getImUserName() {
        // Gives null when no IM info is cached.
        return getUserImInfo() == null ? null : getUserImInfo().getImUserName();
    }

    /**
     * @return user's im info
     */
    public IMInfoBean getUserImInfo() {
        return AppJsonCache.INSTANCE.getUserImInfo();
    }

    /**
     * @param userImInfo user's im info
     */
    public void setUserImInfo(IMInfoBean userImInfo) {
        AppJsonCache.INSTANCE.setUserImInfo(userImInfo);
    }

    /**
     * @return 邀请注册的信息
     */
    public SignUpBean.InviteConsultInfoBean getInviteConsultInfo() {
        return AppJsonCache.INSTANCE.getInviteConsultInfoBean();
    }

    /**
     * @return 邀请的信息，主要用来处理好友邀请
     */
    public InviterInfo getInviterInfo() {
        return AppJsonCache.INSTANCE.getInviterInfo();
    }
    public boolean hasSpecialRole(){
        // Requires a cached user, because the bean is dereferenced without a null check. A user
        // tag of 2, the doctor flag or the dealer flag is each enough.
        return getUserInfo().getUserTag() == 2 || getUserInfo().isDoctor() || getUserInfo().isIs_dealer();

    }
    /**
     * @param inviteConsultInfo 设置邀请信息
     */
    public void setInviteConsultInfo(SignUpBean.InviteConsultInfoBean inviteConsultInfo) {
        AppJsonCache.INSTANCE.setInviteConsultInfoBean(inviteConsultInfo);
    }
    /**
     * @param inviterInfo 设置邀请信息
     */
    public void setInviterInfo(InviterInfo inviterInfo) {
        AppJsonCache.INSTANCE.setInviterInfo(inviterInfo);
    }

    /**
     * 设置补丁包版本号
     * @param version 版本号
     */
    public void setPatchVersion(int version){
        getGuidePrefs().edit().putInt("PATCH_VERSION", version).apply();
    }

    public boolean isMallPurchaseUser() {
        UserBean user = getUserInfo();
        return user != null && user.getPurchaseFromMall() == 1;
    }

    public int getPatchVersion(){
        return getGuidePrefs().getInt("PATCH_VERSION",-1);
    }

    public enum UserIdentity {
        /**
         * 教练
         */
        USER_IDENTITY_COACH,

        /**
         * 销售
         */
        USER_IDENTITY_COACH_SALE,

        /**
         * 售后
         */
        USER_IDENTITY_COACH_SERVICE,

        /**
         * 不需V权限 却没有验证的代表个人魅力的教练
         */
        USER_IDENTITY_COACH_V_POSITIVE,

        /**
         * 体验版 V权限
         */
        USER_IDENTITY_COACH_V_EXPERIENCE,

        /**
         * 正式版 V权限
         */
        USER_IDENTITY_COACH_V_AUTHENTICATION,

        /**
         * 普通用户 未填写教练码
         */
        USER_IDENTITY_USER_NO_COACH,

        /**
         * 普通用户 填写教练码
         */
        USER_IDENTITY_USER_HAVE_COACH,

        /**
         * 普通用户 未填写教练码，但早期已在系统录入
         */
        USER_IDENTITY_USER_HAVE_COACH_NO_RECORD
    }

    /**
     * 取出保存在本地的用户身份
     */
    @NonNull
    public UserIdentity getUserIdentity() {
        // No cached user gives the plain regular-user identity. Dealers are classified by V-auth
        // status and dealer role; everyone else is classified by coach-code fields.
        final UserBean user = getUserInfo();
        if (user  == null) {
            return UserIdentity.USER_IDENTITY_USER_NO_COACH;
        }
        if (user.isIs_dealer()) {
            return getIdentityFromVAuth(user);
        }
        return getIdentityFromBean(user);
    }

    /**
     * 是否是未成年用户
     * @return true 未成年用户 false 成年用户
     */
    public boolean isMinorUser() {
        final UserBean user = getUserInfo();
        // Requires invite-consult info to be cached whenever a user is cached, because its
        // hasInviteTag is read directly. A user with an invite tag is never treated as a minor,
        // whatever the age.
        return user != null && !getInstanceOrCreate().getInviteConsultInfo().hasInviteTag && user.getAge() < 18;
    }

    /**
     * 首页健康计划弹框标记，取一次后清空
     * @return
     */
    public boolean consumeHomeHealthPlanSuccess() {
        // Read-and-clear: the first call after markHomeHealthPlanSuccess returns true, and later
        // calls return false until it is marked again.
        if (AppLocalData.INSTANCE.isHomeShowHealthPlanSuccess()) {
            AppLocalData.INSTANCE.setHomeShowHealthPlanSuccess(false);
            return true;
        }
        return false;
    }
    public boolean shouldShowManualInputNotice() {
        // Shown once per user id. Only the last id is stored, so switching to another account
        // shows the notice again, and so does switching back.
        if(Objects.equals(getUserId(),getGuidePrefs().getString("NOTICE_MANUAL_INPUT",""))){
            return false;
        }
        getGuidePrefs().edit().putString("NOTICE_MANUAL_INPUT",getUserId()).apply();
        return true;
    }
    /**
     * 标记打开首页的健康计划笔记之后
     */
    public void markHomeHealthPlanSuccess() {
        AppLocalData.INSTANCE.setHomeShowHealthPlanSuccess(true);
    }
   public boolean isBeautyUserOnly(){
        // Requires a cached user; true for beauty users who are not beauty merchants.
        return getUserInfo().isBeautyUser() && !getUserInfo().isBeautyMerchant();
    }

    /**
     * 判断用户是否是教练
     *
     * @return true 是教练   false 不是教练
     */
    public boolean isCoach() {
        final UserIdentity identity = getUserIdentity();
        // Any coach identity counts, and so does a beauty merchant, whose identity may otherwise
        // be a regular-user value.
        return identity == USER_IDENTITY_COACH_V_AUTHENTICATION
                || identity == USER_IDENTITY_COACH_V_POSITIVE
                || identity == USER_IDENTITY_COACH_V_EXPERIENCE
                || identity == USER_IDENTITY_COACH
                || identity == USER_IDENTITY_COACH_SALE
                || getInstance().isBeautyMerchantUser()
                || identity == USER_IDENTITY_COACH_SERVICE;
    }

    public boolean isBeautyMerchantUser() {
        UserBean user = getUserInfo();
        return user != null && user.isBeautyUser() && user.isBeautyMerchant();
    }
    public boolean isDealerTypeOne() {
        // Requires a cached user whenever isCoach is true, because the dealer type is read without
        // a null check. The dealer-type checks below follow the same rule.
        return isCoach() && getUserInfo().getDealerType() == 1;
    }
    public boolean isDoctor(){
        return getUserInfo().isDoctor();
    }
    public boolean isDealerTypeOneOrTwo() {
        return isCoach() && ((getUserInfo().getDealerType() == 1) || (getUserInfo().getDealerType() == 2));
    }
    public boolean isDealerTypeTwo() {
        return isCoach() && (getUserInfo().getDealerType() == 2);
    }

    public boolean isDealerTypeZero() {
        return isCoach() && (getUserInfo().getDealerType() == 0);
    }

    public boolean isCoachSale() {
        return getUserIdentity() == USER_IDENTITY_COACH_SALE;
    }

    public boolean isCoachService() {
        return getUserIdentity() == USER_IDENTITY_COACH_SERVICE;
    }

    public boolean isRegularUser() {
        final UserIdentity identity = getUserIdentity();
        return identity == USER_IDENTITY_USER_NO_COACH ||
                identity == USER_IDENTITY_USER_HAVE_COACH ||
                identity == USER_IDENTITY_USER_HAVE_COACH_NO_RECORD;
    }

    public boolean isVerifiedCoach() {
        final UserIdentity identity = getUserIdentity();
        return identity == USER_IDENTITY_COACH_V_AUTHENTICATION
                || identity == USER_IDENTITY_COACH_V_POSITIVE
                || identity == USER_IDENTITY_COACH_V_EXPERIENCE;
    }

    private UserIdentity getIdentityFromBean(UserBean user) {
        // A coach code counts only when the fill flag is the string "1" and the code is non-empty.
        // A flag of "1" with an empty code falls through to the later checks.
        if ("1".equals(user.getIs_fill_dealer_code()) && !TextUtils.isEmpty(user.getDealer_code())) {
            //如果填写了教练码,则是普通用户有教练的状态
            return USER_IDENTITY_USER_HAVE_COACH;
        }
        if ("1".equals(user.getIs_register_in_be())) {
            //未填写教练码,但是早期录入是名字在系统的
            return USER_IDENTITY_USER_HAVE_COACH_NO_RECORD;
        }

        return USER_IDENTITY_USER_NO_COACH;
    }

    private UserIdentity getIdentityFromVAuth(UserBean bean) {
        // Maps the V-auth status to a default identity, which the dealer role may then override.
        // For example, status 3 with role 2 gives COACH_SALE, and status 3 with role 0 gives
        // V_EXPERIENCE.
        final int vAuth = bean.getVAuthStatus();
        switch (vAuth) {
            case 0:
                //不做处理 取dealer的值
                return getIdentityFromDealerRole(bean, USER_IDENTITY_COACH);
            case 1:
                //验证成功历史
                return getIdentityFromDealerRole(bean, USER_IDENTITY_COACH_V_AUTHENTICATION);
            case 2:
                //因为一些个人魅力 被赋予V权限
                return getIdentityFromDealerRole(bean, USER_IDENTITY_COACH_V_POSITIVE);
            case 3:
                //体验V权限
                return getIdentityFromDealerRole(bean, USER_IDENTITY_COACH_V_EXPERIENCE);
            default:
        }
        // Status values other than 0 to 3 fall back to the plain coach default.
        return getIdentityFromDealerRole(bean, USER_IDENTITY_COACH);
    }

    /**
     * 取出用户身份的地方，要把dealerRole这个标志位加上
     *
     * @param bean         User Bean
     * @param defaultValue 默认值
     * @return 由dealerRole处理后的默认值
     */
    private UserIdentity getIdentityFromDealerRole(UserBean bean, UserIdentity defaultValue) {
        // Roles 2 and 3 override the default with sale or service; roles 0 and 1 and any other
        // value keep the default passed in.
        final int dealerRole = bean.getDealerRole();
        switch (dealerRole) {
            case 0:
            case 1:
                return defaultValue;
            case 2:
                return UserIdentity.USER_IDENTITY_COACH_SALE;
            case 3:
                return UserIdentity.USER_IDENTITY_COACH_SERVICE;
            default:
                return defaultValue;
        }
    }

    @WorkerThread
    public boolean isProfileComplete() {
        UserBean user = getUserInfo();

        // Complete means a non-empty birthdate and gender and a height other than 0; no cached
        // user counts as incomplete.
        return user != null && !TextUtils.isEmpty(user.getBirthdate())
                && user.getHeight() != 0 && !TextUtils.isEmpty(user.getGender());
    }

    public UserIdentity getCoachIdentityFromUpperRole() {
        // Requires a cached user. The upper dealer role is mapped like getIdentityFromDealerRole
        // with a plain-coach default: 2 gives sale, 3 gives service, and any other value gives
        // coach.
        final int role = getUserInfo().getUpperDealerRole();
        UserIdentity identity = USER_IDENTITY_COACH;
        switch (role) {
            case 0:
                identity = USER_IDENTITY_COACH;
                break;
            case 1:
                identity = USER_IDENTITY_COACH;
                break;
            case 2:
                identity = USER_IDENTITY_COACH_SALE;
                break;
            case 3:
                identity = USER_IDENTITY_COACH_SERVICE;
                break;
            default:
                break;
        }
        return identity;
    }

    public long getTimeDifference(){
        // Returns the seconds offset that AdStartUpRepository saves whenever startup info is
        // stored.
        return AdStartUpRepository.getTimeDifference();
    }

    /**
     * 新版本指南等缓存都放这里
     *
     * @return
     */
    private SharedPreferences getGuidePrefs() {
        // Fetched by name on each call from the application instance, so every reader and writer
        // here shares one private file. Edits use apply, which updates the in-memory values at
        // once and writes to disk asynchronously.
        return App.getApplicationInstance().getSharedPreferences("GUIDE_SHARED_PREFERENCES", Context.MODE_PRIVATE);
    }

}
