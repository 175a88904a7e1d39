/*
 * Lets the user compose a question with a description and a grid of up to 9 images, and suggests
 * matching existing questions while the question is typed. Each text change asks the presenter for
 * matches, and the presenter calls back into showCompleteSearch, which rebuilds a dropdown popup
 * under the question field and highlights the typed text in each result. The presenter also pulls
 * the question, the description and the image adapter through the IForwardingAsk getters when the
 * user submits. Keyboard height from the layout listener and a fixed row height decide how tall
 * the popup may be. There is at most one popup at a time: releseWindow drops it before a new one
 * is built, on back, on finish and on destroy.
 */
package com.ixdelix.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.app.presenter.ForwardingAskPresenter;
import com.ixdelix.app.web.FullScreenWebActivity;
import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.CommonUtils;
import com.ixdelix.commonlibrary.base.BaseMVPActivity;
import com.ixdelix.commonlibrary.util.DensityUtils;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.commonlibrary.widget.ClearEditText;
import com.ixdelix.commonlibrary.widget.KeyboardLayout;
import com.ixdelix.commonlibrary.widget.picpicker.view.ImageSelectorActivity;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.ForwardingASKCompleteSearchHitBean;
import com.ixdelix.dataserviceslibrary.imageviewer.ImageViewerActivity;
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls;
import com.ixdelix.dataserviceslibrary.share.sharebianla.model.ForWardingItemCallBack;
import com.ixdelix.dataserviceslibrary.share.sharebianla.model.ForWardingItemHelper;
import com.ixdelix.dataserviceslibrary.share.sharebianla.model.ForWardingItemTouchListener;
import com.ixdelix.dataserviceslibrary.share.sharebianla.model.ForwardingAdapter;
import com.ixdelix.dataserviceslibrary.chat.utils.EmojiFormatter;
import com.just.agentweb.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ForwardingAskActivity extends BaseMVPActivity<IForwardingAsk, ForwardingAskPresenter> implements
        IForwardingAsk, View.OnClickListener, ForWardingItemTouchListener, ForwardingAdapter.ForwardingActionListener {

    private RecyclerView mRecycler_view;
    private ForwardingAdapter mAdapter;
    private ForWardingItemHelper mHelper;
    private ClearEditText mInput;
    private EditText mShuoShuo;
    private View mInputLayout;
    private PopupWindow mPopupWindow;
    private KeyboardLayout mKeyboardLayout;
    /**
     * Last keyboard height reported by mKeyboardLayout, subtracted from the space available to the
     * suggestion popup.
     */
    private int mKeyboardHeight;
    private View mScrollView;
    /**
     * Height of one suggestion row: 50dp converted to pixels once, when the activity is
     * constructed.
     */
    private int HIT_ITEM_HEIGHT = DensityUtils.dpFloatToPxFloat(App.getApplicationInstance(), 50.0F);


    /**
     * Dismisses the popup and nulls the field, so onKeyDown and later calls see no popup; calling
     * it with no popup does nothing.
     */
    private void releseWindow() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ForwardingAskActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void finishActivity() {
        releseWindow();
        finish();
    }

    @Override
    public String getDescription() {
        // Returns an empty string if the views are not bound yet, so the presenter never gets
        // null.
        return mShuoShuo != null ? mShuoShuo.getText().toString() : "";
    }

    @Override
    public ForwardingAdapter getForwardAdapter() {
        return mAdapter;
    }

    @Override
    public String getQestion() {
        return mInput != null ? mInput.getText().toString() : "";
    }

    @Override
    protected IForwardingAsk attachView() {
        return this;
    }

    @Override
    public ForwardingAskPresenter initPresenter() {
        return new ForwardingAskPresenter();
    }

    @Override
    protected void init() {

        CommonUtils.setLightMode(this, R.color.white, 0);

    }

    @Override
    protected void initData() {

    }

    @Override
    public int initLayout() {
        return R.layout.forwarding_ask;
    }

    @Override
    protected void initEvent() {

        findViewById(R.id.btn_submit).setOnClickListener(this);
        findViewById(com.hyphenate.easeui.R.id.iv_back).setOnClickListener(this);
        // Needs initView to have run first, because mAdapter, mKeyboardLayout and mInput are only
        // created or bound there.
        mAdapter.setActionListener(this);
        mKeyboardLayout.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean showKeyboard, int keyboardHeight) {
                mKeyboardHeight = keyboardHeight;
            }
        });
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change sends the whole current text, not just the edit, and the results
                // arrive in showCompleteSearch.
                mPresenter.searchCompleteQuestions(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initView() {
        mKeyboardLayout = findViewById(R.id.root);
        mInput = findViewById(R.id.et_wenti);
        mShuoShuo = findViewById(com.hyphenate.easeui.R.id.et_shuoshuo);
        mScrollView = findViewById(com.yalantis.ucrop.R.id.scrollView);
        mInputLayout = findViewById(R.id.ll_wenti);
        mRecycler_view = findViewById(com.hyphenate.easeui.R.id.recycler_view);
        ForWardingItemCallBack callBack = new ForWardingItemCallBack();
        callBack.setTouchListener(this);
        mHelper = new ForWardingItemHelper(callBack);
        // Reordering is by long-press drag only, and swiping is off, so onSwiped never has work to
        // do.
        mHelper.setLongPressDragEnabled(true);
        mHelper.setItemViewSwipeEnabled(false);
        // Four images per row, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRecycler_view.setLayoutManager(gridLayoutManager);
        mAdapter = new ForwardingAdapter();
        mRecycler_view.setAdapter(mAdapter);
        mHelper.attachToRecyclerView(mRecycler_view);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker returns the chosen paths in the "outputList" extra, and they are passed to
        // the adapter.
        if (requestCode == ImageSelectorActivity.REQUEST_IMAGE && resultCode == RESULT_OK) {
            ArrayList<String> selList = data.getStringArrayListExtra("outputList");
            mAdapter.updateData(selList, false);

        }

    }

    @Override
    public void onAddClick(int currentCount) {
        // Nine images is the cap, so at 9 only a toast is shown; otherwise the picker may add the
        // rest, e.g. with 4 images already, maxSelectCount is 5.
        if (currentCount == 9) {
            ToastUtils.show("最多只能选择9张图片哦");
            return;
        }
        int maxSelectCount = 9 - currentCount;
        ImageSelectorActivity.start(this, 1, maxSelectCount, 1, true, true, false, 2, 2);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Source views inside the suggestion popup carry the topicId as their tag, and it builds
        // the source page URL opened full screen.
        if (id == R.id.tv_source) {
            Object tag = v.getTag();
            if (tag != null) {
                String url = WebUrls.INSTANCE.topicSourceUrl(tag.toString());
                FullScreenWebActivity.Companion.start(this, url);
            }

        } else if (R.id.btn_submit == v.getId()) {
            if (mPresenter != null) {
                mPresenter.submitQuestion();
            }
        } else if (com.hyphenate.easeui.R.id.iv_back == v.getId()) {
            releseWindow();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releseWindow();

    }

    @Override
    public void onItemClick(ArrayList<String> urlList, int position, final ImageView iv) {
        ImageViewerActivity.start(this, urlList, position);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the popup is showing, the back key only closes it: super.onKeyDown is skipped, so
        // the default back handling is not reached for this press.
        if (keyCode == KeyEvent.KEYCODE_BACK && mPopupWindow != null && mPopupWindow.isShowing()) {
            releseWindow();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onMove(int start, int end) {

        // When the drop target is the adapter's last position, nothing moves, though the drag is
        // still reported as handled.
        if (end == mAdapter.getItemCount() - 1) {
            return true;
        } else {
            // Neighbour swaps move one item along the image path list so the data matches the
            // animated move, e.g. start 0 and end 2 swap (0,1) then (1,2), so item 0 lands at 2
            // and items 1 and 2 shift left.
            if (start < end) {
                for (int i = start; i < end; i++) {
                    Collections.swap(mAdapter.getImagePaths(), i, i + 1);
                }
            } else {
                for (int i = start; i > end; i--) {
                    Collections.swap(mAdapter.getImagePaths(), i, i - 1);
                }
            }
            mAdapter.notifyItemMoved(start, end);
            return true;
        }

    }

    @Override
    public void onSwiped(int pos) {

    }


    @Override
    public void showCompleteSearch(List<ForwardingASKCompleteSearchHitBean.DataBean.QuestionsBean> questions) {
        // The old popup always goes first, so a null or empty result leaves no popup on screen.
        releseWindow();
        if (questions != null && questions.size() != 0) {
            View contentView = this.getLayoutInflater().inflate(R.layout.searchquestion_popuwindow, null);
            LinearLayout list = contentView.findViewById(top.dratavan.stethomodule.R.id.list);
            final int size = questions.size();
            // Taken from the field at display time and used only to highlight matches.
            final String key = mInput.getText().toString();
            for (int i = 0; i < size; i++) {
                final ForwardingASKCompleteSearchHitBean.DataBean.QuestionsBean questionsBean = questions.get(i);
                View item = this.getLayoutInflater().inflate(R.layout.searchquestion_item, null);
                list.addView(item);
                final TextView content = item.findViewById(com.yalantis.ucrop.R.id.content);
                final TextView tv_remark = item.findViewById(R.id.tv_remark);
                content.setText(questionsBean.question);
                tv_remark.setText(questionsBean.commentCount + "条回答");
                View tv_source = item.findViewById(R.id.tv_source);
                tv_source.setOnClickListener(this);
                tv_source.setTag(questionsBean.topicId + "");
                // For a non-empty question the plain text set above is replaced, either by the
                // emoji-formatted text with the match highlighted or by the raw text when there is
                // no match.
                if (questionsBean.question != null && questionsBean.question.length() > 0) {
                    content.setText(null);
                    Spannable spannable = EmojiFormatter.format(this, questionsBean.question);
                    String text = questionsBean.question;
                    // Only the first occurrence is highlighted, e.g. the question "how to sleep"
                    // with key "sleep" gives start 7 and colours characters 7 to 12.
                    int start = text.indexOf(key);
                    if (start < 0 || start + key.length() > text.length()) {
                        content.setText(text);
                    } else {
                        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#2BD1B0")), start, start + key.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        content.setText(spannable);
                    }
                }
                // The last row hides its iv_down view.
                if (i == size - 1) {
                    item.findViewById(R.id.iv_down).setVisibility(View.GONE);
                }
            }
            // Room left below the question block: the scroll view height less the input block and
            // the keyboard, e.g. 1600 - (200 + 800) = 600px.
            int remind = mScrollView.getHeight() - (mInputLayout.getHeight() + mKeyboardHeight);
            // Despite its name this is the popup height. With 150px rows and a limit of 600, 3
            // results give 3*150+10 = 460, while 5 results (750 ≥ 600) are capped at 600.
            int _wight = size * HIT_ITEM_HEIGHT >= remind ? remind : (HIT_ITEM_HEIGHT * size + 10);

            // As wide as the question field, so the list lines up under it.
            mPopupWindow = new PopupWindow(contentView, mInput.getWidth(), _wight);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
            // With a background set and outside touches enabled, a touch outside the popup
            // dismisses it.
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.update();
            mPopupWindow.showAsDropDown(mInput, 0,0);
            // The interceptor returns false, so touches still reach the popup content as usual.
            mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    System.out.println("");
                    System.out.println("");
                    System.out.println("");
                    return false;
                }
            });

        }
    }
}
