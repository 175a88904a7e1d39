/*
 * Lists reminder settings as groups, each with a header showing the group's name and one switch
 * row per SignleAlertSetup. Group and child counts both come from mList, which setList replaces.
 * Each child bind sets its switch from the setup's flags. It then attaches a listener that passes
 * toggles to the registered onAlertMessageListListener, together with the setup and its group and
 * child positions.
 */
package com.ixdelix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.hyphenate.easeui.R;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.AlertMessageBean;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.AlertMessageHelperBean;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

import java.util.ArrayList;

public class AlertMessageAdapter extends GroupedRecyclerViewAdapter {

    public final static int HEADER_VIEW = 0;
    public final static int CONTENT_VIEW = 1;
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<AlertMessageHelperBean> mList;
    private onAlertMessageListListener mListener;

    public AlertMessageAdapter(Context context, ArrayList<AlertMessageHelperBean> alertMessageBeans) {
        super(context);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mList = alertMessageBeans;
    }

    @Override
    public int getGroupCount() {
        // A null list means no groups, and a group whose inner list is null has no children.
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mList.get(groupPosition).getList() == null? 0: mList.get(groupPosition).getList().size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
            return R.layout.group_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.group_header;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_select_notice_type;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder baseViewHolder, int groupPosition) {
        // Marking the holder non-recyclable keeps it from being reused for another group's header.
        baseViewHolder.setIsRecyclable(false);
        baseViewHolder.setText(R.id.header_title, mList.get(groupPosition).getItemName());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder baseViewHolder, int groupPosition) {}



    @Override
    public void onBindChildViewHolder(BaseViewHolder baseViewHolder, int groupPosition, int childPosition) {
        {
            AlertMessageBean.SignleAlertSetup signleAlertSetup = mList.get(groupPosition).getList().get(childPosition);
            baseViewHolder.setIsRecyclable(false);
            //设置名字
            baseViewHolder.setText(R.id.name, signleAlertSetup.getTypeName());

            Switch switchButton = baseViewHolder.get(R.id.is_show);
            //如果当前用户已设置，将按钮状态设置为用户已设置
            if (signleAlertSetup.getEnable() == signleAlertSetup.getIsRemind()) {
                switchButton.setChecked(signleAlertSetup.getEnable());
            } else {
                switchButton.setChecked(signleAlertSetup.getIsRemind());
            }

            // The first child of the first group acts as a master setting: if its enable flag is
            // false, every switch is shown off whatever its own flags say. Group 0 must have at
            // least one child for this lookup.
            if (!mList.get(0).getList().get(0).getEnable()) {
                switchButton.setChecked(false);
            }

            // The listener is attached after the setChecked calls above, so those calls are not
            // reported through this row's new listener.
            onCheck(switchButton, signleAlertSetup, groupPosition, childPosition);
        }
    }

    private void onCheck(Switch switchButton, AlertMessageBean.SignleAlertSetup signleAlertSetup, int groupPosition, int childPosition) {
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // mListener is called without a null check, so setOnAlertMessageListListener must
                // be called before the user can toggle a switch.
                mListener.onCheckChange(compoundButton,isChecked,signleAlertSetup,groupPosition,childPosition);
            }
        });
    }


    /**
     * The adapter is not notified here, so the caller must refresh it for the new groups to show.
     */
    public void setList(ArrayList<AlertMessageHelperBean> list) {
        mList = list;
    }

    public interface onAlertMessageListListener {
        void onCheckChange(View switchButton, boolean isChecked, AlertMessageBean.SignleAlertSetup signleAlertSetup, int groupPosition, int childPosition);
    }

    public void setOnAlertMessageListListener(onAlertMessageListListener listListener) {
        mListener = listListener;
    }
}
