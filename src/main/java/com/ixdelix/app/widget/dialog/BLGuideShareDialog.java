/*
 * Guide dialog offering confirm, cancel, weekly-report and post-diary actions, all routed through
 * the dialog's own onClick. The constructor calls initViews, which stores the Context, sets the
 * layout and registers the dialog as click listener on four views. onClick branches on view id.
 * Two branches read an OthersBean from the tapped view's tag and open a topic page in
 * FullScreenWebActivity. Every other id is first forwarded to clickListener; then cancel closes
 * the dialog, weekly report opens the health report, and post diary starts PostDiaryActivity.
 */
package com.ixdelix.app.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdelix.app.activity.healthReport.HealthReportFragment;
import com.ixdelix.app.app.community.postdiary.PostDiaryActivity;
import com.ixdelix.app.web.FullScreenWebActivity;
import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.util.DensityUtils;
import com.ixdelix.commonlibrary.util.ScreenUtils;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.dataserviceslibrary.domain.healthlog.ShareDataBean;
import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords;
import com.ixdelix.dataserviceslibrary.repositories.app.HealthRecordsRepository;
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls;
import com.hyphenate.easeui.R;
import com.squareup.picasso.Transformation;

public class BLGuideShareDialog extends Dialog implements View.OnClickListener {
    private Button cancelButton, confirmButton;
    /**
     * Kept from initViews so onClick can launch activities; the weekly-report path casts it to
     * Activity.
     */
    private Context context;

    private int screenWidth;
    private View.OnClickListener clickListener;

    private UserHealthRecords healthRecords;

    public BLGuideShareDialog(Context context) {
        super(context, R.style.CustomDialog);
        screenWidth = ScreenUtils.getScreenWidth(App.getApplicationInstance());
        new Transformation() {

            @Override
            public Bitmap transform(Bitmap source) {

                int targetWidth = screenWidth / 2 - DensityUtils.dp2px(App.getApplicationInstance(), 16.0F);

                if (source.getWidth() == 0) {
                    return source;
                }

                //按照设置的宽度等比缩放
                double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                int targetHeight = (int) (targetWidth * aspectRatio);
                if (targetHeight != 0 && targetWidth != 0) {
                    Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                    if (result != source) {
                        // Same bitmap is returned if sizes are the same
                        source.recycle();
                    }
                    return result;
                } else {
                    return source;
                }
            }

            @Override
            public String key() {
                return "transformation desiredWidth";
            }
        };
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;

        // Must precede setContentView, because Android rejects requestFeature once content has
        // been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bian_guide_layout);

        TextView titleTv = findViewById(R.id.first_title_tv);
        TextView secondTitleTv = findViewById(R.id.second_title_tv);
        TextView contentTv = findViewById(R.id.content_tv);
        confirmButton = findViewById(R.id.confirm);
        cancelButton = findViewById(R.id.cancel);

        LinearLayout contentLlyout = findViewById(R.id.content_llyout);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        findViewById(R.id.tv_weekly_report).setOnClickListener(this);
        findViewById(R.id.tv_post_diary).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {


        // The tag must hold a ShareDataBean.OthersBean or the cast throws, and a null tag makes
        // the tap do nothing. Its topicId becomes a topic URL tagged with the source weigh_result.
        if (v.getId() == R.id.tv_follow) {
            ShareDataBean.OthersBean otherBean = (ShareDataBean.OthersBean) v.getTag();
            if (otherBean != null) {
                String url = WebUrls.INSTANCE.topicWithSourceUrl(otherBean.topicId, "weigh_result");
                FullScreenWebActivity.Companion.start(context, url);
            }
        } else if (v.getId() == R.id.beat_tv) {
            // Handled the same way as tv_follow, so both ids open the same topic page.
            ShareDataBean.OthersBean otherBean = (ShareDataBean.OthersBean) v.getTag();
            if (otherBean != null) {
                String url = WebUrls.INSTANCE.topicWithSourceUrl(otherBean.topicId, "weigh_result");
                FullScreenWebActivity.Companion.start(context, url);
            }
        } else {
            // Runs before the id checks below, so a listener sees confirm, cancel, weekly-report
            // and post-diary taps alike; confirm has no other effect here.
            if (clickListener != null) clickListener.onClick(v);
            if (v.getId() == R.id.cancel) {
                cancel();
            } else if (v.getId() == R.id.tv_weekly_report) {

                // Reloaded on every tap, so the check below reflects the latest stored records.
                healthRecords = HealthRecordsRepository.getHealthRecords();
                // Opens the report only when the first health log entry has at least one detail.
                // Null records, an empty log or an empty detail list all fall through to the
                // toast.
                if (healthRecords != null && healthRecords.getHealthLog() != null && healthRecords.getHealthLog().size() > 0
                        && healthRecords.getHealthLog().get(0).getDetails() != null && healthRecords.getHealthLog().get(0).getDetails().size() > 0) {
                    // context must be an Activity here, otherwise the cast throws
                    // ClassCastException.
                    HealthReportFragment.Companion.intentTo((Activity) context, healthRecords, null, false, false, 0, false);
                } else {
                    ToastUtils.showToast(context, com.hyphenate.easeui.R.string.app_week_report_null);
                }


            } else if (v.getId() == R.id.tv_post_diary) {

                // Starts the diary screen without dismissing this dialog.
                Intent intent = new Intent(context, PostDiaryActivity.class);
                context.startActivity(intent);

            }
        }
    }

}
