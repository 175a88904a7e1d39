/*
 * Deprecated plain-Activity base that ties screens to Umeng analytics and push. onCreate fetches
 * the input method service and reports the app start to PushAgent. onResume and onPause report to
 * MobclickAgent, and the soft keyboard is hidden on back press and on destroy.
 */
package com.ixdelix.commonlibrary.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

@Deprecated
public class DeprecatedBaseActivtiy extends Activity {
    private InputMethodManager inputMethodManager;

    /**
     * Does nothing when the window's soft input mode equals the hidden state or no view has focus;
     * it depends on inputMethodManager having been set in onCreate.
     */
    protected void hideSoftKeyboard() {
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams
                .SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        hideSoftKeyboard();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inputMethodManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    protected void onDestroy() {

        // The keyboard is hidden before super.onDestroy.
        hideSoftKeyboard();
        super.onDestroy();
    }

    @CallSuper
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @CallSuper
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
