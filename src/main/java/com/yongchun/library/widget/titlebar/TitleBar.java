/*
 * Wraps an activity's title bar: back icon, title, add icon and save text. The views are looked up
 * once in the constructor and driven through chainable setters that each return this. Some setters
 * act only on a view that is already visible. So setAddIcon or setAddVisible must run before
 * setAddListener, and setSaveVisible(true) must run before setSaveTextColor, for those calls to
 * take effect.
 */
package com.yongchun.library.widget.titlebar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yongchun.library.R;
import com.yongchun.library.core.BaseAppCompatActivity;
import com.yongchun.library.utils.ViewUtils;

public class TitleBar {

    private ImageView ivBack;

    private TextView tvTitle;

    private ImageView ivAdd;

    private TextView tvSave;

    /**
     * The activity must already have set a content view containing all four ids, because the views
     * are looked up only here.
     */
    public TitleBar(BaseAppCompatActivity activity) {
        ivBack = activity.findViewById(R.id.iv_back);
        tvTitle = activity.findViewById(R.id.tv_tittle);
        ivAdd = activity.findViewById(R.id.iv_add);
        tvSave = activity.findViewById(R.id.tv_save);
    }

    /**
     * 设置右上角图标
     */
    public TitleBar setAddIcon(int resourceId) {
        // A resource id of 0 or less hides the icon. setImageResource is still called with that
        // id.
        ivAdd.setVisibility(resourceId > 0 ? View.VISIBLE : View.GONE);
        ivAdd.setImageResource(resourceId);
        return this;
    }

    /**
     * 设置标题
     */
    public TitleBar setTitle(String title) {
        // Null or empty titles are ignored, so the previous text stays shown.
        if (!TextUtils.isEmpty(title)) tvTitle.setText(title);
        return this;
    }

    /**
     * 右上角文字点击
     */
    public TitleBar setSaveListener(View.OnClickListener listener) {
        // The listener always goes to the helper. It is also set directly on the save view only if
        // that view is visible at this moment.
        ViewUtils.bindClickListener(tvSave, listener);
        if (tvSave.getVisibility() == View.VISIBLE) {
            tvSave.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * 设置保存
     */
    public TitleBar setSaveText(String saveText) {
        if (!TextUtils.isEmpty(saveText)) {
            tvSave.setText(saveText);
        }
        return this;
    }

    /**
     * 右上角点击
     */
    public TitleBar setAddListener(View.OnClickListener listener) {
        // A hidden icon gets no listener here, and making it visible later does not attach one.
        if (ivAdd.getVisibility() == View.VISIBLE) {
            ivAdd.setOnClickListener(listener);
        }
        return this;
    }

    public TitleBar setSaveTextColor(Context context, int colorId) {
        // Does nothing while the save view is hidden, so a color set before setSaveVisible(true)
        // is lost.
        if (tvSave.getVisibility() == View.VISIBLE) {
            Resources resources = context.getResources();
            ColorStateList tvColorStateList = resources.getColorStateList(colorId);
            tvSave.setTextColor(tvColorStateList);
        }
        return this;
    }

    public TitleBar setSaveVisible(boolean show) {
        tvSave.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 返回点击
     */
    public TitleBar setBackListener(View.OnClickListener listener) {
        ivBack.setOnClickListener(listener);
        return this;
    }

    public TitleBar setBackVisible(boolean show) {
        ivBack.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public TitleBar setAddVisible(boolean show) {
        ivAdd.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Exposes the raw save view for changes this class does not cover.
     */
    public TextView getSaveView() {
        return tvSave;
    }
}
