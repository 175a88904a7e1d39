/*
 * Shows a list of dealers near the user, with a loading panel while the device's position is being
 * found. initView asks for coarse-location permission and sets up the views and a one-shot,
 * high-accuracy AMap location client. While the static isAllReadyRefresh flag is false, onResume
 * starts a location request and shows the loading panel. onLocationChanged posts a
 * "province-city-district" string, or a failure code, to a main-thread Handler. That Handler hides
 * the loading panel, asks the presenter for the list and sets the flag. The presenter reports back
 * through setLocation, setPositionFailed, setIsSwitchLocation and showCoachList, which fills the
 * inner adapter.
 */
package com.ixdelix.app.activity.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixdelix.app.R;
import com.ixdelix.app.activity.SelectLocationActivity;
import com.ixdelix.app.activity.coach.ApplyAndAdvisoryActivity;
import com.ixdelix.app.presenter.NoCoachUserPresenter;
import com.ixdelix.app.web.FullScreenWebActivity;
import com.ixdelix.commonlibrary.base.BaseMVPFragment;
import com.ixdelix.commonlibrary.CommonUtils;
import com.ixdelix.commonlibrary.util.ScreenUtils;
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog;
import com.ixdelix.commonlibrary.widget.extrarecyclerview.HeaderAndFooterWrapper;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.NoCoachUserBean;
import com.ixdelix.dataserviceslibrary.format.WeightFormatter;
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 发现管理师
 */
public class NoCoachUserFragment extends BaseMVPFragment<INoCoachUserView, NoCoachUserPresenter>
        implements INoCoachUserView, View.OnClickListener, AMapLocationListener {

    /**
     * Because it is static, every instance of this fragment shares this flag. initView resets it
     * to false and the handler sets it to true once the list has been requested. After that,
     * onResume no longer starts a new location request.
     */
    public static boolean isAllReadyRefresh = false;
    /**
     * Values for Message.what, sent by onLocationChanged and read by mHandler to tell a located
     * address from a failed fix.
     */
    private static final int FAIL = -1;
    private static final int SUCCESS = 100;
    private TextView mTvLocation;
    private RecyclerView mRecyclerView;
    private HeaderAndFooterWrapper mWrapper;
    private TextView mTvSelectLocation;
    /**
     * Set by the presenter through setIsSwitchLocation. When true, tapping the select-location
     * text builds a dialog instead of opening SelectLocationActivity.
     */
    private boolean isSwitchLocation = false;
    private LinearLayout mLlPositioningFailed;
    private LinearLayout ll_loading;
    private LinearLayout ll_list;
    private NoCoachAdapter noCoachAdapter;
    /**
     * Read when the advisory button of a row is tapped, not when the row is bound, so
     * setIsAdvisory takes effect without rebinding the list.
     */
    private boolean isAdvisory = true;//是否可以咨询
    //声明AMapLocationClient类对象
    public AMapLocationClient mlocationClient;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Bound to the main looper, so the view changes and presenter calls below run on the UI
     * thread, whatever thread delivers the location callback.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SUCCESS: {
                    hideLoading();
                    String location = (String) msg.obj;
                    // String.split drops trailing empty parts, so the part count depends on which
                    // names are blank. For example, "A-B-" splits into ["A","B"] and takes case 2,
                    // and "--" (all three names blank) gives length 0 and takes case 0. More than
                    // three parts, such as a name that itself contains "-", falls to default: no
                    // list is requested, but the flag below is still set.
                    String[] split = location.split("-");
                    switch (split.length) {
                        case 0:
                            mPresenter.loadNoCoachUsers("", "", "");
                            break;
                        case 1:
                            mPresenter.loadNoCoachUsers(split[0], "", "");
                            break;
                        case 2:
                            mPresenter.loadNoCoachUsers(split[0], split[1], "");
                            break;
                        case 3:
                            mPresenter.loadNoCoachUsers(split[0], split[1], split[2]);
                            break;
                        default:
                            break;
                    }
                    // Marks the first load as done, so a later onResume does not locate again.
                    isAllReadyRefresh = true;

                    break;
                }
                // A failed fix still loads the list, with all three region arguments empty.
                case FAIL: {
                    hideLoading();
                    mPresenter.loadNoCoachUsers("", "", "");
                    isAllReadyRefresh = true;
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Request code for the coarse-location permission. The request goes through the host activity,
     * so the result is delivered to the activity rather than to this fragment.
     */
    private static final int WRITE_COARSE_LOCATION_REQUEST_CODE = 321;

    public static NoCoachUserFragment newInstance() {
        return new NoCoachUserFragment();
    }

    /**
     * Swaps the loading panel for the list. It needs ll_loading and ll_list, which are bound in
     * initView.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        ll_loading.setVisibility(View.GONE);
        ll_list.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

    }

    /**
     * Needs mTvSelectLocation to be bound already, so initView must have run first.
     */
    @Override
    protected void initEvent() {
        mTvSelectLocation.setOnClickListener(this);

        mRootView.findViewById(R.id.tv_positioning_again).setOnClickListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // 如果不是6.0的手机，不会弹出这个dialog
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Before Android 6.0, location permission is granted at install time, so only newer
            // systems are asked at runtime.
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, WRITE_COARSE_LOCATION_REQUEST_CODE);
            }
        }

        // Resetting the shared flag makes the next onResume start a location request, even if an
        // earlier instance had already loaded the list.
        isAllReadyRefresh = false;//首次加载需要刷新
        mLlPositioningFailed = mRootView.findViewById(R.id.ll_positioning_failed);
        mLlPositioningFailed.setVisibility(View.GONE);
        mTvLocation = findViewById(R.id.tv_location);

        mRecyclerView = mRootView.findViewById(R.id.recycler_view);
        mRootView.findViewById(R.id.tittle_bar_right_image).setVisibility(View.GONE);
        mRootView.findViewById(R.id.tittle_bar_left_image).setVisibility(View.GONE);
        mTvSelectLocation = mRootView.findViewById(R.id.tv_select_location);
        ll_loading = mRootView.findViewById(R.id.ll_loading);
        ll_list = mRootView.findViewById(R.id.ll_list);
        ((TextView) mRootView.findViewById(R.id.tittle_bar_text_tittle)).setText("发现管理师");
        //实现全透明状态栏
        View view = mRootView.findViewById(R.id.status_bar);
        // On KitKat and older, the status-bar spacer is hidden. Otherwise it is sized to the
        // status-bar height and painted gray.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            view.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight());
            view.setLayoutParams(params);
            view.setBackgroundColor(getResources().getColor(R.color.gray));
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        noCoachAdapter = new NoCoachAdapter();
        // The wrapper, not noCoachAdapter, is set on the RecyclerView with the header_no_coach
        // view added. This is why showCoachList sends its change notification to mWrapper.
        mWrapper = new HeaderAndFooterWrapper(noCoachAdapter);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.header_no_coach, null, false);
        mWrapper.addHeaderView(inflate);
        mRecyclerView.setAdapter(mWrapper);
        //------------------初始化定位地址-------------
        //初始化client
        mlocationClient = new AMapLocationClient(getActivity());
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位监听
        mLocationOption.setNeedAddress(true);
        mlocationClient.setLocationListener(this);
        // 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //只获取一次最高定位
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
    }

    @Override
    protected NoCoachUserPresenter initPresenter() {
        return new NoCoachUserPresenter();
    }

    @Override
    protected INoCoachUserView attach() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_no_coach_user;
    }

    /**
     * Both ids open SelectLocationActivity. The select-location text first checks
     * isSwitchLocation: when it is true, it builds a dialog whose positive button does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_positioning_again: {
                //选择定位
                getActivity().startActivity(new Intent(getActivity(), SelectLocationActivity.class));
                break;
            }
            case R.id.tv_select_location: {
                //选择定位
                if (isSwitchLocation) {
                    CustomNormalDialog customNormalDialog = new CustomNormalDialog(getActivity());
                    customNormalDialog.setMessage(R.string.dialog_msg_tip);
                    customNormalDialog.setPositiveButton("确定", new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            return null;
                        }
                    });
                } else {
                    getActivity().startActivity(new Intent(getActivity(), SelectLocationActivity.class));
                }
                break;
            }
        }
    }


    /**
     * Stops and releases the location client, and removes queued SUCCESS/FAIL messages so they
     * cannot reach the presenter after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * A null fix is ignored: no message is sent, so the loading panel stays up. An error code of 0
     * means the fix succeeded. The three names are joined with "-", which gives, for example,
     * "Guangdong-Shenzhen-Nanshan".
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (null != aMapLocation) {
            if (aMapLocation.getErrorCode() == 0) {
                Message message = Message.obtain();
                message.what = SUCCESS;
                //拼接地址
                String address = aMapLocation.getProvince() + "-" + aMapLocation.getCity() + "-" + aMapLocation.getDistrict();
                message.obj = address;
                mHandler.sendMessage(message);
            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                mHandler.sendEmptyMessage(FAIL);
            }
        }
    }

    /**
     * Runs on every resume, so each return to this screen starts a fresh one-shot fix and shows
     * the loading panel until the first load sets isAllReadyRefresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isAllReadyRefresh) {
            //开启定位
            mlocationClient.startLocation();
            showLoading();
        }
    }

    /**
     * Public setter for the advisory permission checked in the row click handler.
     */
    public void setIsAdvisory(boolean isAdvisory) {
        this.isAdvisory = isAdvisory;

    }

    @Override
    public void setIsSwitchLocation(boolean isSwitchLocation) {
        this.isSwitchLocation = isSwitchLocation;
    }

    @Override
    public void setLocation(String location) {
        mTvLocation.setText(location);
    }

    /**
     * The failure panel and the list are kept mutually exclusive: GONE shows the list, while
     * VISIBLE or INVISIBLE hides it.
     */
    @Override
    public void setPositionFailed(int visibility) {
        mLlPositioningFailed.setVisibility(visibility);
        if (visibility == View.GONE) {
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the adapter's rows and refreshes through the wrapper, so header positions are kept.
     */
    @Override
    public void showCoachList(List<NoCoachUserBean.DealerInfosBean> dealerInfos) {
        noCoachAdapter.setData(dealerInfos);
        mWrapper.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        ll_loading.setVisibility(View.VISIBLE);
        ll_list.setVisibility(View.GONE);
    }

    // *************************** | Inner Class |*****************
    class NoCoachAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<NoCoachUserBean.DealerInfosBean> dealers = new ArrayList<>();

        @Override
        public int getItemCount() {
            return dealers.size();
        }

        /**
         * Clears the list and copies in the given entries, so later changes to the caller's list
         * do not affect the rows. dealerInfos must not be null, because ArrayList.addAll throws on
         * null.
         */
        public void setData(List<NoCoachUserBean.DealerInfosBean> dealerInfos) {
            dealers.clear();
            dealers.addAll(dealerInfos);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_no_coach_coach_list, parent, false);
            return new NoCoachViewHolder(view);
        }

        /**
         * Fills one row from the dealer at this position and sets three click handlers that
         * capture that dealer.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            NoCoachViewHolder viewHolder = (NoCoachViewHolder) holder;
            //获取数据
            NoCoachUserBean.DealerInfosBean dealerInfo = dealers.get(position);
            viewHolder.mTvCoachName.setText(dealerInfo.getRealName());
            viewHolder.mTvCoachAddr.setText(dealerInfo.getRegion());
            viewHolder.mTvHelpDesc.setText("已帮助" + dealerInfo.getHelpedNum() + "人 减脂" + WeightFormatter.formatStringWithUnit(dealerInfo.getHelpedReduceFat()));
            // getStarLevel must hold a decimal such as "4.5", which gives 4.5 stars and the label
            // "4.5分". Text that is not a number makes Float.parseFloat throw.
            viewHolder.mRatingBar.setRating(Float.parseFloat(dealerInfo.getStarLevel()));
            // An empty URL is passed as null, because Picasso rejects an empty path string. fit()
            // scales the image to the ImageView's bounds, and the default icon is used if loading
            // fails.
            RequestCreator request = Picasso.with(getActivity()).load(TextUtils.isEmpty(dealerInfo.getImageUrl()) ? null : dealerInfo.getImageUrl());
            request.error(R.drawable.icon_coach_default);
            request.fit();
            request.into(viewHolder.mImageView);
            viewHolder.mTvScore.setText(dealerInfo.getStarLevel() + "分");
            viewHolder.mTvApplication.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The application button passes true as the second argument. The advisory
                    // button below passes false for the same dealer.
                    ApplyAndAdvisoryActivity.startApplyAndAdvisoryActivity(getActivity(), true, dealerInfo.getUserId(), "--");
                }
            });
            viewHolder.mTvAdvisory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isAdvisory) {
                        ApplyAndAdvisoryActivity.startApplyAndAdvisoryActivity(getActivity(), false, dealerInfo.getUserId(), "--");
                    } else {
                        CustomNormalDialog customNormalDialog = new CustomNormalDialog(getActivity());
                        customNormalDialog.setMessage(R.string.dialog_msg_tip1);
                        customNormalDialog.setPositiveButton("确定", new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                return null;
                            }
                        });
                    }
                }
            });
            viewHolder.mLlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getActivity() is null once the fragment is detached, so a late tap does
                    // nothing. The dealer's user id is converted with CommonUtils.parseIntOrZero
                    // before the web page URL is built.
                    if (getActivity() != null) {
                        FullScreenWebActivity.Companion.start(getActivity(), WebUrls.INSTANCE.vcoachStudentUrl(CommonUtils.parseIntOrZero(dealerInfo.getUserId())));
                    }
                }
            });
        }
    }

    /**
     * Looks up the row's views once, when the holder is created, so onBindViewHolder can set them
     * without searching the view tree on every bind.
     */
    public class NoCoachViewHolder extends RecyclerView.ViewHolder {


        ImageView mImageView;
        TextView mTvCoachName;
        RatingBar mRatingBar;
        TextView mTvScore;
        TextView mTvCoachAddr;
        TextView mTvHelpDesc;
        LinearLayout mLlItem;
        TextView mTvApplication;
        TextView mTvAdvisory;

        public NoCoachViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.iv_avator);
            mTvCoachName = itemView.findViewById(R.id.tv_coach_name);
            mTvScore = itemView.findViewById(R.id.tv_score);
            mTvCoachAddr = itemView.findViewById(R.id.tv_coach_addr);
            mTvHelpDesc = itemView.findViewById(R.id.tv_help_desc);
            mTvApplication = itemView.findViewById(R.id.tv_application);
            mTvAdvisory = itemView.findViewById(R.id.tv_advisory);
            mRatingBar = itemView.findViewById(R.id.rating_bar);
            mLlItem = itemView.findViewById(R.id.ll_item);
        }
    }
}
