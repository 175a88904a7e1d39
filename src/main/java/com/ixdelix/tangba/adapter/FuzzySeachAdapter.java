/*
 * Lists search suggestions in a RecyclerView, followed by one footer row that offers to search the
 * current keyword. Both counting and view typing treat the position just past the last item as the
 * footer. onCreateViewHolder picks a layout from that type. onBindViewHolder colours every
 * occurrence of the keyword in a suggestion by passing the result of findMatchIndices to
 * highlightMatches. setKeyword swaps the keyword and rebinds every row.
 */
package com.ixdelix.tangba.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelix.tangba.R;
import com.ixdelix.tangba.R2;

import java.util.ArrayList;
import java.util.List;

public class FuzzySeachAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> items;
    private RecordAdapter.ItemClickListener itemClickListener;
    private LayoutInflater inflater;
    private String keyword;

    enum ITEM_TYPE {
        ITEM_TYPE_CONTENT,
        ITEM_TYPE_FOOTER
    }

    public FuzzySeachAdapter(Context context, List<String> items, String keyword) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.keyword = keyword;
    }

    /**
     * A null or empty list shows nothing, not even the footer. Otherwise one extra row is added
     * for the footer, so 3 items give 4 rows.
     */
    @Override
    public int getItemCount() {
        if (items == null) {
            return  0;
        } else {
            if (items.size() == 0) {
                return 0;
            } else {
                return items.size() + 1;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == items.size() ? ITEM_TYPE.ITEM_TYPE_FOOTER.ordinal() : ITEM_TYPE.ITEM_TYPE_CONTENT.ordinal();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        int viewType = holder.getItemViewType();
        // Content rows get their text and a click listener. A suggestion equal to the keyword
        // after trimming gets its listener removed instead, which also clears any listener left on
        // a recycled holder.
        if (viewType == ITEM_TYPE.ITEM_TYPE_CONTENT.ordinal()) {
            // The emptiness check also keeps findMatchIndices from being called with an empty
            // keyword. For an empty keyword indexOf always finds a match, so the loop would never
            // end.
            if (!TextUtils.isEmpty(keyword)) {
                List<Integer> indices = findMatchIndices(items.get(position), keyword);
                if (indices == null || indices.size() == 0) {
                    ((FuzzySeachHolder) holder).tv.setText(items.get(position));
                } else {
                    ((FuzzySeachHolder) holder).tv.setText(
                            highlightMatches(items.get(position), indices, keyword));
                }
            } else {
                ((FuzzySeachHolder) holder).tv.setText(items.get(position));
            }

            //如果关键字和之前搜索结果一样也不需要设置
            if (!keyword.trim().equals(items.get(position).trim())) {
                ((FuzzySeachHolder) holder).ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This reports the position captured at bind time, which for content rows
                        // equals the index into items.
                        itemClickListener.onItemClick(v, position);
                    }
                });
            } else {
                ((FuzzySeachHolder) holder).ll.setOnClickListener(null);
            }
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_FOOTER.ordinal()) {
            ((FuzzySeachFootHolder) holder).footer.setText("搜索" + "\"" + keyword + "\"");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.ITEM_TYPE_FOOTER.ordinal()) {
            View view = inflater.inflate(R.layout.item_fuzzy_search_foot, parent, false);
            return new FuzzySeachFootHolder(view);
        }

        View view = inflater.inflate(R.layout.item_fuzzy_search, parent, false);
        return new FuzzySeachHolder(view);
    }

    /**
     * notifyDataSetChanged rebinds every row, so the highlights, the click listeners and the
     * footer text all follow the new keyword.
     */
    public void setKeyword(String key) {
        this.keyword = key;
        this.notifyDataSetChanged();
    }

    class FuzzySeachFootHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.fuzzy_search_footer)
        public TextView footer;

        public FuzzySeachFootHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class FuzzySeachHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.fuzzy_search_ll)
        public LinearLayout ll;

        @BindView(R2.id.fuzzy_search_tv)
        public TextView tv;

        public FuzzySeachHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setItemClickListener(RecordAdapter.ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Adds one blue foreground span per start index, each covering keyword.length() characters.
     * For target abcab with keyword ab and indices 0 and 3, characters 0 to 1 and 3 to 4 are
     * coloured.
     */
    private Spannable highlightMatches(String target, List<Integer> indexs, String keyword) {
        //目标文本
        Spannable spannableString = Spannable.Factory.getInstance().newSpannable(target);

        //设置指定位置文本的颜色
        for (Integer temp : indexs) {
            spannableString.setSpan(new ForegroundColorSpan(
                    context.getResources().getColor(R.color.main_blue)), temp,
                    temp + keyword.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }

    //匹数组集合匹配字符串--找出所有匹配字符串index数组
    private List<Integer> findMatchIndices(String value, String keyword) {
        // Finds each non-overlapping occurrence by cutting the string after every match and adding
        // the cut length to a running offset. For value abcab and keyword ab, the first match is
        // at 0: the offset becomes 2, 0 is recorded and value becomes cab. The next match is at 1:
        // the offset becomes 5, 3 is recorded and value becomes empty, which ends the loop with 0
        // and 3.
        List<Integer> nsList =new ArrayList<Integer>();
        //字符串循环截取搜索关键字匹配项
        int index = 0;
        while (value.indexOf(keyword)!= -1) {
            index = index + value.substring(0, value.indexOf(keyword) + keyword.length()).length();
            //记录此条数据包含关键字关键字索引
            nsList.add(index - keyword.length());
            //字符串截取，从第一个关键字之后开始
            value = value.substring(value.indexOf(keyword) + keyword.length());
        }
        return nsList;
    }
}
