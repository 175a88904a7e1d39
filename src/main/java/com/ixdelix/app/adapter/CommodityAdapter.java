/*
 * Shows a list of products, each with a picture, title, price and send button. Binding reads
 * fields from CollocationListBean and loads the picture with Picasso. The list passed to the
 * constructor is used directly, so changes to it show only after the caller notifies the adapter.
 * Row taps and send-button taps go to the two methods of OnItemClickListener.
 */
package com.ixdelix.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.easeui.R;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CommodityListBean;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CommodityAdapter extends RecyclerView.Adapter<CommodityAdapter.ViewHolder> {
    private final List<CommodityListBean.CollocationListBean> mCollocationList;
    private OnItemClickListener mOnItemClickListener;
    private final Context mContext;

    public CommodityAdapter(final @NotNull List<CommodityListBean.CollocationListBean> collocationList, Context context) {
        mCollocationList = collocationList;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mCollocationList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull CommodityAdapter.ViewHolder holder, int position) {
        final CommodityListBean.CollocationListBean collocation = mCollocationList.get(position);
        holder.mCommodityNameTv.setText(collocation.title);
        // With an empty url, any pending load on this reused ImageView is cancelled and the image
        // cleared, so an earlier row's picture does not stay visible.
        if (!TextUtils.isEmpty(collocation.imgUrl)){
            Picasso.with(mContext).load(collocation.imgUrl).into(holder.mCommodityPictureIv);
        } else {
            Picasso.with(mContext).cancelRequest(holder.mCommodityPictureIv);
            holder.mCommodityPictureIv.setImageDrawable(null);
        }
        // String concatenation turns the price into text whatever its numeric type.
        holder.mCommodityPricesTv.setText(collocation.price + "");
        // Click handlers are attached only if a listener was set before this bind; setting one
        // later affects only rows bound after that.
        if (mOnItemClickListener !=null){
            holder.mSendCommodityBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click reports the bean captured when this row was bound.
                    mOnItemClickListener.onItemSendClick(collocation);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(collocation);
                }
            });
        }
    }

    @NonNull
    @Override
    public CommodityAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodity, parent, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mCommodityPictureIv)
        ImageView mCommodityPictureIv;
        @BindView(R.id.mCommodityNameTv)
        TextView mCommodityNameTv;
        @BindView(R.id.mCommodityPricesTv)
        TextView mCommodityPricesTv;
        @BindView(R.id.mSendCommodityBtn)
        Button mSendCommodityBtn;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(CommodityListBean.CollocationListBean collocationListBean);
        void onItemSendClick(CommodityListBean.CollocationListBean collocationListBean);
    }

}
