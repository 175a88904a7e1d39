/*
 * A four-column GridView whose inner adapter draws one ease_chat_menu_item cell per registered
 * Item, in registration order. Each cell's click calls that item's own listener with the item's
 * id. registerMenuItem and removeItem change the item list and then notify the adapter, so the
 * grid redraws. removeItem drops only the first item with a matching id.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.easeui.R;

import java.util.ArrayList;
import java.util.List;

/** The grid of actions under the input box (picture, camera, location, and what the chat screen adds). */
public class EaseChatExtendMenu extends GridView {

    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    /**
     * name and image hold string and drawable resource ids, and id is the value passed back to the
     * listener.
     */
    private static class Item {
        final int name;
        final int image;
        final int id;
        final EaseChatExtendMenuItemClickListener listener;

        Item(int name, int image, int id, EaseChatExtendMenuItemClickListener listener) {
            this.name = name;
            this.image = image;
            this.id = id;
            this.listener = listener;
        }
    }

    private final List<Item> items = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Item getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The menu item id also serves as the adapter's item id.
            return items.get(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.ease_chat_menu_item, parent, false);
            }
            Item item = getItem(position);
            ((ImageView) convertView.findViewById(R.id.image)).setImageResource(item.image);
            ((TextView) convertView.findViewById(R.id.name)).setText(item.name);
            // The listener is set again on every bind because a recycled cell may have shown
            // another item; without this, it would fire that item's action.
            convertView.setOnClickListener(v -> {
                if (item.listener != null) {
                    item.listener.onClick(item.id, v);
                }
            });
            return convertView;
        }
    };

    public EaseChatExtendMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after the superclass constructor, so four columns replace any column count set in
        // the layout attributes.
        setNumColumns(4);
        setAdapter(adapter);
    }

    public void registerMenuItem(int nameRes, int drawableRes, int itemId, EaseChatExtendMenuItemClickListener listener) {
        // There is no duplicate check: registering the same id twice adds two cells.
        items.add(new Item(nameRes, drawableRes, itemId, listener));
        adapter.notifyDataSetChanged();
    }

    public void removeItem(int itemId) {
        // Stops at the first match; later items with the same id stay in the list.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).id == itemId) {
                items.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
