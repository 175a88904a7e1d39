/*
 * Shows the images passed in the launching Intent as a swipeable, zoomable gallery with a
 * "current/total" counter. onCreate runs init, which reads the extras, then initView, which finds
 * the views, then initData, which installs the pager adapter, then initEvent, which hooks page
 * changes. The order matters because initData needs the list from init and the views from
 * initView, and initEvent needs the pager. Each page is a PhotoView loaded by Glide behind an
 * animated placeholder. A long press opens a bottom dialog to save the image or share a capture of
 * it, and both dialogs are dismissed in onDestroy.
 */
package com.ixdelix.dataserviceslibrary.imageviewer;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixdelix.commonlibrary.base.BaseActivity;
import com.ixdelix.commonlibrary.util.BitmapSaver;
import com.ixdelix.commonlibrary.util.LogUtils;
import com.ixdelix.commonlibrary.util.ToastUtils2;
import com.ixdelix.commonlibrary.widget.photoview.PhotoView;
import com.ixdelix.dataserviceslibrary.R;
import com.ixdelix.dataserviceslibrary.format.BitmapUtils;
import com.ixdelix.dataserviceslibrary.share.ShareDialog;
import com.ixdelix.dataserviceslibrary.share.sharebianla.ForwardingCenter;
import com.ixdelix.dataserviceslibrary.share.sharebianla.view.ForwardingActivity;
import com.ixdelix.dataserviceslibrary.wechat.WeChatShare;
import com.ixdelix.dataserviceslibrary.share2.WeiboShare;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * [查看图片]
 */
public class ImageViewerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Image sources exactly as sent in the Intent. Each element goes to Glide's load as is and is
     * logged with toString, so no element may be null.
     */
    private ArrayList<Object> imageList;
    private ViewPager viewPager;
    /**
     * Start position, clamped in init. It is read only when the pager is set up; swiping pages
     * never updates it.
     */
    private int currentIndex;


    private TextView pageInfoView;
    /**
     * Created once in init and reused for every page. Each long press replaces its item listener
     * with one bound to the page that was pressed.
     */
    private SaveImageBottomDialog saveDialog;
    /**
     * Rebuilt on every share choice, so only the latest instance is held and dismissed in
     * onDestroy.
     */
    private ShareDialog shareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_for_warding_preview);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.black));

        init();
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (saveDialog != null){
            saveDialog.dismiss();
            saveDialog = null;
        }
        if (shareDialog != null){
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    private void init() {
        // A missing "is_share_" extra defaults to true, and the three-argument start never sets
        // it.
        boolean isShare = getIntent().getBooleanExtra("is_share_",true);
        // The list extra must be present; if it is missing, imageList stays null and the range
        // check below throws.
        imageList = (ArrayList<Object>) getIntent().getSerializableExtra(ALL_IMAGES);
        currentIndex = getIntent().getIntExtra(CURRENT_IMAGE, 0);
        // An out-of-range start falls back to the first image: with 3 images, index 5 or -1
        // becomes 0. With an empty list, size-1 is -1, so every index resets to 0.
        if (currentIndex > imageList.size() - 1 || currentIndex < 0) currentIndex = 0;
        saveDialog = new SaveImageBottomDialog(this, isShare);
    }

    public void initEvent() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Turns the zero-based position into a one-based counter, e.g. position 2 of 5
                // images shows "3/5".
                String text = (position + 1) + "/" + imageList.size();
                pageInfoView.setText(text);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void initView() {
        viewPager = findViewById(R.id.view_pager);
        View backView = findViewById(R.id.iv_back);
        backView.setOnClickListener(this);

        pageInfoView = findViewById(R.id.tv_pageInfo);
    }


    /**
     * Fills the pager from imageList, jumps to currentIndex and sets the first counter text; it
     * relies on init and initView having run.
     */
    public void initData() {
        viewPager.setAdapter(new PagerAdapter() {



            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // instantiateItem returns the page view itself, so the object can be removed
                // directly as a View; isViewFromObject relies on the same identity.
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return imageList.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A fresh PhotoView is built for each page instantiation; destroyed pages are
                // removed, not reused.
                PhotoView zoomImageView = new PhotoView(container.getContext());

                zoomImageView.initAttacher();
                // CENTER keeps the placeholder at its own size while loading; both load callbacks
                // switch to FIT_CENTER once the request ends.
                zoomImageView.setScaleType(ImageView.ScaleType.CENTER);

                // Runs the drawable level from 0 to 10000 every 2 seconds without end, which
                // animates a placeholder that draws according to its level. It has to be cancelled
                // when the load ends or the view detaches, or it keeps running.
                ObjectAnimator animator = ObjectAnimator.ofInt(zoomImageView, "ImageLevel", 0, 10000);
                animator.setDuration(2000);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.start();
                // Detaching happens when the pager destroys the page or the activity closes;
                // cancelling here stops the infinite animator from outliving the view.
                zoomImageView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        animator.cancel();
                    }
                });

                Object imagePath = imageList.get(position);
                LogUtils.info("imagePath = " + imagePath.toString());
                // Memory and disk caching are both turned off, so every time a page is built the
                // source is fetched and decoded again before ZoomImageTransformation is applied.
                RequestBuilder<Drawable> requestBuilder = (RequestBuilder<Drawable>)
                        Glide.with(ImageViewerActivity.this).load(imagePath)
                                .placeholder(R.drawable.rotate_pro)
                                .dontAnimate()
                                .transform(new com.ixdelix.dataserviceslibrary.imageviewer.ZoomImageTransformation())
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE);

                // Both callbacks return false, so Glide still puts the result or error state on
                // the view itself; the callbacks only stop the animator and change the scale type.
                requestBuilder.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        zoomImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        animator.cancel();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        animator.cancel();
                        Bitmap bitmap = BitmapUtils.shrinkBitmap(BitmapUtils.drawableToBitmap(resource), 3000f);
                        zoomImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        return false;
                    }


                });
                requestBuilder.into(zoomImageView);

                // ViewPager expects instantiateItem to add the view it returns; the same view is
                // returned below and matched by isViewFromObject.
                container.addView(zoomImageView);

                zoomImageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The listener is set after show and replaced on every long press, so a
                        // choice always acts on the page that was pressed last.
                        saveDialog.show();
                        saveDialog.setOnItemSelectedListener(new Function1<SaveImageBottomDialog.SaveImageItemTye, Unit>() {
                            @Override
                            public Unit invoke(SaveImageBottomDialog.SaveImageItemTye type) {
                                switch (type) {
                                    case TYPE_SAVE:
                                        BitmapSaver.saveToAlbum(BitmapSaver.getBitmapFrom(zoomImageView));
                                        saveDialog.dismiss();
                                        break;
                                    case TYPE_SHARE:
                                        saveDialog.dismiss();
                                        //截屏
                                        shareDialog = new ShareDialog(ImageViewerActivity.this, false, true) {
                                            @Override
                                            protected WeChatShare.ShareContent setShareContentDataByWechat(WeChatShare weChatShare) {
                                                Bitmap bitmap = BitmapUtils.captureView(zoomImageView, true);
                                                return weChatShare.newImageContent(R.drawable.umeng_push_notification_default_large_icon, bitmap);
                                            }

                                            /**
                                             * 截屏保存后转发
                                             */
                                            @Override
                                            protected void shareContentByIxdelix() {
                                                Bitmap bitmap = BitmapUtils.captureView(zoomImageView, true);
                                                // The file is named by the millisecond timestamp,
                                                // and the same name is passed to getSavedPath on
                                                // success to find the saved file.
                                                String name = System.currentTimeMillis() + ".jpg";
                                                BitmapSaver.getInstance().saveBitmap(name, bitmap, new BitmapSaver.SaveCallback() {
                                                    @Override
                                                    public void onFail() {
                                                        ToastUtils2.Companion.toast("保存失败");
                                                    }
                                                    @Override
                                                    public void onSuccess(String fileName) {
                                                        // The forwarding page receives the saved capture as
                                                        // a one-element path list.
                                                        List<String> path = new ArrayList<>();
                                                        path.add(BitmapSaver.getSavedPath(name));
                                                        ForwardingCenter forwardingCenter = new ForwardingCenter(3, null, null, null, path, null);
                                                        /**
                                                         * 跳转到转发页
                                                         */
                                                        ForwardingActivity.Companion.start(ImageViewerActivity.this, forwardingCenter);
                                                    }
                                                });
                                            }

                                            @Override
                                            protected void saveContentLocal() {

                                            }

                                            @Override
                                            protected void shareContentByWeBo(WeiboShare weiboShare) {
                                                // 分享截屏图片到微博
                                                weiboShare.shareToWeibo(weiboShare.createContent(null, null, null),
                                                        weiboShare.createImage(BitmapUtils.captureView(zoomImageView, true), 0));
                                            }
                                        };
                                        // Shown only after the save dialog has been dismissed
                                        // above, so the two dialogs are not stacked.
                                        shareDialog.show();
                                        break;
                                    default:
                                        break;
                                }
                                // A Java implementation of a Kotlin function returning Unit must
                                // still return a value, and null is returned.
                                return null;
                            }
                        });
                        // Returning false leaves the long click unconsumed.
                        return false;
                    }
                });
                return zoomImageView;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }
        });

        // false jumps to the page without a scroll animation. The counter is set by hand below
        // because the page-change listener is only added later, in initEvent.
        viewPager.setCurrentItem(currentIndex, false);

        String text = (currentIndex + 1) + "/" + imageList.size();
        pageInfoView.setText(text);
    }

    private static final String ALL_IMAGES = "ALL_IMAGES";
    private static final String CURRENT_IMAGE = "CURRENT_IMAGE";

    /**
     * 给图片的路径List加限制, 避免任意类型进入
     */
    public static <C extends java.io.Serializable> void start(Context context, ArrayList<C> allImagePaths, int currentImagePosition, boolean isShare) {
        Intent starter = new Intent(context, ImageViewerActivity.class);
        starter.putExtra("is_share_",isShare);
        starter.putExtra(ALL_IMAGES, allImagePaths);
        starter.putExtra(CURRENT_IMAGE, currentImagePosition);

        context.startActivity(starter);
    }

    /**
     * Same as the four-argument form but without the share flag, so init's default of true
     * applies.
     */
    public static <C extends java.io.Serializable> void start(Context context, ArrayList<C> allImagePaths, int currentImagePosition) {
        Intent starter = new Intent(context, ImageViewerActivity.class);
        starter.putExtra(ALL_IMAGES, allImagePaths);
        starter.putExtra(CURRENT_IMAGE, currentImagePosition);

        context.startActivity(starter);
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open save dialog and leaves the viewer only on a later press.
        if (saveDialog != null && saveDialog.isShowing()) {
            saveDialog.dismiss();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // The back arrow is the only view that registers this listener.
        if (v.getId() == R.id.iv_back) finish();
    }

}
