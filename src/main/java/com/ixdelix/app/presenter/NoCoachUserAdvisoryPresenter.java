/*
 * Handles a user's consultation with an assigned coach: it switches dealer on the server, clears
 * local consult data and the chat after a successful switch, and sets up the coach card and its
 * countdown state. The database and chat cleanup run on the shared executor while the view
 * switches fragments straight away. showDealerInfo fills avatar, name and star level, then hands
 * off to updateShowStatus, which picks a numeric display state from the type and status strings.
 */
package com.ixdelix.app.presenter;

import android.text.TextUtils;

import com.ixdelix.app.activity.NoCoachUserAdvisoryFragment;
import com.ixdelix.app.activity.fragment.INoCoachUserAdvisoryView;
import com.ixdelix.app.model.ReportSubmitModel;
import com.ixdelix.app.model.SwitchDealerModel;
import com.ixdelix.commonlibrary.base.BasePresenter;
import com.ixdelix.commonlibrary.util.ExecutorHelper;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.FindDealerInfoBean;
import com.ixdelix.dataserviceslibrary.domain.BaseBean;
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager;
import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback;
import com.hyphenate.chat.EMClient;

public class NoCoachUserAdvisoryPresenter extends BasePresenter<INoCoachUserAdvisoryView> {

    /**
     * Typed as ReportSubmitModel but created as a SwitchDealerModel in init, so submitReport sends
     * a dealer switch.
     */
    private ReportSubmitModel advisoryModel;

    @Override
    public void init() {
        advisoryModel = new SwitchDealerModel();
    }

    @Override
    public void destroy() {

    }

    /**
     * huanxinId is not sent to the server; it only picks the chat conversation deleted after a
     * successful switch.
     */
    public void switchDealer(String dealerId, String huanxinId, int orderId, String customerId) {
        view.showLoading();
        advisoryModel.submitReport(dealerId, orderId, customerId, new TaggedJsonCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onSuccess(BaseBean bean, Object tag) {
                view.hideLoading();

                if("switch-dealer-success".equals(bean.getErrormessage())) {

                    // An empty chat id skips local cleanup entirely and just switches to the
                    // no-coach screen.
                    if (TextUtils.isEmpty(huanxinId)) {
                        view.switchNoCoachUserFragment();
                        return;
                    }
                    // Cleanup runs off the main thread and is not awaited, so the fragment switch
                    // below can happen before the consult table and conversation are gone.
                    ExecutorHelper.getInstance().getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {

                            //清除数据库中的
                            DataServiceManager.Companion.getInstance().getSession().getConsultInfoDataDao().deleteAll();

                            // The true argument asks the chat SDK to delete the conversation's
                            // stored messages as well.
                            EMClient.getInstance().chatManager().deleteConversation(huanxinId, true);
                        }
                    });

                    view.switchNoCoachUserFragment();
                } else {
                    view.showToast("服务器异常,请稍后重试");
                }
            }

            @Override
            public void onFail(String error, Object tag) {
                view.hideLoading();
                view.showToast("服务器异常,请稍后重试");
            }
        });
    }

    public void showDealerInfo(FindDealerInfoBean model) {
        view.setCoachAvatar(model.getDealerInfo().getImageUrl());
        view.setCoachName(model.getDealerInfo().getRealName());
        // An empty star level is shown as "0".
        view.setStarLevel(TextUtils.isEmpty(model.getDealerInfo().getStarLevel()) ? "0" : model.getDealerInfo().getStarLevel());
        updateShowStatus(model);
    }

    /**
     * For type "0", a pending status "0" maps to state 1 with a countdown, or 4 once expired, and
     * status "1" to 3; for any other type, pending maps to 0 or 5 and status "2" to 2; other
     * statuses leave the display unchanged. view must be a NoCoachUserAdvisoryFragment for the
     * casts to succeed.
     */
    public void updateShowStatus(FindDealerInfoBean model) {
        if ("0".equals(model.getType())) {
            if ("0".equals(model.getStatus())) {
                // Both times are parsed as ints, so non-numeric text throws NumberFormatException;
                // the countdown gets their difference, e.g. current 100 and due 160 gives 60.
                int currentTime = Integer.parseInt(model.getDealerInfo().getCurrentTime());
                int dueTime = Integer.parseInt(model.getDealerInfo().getOverDueTime());
                // Equal times count as not expired and start a countdown of 0.
                if (currentTime > dueTime) {
                    ((NoCoachUserAdvisoryFragment)view).changeShowStatus(4); //超时
                } else {
                    ((NoCoachUserAdvisoryFragment)view).changeShowStatus(1); //倒计时
                    ((NoCoachUserAdvisoryFragment)view).countDown(dueTime - currentTime);
                }
            } else if ("1".equals(model.getStatus())) {
                ((NoCoachUserAdvisoryFragment)view).changeShowStatus(3);
            } else if ("2".equals(model.getStatus())) {
            } else if ("3".equals(model.getStatus())) {
            }

        } else {
            if ("0".equals(model.getStatus())) {
                int currentTime = Integer.parseInt(model.getDealerInfo().getCurrentTime());
                int dueTime = Integer.parseInt(model.getDealerInfo().getOverDueTime());

                // Same expiry rule as above, with 5 for expired and 0 for counting down.
                if (currentTime > dueTime) {
                    ((NoCoachUserAdvisoryFragment)view).changeShowStatus(5); //超时
                } else {
                    ((NoCoachUserAdvisoryFragment)view).changeShowStatus(0);
                    ((NoCoachUserAdvisoryFragment)view).countDown(dueTime - currentTime);
                }
            } else if ("1".equals(model.getStatus())) {
            } else if ("2".equals(model.getStatus())) {
                ((NoCoachUserAdvisoryFragment)view).changeShowStatus(2);
            } else if ("3".equals(model.getStatus())) {
            }
        }
    }
}
