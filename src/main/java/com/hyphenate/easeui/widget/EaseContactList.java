/*
 * Shows contacts in a ListView through EaseContactAdapter, with a non-selectable footer whose text
 * the caller sets through updateCount. init supplies the list and refresh re-reads it.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.adapter.EaseContactAdapter;
import com.ixdelix.dataserviceslibrary.huanxin.domain.ContactBasicUser;

import java.util.List;

/** The contact list with a footer that counts the contacts. */
public class EaseContactList extends LinearLayout {
    private final ListView listView;
    private final TextView countView;
    private EaseContactAdapter adapter;

    public EaseContactList(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ease_widget_contact_list, this);
        listView = findViewById(R.id.list);
        // Inflated against the list to get its layout params, but not attached here; addFooterView
        // attaches it.
        countView = (TextView) LayoutInflater.from(context).inflate(R.layout.ease_contact_count, listView, false);
        // The footer is added in the constructor, before init sets the adapter. The null data and
        // false make it non-selectable.
        listView.addFooterView(countView, null, false);
    }

    /** Shows the given list (kept by reference: refresh() shows its changes). */
    public void init(List<ContactBasicUser> contacts) {
        adapter = new EaseContactAdapter(getContext(), contacts);
        listView.setAdapter(adapter);
    }

    /**
     * Needs init first, since the adapter is created there.
     */
    public void setOnGetView(EaseContactAdapter.OnGetView onGetView) {
        adapter.setOnGetView(onGetView);
    }

    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The count comes from the caller, not from the adapter, so it has to be updated along with
     * the list.
     */
    public void updateCount(int count) {
        countView.setText(getResources().getString(R.string.easeui_contact_count, count));
    }

    public ListView getListView() {
        return listView;
    }
}
