/*
 * Shows the user's reminders in a swipeable list and runs a separate two-hour measurement
 * countdown on the same screen. The presenter loads reminders into the shared remindList, which
 * the adapter draws, and on the first load each open reminder gets an alarm through
 * AlarmScheduler. Deleting, toggling or editing a reminder goes through the presenter, which calls
 * back showRemindStatus to patch the list and set or cancel that reminder's alarm. onDestroy saves
 * the countdown's remaining time and the time the screen was left, and initView reads both back so
 * a running countdown resumes when the screen reopens.
 */
package com.ixdelix.tangba.activity;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.ixdelix.commonlibrary.util.PreferencesUtils;
import com.ixdelix.dataserviceslibrary.bean.UserRemindBean;
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager;
import com.ixdelix.tangba.R;
import com.ixdelix.tangba.R2;
import com.ixdelix.tangba.adapter.MeasureRemindNewAdapter;
import com.ixdelix.tangba.presenter.RemindPresenter;
import com.ixdelix.tangba.receiver.AlarmReceiver;
import com.ixdelix.tangba.util.AlarmScheduler;
import com.ixdelix.tangba.util.TextHelper;
import com.ixdelix.tangba.view.RemindListView;
import com.weather.app.widget.Custom2Dialog;
import com.weather.app.widget.EmptyRecyclerView;
import com.weather.app.widget.SwipeItemLayout;
import com.yongchun.library.util.event.EventBusUtils;
import com.yongchun.library.util.event.EventMessage;
import com.yongchun.library.core.BaseAppCompatActivity;
import com.yongchun.library.core.InjectEventBus;
import com.yongchun.library.utils.ToastUtils;
import com.yongchun.library.view.LinearDecoration;
import com.yongchun.library.widget.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/tangba/mine/measureRemind")
@InjectEventBus
public class MeasureRemindActivity extends BaseAppCompatActivity implements View.OnClickListener, RemindListView, MeasureRemindNewAdapter.SwitchClickListener {
    @BindView(R2.id.id_empty_view)
    protected View emptyView;
    @BindView(R2.id.recycler_view)
    protected EmptyRecyclerView mRv;
    private MeasureRemindNewAdapter remindAdapter;
    /**
     * True while the on-screen countdown runs; onClick uses it to decide whether a tap on the
     * countdown text starts or cancels it.
     */
    private Boolean isCounting = false;
    @BindView(R2.id.tv_count_down)
    protected TextView tv_count_down;
    @BindView(R2.id.tv_time)
    protected TextView tv_time;

    @Inject
    protected RemindPresenter presenter;
    /**
     * Null when no countdown has been started or after a cancel; onDestroy uses null to decide
     * that no remaining time is worth saving.
     */
    private RemindCountDownTimer countDownTimer;

    /**
     * The same instance is handed to the adapter in initView, so it must be changed in place
     * rather than reassigned or the adapter would keep drawing the old list.
     */
    private List<UserRemindBean> remindList;
    /**
     * Makes showRemindList schedule alarms for open reminders only on the first list it receives,
     * not on later reloads.
     */
    private boolean firstLoad = true;
    /**
     * Last value reported by onTick; onDestroy stores it under alarm_time for the next visit.
     */
    private long remainingMillis;


    /**
     * 打开添加提醒页
     */
    private void openAddAlarm() {
        Intent intent = new Intent(MeasureRemindActivity.this, AddAlarmActivity.class);
        Bundle bundle = new Bundle();

        // A null detail opens the add page empty, while onItemClick passes the tapped reminder
        // under the same key.
        bundle.putSerializable("detail", null);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Linear search by reminder id; returns -1 when no reminder has that id.
     */
    private int indexOfId(int id) {
        for (int i = 0; i < remindList.size(); i++) {
            if (remindList.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void beforeInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        tv_count_down.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        remindAdapter.setSwitchClickListener(this);
        remindAdapter.setItemClickListener(new com.weather.app.widget.listener.OnItemClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // Negative positions are ignored; the row is not removed here but later in
                // showRemindStatus, once the presenter reports the delete.
                if (position >= 0) {
                    UserRemindBean remindBean = remindList.get(position);
                    presenter.deleteRemind(remindBean.getId());
                }
            }

            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MeasureRemindActivity.this, AddAlarmActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("detail", remindList.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TitleBar titleBar = new TitleBar(this);

        titleBar.setTitle("我的提醒");
        titleBar.setAddIcon(R.drawable.ic_add_big);
        titleBar.setAddVisible(true);
        titleBar.setBackListener(this);
        titleBar.setAddListener(this);
        // Created before the adapter because the adapter keeps this exact list.
        remindList = new ArrayList<>();
        remindAdapter = new MeasureRemindNewAdapter(this, remindList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        LinearDecoration mItemDecoration = new LinearDecoration(this, RecyclerView.VERTICAL);
        mRv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        mRv.setLayoutManager(layoutManager);
        mRv.addItemDecoration(mItemDecoration);
        mRv.setAdapter(remindAdapter);
        mRv.setEmptyView(emptyView);
        remindAdapter.notifyDataSetChanged();
        TextView et = emptyView.findViewById(R.id.tv_empty);
        // The empty-state text gets a clickable span that opens the add page; LinkMovementMethod
        // is what makes span clicks fire, and the transparent highlight hides the press
        // background.
        et.setText(TextHelper.createClickableSpan(getString(R.string.none_and_add), getString(R.string.add), v -> openAddAlarm(), this, R.color.main_color));
        et.setMovementMethod(LinkMovementMethod.getInstance());
        et.setHighlightColor(Color.TRANSPARENT);
        // Resume check: before_time is when the screen was last destroyed and alarm_time how much
        // countdown was left then. Example: left with 1,800,000 ms remaining and reopened 600,000
        // ms later, 600,000 < 1,800,000, so a timer restarts with 1,200,000 ms. With nothing
        // stored both read 0, the elapsed time is the whole clock value, and no timer starts.
        long remindTime = PreferencesUtils.getLong("before_time", 0);
        long currentTime = System.currentTimeMillis() - remindTime;
        long countDownTime = PreferencesUtils.getLong("alarm_time", 0);
        if (currentTime < countDownTime) {
            countDownTimer = new RemindCountDownTimer(countDownTime - currentTime, 1000);
            countDownTimer.start();
            isCounting = true;
            tv_count_down.setText("取消倒计时");
        }
        // Assigned directly here, so every presenter call in this class, including the retry
        // dialog and event handling, goes through this instance.
        presenter = new RemindPresenter(this, this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_measure_remind;
    }

    @Override
    public void showNetError(int code) {
        // Confirm retries loading the list; cancel closes the screen.
        new Custom2Dialog(this, this.getString(R.string.net_back_off), v -> {
            int id = v.getId();
            if (id == R.id.confirm) {
                //确定
                presenter.loadRemindList();
            } else if (id == R.id.cancel) {
                //取消
                finish();
            }
        }).show();
    }

    @Override
    protected void initData() {
        presenter.loadRemindList();
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_count_down) {
            // Cancel branch: the display goes back to the full two hours and the timer is dropped,
            // so the next tap starts fresh.
            if (isCounting) {
                isCounting = false;
                tv_count_down.setText("开始");
                tv_time.setText("2:00:00");
                countDownTimer.cancel();
                countDownTimer = null;
                // Built with the same receiver class and request code -1 as the start branch, so
                // it matches the PendingIntent scheduled there; Intent matching ignores extras, so
                // the missing id extra does not matter.
                Intent intent1 = new Intent(this, AlarmReceiver.class);
                PendingIntent pi = PendingIntent.getBroadcast(this, -1, intent1, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                am.cancel(pi);
            } else {
                // 2 * 60 * 60 * 1000 = 7,200,000 ms, two hours, ticking once per second.
                countDownTimer = new RemindCountDownTimer(2 * 60 * 60 * 1000, 1000);
                countDownTimer.start();
                tv_count_down.setText("取消倒计时");
                isCounting = true;
                Intent intent = new Intent(this, AlarmReceiver.class);
                intent.putExtra("id", -1);
                PendingIntent sender = PendingIntent.getBroadcast(this, -1, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                // setExactAndAllowWhileIdle lets the alarm fire on time during Doze on Android M
                // and later; on KitKat and later plain set may be delayed, so setExact is used
                // there, and older releases only have set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 2 * 60 * 60 * 1000, sender);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    am.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 2 * 60 * 60 * 1000, sender);
                } else {
                    am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 2 * 60 * 60 * 1000, sender);
                }
            }
        } else if (id == R.id.iv_add) {
            openAddAlarm();
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBusUtils.post(new EventMessage<>(11184805));
        super.onDestroy();
        // Without a timer, 0 is saved, so the resume check in initView never restarts a countdown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        } else {
            remainingMillis = 0;
        }
        presenter.detachView();
        // Saved together with the remaining time so initView can subtract the time spent away.
        PreferencesUtils.putLong("before_time", System.currentTimeMillis());
        PreferencesUtils.putLong("alarm_time", remainingMillis);
    }


    @Override
    public void onError(String errorMsg) {
        ToastUtils.show(errorMsg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage<Integer> eventMessage) {
        // The first code is also posted by onSwitchClick after a toggle and only redraws the rows;
        // the second reloads the whole list from the presenter.
        switch (eventMessage.getCode()) {
            case 5592405:
                remindAdapter.notifyDataSetChanged();
                break;
            case 11184810:
                presenter.loadRemindList();
                break;
        }
    }


    @Override
    public void showRemindStatus(long remindId, int type) {
        // remindBean stays null when no listed reminder has the reported id.
        UserRemindBean remindBean = null;
        for (UserRemindBean bean : remindList) {
            if (bean.getId() == remindId) {
                remindBean = bean;
                break;
            }
        }
        // When the local update fails, every locally stored reminder is wiped and the list is
        // reloaded, and no alarm is touched.
        if (!presenter.updateLocalRemind(remindBean, type)) {
            DataServiceManager.Companion.getInstance().getSession().getUserRemindBeanDao().deleteAll();
            presenter.loadRemindList();
            return;
        }
        //删除闹钟
        if (type == AddAlarmActivity.operationType.OPERATION_TYPE_DETELE.ordinal()) {
            // The row is removed by its position, the following rows are rebound so their
            // positions stay correct, then that reminder's alarm is cancelled.
            int index = indexOfId(remindBean.getId().intValue());
            remindList.remove(index);
            remindAdapter.notifyItemRemoved(index);
            // Skipped when the removed row was the last one, since no rows follow it.
            if (index != remindList.size())
                remindAdapter.notifyItemRangeChanged(index, remindList.size() - index);
            AlarmScheduler.cancelAlarm(this, remindBean.getId().intValue());
        }
        //设置闹钟状态
        else if (type == AddAlarmActivity.operationType.OPERATION_TYPE_OPEN_CLOSE.ordinal()) {
            // remindDate is split on the colon into hour and minute, e.g. "07:30" gives 7 and 30
            // for the alarm.
            if (remindBean.getOpen() == 1) {
                remindBean.setOpen(1);
                remindBean.setOpen(1);
                AlarmScheduler.setAlarm(this, Integer.parseInt(remindBean.getRemindDate().split(":")[0]), Integer.parseInt(remindBean.getRemindDate().split(":")[1]),
                        remindBean.getId().intValue(), remindBean.getRemindType(), remindBean.getRemark());
            } else if (remindBean.getOpen() == 0) {
                remindBean.setOpen(0);
                remindBean.setOpen(0);
                AlarmScheduler.cancelAlarm(this, remindBean.getId().intValue());
            }
            remindAdapter.notifyDataSetChanged();

        }
    }


    @Override
    public void onSwitchClick(View view, int position, boolean isChecked) {
        // The row's open flag is changed before the presenter call so the switch shows the new
        // state at once; the posted event redraws the list.
        UserRemindBean remindBean = remindList.get(position);
        remindList.get(position).setOpen(isChecked ? 1 : 0);
        EventBusUtils.post(new EventMessage<>(5592405, position));
        presenter.updateRemind(AddAlarmActivity.operationType.OPERATION_TYPE_OPEN_CLOSE.ordinal(), remindBean.getId(), remindBean.getRemindType(), remindBean.getRemindDate(), remindBean.getRemark(), (isChecked ? 1 : 0), position, remindBean);
    }

    @Override
    public void showRemindList(List<UserRemindBean> remindList) {
        // Cleared and refilled instead of replaced so the adapter keeps pointing at the same list.
        if (this.remindList == null)
            this.remindList = new ArrayList<>();
        else
            this.remindList.clear();
        this.remindList.addAll(remindList);
        //第一次打开界面，开启所有提醒。
        if (firstLoad) {
            // Each open reminder gets its alarm from its "hour:minute" remindDate, its id, type
            // and remark.
            for (int i = 0; i < this.remindList.size(); i++) {
                if (this.remindList.get(i).getOpen() == 1) {
                    AlarmScheduler.setAlarm(this, Integer.parseInt(this.remindList.get(i).getRemindDate().split(":")[0]), Integer.parseInt(this.remindList.get(i).getRemindDate().split(":")[1]),
                            this.remindList.get(i).getId().intValue(), this.remindList.get(i).getRemindType(), this.remindList.get(i).getRemark());
                }
            }
            firstLoad = false;
        }

        remindAdapter.notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    class RemindCountDownTimer extends CountDownTimer {
        RemindCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Resets the display after a full run; countDownTimer is left non-null, so onDestroy saves
         * the last tick's small remainder, which has already passed by the next visit.
         */
        @Override
        public void onFinish() {
            tv_count_down.setText("开始");
            tv_time.setText("2:00:00");
            isCounting = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            remainingMillis = millisUntilFinished;
            // Formats H:MM:SS with the hour not padded. Example: 5,025,000 ms is 5025 s, giving
            // hour 1, 1425 s left, minute 23, second 45, shown as "1:23:45".
            long second = millisUntilFinished / 1000;
            long hour = second / 3600;
            second = second - 3600 * hour;
            long minute = second / 60;
            second = second % 60;
            String minuteS = "";
            String secondS = "";
            if (minute < 10)
                minuteS = "0" + minute;
            else
                minuteS = minute + "";
            if (second < 10)
                secondS = "0" + second;
            else
                secondS = second + "";
            tv_time.setText(hour + ":" + minuteS + ":" + secondS);
        }
    }
}
