/*
 * Shows the band-binding screen: a list of found devices and a title that follows the connection
 * state. Device picks and rescan requests go to the host activity through BindBandCallback. Sticky
 * BtConnectState events arrive on the main thread and go to updateState. updateState writes the
 * state into the shared info bean bound to the layout. For state 1 it adds to or clears the device
 * list; for state 2 it builds a clickable rescan link. The fragment subscribes in onCreateView and
 * unsubscribes in onDestroyView, so events arrive only while binding and adapter exist.
 */
package com.ixdelix.peripheral.wristbandmodule.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.ixdelix.peripheral.wristbandmodule.BR;
import com.ixdelix.peripheral.wristbandmodule.R;
import com.ixdelix.peripheral.wristbandmodule.adapters.BindingListAdapter;
import com.ixdelix.peripheral.wristbandmodule.beans.BindBandFragmentInfo;
import com.ixdelix.peripheral.wristbandmodule.beans.WristBandBtInfo;
import com.ixdelix.peripheral.wristbandmodule.event.BtConnectState;
import com.ixdelix.peripheral.wristbandmodule.databinding.BindBandFragmentBinding;
import com.ixdelix.peripheral.wristbandmodule.util.Logger;
import com.ixdelix.peripheral.wristbandmodule.util.NoUnderlineClickableSpan;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindBandFragment extends Fragment implements View.OnClickListener {
    private BindingListAdapter<WristBandBtInfo> adapter;
    BindBandFragmentInfo info = new BindBandFragmentInfo();
    private BindBandFragmentBinding binding;
    BindBandCallback listener;

    private List<WristBandBtInfo> devices = new ArrayList<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement BindBandCallback, or this cast throws
        // ClassCastException on attach.
        listener = (BindBandCallback) context;
    }

    /**
     * Because the subscription is sticky, the last posted state is delivered as soon as the
     * fragment registers, so the screen matches a state posted before the view existed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBtStateEvent(BtConnectState state) {
        Logger.logError("接受者", "" + state.getState());
        updateState(state.getState(), state.getInfo());
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onRescanClicked();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bind_band_fragment, container, false);
        View view = binding.getRoot();
        binding.setInfo(info);
        // The button and the state-2 link both end in onRescanClicked.
        binding.button.setOnClickListener(this);
        // The adapter is built over the devices list, which updateState mutates before calling
        // notifyDataSetChanged.
        adapter = new BindingListAdapter<WristBandBtInfo>(getActivity(), devices, R.layout.watch_deviceinfo_list, BR.btInfo);
        adapter.setOnItemClickListener((data, position) -> {
            if (listener != null) {
                listener.onDeviceSelected((WristBandBtInfo) data);
            }
        });
        binding.setAdapter(adapter);
        // The check keeps a recreated view from registering the same subscriber twice, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the sticky state stops a later view from replaying a stale connection state;
        // this removes it for every subscriber, not just this fragment.
        EventBus.getDefault().removeStickyEvent(BtConnectState.class);
        EventBus.getDefault().unregister(this);
    }


    /**
     * state picks the page index in info. info1 is read only for state 1, where it is a
     * WristBandBtInfo or null.
     */
    public void updateState(int state, Object info1) {
        info.setFragmentIndex(state);
        if (state == 2) {
            // State 2 shows a not-found message followed by the quoted rescan text as a green
            // tappable link.
            SpannableString ss = new SpannableString("\"重新匹配\"");
            NoUnderlineClickableSpan clickableSpan = new NoUnderlineClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onRescanClicked();
                    }
                }
            };
            ss.setSpan(clickableSpan, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.rgb(0, 185, 0)), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.titleText.setText("未找到相关设备，请确保设备处于非绑定\n状态，点击");
            binding.titleText.append(ss);
            // A transparent highlight keeps a tap from flashing a colored box behind the link.
            binding.titleText.setHighlightColor(Color.argb(0, 0, 0, 0));
            // ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
            binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (state == 1) {
            // A null payload clears the list, for example when a new scan starts. Otherwise each
            // event appends one entry as given.
            if (null == info1) {
                devices.clear();
            } else {
                devices.add((WristBandBtInfo) info1);
                Logger.logError("当前搜索数目", "" + devices.size());
            }
            adapter.notifyDataSetChanged();
        }
    }

    public interface BindBandCallback {
        void onDeviceSelected(WristBandBtInfo device);

        void onRescanClicked();
    }
}
