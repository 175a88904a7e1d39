/*
 * Drives the food category column: each row shows a category name, and the row whose id equals
 * mSelect is drawn highlighted. The selection changes either through a row click or through
 * setSelect. A click reports to the listener first and then moves the highlight. Both paths rebind
 * every row, so the old and the new selected rows repaint.
 */
package com.ixdelix.caloriemodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.caloriemodule.R;
import com.ixdelix.caloriemodule.bean.FoodTypeBean;

import java.util.List;

public class SelectFoodAdapter extends RecyclerView.Adapter<SelectFoodAdapter.SelectFoodViewHolder> {

    private OnItemClickListener mOnItemClickListener;

    private final List<FoodTypeBean.FoodClassListBean> mList;

    /**
     * Holds the id of the selected category, not a list position; the constructor argument
     * replaces the default of 1.
     */
    private int mSelect = 1;

    private final Context mContext;

    public SelectFoodAdapter(Context context, List<FoodTypeBean.FoodClassListBean> list, int selectType) {
        mContext = context;
        mList = list;
        mSelect = selectType;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public SelectFoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectFoodViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.calorie_item_has_one_tv, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectFoodViewHolder holder, int position) {
        FoodTypeBean.FoodClassListBean item = mList.get(position);
        holder.typeText.setText(item.className);
        // Chosen row: white background, bold primary-colored text and a visible indicator. Every
        // other row gets whitesmoke, gray text and no indicator.
        if (item.id == mSelect) {
            setBackground(holder, R.color.white, true, View.VISIBLE);
        } else {
            setBackground(holder, R.color.whitesmoke, false, View.GONE);
        }

        // The handler is attached only if a listener is already set when the row binds, so
        // setOnItemClickListener has to be called before rows are bound.
        if (mOnItemClickListener != null) {
            holder.container.setOnClickListener(v -> {
                // The listener runs before mSelect changes, so getSelect() inside the callback
                // still returns the previous id.
                mOnItemClickListener.onItemClick(v, position, item);
                mSelect = item.id;
                notifyDataSetChanged();
            });
        }
    }
    public int getSelect(){
        return mSelect;
    }
    /**
     * visible sets both the indicator visibility and the text color: VISIBLE picks
     * b_color_primary, any other value b_color_gray_l_6. isFont toggles fake bold.
     */
    private void setBackground(SelectFoodViewHolder holder, int color, boolean isFont, int visible) {
        holder.container.setBackgroundColor(ContextCompat.getColor(mContext, color));
        holder.typeText.getPaint().setFakeBoldText(isFont);
        holder.typeText.setTextColor(ContextCompat.getColor(mContext, visible == View.VISIBLE ? R.color.b_color_primary : R.color.b_color_gray_l_6));
        holder.selectedIndicator.setVisibility(visible);
    }

    static class SelectFoodViewHolder extends RecyclerView.ViewHolder {

        TextView typeText;
        View selectedIndicator;

        //点击事件 容器
        RelativeLayout container;

        SelectFoodViewHolder(View itemView) {
            super(itemView);
            typeText = itemView.findViewById(R.id.type_tv);
            selectedIndicator = itemView.findViewById(R.id.is_selected);
            container = itemView.findViewById(R.id.select_type_container);
        }
    }

    public void setOnItemClickListener(SelectFoodAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    /**
     * Selects by category id; an id not found in the list leaves no row highlighted.
     */
    public void setSelect(int  select){
        mSelect = select;
        notifyDataSetChanged();

    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position, FoodTypeBean.FoodClassListBean bean);
    }
}
