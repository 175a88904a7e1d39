/*
 * Handles a click broadcast from the step module. With no stored user info it asks the login
 * provider to refresh the token; otherwise it opens StepActivity.
 */
package com.ixdelix.app.receiver;

import android.content.Context;
import android.content.Intent;

import com.ixdelix.dataserviceslibrary.provider.ILoginDataProvider;
import com.ixdelix.dataserviceslibrary.provider.ProviderManager;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;
import com.ixdelix.remmberstepmodule.step.BaseClickBroadcast;
import com.ixdelix.remmberstepmodule.view.StepActivity;

public class NotificationReceiver extends BaseClickBroadcast {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (UserConfigProvider.getInstanceOrCreate().hasNoUserInfo()) {
            ILoginDataProvider provider = ProviderManager.INSTANCE.getLoginDataProvider();
            if (provider != null) {
                provider.refreshToken();
            }
        }else{
            Intent i = new Intent(context, StepActivity.class);
            // NEW_TASK is required to start an activity from a receiver's non-activity context,
            // and CLEAR_TOP reuses an existing StepActivity in the task by closing the activities
            // above it.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);
        }
    }
}
