/*
 * Runs the step screen: reads today's step count from the bound step service, derives distance,
 * calories, a food comparison and goal progress, and pushes them to the attached StepRecordView.
 * The constructor makes sure the step service is bound, or asks the user to enable sport first.
 * loadSteps reads once and then starts a 5-second polling loop driven by the Handler; each poll
 * overwrites the steps, stepDate and sportType fields and refreshes the views, and destroy stops
 * the loop. The first refresh after init uploads and saves the steps. A share dialog captures the
 * step layout as a bitmap and sends it to WeChat, Weibo, the community forwarding screen or the
 * gallery.
 */
package com.ixdelix.remmberstepmodule.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.base.BaseActivity;
import com.ixdelix.commonlibrary.base.BasePresenter;
import com.ixdelix.commonlibrary.util.BitmapSaver;
import com.ixdelix.commonlibrary.util.DateFormatUtils;
import com.ixdelix.commonlibrary.util.ExecutorHelper;
import com.ixdelix.commonlibrary.util.ScreenUtils;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog;
import com.ixdelix.commonlibrary.widget.picpicker.utils.DeviceUtils;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean;
import com.ixdelix.dataserviceslibrary.cache.AppLocalData;
import com.ixdelix.dataserviceslibrary.domain.BaseBean;
import com.ixdelix.dataserviceslibrary.domain.UserBean;
import com.ixdelix.dataserviceslibrary.domain.healthlog.HealthLogBean;
import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords;
import com.ixdelix.dataserviceslibrary.format.BitmapUtils;
import com.ixdelix.dataserviceslibrary.share2.WeiboShare;
import com.ixdelix.dataserviceslibrary.wechat.WeChatShare;
import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback;
import com.ixdelix.dataserviceslibrary.repositories.app.HealthRecordsRepository;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;
import com.ixdelix.dataserviceslibrary.share.sharebianla.ForwardingCenter;
import com.ixdelix.dataserviceslibrary.share.sharebianla.view.ForwardingActivity;
import com.ixdelix.remmberstepmodule.R;
import com.ixdelix.remmberstepmodule.StepServicesManager;
import com.ixdelix.remmberstepmodule.request.StepHistoryLoader;
import com.ixdelix.remmberstepmodule.request.StepUploader;
import com.ixdelix.remmberstepmodule.step.StepCounter;
import com.ixdelix.remmberstepmodule.step.StepDataUploader;
import com.ixdelix.remmberstepmodule.step.TodayStepService;
import com.ixdelix.remmberstepmodule.upload.contract.UploadContract;
import com.ixdelix.remmberstepmodule.view.StepActivity;
import com.ixdelix.remmberstepmodule.view.contract.StepRecordView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Presenter for StepRecordView; init must run before the first refresh, because it arms the
 * one-time upload and creates the repository that the upload uses.
 */
public class StepPresenter extends BasePresenter<StepRecordView> {
    private final Context          context;
    /**
     * Latest count read from the step service; it is written both on the main thread and on the
     * executor thread used by polling.
     */
    private       int              steps;
    private       int              sportType;
    /**
     * Message 1 runs one poll and message 2 cancels pending polls; both are handled by
     * StepUpdateCallback.
     */
    private Handler      handler = new Handler(new StepUpdateCallback());
    /**
     * True until the first refresh with an attached view, which then uploads and saves once.
     */
    private boolean      firstLoad;
    /**
     * Volatile because the polling task checks it after work done on the executor thread, so a
     * destroy on the main thread stops further rescheduling.
     */
    private volatile boolean destroyed;
    private String       stepDate;
    private UploadContract stepRepository;


    @Override
    public void init() {
        firstLoad = true;
        // Without this assignment requestStepRecord and saveSteps in refreshStepViews would have
        // no repository to call.
        stepRepository = new StepUploader();
    }

    public StepPresenter(Context context) {
        this.context = context;
        // With sport enabled the service is started and bound at once; otherwise binding waits
        // until the user accepts the dialog.
        if (AppLocalData.INSTANCE.getEnableSport()) {
            // The uploader is initialised with the application context only when the step service
            // is not already running.
            if (!TodayStepService.isRunning()) {
                StepDataUploader.init(App.getApplicationInstance());
            }
            StepServicesManager.instance.bindStepService();
        } else {
            //提示用户开启运动功能
            CustomNormalDialog dialog = new CustomNormalDialog(context);
            dialog.setTitle(R.string.step_sport_swtich_tip);
            // Accepting turns sport on, posts an event so other listeners see the switch, then
            // binds the step service.
            dialog.addPositiveButton("确定", ()->{
                AppLocalData.INSTANCE.setEnableSport(true);
                org.greenrobot.eventbus.EventBus.getDefault().post(new MessageBean("ixdelix_sport_switch"));
                StepServicesManager.instance.bindStepService();
                return null;
            });

            // Cancelling finishes the screen, so this branch requires the context to be a
            // StepActivity or the cast fails.
            dialog.addNegativeButton("取消", () ->{
                ((StepActivity)context).finish();
                return null;
            });
        }
    }

    /**
     * The context must be an Activity for the Weibo instance; the captured layout is sent as the
     * image with no text content.
     */
    protected void shareToWeibo(View view) {
        WeiboShare weiboShare = WeiboShare.getInstance((Activity) context);
        Bitmap cropBitmap = captureView(view);
        weiboShare.shareToWeibo(weiboShare.createContent(null, null, null), weiboShare.createImage(cropBitmap, 0));
    }

    /**
     * Derived values all come from one snapshot of steps; e.g. 6665 steps with no health log and
     * male or no user info gives distance 6665/1333 = 5.0, calories 5.0*65*1.036 = 336.7, progress
     * 0.6665.
     */
    private void refreshStepViews() {
        int stepCount = steps;
        if (view != null) {
            float calories = calcCaloriesFromSteps(stepCount);
            // 2666 steps gives 2.0, shown as "2.0" after one-decimal rounding.
            float distance = stepCount / (float) 1333;
            view.showTitle(String.valueOf(stepCount));
            view.showMessage(formatDecimal(distance, 1));
            view.showErrorMessage(formatDecimal(calories, 1));
            view.showDate(getCalorieFoodText(distance));
            view.showChartPage(toStepCount(calories));
            view.setStepGoal(stepsToProgress(stepCount));

            // The upload sends the sportType and steps just read, and saveSteps receives the
            // service's step date.
            if (firstLoad) {  //首次刷新时上传步数
                firstLoad = false;
                requestStepRecord(sportType, steps);
                stepRepository.saveSteps(stepDate); // 保存步数
            }
        }
    }

    /**
     * Walks brackets in order and returns the text of the first upper bound the value is below;
     * e.g. 2.5 falls in the below-3 bracket, under 0.5 gives an empty string, and 40 or more hits
     * the last text.
     */
    private String getCalorieFoodText(Float kal) {
        double calories = kal.floatValue();
        if (calories < 0.5) {
            return "";
        } else if (kal < 1) {
            return "相当于消耗1根黄瓜的热量";
        } else if (kal < 2) {
            return "相当于消耗1个橘子的热量";
        } else if (kal < 3) {
            return "相当于消耗1杯牛奶的热量";
        } else if (kal < 4) {
            return "相当于消耗1根火腿肠的热量";
        } else if (kal < 5) {
            return "相当于消耗2个咸鸭蛋的热量";
        } else if (kal < 6) {
            return "相当于消耗1杯奶茶的热量";
        } else if (kal < 7) {
            return "相当于消耗1对烤翅的热量";
        } else if (kal < 8) {
            return "相当于消耗1碗泡面的热量";
        } else if (kal < 9) {
            return "相当于消耗1份肯德基大薯的热量";
        } else if (kal < 10) {
            return "相当于消耗2碗米饭的热量";
        } else if (kal < 11) {
            return "相当于消耗1碗牛肉面的热量";
        } else if (kal < 12) {
            return "相当于消耗1个巨无霸的热量";
        } else if (kal < 13) {
            return "相当于消耗2两花生米的热量";
        } else if (kal < 14) {
            return "相当于消耗1桶爆米花的热量";
        } else if (kal < 15) {
            return "相当于消耗1份红烧肉的热量";
        } else if (kal < 16) {
            return "相当于消耗1盒王老吉凉茶的热量";
        } else if (kal < 20) {
            return "相当于消耗1个鸡肉汉堡的热量";
        } else if (kal < 30) {
            return "相当于消耗1只烤鸡的热量";
        } else if (kal < 40) {
            return "相当于消耗1.5只烤鸡的热量";
        } else {
            return "相当于消耗2只烤鸡的热量";
        }
    }

    /**
     * 格式化成小数点后几位的数（四舍五入）
     */
    public static String formatDecimal(float number, int scale) {
        // Negative scales are rejected before any rounding; zero is allowed and still yields a
        // trailing ".0" because the result goes through a double.
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Going through Float.toString keeps the short decimal form of the float, so 2.25f rounds
        // as 2.25 and not as its longer binary expansion.
        BigDecimal decimal = new BigDecimal(Float.toString(number));
        BigDecimal one = new BigDecimal("1");
        // Dividing by one only applies the scale and HALF_UP rounding: 2.25 with scale 1 becomes
        // 2.3, and 336.7 stays 336.7.
        double rounded = decimal.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        return "" + rounded;
    }

    /**
     * 保存图片
     */
    private void saveImage(View stepInfoLayout) {
        // Captures with the same background swap as the share paths, then hands the bitmap to the
        // gallery saver.
        Bitmap bitmap = captureView(stepInfoLayout);
        BitmapSaver.saveToGallery(bitmap);
    }


    private Bitmap captureView(View stepInfoLayout) {
        // The gradient background is set only for the snapshot, so the captured bitmap carries it;
        // afterwards the view is given the rounded-corner background, so capture must happen
        // between these two calls.
        stepInfoLayout.setBackgroundResource(R.drawable.step_gradual_bg);
        Bitmap cropBitmap = BitmapUtils.captureView(stepInfoLayout, false);
        stepInfoLayout.setBackgroundResource(R.drawable.step_angle_gradual_11_radius_bg);
        return cropBitmap;
    }

    /**
     * 分享到社区
     */
    private void shareToCommunity(View stepInfoLayout) {
        Bitmap bitmap = captureView(stepInfoLayout);
        // A millisecond timestamp name keeps successive saves from sharing a file name.
        String name = System.currentTimeMillis() + ".jpg";
        BitmapSaver.getInstance().save(name, bitmap, new BitmapSaver.SaveCallback() {
            @Override
            public void onFail() {
                ToastUtils.show("保存失败");
            }

            @Override
            public void onSuccess(String filePath) {
                List<String> list = new ArrayList<>();
                // The forwarding list holds the saved path looked up by the same name passed to
                // save.
                list.add(BitmapSaver.getSavedPath(name));
                ForwardingCenter forwardingCenter = new ForwardingCenter(3, null, null, null, list, null);
                ForwardingActivity.Companion.start(context, forwardingCenter);
            }
        });
    }

    /**
     * 分享到朋友圈
     */
    private void shareToMoments(View stepInfoLayout) {
        // Checking for the WeChat app first avoids capturing a bitmap that could not be shared.
        WeChatShare wechatShare = WeChatShare.getInstance(context);
        if (!wechatShare.isWXAppInstalled()) {
            ToastUtils.show("请安装微信后再分享哦");
            return;
        }
        WeChatShare.ShareContent content = buildShareMessage(wechatShare, stepInfoLayout);
        // The second argument is 1 here and 0 in shareToWechat; that value alone separates the
        // moments share from the friend share.
        wechatShare.share(content, 1);
    }

    /**
     * 分享到微信好友
     */
    private void shareToWechat(View stepInfoLayout) {
        WeChatShare wechatShare = WeChatShare.getInstance(context);
        if (!wechatShare.isWXAppInstalled()) {
            ToastUtils.show("请安装微信后再分享哦");
            return;
        }
        WeChatShare.ShareContent content = buildShareMessage(wechatShare, stepInfoLayout);
        wechatShare.share(content, 0);
    }

    /**
     * Builds image content from a fresh capture of the layout plus a drawable resource as the
     * thumbnail icon.
     */
    private WeChatShare.ShareContent buildShareMessage(WeChatShare wechatShare, View stepInfoLayout) {
        Bitmap cropBitmap = captureView(stepInfoLayout);
        return wechatShare.newImageContent(R.drawable.umeng_push_notification_default_large_icon, cropBitmap);
    }

    public void loadRankData(BaseActivity activity) {
        // Loads history with null filters and -1; on success shows continuity days and rank, on
        // failure shows the error state and a toast.
        new StepHistoryLoader().loadStepHistory(activity, null, null, -1, stepBean -> {
            view.showContent();
            view.showStepSummary(stepBean.getContinuityDays(), stepBean.getMyRank());
            return null;
        }, errorMsg -> {
            view.showContentError();
            view.showToast("请求网络失败，请稍后再试");
            return null;
        });

    }

    private Integer toStepCount(Float kal) {
        // Divides calories by 7.716 and truncates toward zero: 336.7 gives 43.
        return (int) (kal / 7.716F);
    }

    /**
     * Reads once right away when a service is alive, then always queues the first poll 5 seconds
     * later even if the service is absent or the read threw.
     */
    public void loadSteps() {
        StepCounter stepService = StepServicesManager.instance.getAliveStepService();
        if (stepService != null) {
            try {
                steps = stepService.getCurrentStep();
                stepDate = stepService.getStepDate();
                sportType = stepService.getSportType();
                refreshStepViews();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // 主动轮询步数
        handler.sendEmptyMessageDelayed(1, 5000);
    }


    /**
     * 根据步数计算消耗的卡路里
     */
    private float calcCaloriesFromSteps(int i) {
        UserHealthRecords healthRecords = HealthRecordsRepository.getHealthRecords();
        // A non-empty health log wins; its first entry's weight string is parsed as the body
        // weight.
        if (healthRecords != null && healthRecords.getHealthLog() != null && healthRecords.getHealthLog().size() > 0) {
            // 用历史体重计算
            HealthLogBean healthLogBean = healthRecords.getHealthLog().get(0);
            String weight = healthLogBean.getWeight();
            // With weight 70 and 1333 steps: 70 * 1.0 * 1.036 = 72.52.
            return Float.parseFloat(weight) * (i / (float) 1333) * 1.036f;
        } else if (UserConfigProvider.getInstanceOrCreate().hasNoUserInfo() || "m".equals(UserConfigProvider.getInstanceOrCreate().getUserInfo().getGender())) {
            // 用默认男性体重计算65kg
            return i / (float) 1333 * 65 * 1.036f;
        } else {
            // 用默认女性体重计算55kg
            return i / (float) 1333 * 55 * 1.036f;

        }
    }

    private void requestStepRecord(int sportType, int steps) {
        // Both success and failure hide the progress, and only while a view is still attached.
        view.showContentLoading();
        stepRepository.uploadSteps(sportType, steps, new TaggedJsonCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onSuccess(BaseBean data, Object tag) {
                if (view != null) {
                    view.hideProgress();
                }
            }

            @Override
            public void onFail(String msg, Object tag) {
                if (view != null) {
                    view.hideProgress();
                }
            }
        });
    }

    @Override
    public void destroy() {
        // The flag is set before the cancel message so a poll already running on the executor does
        // not reschedule itself.
        destroyed = true;
        // Removal goes through the handler queue, so it happens on the handler's thread after
        // messages already queued ahead of it.
        handler.sendEmptyMessage(2);
    }

    /**
     * Fraction of 10000 steps, capped at 1: 5000 gives 0.5 and 12000 gives 1.0.
     */
    private Float stepsToProgress(int steps) {
        float result = (steps / (float) 10000);
        if (result > 1) {
            return 1f;
        }
        return result;
    }

    private class StepUpdateCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Each poll schedules the next one itself, so exactly one chain continues until
                // destroy removes the pending message.
                case 1:
                    StepCounter stepService = StepServicesManager.instance.getAliveStepService();
                    if (stepService != null) {
                        // The service reads run off the handler thread on the shared executor;
                        // view updates are posted back to the main thread.
                        ExecutorHelper.getInstance().getExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    steps = stepService.getCurrentStep();
                                    stepDate = stepService.getStepDate();
                                    sportType = stepService.getSportType();
                                    App.runOnMainThread(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Skips both the refresh and the reschedule once
                                                    // destroyed, which ends the chain.
                                                    if (destroyed) {
                                                        return;
                                                    }
                                                    refreshStepViews();
                                                    handler.sendEmptyMessageDelayed(1, 5000);
                                                }
                                            });
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                    // A failed read still keeps polling unless the presenter was
                                    // destroyed.
                                    if (!destroyed) {
                                        handler.sendEmptyMessageDelayed(1, 5000);
                                    }
                                }
                            }
                        });
                    } else {
                        // With no alive service, polling keeps retrying every 5 seconds until one
                        // is bound.
                        handler.sendEmptyMessageDelayed(1, 5000);
                    }
                    break;
                case 2:
                    handler.removeMessages(1);
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    }

    /**
     * The four strings are inserted as given into the dialog's fixed texts; the bitmap fills the
     * QR image view.
     */
    public void showShareDialog(Bitmap bitmap, String todayStep, String historyRun, String historyCalorie, String historyDays) {
        Dialog dialog = new Dialog(context, R.style.bottom_dialog);
        View dialogView = View.inflate(context, R.layout.step_share_dialog, null);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        // All content and button wiring happens only when the dialog has a window, but the dialog
        // is shown in either case.
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Sizing to the full screen width and height makes the bottom-style dialog cover the
            // screen.
            layoutParams.width = ScreenUtils.getScreenWidth(context);
            layoutParams.height = DeviceUtils.getScreenHeight(context);
            window.setAttributes(layoutParams);
            ((ImageView) dialogView.findViewById(R.id.iv_qrcode)).setImageBitmap(bitmap);

            UserBean userBean = UserConfigProvider.getInstanceOrCreate().getUserInfo();
            // An empty image URL loads null, so the gender-based placeholder is shown: male for
            // "m", female otherwise.
            com.bumptech.glide.Glide.with(context)
                    .load(TextUtils.isEmpty(userBean.getImage_url()) ? null : userBean.getImage_url())
                    .placeholder("m".equals(userBean.getGender()) ? R.drawable.common_default_male : R.drawable.common_default_female)
                    .circleCrop()
                    .into(((ImageView) dialogView.findViewById(R.id.iv_head)));
            ((TextView) dialogView.findViewById(R.id.tv_name)).setText(userBean.getNickname());
            // 消耗
            ((TextView) dialogView.findViewById(R.id.tv_calorie)).setText("共消耗".concat(historyCalorie).concat("千卡"));
            // 累计天数
            ((TextView) dialogView.findViewById(R.id.tv_day)).setText("已在示例应用打卡 第".concat(historyDays).concat("天"));
            // 累计公里
            ((TextView) dialogView.findViewById(R.id.tv_distance)).setText("累计".concat(historyRun).concat("公里"));
            // 今日步数
            ((TextView) dialogView.findViewById(R.id.tv_step_num)).setText(todayStep);
            // 分享日期
            ((TextView) dialogView.findViewById(R.id.tv_time)).setText(DateFormatUtils.format("yyyy/MM/dd", new Date()));


            // Every share action captures this step data block, not the whole dialog.
            View stepInfoLayout = dialogView.findViewById(R.id.cl_step_data);

            dialogView.findViewById(R.id.tv_close).setOnClickListener(view ->
                    dialog.dismiss()
            );
            // Each button shares first and then dismisses, so the capture runs while the layout is
            // still attached and laid out.
            dialogView.findViewById(R.id.btn_share_pyq).setOnClickListener(view -> {
                shareToMoments(stepInfoLayout);
                dialog.dismiss();
            });
            dialogView.findViewById(R.id.btn_share_wechat).setOnClickListener(view -> {
                shareToWechat(stepInfoLayout);
                dialog.dismiss();
            });
            dialogView.findViewById(R.id.btn_share_webo).setOnClickListener(view -> {
                shareToWeibo(stepInfoLayout);
                dialog.dismiss();
            });

            dialogView.findViewById(R.id.btn_share_community).setOnClickListener(view -> {
                shareToCommunity(stepInfoLayout);
                dialog.dismiss();
            });

            dialogView.findViewById(R.id.btn_share_save).setOnClickListener(view -> {
                saveImage(stepInfoLayout);
                dialog.dismiss();
            });

        }
        dialog.show();
    }
}
