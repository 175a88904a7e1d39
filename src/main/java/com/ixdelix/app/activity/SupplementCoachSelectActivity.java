/*
 * First-run screen that lets the user skip, or choose how to supply a coach number, and passes the
 * HandlerState it received on to the next screen. onCreate must read mHandle from the launching
 * Intent before init wires the click listeners, because every branch of onClick packs that same
 * object under the key intent_health_data. The title-bar views come from the easeui R class, while
 * the screen's own layout and buttons come from the app R class.
 */
package com.ixdelix.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixdelix.commonlibrary.StatusBarUtil;
import com.ixdelix.commonlibrary.base.BaseActivity;
import com.ixdelix.dataserviceslibrary.HandlerState;
import com.hyphenate.easeui.R;

public class SupplementCoachSelectActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the launching Intent in onCreate. It is null if the caller supplied no
     * intent_health_data extra, and each click branch forwards it as it is.
     */
    private HandlerState mHandle;

    /*****
     * 初始化
     */
    private void init() {
        // 头部
        findViewById(R.id.tittle_bar_left_image).setVisibility(View.GONE);
        findViewById(R.id.tittle_bar_right_image).setVisibility(View.GONE);
        // The right-hand text view takes the place of the hidden right image and becomes a teal
        // skip button handled by onClick.
        TextView rightText = findViewById(R.id.tittle_bar_right_text);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("跳过");
        rightText.setTextColor(Color.parseColor("#2BD1B0"));
        rightText.setOnClickListener(this);
        TextView tvTitle = findViewById(R.id.tittle_bar_text_tittle);
        tvTitle.setText(getString(com.ixdelix.app.R.string.supplement_coach_select));

        findViewById(com.ixdelix.app.R.id.supplement_coach_number_camera).setOnClickListener(this);
        findViewById(com.ixdelix.app.R.id.supplement_coach_number_manual).setOnClickListener(this);
    }

    /*******
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        //右点
        if (v.getId() == R.id.tittle_bar_right_text) {
            // Skip opens HomePage and finishes this screen, so back navigation from HomePage does
            // not return here.
            Intent intent = new Intent(this, HomePage.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("intent_health_data", mHandle);
            intent.putExtras(bundle);
            startActivity(intent);

            finish();
        }

        else if (v.getId() == com.ixdelix.app.R.id.supplement_coach_number_camera) {
            Intent intent = new Intent(this, HomePage.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("intent_health_data", mHandle);
            // The camera choice also opens HomePage but adds supplement_coach_number as false.
            // Unlike skip, it does not finish this screen, which stays on the back stack.
            intent.putExtra("supplement_coach_number", false);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        else if (v.getId() == com.ixdelix.app.R.id.supplement_coach_number_manual) {
            // Manual entry opens the number screen with the same forwarded state, and this screen
            // also stays alive.
            Intent intent = new Intent(this, SupplementCoachNumberActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("intent_health_data", mHandle);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Returns false for every key without calling super, so the Activity's default onKeyDown
     * handling is bypassed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.ixdelix.app.R.layout.activity_supplement_coach_select);

        // A white color resource id from the AgentWeb library is passed to the status bar helper
        // to set light mode.
        int color = com.just.agentweb.R.color.white;
        StatusBarUtil.setLightMode(this, color, 0);

        mHandle = (HandlerState) getIntent().getSerializableExtra("intent_health_data");

        // init must run after setContentView because it looks up views in that layout.
        init();
    }

}
