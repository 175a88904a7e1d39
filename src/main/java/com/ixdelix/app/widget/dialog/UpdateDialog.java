/*
 * App-update dialog driven by start-up info read once from AdStartUpRepository. initView shows the
 * release notes; for a forced update it also hides the close view and makes the dialog
 * non-cancelable. The update button starts a FileDownloader download. Its DownloadCallback swaps
 * the button for a progress view, shows percentages, and finally hands the downloaded path to
 * InstallActivity. The button stays unclickable while a download runs and is re-enabled on cancel,
 * error or success.
 */
package com.ixdelix.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixdelix.app.util.FileDownloader;
import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.InstallActivity;
import com.ixdelix.commonlibrary.ViewAnimationsKt;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.dataserviceslibrary.domain.StartUpBean;
import com.ixdelix.dataserviceslibrary.repositories.app.AdStartUpRepository;
import com.hyphenate.easeui.R;

public class UpdateDialog extends Dialog implements View.OnClickListener {
    private View updateButton;
    private TextView contentText;
    private DownloadCallback downloadCallback = new DownloadCallback();
    /**
     * May be null; initView then returns early, leaving the default cancel behaviour and no
     * release notes.
     */
    private final StartUpBean startUpBean = AdStartUpRepository.getStartUpInfo();
    private ProgressBar progressBar;
    private View progressView;
    private TextView progressText;
    /**
     * Time of the last fadeViewVisibility call in ms, not of a user click. It starts at 0, so the
     * first fade animates.
     */
    private long lastClickTime;

    public UpdateDialog(Context context) {
        super(context, R.style.CustomDialog);
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_close:
                // 取消更新
                dismiss();
                break;
            case R.id.update_button:
                // 开始更新
                if (startUpBean != null && startUpBean.getForceUpdate() != 1) {
                    dismiss();
                }
                // Blocks repeated taps from starting a second download until the callback
                // re-enables the button.
                updateButton.setClickable(false);
                startDownload();
                break;
        }
    }

    private class DownloadCallback implements FileDownloader.DownloadCallback {

        @Override
        public void onStart() {
            // View changes are posted to the main handler so they run on the UI thread; the null
            // checks skip the work if the views were never found.
            App.getMainHandler().post(() -> {
                if (updateButton == null || progressView == null) {
                    return;
                }
                fadeViewVisibility(updateButton, View.GONE, 500L);
                fadeViewVisibility(progressView, View.VISIBLE, 500L);
            });
        }

        @Override
        public void onProgress(int progress) {
            App.getMainHandler().post(() -> {
                if (progressText != null) {
                    // progress is shown as a whole percentage, so 42 becomes 42%.
                    progressText.setText(progress + "%");
                }
                if (progressBar != null) {
                    progressBar.setProgress(progress);
                }
            });
        }

        @Override
        public void onCancel() {
            updateButton.setClickable(true);
        }

        @Override
        public void onError() {
            updateButton.setClickable(true);
            ToastUtils.showToast("下载出错请重启App后重试");
        }

        @Override
        public void onSuccess(String path) {
            App.getMainHandler().post(() -> {
                if (updateButton == null || progressView == null) {
                    return;
                }
                fadeViewVisibility(updateButton, View.VISIBLE, 500L);
                fadeViewVisibility(progressView, View.GONE, 500L);
                updateButton.setClickable(true);
            });
            // Called straight away rather than inside the posted block, with the app's top
            // activity as the launcher.
            InstallActivity.Companion.startInstall(App.getApplicationInstance().getTopActivity(), path);
        }
    }

    private void startDownload() {
        FileDownloader.getInstance().downloadFile(
                App.getApplicationInstance().getString(R.string.folder_name), App.getApplicationInstance().getString(R.string.app_apk_file_name),
                App.getApplicationInstance().getString(R.string.app_apk_url), startUpBean.getDownloadUrlForAndroid(), downloadCallback);
    }

    private void initView() {
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.update_down_dialog);

        updateButton = findViewById(R.id.update_button);
        contentText = findViewById(R.id.update_content_tv);
        progressView = findViewById(R.id.update_progress_view);
        progressBar = findViewById(R.id.update_progress_bar);
        progressText = findViewById(R.id.update_progress_tv);

        updateButton.setOnClickListener(this);
        View closeView = findViewById(R.id.update_close_view);
        findViewById(R.id.update_close).setOnClickListener(this);

        if (startUpBean == null) {
            return;
        }

        if (startUpBean.getForceUpdate() == 1) {
            /* 强制更新 */
            closeView.setVisibility(View.GONE);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        } else {
            setCancelable(true);
            setCanceledOnTouchOutside(true);
        }

        // 显示更新信息
        String[] split = startUpBean.getUpdateContentForAndroid().split("\\|");
        StringBuilder updateContent = new StringBuilder();
        for (String perline : split) {
            updateContent.append(perline).append("\n");
        }
        contentText.setText(updateContent.toString());

    }

    private void fadeViewVisibility(View view, int visibility, Long duration) {
        long nowTime = System.currentTimeMillis();
        // A fade requested within duration ms of the previous one switches instantly. onStart
        // makes its two calls back to back, so updateButton can fade over 500 ms while
        // progressView appears with 0 ms.
        if (nowTime - lastClickTime < duration) {
            // 间隔小于动画时长时直接切换，不做动画
            ViewAnimationsKt.animVisibility(view, visibility, 0L);
        } else {
            ViewAnimationsKt.animVisibility(view, visibility, duration);
        }
        lastClickTime = nowTime;
    }
}
