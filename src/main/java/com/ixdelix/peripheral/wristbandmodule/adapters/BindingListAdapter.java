/*
 * Shows a list of items in an adapter-backed list widget, inflating one data-binding layout per
 * row and setting the row's item into a single binding variable. getView either inflates a fresh
 * binding or takes the binding already attached to a recycled row view, binds the item at that
 * position, and routes row clicks to the optional listener registered through
 * setOnItemClickListener.
 */
package com.ixdelix.peripheral.wristbandmodule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

public class BindingListAdapter<T> extends BaseAdapter{
    private Context context;
    private List<T> items;
    private int layoutId;
    /**
     * Binding variable id that receives each row's item in getView.
     */
    private int variableId;
    private OnItemClickListener<T> listener;
    public BindingListAdapter(Context context, List<T> items, int layoutId, int variableId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
        this.variableId = variableId;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
            // The id is just the position, so ids change whenever items are inserted or removed
            // before a row.
            return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewDataBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
        } else {
            // A recycled view came from an earlier call, so it already carries a binding and needs
            // no new inflation.
            binding = DataBindingUtil.getBinding(convertView);
        }
        binding.setVariable(variableId, items.get(position));
        // The click listener is replaced on every call, so a recycled row reports its current
        // position, not the one it was first built for.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before a listener is registered are ignored.
                if(listener != null) {
                    listener.onItemClick(items.get(position), position);
                }
            }
        });
        return binding.getRoot();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener<T>{
        void onItemClick(T t, int position);
    }
}
