/*
 * Binds ContactBasicUser items to recycled ease_row_contact rows and shows a letter heading only
 * on the first contact of each run of equal initial letters. It then hands the row to the optional
 * OnGetView hook to finish. The heading test compares each item with the one before it, so the
 * list has to be sorted by initial letter for each letter to head a single run.
 */
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.hyphenate.easeui.R;
import com.ixdelix.dataserviceslibrary.huanxin.domain.ContactBasicUser;

import java.util.List;

/** The rows of the contact list: a letter heading where the initial letter changes, then the contact's row, which
 *  the OnGetView fills. */
public class EaseContactAdapter extends ArrayAdapter<ContactBasicUser> {

    /**
     * Called last in getView with the row's contact and view, after the default fields are set, so
     * it may change or override any of them.
     */
    public interface OnGetView {
        void process(ContactBasicUser data, View convertView);
    }

    /** A row's views; o is the contact it shows. */
    public static class ViewHolder {
        public Object o;
        TextView header;
        TextView name;
    }

    private OnGetView onGetView;

    public EaseContactAdapter(Context context, List<ContactBasicUser> contacts) {
        super(context, 0, contacts);
    }

    public void setOnGetView(OnGetView onGetView) {
        this.onGetView = onGetView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh view is inflated and tagged with a new holder; a recycled view keeps the
        // holder from its first bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.ease_row_contact, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.header = convertView.findViewById(R.id.header);
            holder.name = convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        ContactBasicUser user = getItem(position);
        holder.o = user;
        String letter = user.getInitialLetter();
        // Example: initials A, A, B give headings at positions 0 and 2 only; a contact with a null
        // letter never gets a heading.
        boolean newSection = letter != null && (position == 0 || !letter.equals(getItem(position - 1).getInitialLetter()));
        holder.header.setVisibility(newSection ? View.VISIBLE : View.GONE);
        holder.header.setText(letter);
        holder.name.setText(user.getShowName());
        // Hidden on every bind, so a recycled row does not keep a type view that the hook showed
        // for another contact; the hook runs after this and may show it again.
        convertView.findViewById(R.id.type).setVisibility(View.GONE);
        if (onGetView != null) {
            onGetView.process(user, convertView);
        }
        return convertView;
    }
}
