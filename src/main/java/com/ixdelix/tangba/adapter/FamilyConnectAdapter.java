/*
 * Shows family contacts in a RecyclerView, with an optional header view before the rows and an
 * optional footer view. getItemCount and getItemViewType decide how many rows exist and which of
 * the codes 199, 299 or 399 each row gets. onCreateViewHolder turns that code into a tagged view,
 * and onBindViewHolder fills only member rows, using getDataPosition to step past the header. Row
 * taps, delete taps and switch changes go to listeners that are called without a null check, so
 * they must be set before the user can interact.
 */
package com.ixdelix.tangba.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelix.tangba.R;
import com.ixdelix.tangba.R2;
import com.ixdelix.tangba.bean.KinBean;
import com.bumptech.glide.Glide;
import com.weather.app.widget.holder.BaseViewHolder;
import com.weather.app.widget.listener.OnItemClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FamilyConnectAdapter extends RecyclerView.Adapter<FamilyConnectAdapter.FamilyConnectHolder> {

    private Context context;
    private List<KinBean.KinData.KinMember> kinList;
    private OnItemClickListener itemClickListener;
    private MeasureRemindNewAdapter.SwitchClickListener switchListener;
    private LayoutInflater inflater;
    private View headerView;
    private View footerView;

    public FamilyConnectAdapter(Context context, List<KinBean.KinData.KinMember> list) {
        kinList = list;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Counts the members, adds one for a header, and adds one for a footer only when that sum is
     * still zero. Three members and a header give 4; an empty list with only a footer gives 1; an
     * empty list with both a header and a footer also gives 1, which is the header.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        if (kinList == null) {
            count = 0;
        } else {
            count = kinList.size();
        }

        if (headerView != null) {
            count++;
        }

        if (footerView != null && count == 0) {
            count++;
        }

        return count;
    }

    /**
     * 299 marks the header at position 0, 399 the footer and 199 each member row.
     * onCreateViewHolder and the holder constructor compare against the same literals, so all
     * three places must change together.
     */
    @Override
    public int getItemViewType(int position) {
        if (null != headerView && position == 0) {
            return 299;
        } else if (null != footerView && getItemCount() == 0) {
            return 399;
        } else {
            return 199;
        }
    }

    public void setSwitchListener(MeasureRemindNewAdapter.SwitchClickListener listener) {
        this.switchListener = listener;
    }

    @Override
    public FamilyConnectHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 299) {
            // The tag carries the view type into the FamilyConnectHolder constructor, which casts
            // it to Integer to decide whether to bind fields, so every view passed there needs an
            // Integer tag.
            headerView.setTag(new Integer(i));
            return new FamilyConnectHolder(headerView);
        }

        if (i == 399) {
            footerView.setTag(new Integer(i));
            return new FamilyConnectHolder(footerView);
        }

        View view = inflater.inflate(R.layout.item_family_connect, viewGroup, false);
        view.setTag(new Integer(i));
        return new FamilyConnectHolder(view);
    }

    public void setItemClickListener(OnItemClickListener listener ) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final FamilyConnectHolder holder, final int position) {
        final int itype = holder.getItemViewType();

        // Header and footer holders have no member data, so they are left untouched.
        if (itype == 299 || itype == 399) {
            return;
        }

        int index = getDataPosition(position);
        KinBean.KinData.KinMember item = kinList.get(index);

        // Gender 1 shows the avatar, the text 微信 with the green icon, and the mLl block. Gender 0
        // hides the avatar and mLl and shows the phone number with the message icon. Any other
        // value leaves these views as the recycled holder last had them.
        if (item.getGender() == 1){
            holder.mState.setVisibility(View.VISIBLE);
            holder.mName.setText(item.getName());
            holder.mNum.setText("微信");
            Glide.with(context).load(item.getAvatar()).into(holder.mState);
            Drawable drawableRight = context.getResources().getDrawable(R.drawable.ic_wechat_green);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the drawable is
            // first sized to its minimum width and height.
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            holder.mNum.setCompoundDrawables(drawableRight,null,null,null);
            holder.mLl.setVisibility(View.VISIBLE);

        }else if (item.getGender() == 0){
            holder.mState.setVisibility(View.GONE);
            holder.mLl.setVisibility(View.GONE);
            holder.mName.setText(item.getName());
            holder.mNum.setText(item.getPhone());
            Drawable drawableRight = context.getResources().getDrawable(R.drawable.ic_message_org);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            holder.mNum.setCompoundDrawables(drawableRight,null,null,null);
        }
        // Removing the old listener first stops setChecked on a recycled holder from firing the
        // previous row's listener with this row's state.
        holder.mSwitch.setOnCheckedChangeListener(null);
        holder.mSwitch.setChecked(item.getSelected());
        bindSwitch(holder.mSwitch, position);

        //点击item
        holder.sv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(holder.sv, position);
            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onDeleteClick(position);
            }
        });
    }

    private void bindSwitch(Switch switchButton, final int position) {
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switchListener.onSwitchClick(buttonView, position, isChecked);
            }
        });
    }

    /**
     * Steps past the header. With a header, adapter position 3 maps to list index 2; without one,
     * the position is used unchanged.
     */
    private int getDataPosition(int position) {
        int adjPosition = (headerView != null ? position - 1 : position);
        return adjPosition;
    }

    public class FamilyConnectHolder extends BaseViewHolder {

        @BindView(R2.id.item_family_connect_iv_state)
        public CircleImageView mState;
        @BindView(R2.id.item_family_connect_tv_name)
        public TextView mName;
        @BindView(R2.id.item_family_connect_tv_num)
        public TextView mNum;
        @BindView(R2.id.item_family_connect_ll)
        public LinearLayout mLl;
        @BindView(R2.id.item_family_connect_switch)
        public Switch mSwitch;
        @BindView(R2.id.tv_delete)
        public TextView delete;
        @BindView(R2.id.item_layout)
        public LinearLayout sv;

        public FamilyConnectHolder(View view) {
            super(view);
            // Only member rows (199) and the footer (399) are bound. The header view's fields stay
            // null, which is why onBindViewHolder returns early for it.
            if (((Integer) view.getTag()).intValue() == 199 || ((Integer) view.getTag()).intValue() == 399) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
