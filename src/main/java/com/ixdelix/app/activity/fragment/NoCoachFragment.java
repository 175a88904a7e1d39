/*
 * Hosts one of four child fragments in the fl_content container and picks which one from the
 * answer to a consult request. On the first onResume while the static isRefresh flag is true, it
 * shows the loading layout, posts to the dealer-info endpoint and routes the result to the
 * no-coach list, the advisory view, the have-coach view or the network-error view. Between
 * initView and onDestroy it is registered with ImManager as an apply listener. An agree callback
 * posts a message to mHandler, which stores the dealer id and switches to the have-coach view.
 * switchContent records the visible child in mContent, hiding it and then adding or showing the
 * next one.
 */
package com.ixdelix.app.activity.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixdelix.app.activity.NoCoachUserAdvisoryFragment;
import com.ixdelix.app.util.ImManager;
import com.ixdelix.commonlibrary.base.BaseFragment;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.FindDealerInfoBean;
import com.ixdelix.dataserviceslibrary.domain.ContactsInfoData;
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager;
import com.ixdelix.dataserviceslibrary.net.NetRequester;
import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.easeui.R;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NoCoachFragment extends BaseFragment implements ImManager.AgreeApplyListener {
    private FrameLayout mFlContent;
    private LinearLayout mLlLoading;
    private String dealerId;
    private HaveCoachUserFragment mHaveCoachUserFragment;
    private NoCoachUserFragment     mNoCoachUserFragment;
    private NoCoachNetErrorFragment mNoCoachNetErrorFragment;
    private NoCoachUserAdvisoryFragment mNoCoachUserAdvisoryFragment;
    /**
     * Static, so it is shared by every instance; onResume clears it after one load, so a later
     * load needs it set true again or a direct call to loadFindDealerInfo, as the network-error
     * retry does.
     */
    public static boolean isRefresh = true;                         //onResume数据刷新开关
    /**
     * Starts as an empty placeholder added in initView, so the first switchContent always has a
     * fragment to hide.
     */
    private Fragment mContent;                                      //当前fragment
    /**
     * HELP_EXPLAIN only stores the dealer id; REFUSE_APPLY has no case of its own and falls to
     * default.
     */
    private static final int HELP_EXPLAIN = 0;
    private static final int AGREE_APPLY = 1;
    private static final int REFUSE_APPLY = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case HELP_EXPLAIN:
                    dealerId = (String) msg.obj;
                    break;

                case AGREE_APPLY:
                    dealerId = (String) msg.obj;
                    switchContent(mHaveCoachUserFragment);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Holds the last id set by the handler, a current-consult success or has-choose-dealer; null
     * until one of these runs.
     */
    public String getDealerId() {
        return dealerId;
    }

    @NonNull
    public static NoCoachFragment newInstance() {
        return new NoCoachFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_no_coach_user;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void showLoading() {
        mLlLoading.setVisibility(View.VISIBLE);
        mFlContent.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        mLlLoading.setVisibility(View.GONE);
        mFlContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addApplyListener in initView so ImManager stops calling back into this
        // fragment once it is destroyed.
        ImManager.getInstance().removeApplyListener(this);
    }

    @Override
    protected void initView() {
        ImManager.getInstance().addApplyListener(this);

        mLlLoading = mRootView.findViewById(R.id.ll_loading);

        mFlContent = mRootView.findViewById(R.id.fl_content);
        mNoCoachUserFragment = NoCoachUserFragment.newInstance();
        mNoCoachUserAdvisoryFragment = NoCoachUserAdvisoryFragment.newInstance();
        mHaveCoachUserFragment = HaveCoachUserFragment.newInstance();
        mNoCoachNetErrorFragment = NoCoachNetErrorFragment.newInstance();
        // The placeholder goes into the container so that mContent is always a fragment the child
        // manager knows.
        mContent = new Fragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.fl_content, mContent);
        transaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After one load the flag is cleared, so returning to this fragment does not reload unless
        // the flag is set again.
        if (isRefresh) {
            loadFindDealerInfo();
            isRefresh = false;
        }
    }

    /**
     * 加载FindDealerInfo
     */
    public void loadFindDealerInfo() {
        showLoading();
        JsonElement element = new JsonObject();
        // The body is an empty JSON object, "{}".
        NetRequester.getInstance().postJson("https://api.wellness.example/api/consult/loadFindDealerInfo.action", element.toString(), new TaggedJsonCallback<FindDealerInfoBean>(FindDealerInfoBean.class) {
            @Override
            public void onSuccess(FindDealerInfoBean findDealerInfoBean, Object tag) {
                hideLoading();
                if ("load-current-consult-success".equals(findDealerInfoBean.getErrormessage())) {
                    boolean isAdvisory = false;
                    // Fewer than three consults sets isAdvisory, e.g. "2" gives true and "3" gives
                    // false; a null or non-numeric count makes parseInt throw
                    // NumberFormatException.
                    if (Integer.parseInt(findDealerInfoBean.getHasConsultNum()) < 3) {
                        isAdvisory = true;
                    }
                    // Type "0" or "1" with status "3" or "4" opens the no-coach list and passes
                    // isAdvisory; type "1" with status "1" opens it without setting isAdvisory.
                    // Each case resets NoCoachUserFragment.isAllReadyRefresh before the switch and
                    // returns.
                    if ("0".equals(findDealerInfoBean.getType())) {
                        if ("3".equals(findDealerInfoBean.getStatus())) {
                            NoCoachUserFragment.isAllReadyRefresh = false;
                            switchContent(mNoCoachUserFragment);
                            mNoCoachUserFragment.setIsAdvisory(isAdvisory);
                            return;
                        }
                        if ("4".equals(findDealerInfoBean.getStatus())) {
                            NoCoachUserFragment.isAllReadyRefresh = false;
                            switchContent(mNoCoachUserFragment);
                            mNoCoachUserFragment.setIsAdvisory(isAdvisory);
                            return;
                        }
                    }
                    if ("1".equals(findDealerInfoBean.getType())) {
                        if ("3".equals(findDealerInfoBean.getStatus())) {
                            NoCoachUserFragment.isAllReadyRefresh = false;
                            switchContent(mNoCoachUserFragment);
                            mNoCoachUserFragment.setIsAdvisory(isAdvisory);
                            return;
                        }
                        if ("4".equals(findDealerInfoBean.getStatus())) {
                            NoCoachUserFragment.isAllReadyRefresh = false;
                            switchContent(mNoCoachUserFragment);
                            mNoCoachUserFragment.setIsAdvisory(isAdvisory);
                            return;
                        }
                        if ("1".equals(findDealerInfoBean.getStatus())) {
                            NoCoachUserFragment.isAllReadyRefresh = false;
                            switchContent(mNoCoachUserFragment);
                            return;
                        }
                    }

                    // Any other type and status falls through to the advisory view; getDealerInfo
                    // must be non-null here.
                    dealerId = findDealerInfoBean.getDealerInfo().getUserId();
                    // Arguments are set only before the advisory fragment is added; after that,
                    // refreshView updates the live view instead.
                    if (mNoCoachUserAdvisoryFragment.isAdded()) {
                        mNoCoachUserAdvisoryFragment.refreshView(findDealerInfoBean);
                        switchContent(mNoCoachUserAdvisoryFragment);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("find_dealer_info", findDealerInfoBean);
                        mNoCoachUserAdvisoryFragment.setArguments(bundle);
                        switchContent(mNoCoachUserAdvisoryFragment);
                    }
                } else if ("has-choose-dealer".equals(findDealerInfoBean.getErrormessage())) {
                    dealerId = findDealerInfoBean.getDealerId();
                    switchContent(mHaveCoachUserFragment);
                }
            }

            @Override
            public void onFail(String messageCode, Object tag) {
                hideLoading();
                // "not-found-consult" is treated as no consult yet and opens the no-coach list;
                // every other failure shows the retry screen.
                if ("not-found-consult".equals(messageCode)) {              //加载NoCoachUserFragment
                    NoCoachUserFragment.isAllReadyRefresh = false;
                    switchContent(mNoCoachUserFragment);
                } else {                                                    //加载NoCoachNetErrorFragment
                    switchContent(mNoCoachNetErrorFragment);
                }
            }
        });
    }

    /**
     * 从JSON中取出userId，取不到时使用联系人中的第一个管理师
     */
    @Override
    public void onAgreeApply(String userId) {
        JSONObject jsonObject = null;
        String jsonUserId = "";
        try {
            // The parameter holds a JSON string; a parse error or a missing "userId" key leaves
            // jsonUserId empty and falls through to the contacts lookup.
            jsonObject = new JSONObject(userId);
            jsonUserId = jsonObject.getString("userId");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(jsonUserId)) {
            Message message = Message.obtain();
            message.what = AGREE_APPLY;
            message.obj = jsonUserId;
            mHandler.sendMessage(message);
        } else {
            // The fallback sends the ID of the first non-null contact whose getIsDealer is true;
            // with a null list or no such contact, no message is sent.
            List<ContactsInfoData> infoList = DataServiceManager.Companion.getInstance().getAllContacts();

            if (infoList == null) {
                return;
            }

            for (ContactsInfoData infoData : infoList) {
                if (infoData == null || !infoData.getIsDealer()) {
                    continue;
                }
                Message message = Message.obtain();
                message.what = AGREE_APPLY;
                message.obj = infoData.getIxdelixID() + "";
                mHandler.sendMessage(message);
                return;
            }
        }
    }

    /**
     * Does nothing before the fragment is attached or when the target is already shown. E.g. with
     * mContent as the placeholder and the no-coach list not yet added, the placeholder is hidden
     * and the list is added; a later switch back to the list only shows it.
     */
    public void switchContent(Fragment to) {
        if (!isAdded()) {
            return;
        }
        if (mContent != to) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过
                // commitAllowingStateLoss lets the switch go through even after the state has been
                // saved, at the cost of the change being lost if that state is restored.
                transaction.hide(mContent).add(R.id.fl_content, to).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到容器中
            } else {
                transaction.hide(mContent).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
            // Updated only when a switch happens, so mContent always names the child that was last
            // made visible.
            mContent = to;
        }
    }

    /**
     * Public entry points so other code can switch this host's visible child without reaching its
     * fields.
     */
    public void switchHaveCoachUserFragment() {
        switchContent(mHaveCoachUserFragment);
    }

    public void switchNoCoachUserFragment() {
        switchContent(mNoCoachUserFragment);
    }
}
