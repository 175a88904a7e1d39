/*
 * Feeds a paged RecyclerView list of foods, one row each with a rounded picture, name, calories
 * and a per-100 unit. The owner builds it with a list and a category id. It then grows the list
 * with addData, swaps it with upData, empties it with clearData, or edits rows in place with
 * setIsCommon and delItem. Each of these calls ends in a full notifyDataSetChanged. The adapter
 * keeps the caller's list object by reference, so addData, clearData and delItem change that same
 * list.
 */
package com.ixdelix.caloriemodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.caloriemodule.R;
import com.ixdelix.caloriemodule.bean.FoodItemListBean;
import com.ixdelix.commonlibrary.util.CornerTransform;
import com.ixdelix.commonlibrary.glideSupport.GlideOptionsKt;
import com.ixdelix.commonlibrary.glideSupport.RequestOptions;
import com.ixdelix.commonlibrary.widget.extrarecyclerview.PushToLoadAdapter;
import com.bumptech.glide.Glide;

import java.util.List;

public class FoodItemAdapter extends PushToLoadAdapter<FoodItemListBean.FoodItemListBeans, FoodItemAdapter.FoodItemViewHolder> {

    /**
     * Backing rows; position n in the RecyclerView binds mList.get(n).
     */
    private List<FoodItemListBean.FoodItemListBeans> mList;

    private Context mContext;

    /**
     * Category id taken at construction and replaced by upData.
     */
    private int mSelectTypeID;

    private OnItemClickListener mOnItemClickListener;

    public FoodItemAdapter(@NonNull RecyclerView recyclerView, Context context, List<FoodItemListBean.FoodItemListBeans> list, int selectTypeID) {
        super(recyclerView);
        mContext = context;
        mList = list;
        mSelectTypeID = selectTypeID;
    }

    @Override
    public int getItemCount() {
        // Reports one position more than the food count: with 3 foods the RecyclerView is told of
        // 4 positions.
        return mList.size() + 1;
    }

    @Override
    public FoodItemViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {
        return new FoodItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.calorie_item_food_list, parent, false));
    }

    @Override
    public void onBindCommonViewHolder(FoodItemViewHolder holder, int position) {

        final FoodItemListBean.FoodItemListBeans item = mList.get(position);

        // The same placeholder drawable shows while the picture loads and when the load fails;
        // CornerTransform rounds the picture before it is set.
        RequestOptions foodItemRequest = new RequestOptions()
                .error(R.drawable.common_icon_image_place_holder)
                .transform(new CornerTransform(5))
                .placeholder(R.drawable.common_icon_image_place_holder);

        GlideOptionsKt.applyOptions(Glide.with(mContext).load(item.iconUrl), foodItemRequest).into(holder.foodPic);

        holder.foodName.setText(item.itemName);
        // The int cast truncates, so a calorie of 52.9 shows as 52千卡.
        holder.foodQuantity.setText((int) item.calorie + "千卡");
        // With unit "g" this reads /每100g.
        holder.foodWeight.setText("/每100" + item.unit);
    }

    public void addData(List<FoodItemListBean.FoodItemListBeans> list, int selectTypeId) {
        // Null or empty input adds nothing, but the rows are still refreshed.
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        // Clears in place, so the list object handed to the constructor or upData is emptied too.
        if (null != mList) {
            mList.clear();
        }
        notifyDataSetChanged();
    }

    public void upData(List<FoodItemListBean.FoodItemListBeans> list, int selectTypeId) {
        // A null list is ignored and the current rows and category stay.
        if (list == null) {
            return;
        }
        mList = list;
        mSelectTypeID = selectTypeId;
        notifyDataSetChanged();
    }

    public void setIsCommon(int id) {
        // Marks each row whose id matches; rows marked earlier are never cleared here.
        for (int i = 0; i < mList.size(); i++) {
            FoodItemListBean.FoodItemListBeans bean = mList.get(i);

            if (bean.id == id) {
                bean.isUserCommon = true;
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Scans by index, removes a bean with the given id by object reference, then refreshes every
     * row.
     */
    public void delItem(int id) {
        for (int i = 0; i < mList.size(); i++) {
            FoodItemListBean.FoodItemListBeans bean = mList.get(i);

            if (bean.id == id) {
                mList.remove(bean);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Holds the four views of calorie_item_food_list, looked up once for each inflated row.
     */
    static class FoodItemViewHolder extends RecyclerView.ViewHolder {

        ImageView foodPic;
        TextView foodName, foodQuantity, foodWeight;

        FoodItemViewHolder(View itemView) {
            super(itemView);
            foodPic = itemView.findViewById(R.id.food_pic_iv);
            foodName = itemView.findViewById(R.id.food_name_tv);
            foodQuantity = itemView.findViewById(R.id.food_quantity_tv);
            foodWeight = itemView.findViewById(R.id.food_weight_tv);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Callback carrying the clicked view, its position and its food bean.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, FoodItemListBean.FoodItemListBeans bean);
    }
}
