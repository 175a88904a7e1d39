/*
 * Shows a paged banner of post images with a row of dots marking the current page, and advances it
 * automatically every three seconds. setImageResourse rejects the data if any entry or its post is
 * null, then rebuilds the dots and installs a PictureAdapter whose pages load each bean's image
 * with Picasso and forward clicks. Auto-scroll is a single delayed task on a Handler: the task
 * moves the pager one page, and the page-change listener posts the task again once the pager
 * settles to idle. A touch other than ACTION_UP cancels the task and ACTION_UP posts it again. The
 * scrolling flag lets a reattached view resume the cycle.
 */
package com.ixdelix.app.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixdelix.app.R;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.FavedPostsBean;
import com.squareup.picasso.Picasso;

public class ListHeadWidget extends RelativeLayout {

    private Context context;

    private Pager viewPager;
    private LinearLayout dotContainer;//底部点
    private ImageView dots[] = null;
    private PictureAdapter pictureAdapter;
    /**
     * Counted from 1 against the dots, so page n corresponds to dot n - 1.
     */
    private int currentPage = 1;
    /**
     * Records whether auto-scroll was last scheduled, so onAttachedToWindow can restart it.
     */
    private boolean scrolling;

    // 自动滚动的任务
    private Handler handler = new Handler();
    /**
     * Each run advances one page and wraps from the last dot back to 1; with three dots the
     * sequence is 1, 2, 3, 1. The task does not repost itself; the next run is scheduled when the
     * pager reports idle.
     */
    private Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            if (dots != null) {
                currentPage++;
                if (currentPage == dots.length + 1) {
                    currentPage = 1;
                }
                viewPager.setCurrentItem(currentPage);
            }
        }
    };

    public ListHeadWidget(Context context) {
        this(context, null);
    }

    public ListHeadWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.list_head, this);
        viewPager = findViewById(R.id.viewpager);
        {
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            // The pager fills the screen width at a 750:345 ratio. A width of 1080 gives 1080 ×
            // 345 / 750 = 496 after integer division.
            int screenHeight = (screenWidth * 345) / 750;
            LayoutParams params = new LayoutParams(screenWidth, screenHeight);
            params.width = screenWidth;
            params.height = screenHeight;
            params.setMargins(0, 0, 0, 2);
            viewPager.setLayoutParams(params);
        }

        viewPager.setOnPageChangeListener(new PageChangeListener());
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any action other than ACTION_UP stops the timer, and lifting the finger restarts
                // it. Returning false leaves the swipe itself to the pager.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    // 处在自动轮播阶段，手指碰触广告栏
                    stopAutoScroll();
                } else {
                    scheduleAutoScroll();
                }
                return false;
            }
        });
        //定位到底部点的ImageView
        dotContainer = findViewById(R.id.dots_container);

    }

    public void setOnClickListenerCall(OnClickListener onClickListener) {

    }

    /***
     *
     * @param menuInfos 菜单数据
     * @param onClickListener 点击监听
     * @param auto 是否自动播放
     */
    public void setImageResourse(FavedPostsBean[] menuInfos, OnClickListener onClickListener, boolean auto, boolean isnull) {
        // A null array leaves the current pages, dots and timer as they are.
        if (menuInfos == null) {
            return;
        }
        boolean isnulls = false;
        for (int i = 0; i < menuInfos.length; i++) {
            FavedPostsBean info = menuInfos[i];
            // The assignment inside the condition records the result and stops at the first null
            // entry or entry with no post. One bad entry rejects the whole array.
            if (isnulls = (info == null || info.getPost() == null))
                break;
        }
        if (isnulls) {
            return;
        }
        //初始化底部小点
        int totalCount = menuInfos.length;
        // Old dots are removed first so that repeated calls do not add to the row.
        dotContainer.removeAllViews();
        dots = new ImageView[totalCount];
        for (int i = 0; i < totalCount; i++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (isnull) {
                params.setMargins(3, 0, 3, 0);
            } else {
                params.setMargins(3, 0, 3, 0);
            }
            imageView.setLayoutParams(params);
            dots[i] = imageView;
            // Dot 0 starts highlighted and the others plain.
            if (i == 0) {
                dots[i].setBackgroundResource(R.drawable.dot_shapland);
            } else {
                dots[i].setBackgroundResource(R.drawable.dot_shapport);
            }
            dotContainer.addView(dots[i]);
        }
        //整理底部小点
        if (totalCount == 1) {//如果头条只有一个就隐藏点
            // INVISIBLE rather than GONE, so the row keeps its space even when it is hidden.
            dotContainer.setVisibility(View.INVISIBLE);
        } else {
            dotContainer.setVisibility(View.VISIBLE);
        }
        // A new adapter is built on every call, replacing the pages along with the dots.
        pictureAdapter = new PictureAdapter(context, menuInfos, onClickListener);
        viewPager.setAdapter(pictureAdapter);
        //开始轮播效果
        if (auto) {
            startAutoScroll();
        }
    }

    /**
     * 开始自动翻页任务
     */
    private void scheduleAutoScroll() {
        // Stopping first removes any pending post, so at most one task is queued.
        stopAutoScroll();
        scrolling = true;
        handler.postDelayed(autoScrollTask, 3000);
    }

    /**
     * 结束自动翻页任务
     */
    private void stopAutoScroll() {
        scrolling = false;
        handler.removeCallbacks(autoScrollTask);
    }

    public void startAutoScroll() {
        scheduleAutoScroll();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrolling) {
            scheduleAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the pending post is removed; scrolling keeps its value so onAttachedToWindow can
        // resume.
        handler.removeCallbacks(autoScrollTask);
        super.onDetachedFromWindow();
    }

    public class PictureAdapter extends PagerAdapter implements View.OnClickListener {
        private View.OnClickListener listener;
        private Context context;
        private FavedPostsBean[] beans;

        public PictureAdapter(Context context, FavedPostsBean[] beans, View.OnClickListener onClickListener) {
            this.context = context;
            this.beans = beans;
            listener = onClickListener;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((ImageView) object);
        }

        @Override
        public int getCount() {
            return beans.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FavedPostsBean bean = beans[position];
            ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.itemview_imageview, null);
            // The bean travels as the page view's tag, so a click listener can read it back from
            // the view it receives.
            imageView.setTag(bean);
            imageView.setOnClickListener(this);
            // Images are loaded through the widget's own context.
            Picasso.with(ListHeadWidget.this.context).load(bean.getImage_url()).into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The clicked ImageView is passed on, tag included; with no listener the click is
                // ignored.
                listener.onClick(v);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its ImageView, as returned by instantiateItem.
            return view == object;
        }

    }

    private final class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE://No operation
                    // Reaching idle, after a swipe or an automatic move, queues the next automatic
                    // advance.
                    scheduleAutoScroll();
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING://start Sliding
                    break;
                case ViewPager.SCROLL_STATE_SETTLING://end Sliding
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

        @Override
        public void onPageSelected(int pos) {
            // Positions 0 and dots.length + 1 leave the dots and currentPage unchanged.
            if (pos == 0 || pos == dots.length + 1) {
                return;

            } else {
                currentPage = pos;
                // Page positions are offset by one from the dots; with three dots, position 2
                // highlights dot 1.
                int adapterPos = pos - 1;         //改为和界面显示的一样
                dots[adapterPos].setBackgroundResource(R.drawable.dot_shapland);
                for (int i = 0; i < dots.length; i++) {
                    if (adapterPos != i) {
                        dots[i].setBackgroundResource(R.drawable.dot_shapport);
                    }
                }

            }
        }

    }


}
