/*
 * Wraps a single item view as a RecyclerView.ViewHolder, with a static create factory that passes
 * its arguments straight to the constructor.
 */
package com.ixdelix.commonlibrary.widget.extrarecyclerview;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        new SparseArray<>();
    }

    public static ViewHolder create(Context context, View view) {
        return new ViewHolder(context, view);
    }
}
