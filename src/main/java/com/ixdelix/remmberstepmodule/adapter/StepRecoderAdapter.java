/*
 * Shows step logs in a RecyclerView, one row per LogsBean with its step count and reformatted
 * date, and then one extra footer row whose loading view the showLoading flag shows or hides.
 * getItemCount and getItemViewType decide which positions are log rows. onCreateViewHolder
 * inflates the layout for each view type, and onBindViewHolder fills it. Clicking a log row passes
 * its LogsBean to the OnItemClickListener, if one was set before the row was bound.
 */
package com.ixdelix.remmberstepmodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.commonlibrary.util.DateFormatUtils;
import com.ixdelix.remmberstepmodule.R;
import com.ixdelix.remmberstepmodule.bean.LogsBean;

import java.util.List;

public class StepRecoderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LogsBean> logs;
    private OnItemClickListener listener;
    private boolean showLoading;
    private Context context;

    @Override
    public int getItemCount() {
        // An empty list gives no rows at all, not even the footer; otherwise one footer row
        // follows the logs, so three logs give four positions.
        return logs.size() > 0 ? logs.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below the log count are type 1 log rows and the last position is type 2, the
        // footer; with three logs, positions 0–2 are type 1 and position 3 is type 2.
        return position < logs.size() ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LogItemViewHolder){
            final LogsBean logsBean = logs.get(position);
            ((LogItemViewHolder) holder).stepNumberView.setText(logsBean.getStepNumber());
            ((LogItemViewHolder) holder).dateView.setText(DateFormatUtils.formatDate("","yyyyMMdd","yyyy/MM/dd",logsBean.getDateCode()));
            // The listener is read at bind time, so a row bound while no listener exists gets no
            // click handler until it is bound again.
            if (listener != null) {
                ((LogItemViewHolder) holder).rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(logsBean);
                    }
                });
            }
        }else if (holder instanceof LoadingViewHolder){
            if (showLoading){
                ((LoadingViewHolder)holder).loadingView.setVisibility(View.VISIBLE);
            }else {
                ((LoadingViewHolder)holder).loadingView.setVisibility(View.GONE);
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.step_recoder_item, parent, false);
            return new LogItemViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.step_root_view, parent, false);
            return new LoadingViewHolder(view);
        }
        return null;
    }

    class LogItemViewHolder extends RecyclerView.ViewHolder {
        TextView stepNumberView;
        TextView dateView;
        View rootView;

        LogItemViewHolder(View view) {
            super(view);
            stepNumberView = view.findViewById(R.id.tv_step_number);
            dateView = view.findViewById(R.id.tv_step_date);
            rootView = view.findViewById(R.id.ll_root_view);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(LogsBean logsBean);
    }

    class LoadingViewHolder extends RecyclerView.ViewHolder {
        View loadingView;

        LoadingViewHolder(View view) {
            super(view);
            loadingView = view.findViewById(R.id.tv_loading_more);

        }
    }

}
