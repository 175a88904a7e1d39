/*
 * Base application that keeps a static reference to itself, sets up app caches and the data
 * service manager on start, and starts the analytics and push SDKs only once the privacy policy
 * has been accepted. It also tracks a contact cache time both in memory and in local storage.
 * Comparing the two tells whether the cached contacts are stale. Subclasses overriding onCreate
 * must call super.
 */
package com.ixdelix.dataserviceslibrary;

import androidx.annotation.CallSuper;

import com.ixdelix.commonlibrary.App;
import com.ixdelix.dataserviceslibrary.cache.AppCacheData;
import com.ixdelix.dataserviceslibrary.cache.AppLocalData;
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager;
import com.ixdelix.dataserviceslibrary.manager.PushManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.IOException;
import java.io.InputStream;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class DataApplication extends App {

    /**
     * Stays null until set; initDratavanLib then reports "0".
     */
    private String cacheTime = null;

    /**
     * Null until onCreate runs.
     */
    private static DataApplication instance2;

    public static DataApplication getApplicationInstance() {
        return instance2;
    }

    private void initPicasso() {
        DataServiceManager.Companion.getInstance().init(this);
    }

    /**
     * Writes the value both in memory and to local storage, so initLoadingDialog returns false
     * right after.
     */
    public void saveContactCacheTime(@NotNull String cacheTime) {
        this.cacheTime = cacheTime;
        AppLocalData.INSTANCE.setContactCacheTimeTemp(cacheTime);
    }

    /**
     * With no time set, "0" against "0" gives false; "5" gives true.
     */
    public boolean isCacheTimeDifferent(String cacheTime) {
        return !initDratavanLib().equals(cacheTime);
    }

    public void setCacheTime(String cacheTime) {
        this.cacheTime = cacheTime;
    }

    public String initDratavanLib() {
        return this.cacheTime == null ? "0" : this.cacheTime;
    }

    @Override
    @CallSuper
    public void onCreate() {
        super.onCreate();
        instance2 = this;
        AppCacheData.INSTANCE.init(this);
        // Without consent, no analytics or push setup runs here; the method is public so it can
        // run later.
        if (AppLocalData.INSTANCE.isAgreementPrivacyPolicy()) {
            initWidgetLibrary();
        }

        initPicasso();
    }

    public void initWidgetLibrary() {
        // Default channel, kept if the asset is missing or unreadable or has no channel_id.
        String channel_id = "Umeng";

        try (InputStream stream = this.getAssets().open("init.json")) {
            StringBuilder builder = new StringBuilder();
            byte[] buffer = new byte[1024];

            int read;
            while ((read = stream.read(buffer)) != -1) {
                builder.append(new String(buffer, 0, read));
            }

            String text = builder.toString();
            JSONObject json = new JSONObject(text);
            // getString throws JSONException when the key is absent, which the catch turns into
            // keeping the default.
            channel_id = json.getString("channel_id");
        } catch (IOException | JSONException throwables) {
            // keep the channel determined so far
        }

        // The analytics SDK is configured before the push manager is initialised.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", channel_id, 1, "YOUR_UMENG_PUSH_SECRET");
        PushManager.getInstance().init(this);
        PushManager.getInstance().setLogEnabled(false);
        PushManager.getInstance().setNotificationNumber(2);
        PushManager.getInstance().setNoDisturbTime(23, 7);
        PushManager.getInstance().registerClickHandler();
        PushManager.getInstance().registerMessageHandler();
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.setSecret(this, "YOUR_UMENG_PUSH_SECRET");
        MiPushRegistar.register(this, "YOUR_MI_PUSH_APP_ID", "YOUR_MI_PUSH_APP_KEY");
        HuaWeiRegister.register(this);
        // Registration comes last, after the click and message handlers and the vendor registrars
        // are set up.
        PushManager.getInstance().register();
    }

    public boolean initLoadingDialog() {
        // After a restart cacheTime is null, so "0" is compared with the saved value, e.g. "5",
        // giving true.
        return !this.initDratavanLib().equals(AppLocalData.INSTANCE.getContactCacheTimeTemp());
    }

}
