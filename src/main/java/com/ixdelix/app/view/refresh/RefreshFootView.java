/*
 * Footer for a swipe-to-load list that switches between an idle hint, a release hint, a loading
 * state with a progress bar and a completed state with an arrow. Its child views are looked up in
 * onFinishInflate, so every state method depends on that having run first. footerHeight, read from
 * a dimension resource, is the drag threshold that a(int, boolean, boolean) uses to pick the hint.
 */
package com.ixdelix.app.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreFooterLayout;
import com.hyphenate.easeui.R;

public class RefreshFootView extends SwipeLoadMoreFooterLayout {
    private ImageView arrowImage;
    private ProgressBar progressBar;
    private TextView tipText;
    private int footerHeight = getResources().getDimensionPixelOffset(R.dimen.load_more_footer_height_classic);

    public RefreshFootView(Context context) {
        this(context, null);
    }

    public RefreshFootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshFootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onComplete() {
        this.progressBar.setVisibility(View.GONE);
        this.arrowImage.setVisibility(View.VISIBLE);
        this.tipText.setText("加载完成");
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        this.tipText = this.findViewById(R.id.swipe_load_more_footer_text);
        this.arrowImage = this.findViewById(R.id.swipe_load_more_footer_iv);
        this.progressBar = this.findViewById(R.id.swipe_load_more_footer_progress_bar);
    }

    public void onLoadMore() {
        this.tipText.setText("加载中 . . .");
        this.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * While loading is not complete, hides both the arrow and the spinner and compares the drag
     * distance -y with footerHeight; with footerHeight 100 and y = -120, 120 >= 100 picks the
     * release text, while y = -40 keeps the pull-up text.
     */
    public void a(int y, boolean isComplete, boolean automatic) {
        if (!isComplete) {
            this.arrowImage.setVisibility(View.GONE);
            this.progressBar.setVisibility(View.GONE);
            if (-y >= this.footerHeight) {
                this.tipText.setText("释放加载更多");
                return;
            }
            this.tipText.setText("上滑加载更多");
        }
    }

    public void onPrepare() {
        this.arrowImage.setVisibility(View.GONE);
    }

    public void b() {
        this.arrowImage.setVisibility(View.GONE);
    }

    public void a() {
    }
}
