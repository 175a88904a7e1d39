/*
 * Shows and drives the audit flow for a coach photo: it fetches the current audit status, keeps it
 * in `stat` as one of the state constants, and `changeState` redraws the two image views, the tip
 * text and the button label to match. Button taps go through `switchStatus` (or straight to the
 * image picker once approved), and image taps open the picker only while no photo is pending. A
 * picked file moves the screen to ADJUST, and `postCoachImage` uploads it and moves it to
 * CHECK_IN. `getDealerImage` uses the views and `pageWrapper` built in `initView`, so those must
 * exist before it runs.
 */
package com.ixdelix.app.activity.coach;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.easeui.R;
import com.ixdelix.commonlibrary.base.BaseTittleActivity;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper;
import com.ixdelix.commonlibrary.widget.picpicker.view.ImageSelectorActivity;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.DealerImageBean;
import com.ixdelix.dataserviceslibrary.domain.BaseBean;
import com.ixdelix.dataserviceslibrary.net.MainThreadGsonCallback;
import com.ixdelix.dataserviceslibrary.net.NetRequester;
import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class CoachImageActivity extends BaseTittleActivity {
    public static String IMAGE_ADDR = "image_addr";
    public static String STAT = "stat";
    /**
     * Values held in `stat`: CHECK_SUCCESS, FAIL and CHECK_IN come from the server status,
     * NO_UNLOAD means nothing has been submitted or loading failed, and ADJUST means a local image
     * has been picked and waits for submission.
     */
    public static int CHECK_SUCCESS = 1;
    public static int FAIL = 2;
    public static int CHECK_IN = 3;
    public static int ADJUST = 4;
    public static int NO_UNLOAD = 0;
    /**
     * Shows a real photo, either the approved one from the server or the locally picked file,
     * while `img_coach_hip` shows a per-state placeholder drawable; both open the picker in some
     * states.
     */
    private ImageView img_coach;
    private ImageView img_coach_hip;
    private Button bt;
    private String image_addr;
    private TextView tip, tv_status_tips;
    /**
     * Set only when the server status is "1", then loaded by Picasso in the CHECK_SUCCESS branch.
     */
    private String image_success_addr;
    /**
     * Server-provided failure text, shown after the prefix in the FAIL branch.
     */
    private String reason;
    private int stat;
    private PageWrapper pageWrapper;

    /**
     * Only repaints and never changes `stat`. The final else covers ADJUST and any other value,
     * showing the picked file decoded from disk.
     */
    private void changeState() {
        if (NO_UNLOAD == stat) {
            img_coach_hip.setVisibility(View.VISIBLE);
            img_coach_hip.setBackgroundResource(R.drawable.img_coach_add);
            img_coach.setVisibility(View.INVISIBLE);
            tv_status_tips.setText("您还未上传发现管理师照片 \n 点此上传照片");
            bt.setText("上传");
        } else if (FAIL == stat) {
            img_coach_hip.setVisibility(View.VISIBLE);
            img_coach_hip.setBackgroundResource(R.drawable.img_coach_fail);
            img_coach.setVisibility(View.INVISIBLE);
            tv_status_tips.setText("审核失败原因:" + reason);
            bt.setText("重新提交审核");
        } else if (CHECK_IN == stat) {
            img_coach_hip.setVisibility(View.VISIBLE);
            img_coach_hip.setBackgroundResource(R.drawable.img_coach_checking);
            img_coach.setVisibility(View.INVISIBLE);
            tv_status_tips.setText("您的发现管理师照片正在审核中 \n 请耐心等待");
            bt.setText("确定");
        } else if (CHECK_SUCCESS == stat) {
            img_coach_hip.setVisibility(View.GONE);
            img_coach.setVisibility(View.VISIBLE);
            Picasso.with(this).load(image_success_addr).into(img_coach);
            tv_status_tips.setText("您当前使用的发现管理师的照片");
            bt.setText("重选图片");
        } else {
            img_coach_hip.setVisibility(View.INVISIBLE);
            img_coach.setVisibility(View.VISIBLE);
            // With no path the decode is skipped, so the image view keeps whatever it showed
            // before.
            if (!TextUtils.isEmpty(image_addr)) {
                img_coach.setImageBitmap(BitmapFactory.decodeFile(image_addr));
            }
            tv_status_tips.setText("");
            bt.setText("提交");
        }
    }


    @Override
    protected void initData() {
        getDealerImage();

    }


    /**
     * Maps the server reply to a state. Example: status "0" gives CHECK_IN, "1" gives
     * CHECK_SUCCESS plus the image URL, and any other value, null included, gives FAIL plus the
     * reason.
     */
    private void getDealerImage() {
        pageWrapper.showLoading();
        String url = "https://backend.coachservice.example/api/audit/loadDealerImage.action";
        NetRequester.getInstance().getSignedJson(url, new TaggedJsonCallback<DealerImageBean>(DealerImageBean.class) {
            @Override
            public void onSuccess(DealerImageBean response, Object tag) {
                hideLoading();
                // A reply counts as loaded only when the message matches this marker; otherwise
                // the error page is shown and `stat` becomes NO_UNLOAD without a repaint.
                if ("audit-image-success".equals(response.getErrormessage())) {
                    pageWrapper.showContent();
                    if ("0".equals(response.getStatus())) {
                        stat = CHECK_IN;
                    } else if ("1".equals(response.getStatus())) {
                        stat = CHECK_SUCCESS;
                        image_success_addr = response.getImageUrl();
                    } else {
                        stat = FAIL;
                        reason = response.getReason();
                    }
                    changeState();
                } else {
                    pageWrapper.showError();
                    stat = NO_UNLOAD;
                    ToastUtils.show("加载失败");
                }
            }

            @Override
            public void onFail(String errorMsg, Object tag) {
                hideLoading();
                // The not-submitted marker arrives as a failure but is a normal state: content is
                // shown in the upload state instead of the error page.
                if ("not-submit-image".equals(errorMsg)) {
                    pageWrapper.showContent();
                    stat = NO_UNLOAD;
                    changeState();
                } else {
                    pageWrapper.showError();
                    ToastUtils.show("加载失败");
                }
            }
        });
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.btn_coach_do).setOnClickListener(this);
        findViewById(R.id.im_coach_img).setOnClickListener(this);

    }

    @Override
    protected void initView() {
        img_coach = findViewById(R.id.im_coach_img);
        img_coach_hip = findViewById(R.id.im_coach_img1);
        img_coach_hip.setOnClickListener(this);
        tv_status_tips = findViewById(R.id.tv_status_tips);


        setTittle("发现管理师照片展示");
        setRightImageBtnVisibility(View.GONE);
        // Draws the upload placeholder up front, so the screen has a defined state before the
        // fetch answers.
        stat = NO_UNLOAD;
        bt = findViewById(R.id.btn_coach_do);
        bt.setOnClickListener(this);
        changeState();


        // Wraps the content container so that loading, error and content can be swapped; retry
        // runs the same fetch again.
        PageWrapper.Builder pageWrapperBuilder = PageWrapper.Companion.with(findViewById(R.id.fr_show));
        pageWrapperBuilder.onRetry(() -> {
            getDealerImage();
            return null;
        });
        pageWrapper = pageWrapperBuilder.build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == ImageSelectorActivity.REQUEST_IMAGE) {
                // Only the first returned path is used; an empty or missing list leaves the state
                // unchanged.
                ArrayList<String> list = (ArrayList<String>) data.getSerializableExtra("outputList");
                if (list != null && list.size() > 0) {
                    image_addr = list.get(0);
                    stat = ADJUST;
                    changeState();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_coach_do:
                // Once a photo is approved, the button opens the picker directly; every other
                // state goes through `switchStatus`.
                if (CHECK_SUCCESS == stat) {
                    ImageSelectorActivity.start(this,
                            1,
                            1,
                            2,
                            true,
                            false,
                            true,
                            3,
                            4);
                } else {
                    switchStatus();
                }
                break;
            case R.id.im_coach_img1:
            case R.id.im_coach_img:
                // Image taps open the picker only in NO_UNLOAD or ADJUST; in other states they do
                // nothing.
                if (NO_UNLOAD == stat || ADJUST == stat) {
                    ImageSelectorActivity.start(this,
                            1,
                            1,
                            2,
                            true,
                            false,
                            true,
                            3,
                            4);
                }
                break;
        }
    }

    /**
     * Button action per state: FAIL and CHECK_SUCCESS go back to NO_UNLOAD so a new photo can be
     * picked, CHECK_IN closes the screen, and NO_UNLOAD, ADJUST or any other value upload the
     * picked file if a path exists.
     */
    private void switchStatus() {
        if (NO_UNLOAD == stat) {
            if (!TextUtils.isEmpty(image_addr)) {
                postCoachImage();
            } else {
                ToastUtils.show("请选择图片");
            }
        } else if (FAIL == stat) {
            stat = NO_UNLOAD;
            changeState();
        } else if (CHECK_IN == stat) {
            finish();
        } else if (CHECK_SUCCESS == stat) {
            stat = NO_UNLOAD;
            changeState();
        } else {
            if (!TextUtils.isEmpty(image_addr)) {
                postCoachImage();
            } else {
                ToastUtils.show("请选择图片");
            }
        }
    }

    /**
     * Sends a multipart request with the current user id as the "userId" field and the picked file
     * path under "image"; `showLoading` here is balanced by `hideLoading` in both callbacks.
     */
    private void postCoachImage() {
        showLoading();
        String id = UserConfigProvider.getInstanceOrCreate().getUserId();

        String url = "https://backend.coachservice.example/api/audit/submitImage.action";
        HashMap<String, String> members = new HashMap<>();
        members.put("userId", id);

        HashMap<String, String> file = new HashMap<>();
        file.put("image", image_addr);

        NetRequester.getInstance().uploadMultipartGson(members, file, url, new MainThreadGsonCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onFail(String errorMsg) {
                hideLoading();
                ToastUtils.show("提交失败");
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                hideLoading();
                // Any other message keeps the current state, so the user can press submit again.
                if ("submit-image-success".equals(baseBean.getErrormessage())) {
                    stat = CHECK_IN;
                    changeState();
                } else {

                    ToastUtils.show("提交失败");
                }
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_coach_image;
    }

}
