/*
 * Deprecated base activity with a title bar. onCreate sets a shared title layout and applies
 * CommonUtils.setLightMode with white. It wires the left image to back navigation and the right
 * area to onRightBtnClick, then inflates the subclass's initLayout into the content frame before
 * calling initView, initData and initEvent. The right button shows either text or an image: each
 * setter makes one form visible and hides the other. The startActivity helpers launch another
 * activity, optionally carrying a bundle extra.
 */
package com.ixdelix.commonlibrary.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.ixdelix.commonlibrary.R;
import com.ixdelix.commonlibrary.CommonUtils;

@Deprecated
public abstract class BaseTittleActivity extends BaseActivity  implements View.OnClickListener{
    private TextView mTvTittle;
    private ImageView mIvRightBtn;
    private TextView mTvRightbtn;
    public String getRightBtnText() {
        // Returns the right text with surrounding whitespace trimmed; like every setter here, it
        // needs the views that onCreate looks up, or it throws a NullPointerException.
        return mTvRightbtn.getText().toString().trim();
    }

    public void setTittle(String text){
        mTvTittle.setText(text);
    }
    @Override
    public void onClick(View view) {
        // Only these two ids are handled; any other view using this listener is ignored.
        if (view.getId() == R.id.tittle_bar_left_image) {
            // 左边
            onBackPressed();
        } else if (view.getId() == R.id.tittle_bar_right_layout) {
            //右边
            onRightBtnClick();
        }
    }

    /**
     * Setting the visibility of one form of the right button always hides the other, so passing
     * GONE leaves both hidden.
     */
    public void setRightTextbtnVisibility(int visibility){
        mTvRightbtn.setVisibility(visibility);
        mIvRightBtn.setVisibility(View.GONE);
    }

    public void setRightImageBtnVisibility(int visibility){
        mIvRightBtn.setVisibility(visibility);
        mTvRightbtn.setVisibility(View.GONE);
    }

    public void setRightBtnText(String text){
        mIvRightBtn.setVisibility(View.GONE);
        mTvRightbtn.setVisibility(View.VISIBLE);
        mTvRightbtn.setText(text);
    }

    /**
     * Empty by default; override to react to taps on the right area.
     */
    protected void onRightBtnClick(){
    }

    public void setRightBtnImage(@DrawableRes int res){
        mIvRightBtn.setVisibility(View.VISIBLE);
        mTvRightbtn.setVisibility(View.GONE);
        mIvRightBtn.setImageResource(res);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_base_title_layout);
        CommonUtils.setLightMode(this, R.color.white, 0);
        findViewById(R.id.tittle_bar_left_image).setOnClickListener(this);
        findViewById(R.id.tittle_bar_right_layout).setOnClickListener(this);
        mIvRightBtn = findViewById(R.id.tittle_bar_right_image);
        mTvRightbtn = findViewById(R.id.tittle_bar_right_text);
        mTvTittle = findViewById(R.id.tittle_bar_text_tittle);
        ((FrameLayout) findViewById(R.id.content)).addView(LayoutInflater.from(this).inflate(initLayout(),null));
        // These run only after the title views are found and the content is added, so subclasses
        // can call findViewById and the title setters here.
        initView();
        initData();
        initEvent();

    }

    protected abstract void initView();
    protected abstract void initData();
    protected abstract void initEvent();
    public abstract int initLayout();


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void startActivity(Class clazz) {
        startActivity(new Intent(this, clazz));

    }

    public void startActivity(Class clazz,@Nullable Bundle bundle){
        Intent intent = new Intent(this,clazz);
        // The bundle is stored as an extra keyed by the target class's simple name, so the
        // receiving activity must read it with that same key.
        intent.putExtra(clazz.getSimpleName(),bundle);
        startActivity(intent);
    }
}
