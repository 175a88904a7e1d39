/*
 * Fills a grid of keypad cells from a list of maps, and each cell's label is its map's "name"
 * entry. getView inflates a cell only when no recycled view is passed in, and it keeps the cell's
 * two child views in a KeyHolder stored as the view's tag. It then styles the cell by position:
 * index 9 shows its label on a gray background, index 11 hides the label and shows the delete
 * layout, and every other index shows its label.
 */
package com.ixdelix.tangba.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdelix.tangba.R;

import java.util.ArrayList;
import java.util.Map;

public class KeyboardAdapter extends BaseAdapter {
    private Context context;
    /**
     * One map per cell in grid order; the cell count and every label come from here, so the list
     * needs at least twelve entries before the index 11 delete cell can appear.
     */
    private ArrayList<Map<String, String>> keys;

    public KeyboardAdapter(Context context, ArrayList<Map<String, String>> keys) {
        this.context = context;
        this.keys = keys;
    }

    @Override
    public int getCount() {
        return keys.size();
    }

    @Override
    public Object getItem(int position) {
        return keys.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id keeps pointing at the same key only while the list
        // order stays unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        KeyHolder holder = null;
        if (convertView == null) {

            convertView = View.inflate(this.context, R.layout.grid_item_virtual_keyboard, null);
            holder = new KeyHolder();

            holder.keyText = convertView.findViewById(R.id.btn_keys);
            holder.deleteLayout = convertView.findViewById(R.id.imgDelete);
            convertView.setTag(holder);

        } else {
            holder = (KeyHolder) convertView.getTag();

        }

        if (position == 9) {
            holder.deleteLayout.setVisibility(View.INVISIBLE);
            holder.keyText.setVisibility(View.VISIBLE);
            holder.keyText.setText(keys.get(position).get("name"));
            holder.keyText.setBackgroundColor(Color.parseColor("#e0e0e0"));
        } else if (position == 11) {
            holder.keyText.setBackgroundResource(R.drawable.keyboard_delete_img);
            holder.deleteLayout.setVisibility(View.VISIBLE);
            holder.keyText.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteLayout.setVisibility(View.INVISIBLE);
            holder.keyText.setVisibility(View.VISIBLE);
            holder.keyText.setText(keys.get(position).get("name"));
        }
        return convertView;
    }

    public final class KeyHolder {
        public TextView keyText;
        public RelativeLayout deleteLayout;
    }
}
