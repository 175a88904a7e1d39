/*
 * Drives a child screen of NoCoachFragment that shows how a user's request to a 管理师 stands:
 * waiting for agreement, waiting for a reply, refused, in consultation, or timed out.
 * changeShowStatus redraws the header, texts and confirm button for each status and records it in
 * currentStatus. countDown runs a one-second ticker that shows mm:ss and, at zero, moves to a
 * timeout status chosen from currentStatus. The question and help clicks query ConsultInfoData on
 * a background executor and post the first match to mHandler, which opens the chat or asks the
 * presenter to switch dealers. Dealer info from the arguments or refreshView goes to the
 * presenter, and the view callbacks write the avatar, name and score into both the default and the
 * consultation cards.
 */
package com.ixdelix.app.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixdelix.app.R;
import com.ixdelix.app.activity.fragment.INoCoachUserAdvisoryView;
import com.ixdelix.app.activity.fragment.NoCoachFragment;
import com.ixdelix.app.presenter.NoCoachUserAdvisoryPresenter;
import com.ixdelix.app.util.ImManager;
import com.ixdelix.app.util.TickCountDownTimer;
import com.ixdelix.commonlibrary.base.BaseMVPFragment;
import com.ixdelix.commonlibrary.util.ExecutorHelper;
import com.ixdelix.commonlibrary.util.ScreenUtils;
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.FindDealerInfoBean;
import com.ixdelix.dataserviceslibrary.dao.ConsultInfoDataDao;
import com.ixdelix.dataserviceslibrary.domain.ConsultInfoData;
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager;
import com.ixdelix.dataserviceslibrary.provider.IIxdelixDataProvider;
import com.ixdelix.dataserviceslibrary.provider.ProviderManager;
import com.hyphenate.chat.EMMessage;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Acts as its own MVP view, as the click listener for the confirm, question and help controls, and
 * as ImManager's apply listener, which is registered in initView and removed in onDestroy.
 */
public class NoCoachUserAdvisoryFragment extends BaseMVPFragment<INoCoachUserAdvisoryView, NoCoachUserAdvisoryPresenter>
        implements INoCoachUserAdvisoryView, View.OnClickListener, ImManager.AgreeApplyListener {
    private LinearLayout mLlHead;
    private LinearLayout mLlCircle;
    private LinearLayout mLlDefault;
    private LinearLayout mLlConsultation;
    private TextView mTvStatusDescHead;
    private TextView mTvStatusDescMid;
    private TextView mTvTime1;
    private TextView mTvTime2;
    private TextView mTvTime3;
    private TextView mTvTime4;
    private TextView mTvCoachName;
    private TextView mTvCoachNameConsultation;
    private TextView mTvScore;
    private TextView mTvScoreConsultation;
    private TextView mTvCoachReplyDesc;
    private CircleImageView mCircleImageView;
    private CircleImageView mCircleImageViewConsultation;
    private RatingBar mRatingBar;
    private RatingBar mRatingBarConsultation;
    private Button mConfirm;
    /**
     * Created by countDown and cancelled by changeShowStatus, by its own tick at zero, and in
     * onDestroy.
     */
    private TickCountDownTimer mCountDownTimer;//计时器
    // 剩余秒数
    private int mCount;
    // 当前页面状态
    private int currentStatus = -1;
    // 页面状态:等待时间内 0:等待同意 1:等待回复
    public static final int APPLY = 0;
    public static final int REPLY = 1;
    // 页面状态:等待时间外 2:申请被拒绝，重新申请
    public static final int REFUSE = 2;
    /**
     * These are Handler message codes compared only against msg.what, so sharing the values 0 and
     * 1 with APPLY and REPLY does not mix them up with page statuses.
     */
    public static final int ENTER_SESSION = 0;
    public static final int SWITCH_COACH = 1;
    // 咨询中
    public static final int CONSULTATION = 3;
    // 咨询时长超时
    public static final int TIMEOUT_ADVISORY = 4;
    // 申请超时
    public static final int TIMEOUT_APPLY = 5;
    // 帮助说明
    private final static int HELP_EXPLAIN = 7;
    // 拒绝申请
    private static final int REFUSE_APPLY = 8;
    /**
     * Holds the latest dealer info, taken from the "find_dealer_info" argument or from
     * refreshView.
     */
    private FindDealerInfoBean mFindDealerInfoBean;

    /**
     * Sets no arguments, so initView shows dealer info only if the caller adds a bundle with
     * "find_dealer_info".
     */
    public static NoCoachUserAdvisoryFragment newInstance() {
        return new NoCoachUserAdvisoryFragment();
    }

    /**
     * Built with the no-argument constructor, so it delivers on the Looper of the thread that
     * constructs the fragment. The executor tasks in onClick post through it, so chat navigation
     * and presenter calls run there rather than on the worker thread. HELP_EXPLAIN and
     * REFUSE_APPLY become status changes, and ENTER_SESSION and SWITCH_COACH carry a
     * ConsultInfoData in obj.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HELP_EXPLAIN:
                    changeShowStatus(CONSULTATION);
                    break;
                case REFUSE_APPLY:
                    changeShowStatus(REFUSE);
                    break;
                case ENTER_SESSION:
                    ConsultInfoData consultInfoData = ((ConsultInfoData) msg.obj);
                    IIxdelixDataProvider provider = ProviderManager.INSTANCE.getIxdelixProvider();
                    if (null != provider) {
                        // Opens a one-to-one chat with the consult row's IM id. If no provider is
                        // registered, the click has no visible effect.
                        provider.goChatActivity(EMMessage.ChatType.Chat, consultInfoData.getImId(), null, -1);
                    }


                    break;
                case SWITCH_COACH:
                    ConsultInfoData consultInfoData1 = ((ConsultInfoData) msg.obj);
                    // Takes the dealer id from the parent, which must be a NoCoachFragment for the
                    // cast to succeed. It passes 0 as the third argument and the consult id as a
                    // string.
                    mPresenter.switchDealer(((NoCoachFragment) getParentFragment()).getDealerId(), consultInfoData1.getImId(), 0, consultInfoData1.getConsultId().toString());

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Cancels any running countdown first, so a caller that wants a visible timer must call
     * countDown after this and not before. Each known status sets currentStatus, the head and
     * circle backgrounds, which of the default and consultation cards is visible, and the texts.
     * Any other value leaves everything unchanged except the cancelled timer.
     */
    public void changeShowStatus(int status) {
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
        }
        switch (status) {
            case APPLY:
                currentStatus = APPLY;
                mLlHead.setBackgroundResource(R.drawable.bg_no_coach_head_wait);
                mLlCircle.setBackgroundResource(R.drawable.bg_no_coach_circle_wait);
                mLlDefault.setVisibility(View.VISIBLE);
                mLlConsultation.setVisibility(View.GONE);
                mTvStatusDescHead.setText("等待管理师");
                mTvStatusDescMid.setText("同意中");
                mTvCoachReplyDesc.setText("请耐心等候,管理师可能正忙 \n 倒计时结束后，管理师仍未同意可申请其他管理师");
                mConfirm.setText("查看其他管理师");
                // Confirm is disabled while waiting in APPLY or REPLY, and is enabled again by
                // REFUSE and both timeout states.
                mConfirm.setEnabled(false);
                break;
            case REPLY:
                currentStatus = REPLY;
                mLlHead.setBackgroundResource(R.drawable.bg_no_coach_head_wait);
                mLlCircle.setBackgroundResource(R.drawable.bg_no_coach_circle_wait);
                mLlDefault.setVisibility(View.VISIBLE);
                mLlConsultation.setVisibility(View.GONE);
                mTvStatusDescHead.setText("等待管理师");
                mTvStatusDescMid.setText("回复中");
                mTvCoachReplyDesc.setText("请耐心等候,管理师可能正忙 \n 倒计时结束后，管理师仍未回复可咨询其他管理师");
                mConfirm.setText("查看其他管理师");
                mConfirm.setEnabled(false);
                break;
            case REFUSE://2
                currentStatus = REFUSE;
                mLlHead.setBackgroundResource(R.drawable.bg_no_coach_head_fail);
                mLlCircle.setBackgroundResource(R.drawable.bg_no_coach_circle_fail);
                mLlDefault.setVisibility(View.VISIBLE);
                mLlConsultation.setVisibility(View.GONE);
                mTvStatusDescHead.setText("管理师已拒绝");
                mTvStatusDescMid.setText("您的申请");
                mTvCoachReplyDesc.setText("很遗憾,管理师拒绝了您的申请");
                mConfirm.setText("查看其他管理师");
                mConfirm.setEnabled(true);
                // The digits are zeroed because the countdown was just cancelled and would
                // otherwise keep showing its last value.
                mTvTime1.setText("0");
                mTvTime2.setText("0");
                mTvTime3.setText("0");
                mTvTime4.setText("0");
                break;
            case CONSULTATION://3
                currentStatus = CONSULTATION;
                mLlHead.setBackgroundResource(R.drawable.bg_no_coach_head_wait);
                mLlCircle.setBackgroundResource(R.drawable.bg_no_coach_circle_wait);
                // Only the card visibility and the header texts change here. The reply text and
                // the confirm button keep whatever the previous status set.
                mLlDefault.setVisibility(View.GONE);
                mLlConsultation.setVisibility(View.VISIBLE);
                mTvStatusDescHead.setText("咨询管理师");
                mTvStatusDescMid.setText("中");
                break;
            case TIMEOUT_ADVISORY:
                currentStatus = TIMEOUT_ADVISORY;
                mLlHead.setBackgroundResource(R.drawable.bg_no_coach_head_fail);
                mLlCircle.setBackgroundResource(R.drawable.bg_no_coach_circle_fail);
                // Unlike TIMEOUT_APPLY, the digits are not reset. When this status is reached from
                // countDown, they already read 00:00.
                mLlDefault.setVisibility(View.VISIBLE);
                mLlConsultation.setVisibility(View.GONE);
                mTvStatusDescHead.setText("您的咨询");
                mTvStatusDescMid.setText("超时了");
                mTvCoachReplyDesc.setText("很遗憾您的咨询超时了，您可以咨询其他管理师");
                mConfirm.setText("查看其他管理师");
                mConfirm.setEnabled(true);
                break;
            case TIMEOUT_APPLY:
                currentStatus = TIMEOUT_APPLY;
                mLlHead.setBackgroundResource(R.drawable.bg_no_coach_head_fail);
                mLlCircle.setBackgroundResource(R.drawable.bg_no_coach_circle_fail);
                mLlDefault.setVisibility(View.VISIBLE);
                mLlConsultation.setVisibility(View.GONE);
                mTvStatusDescHead.setText("您的申请");
                mTvStatusDescMid.setText("超时了");
                mTvCoachReplyDesc.setText("很遗憾您的申请超时了，您可以申请其他管理师");
                mConfirm.setText("查看其他管理师");
                mConfirm.setEnabled(true);
                mTvTime1.setText("0");
                mTvTime2.setText("0");
                mTvTime3.setText("0");
                mTvTime4.setText("0");
                break;
            default:
                break;
        }
    }


    /**
     * Shows a minutes:seconds countdown starting at count seconds and ticking once a second. The
     * timer runs for Long.MAX_VALUE, so it never finishes on its own: mCount alone decides when to
     * stop, and onFinish stays empty.
     */
    public void countDown(int count) {
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
        }
        mCount = count;
        mCountDownTimer = new TickCountDownTimer(Long.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Hours are dropped by % 3600, and each tick prints the value before decrementing
                // it. For example, count 125 gives m = 2 and s = 5, shown as digits 0, 2, 0, 5; a
                // count of 3725 also shows 02:05.
                int m = (mCount % 3600) / 60;
                int s = (mCount % 3600) % 60;
                mTvTime1.setText(String.valueOf(m / 10));
                mTvTime2.setText(String.valueOf(m % 10));
                mTvTime3.setText(String.valueOf(s / 10));
                mTvTime4.setText(String.valueOf(s % 10));
                // At zero the display already reads 00:00. The timeout depends on currentStatus:
                // APPLY becomes TIMEOUT_APPLY, and every other status, REPLY included, becomes
                // TIMEOUT_ADVISORY.
                if (mCount == 0) {
                    mCountDownTimer.cancel();
                    if (currentStatus == APPLY) {
                        changeShowStatus(TIMEOUT_APPLY);
                    } else {
                        changeShowStatus(TIMEOUT_ADVISORY);
                    }
                } else {
                    mCount--;
                }
            }

            @Override
            public void onFinish() {
            }
        };
        mCountDownTimer.start();
    }

    /**
     * All three controls route their clicks to onClick, which tells them apart by view id.
     */
    @Override
    protected void initEvent() {
        mConfirm.setOnClickListener(this);
        mRootView.findViewById(R.id.btn_question_form).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_help_explain).setOnClickListener(this);
    }

    /**
     * Registers with ImManager, hides the title bar's left and right parts, and sizes the
     * status-bar spacer. On KITKAT or lower the spacer is hidden; on later versions it takes the
     * status bar height and a gray background.
     */
    @Override
    protected void initView() {
        super.initView();
        ImManager.getInstance().addApplyListener(this);
        mRootView.findViewById(R.id.tittle_bar_right_layout).setVisibility(View.GONE);
        mRootView.findViewById(R.id.tittle_bar_left_image).setVisibility(View.GONE);
        TextView actionTv = mRootView.findViewById(R.id.tittle_bar_text_tittle);
        actionTv.setText("发现管理师");
        View statusBarView = mRootView.findViewById(R.id.statuBar_background_image);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            statusBarView.setVisibility(View.GONE);
        } else {
            statusBarView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight()));
            statusBarView.setBackgroundColor(getResources().getColor(R.color.gray));
        }
        mLlHead = mRootView.findViewById(R.id.ll_head);
        mLlCircle = mRootView.findViewById(R.id.ll_circle);
        mLlDefault = mRootView.findViewById(R.id.ll_default);
        mLlConsultation = mRootView.findViewById(R.id.ll_consultation);
        mTvStatusDescHead = mRootView.findViewById(R.id.tv_status_desc_head);
        mTvStatusDescMid = mRootView.findViewById(R.id.tv_status_desc_mid);
        mTvCoachReplyDesc = mRootView.findViewById(R.id.tv_coach_reply_desc);
        mTvTime1 = mRootView.findViewById(R.id.tv_time_1);
        mTvTime2 = mRootView.findViewById(R.id.tv_time_2);
        mTvTime3 = mRootView.findViewById(R.id.tv_time_3);
        mTvTime4 = mRootView.findViewById(R.id.tv_time_4);
        mTvCoachName = mRootView.findViewById(R.id.tv_coach_name);
        mTvCoachNameConsultation = mRootView.findViewById(R.id.tv_coach_name_consultation);
        mTvScore = mRootView.findViewById(R.id.tv_score);
        mTvScoreConsultation = mRootView.findViewById(R.id.tv_score_consultation);
        mCircleImageView = mRootView.findViewById(R.id.coach_info_header);
        mCircleImageViewConsultation = mRootView.findViewById(R.id.coach_header);
        mRatingBar = mRootView.findViewById(R.id.rating_bar);
        mRatingBarConsultation = mRootView.findViewById(R.id.rating_bar_consultation);
        mConfirm = findViewById(R.id.confirm);
        // Dealer info is optional. Without arguments or without the "find_dealer_info" entry,
        // nothing is shown until refreshView supplies it.
        if (getArguments() != null) {
            mFindDealerInfoBean = (FindDealerInfoBean) getArguments().getSerializable("find_dealer_info");
        }
        if (mFindDealerInfoBean != null) {
            mPresenter.showDealerInfo(mFindDealerInfoBean);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_question_form:


                // Runs the database query on the shared executor and uses only the first
                // ConsultInfoData whose UserId equals the parent's dealer id. With no match, no
                // message is posted and the click does nothing.
                ExecutorHelper.getInstance().getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        String imId = ((NoCoachFragment) getParentFragment()).getDealerId();
                        List<ConsultInfoData> consultInfoData = DataServiceManager.Companion.getInstance().getSession().getConsultInfoDataDao()
                                .queryBuilder().where(ConsultInfoDataDao.Properties.UserId.eq(imId)).list();
                        if (consultInfoData.size() > 0) {
                            Message message = Message.obtain();
                            message.what = ENTER_SESSION;
                            message.obj = consultInfoData.get(0);
                            mHandler.sendMessage(message);
                        }
                    }
                });

                break;
            case R.id.tv_help_explain:
                // Confirming runs the same lookup as the question button but posts SWITCH_COACH,
                // so the matched row's IM id and consult id go to switchDealer.
                CustomNormalDialog dialog = new CustomNormalDialog(getActivity());
                dialog.setTitle(R.string.ixdelix_dialog_sure_replace_dealer);
                dialog.addPositiveButton("确定", new Function0<Unit>() {
                    @Override
                    public Unit invoke() {

                        ExecutorHelper.getInstance().getExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                String imId = ((NoCoachFragment) getParentFragment()).getDealerId();
                                List<ConsultInfoData> consultInfoData = DataServiceManager.Companion.getInstance().getSession().getConsultInfoDataDao()
                                        .queryBuilder().where(ConsultInfoDataDao.Properties.UserId.eq(imId)).list();
                                if (consultInfoData.size() > 0) {
                                    Message message = Message.obtain();
                                    message.what = SWITCH_COACH;
                                    message.obj = consultInfoData.get(0);
                                    mHandler.sendMessage(message);
                                }
                            }
                        });
                        return null;
                    }
                });
                dialog.addNegativeButton("取消", null);
                break;
            case R.id.confirm:
                // The advisory timeout and the apply timeout both call switchDealer with empty IM
                // and consult ids, passing 0 and 1 respectively. Any other status, including
                // REFUSE and the initial -1, asks the parent to switch fragments instead.
                if (currentStatus == TIMEOUT_ADVISORY) {
                    mPresenter.switchDealer(((NoCoachFragment) getParentFragment()).getDealerId(), "", 0, "");
                } else if (currentStatus == TIMEOUT_APPLY) {
                    mPresenter.switchDealer(((NoCoachFragment) getParentFragment()).getDealerId(), "", 1, "");
                } else {
                    ((NoCoachFragment) getParentFragment()).switchNoCoachUserFragment();
                }
                break;
        }
    }

    /**
     * Removes the apply listener added in initView and stops the ticker, so onTick no longer
     * writes to this fragment's views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ImManager.getInstance().removeApplyListener(this);
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initData() {
    }

    /**
     * A null argument is ignored and the previous info stays. Otherwise the new info replaces the
     * stored one and is passed to the presenter to render.
     */
    public void refreshView(FindDealerInfoBean findDealerInfoBean) {
        if (findDealerInfoBean != null) {
            mFindDealerInfoBean = findDealerInfoBean;
            mPresenter.showDealerInfo(mFindDealerInfoBean);
        }
    }

    @Override
    public void onAgreeApply(String consultId) {

    }

    /**
     * Empty uris become null because Picasso rejects an empty path with an exception, and a failed
     * load falls back to the default male drawable. Two separate requests fill the default avatar
     * and the consultation avatar.
     */
    @Override
    public void setCoachAvatar(String uri) {
        RequestCreator requestCreator = Picasso.with(getActivity()).load(TextUtils.isEmpty(uri) ? null : uri);
        requestCreator.error(R.drawable.common_default_male);
        requestCreator.into(mCircleImageView);

        RequestCreator requestCreator1 = Picasso.with(getActivity()).load(TextUtils.isEmpty(uri) ? null : uri);
        requestCreator1.error(R.drawable.common_default_male);
        requestCreator1.into(mCircleImageViewConsultation);
    }

    @Override
    public void setCoachName(String name) {
        mTvCoachName.setText(name);
        mTvCoachNameConsultation.setText(name);
    }


    /**
     * A null or empty level gives both bars a rating of 0. Otherwise the level must parse as a
     * float: for example, "4.5" gives a rating of 4.5 and the text 4.5分 on both cards.
     */
    @Override
    public void setStarLevel(String level) {
        mTvScore.setText(level + "分");
        mRatingBar.setRating(
                Float.parseFloat(level != null && level.length() > 0 ? level : "0"));

        mRatingBarConsultation.setRating(
                Float.parseFloat(level != null && level.length() > 0 ? level : "0"));
        mTvScoreConsultation.setText(level + "分");
    }

    /**
     * Delegates to the parent, which must be a NoCoachFragment for the cast to succeed.
     */
    @Override
    public void switchNoCoachUserFragment() {
        ((NoCoachFragment) getParentFragment()).switchNoCoachUserFragment();
    }

    @Override
    protected NoCoachUserAdvisoryPresenter initPresenter() {
        return new NoCoachUserAdvisoryPresenter();
    }

    /**
     * The fragment itself is the view handed to the presenter.
     */
    @Override
    protected INoCoachUserAdvisoryView attach() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.no_coach_user_advisory_fragment;
    }
}
