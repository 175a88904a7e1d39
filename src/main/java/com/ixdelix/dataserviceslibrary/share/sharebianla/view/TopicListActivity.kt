/*
 * Shows a pull-to-refresh list of topics as BookBean rows and returns the tapped one to the
 * caller. initData asks TopicListPresenter to load topics, and the presenter answers through
 * setData, which either shows the empty image or fills TopicListAdapter. showLoading and
 * hideLoading drive the SwipeRefreshLayout spinner, and a pull reloads the same way. A tap puts
 * the BookBean in the result Intent under "BOOK_MARK" with RESULT_OK and closes the screen.
 */
package com.ixdelix.dataserviceslibrary.share.sharebianla.view

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.ixdelix.commonlibrary.base.lifecycle.BaseLifeMVPActivity
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.widget.CommonItemDecoration
import com.ixdelix.dataserviceslibrary.R
import com.ixdelix.dataserviceslibrary.bean.communitymodule.BookBean
import com.ixdelix.dataserviceslibrary.share.sharebianla.TopicListPresenter

class TopicListActivity : BaseLifeMVPActivity<TopicListView, TopicListPresenter>(), TopicListView {

    /**
     * Created in initView; initEvent, showEmpty and showBooks all use it, so initView must run
     * before them or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var topicAdapter: TopicListAdapter

    override fun init() {
        CommonUtils.setLightMode(this)
    }

    override fun initLayout(): Int = R.layout.activity_topic_list

    override fun initPresenter(): TopicListPresenter = TopicListPresenter(this)


    /**
     * Results arrive later through setData, not as a return value.
     */
    override fun initData() {
        mPresenter.loadTopics()
    }

    override fun initView() {
        topicAdapter = TopicListAdapter()
        val topicSwipeLayout: SwipeRefreshLayout = findViewById(R.id.swipe_refresh_layout_topic)
        topicSwipeLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.common_green))
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rv_topic_list).apply {
            this.layoutManager = layoutManager
            addItemDecoration(CommonItemDecoration(RecyclerView.VERTICAL))
            adapter = topicAdapter
        }
    }

    override fun initEvent() {
        findViewById<ImageView>(R.id.btn_back).setOnClickListener {
            onBackPressed()
        }
        // The caller reads the chosen BookBean from the "BOOK_MARK" extra; RESULT_OK is set before
        // onBackPressed so it is delivered when the activity finishes.
        topicAdapter.setOnItemClickListener {
            val intent = Intent().apply {
                putExtra("BOOK_MARK", it)
            }
            setResult(Activity.RESULT_OK, intent)
            onBackPressed()
        }
        // A pull reloads the full list; setData then replaces the adapter contents instead of
        // appending.
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout_topic).setOnRefreshListener {
            mPresenter.loadTopics()
        }
    }

    override fun attachView(): TopicListView = this

    override fun showLoading() {
        // Only switches the spinner on when it is off, so a pull gesture already showing it is
        // left untouched.
        if (!(findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout_topic).isRefreshing)) {
            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout_topic).isRefreshing = true
        }
    }

    override fun hideLoading() {
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout_topic).isRefreshing = false
    }

    /**
     * A null list changes nothing on screen; an empty list shows iv_empty and clears the rows; a
     * non-empty list hides iv_empty and shows the rows.
     */
    override fun setData(list: MutableList<BookBean>?) {
        list?.let {
            if (it.isNullOrEmpty()) {
                showEmpty()
            } else {
                showBooks(it)
            }
        }

    }

    private fun showEmpty() {
        findViewById<ImageView>(R.id.iv_empty).visibility = View.VISIBLE
        topicAdapter.setData(emptyList())
    }

    private fun showBooks(list: MutableList<BookBean>) {
        findViewById<ImageView>(R.id.iv_empty).visibility = View.GONE
        topicAdapter.setData(list)
    }

    /**
     * Keeps its own list, so edits to the list passed to setData are not shown until setData is
     * called again.
     */
    class TopicListAdapter : RecyclerView.Adapter<TopicListAdapter.TopicListViewHolder>() {
        private val books = mutableListOf<BookBean>()
        private var itemClickListener: ((book: BookBean) -> Unit)? = null

        fun setData(data: List<BookBean>) {
            books.clear()
            books.addAll(data)
            // Redraws every row with no item animations, since the whole list is replaced.
            notifyDataSetChanged()
        }

        fun setOnItemClickListener(listener: ((book: BookBean) -> Unit)?) {
            this.itemClickListener = listener
        }

        override fun getItemCount(): Int = books.count()

        /**
         * The click listener is set again on each bind and captures this position's book, so
         * recycled rows never report a stale item.
         */
        override fun onBindViewHolder(holder: TopicListViewHolder, position: Int) {
            val book = books[position]
            holder.nameView?.text = book.name
            // Shows the join count followed by a fixed text suffix, such as 12 with the suffix
            // after it.
            holder.joinCountView?.text = "${book.joinedUserCount}人参与"
            holder.descView?.text = book.description
            holder.itemView.setOnClickListener {
                itemClickListener?.invoke(book)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicListViewHolder {
            return TopicListViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.topic_list_item, parent, false)
            )
        }

        inner class TopicListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            /**
             * Nullable because findViewById returns null if the layout lacks the id;
             * onBindViewHolder uses ?. so a missing view is skipped.
             */
            val nameView: TextView? = itemView.findViewById(R.id.tv_topic_name)
            val joinCountView: TextView? = itemView.findViewById(R.id.tv_topic_join_count)
            val descView: TextView? = itemView.findViewById(R.id.tv_topic_desc)
        }
    }

}
