/*
 * Wraps a content view in a FrameLayout that takes the content's place in its parent, then
 * overlays loading, error, empty or custom state views on that content. A Builder turns the target
 * into a view and collects layouts, a retry action and per-state heights and offsets. build()
 * swaps in the container straight away. Every show call goes through show(), which hides the other
 * state views, creates the requested one from the builder's settings on first use, caches it by
 * state number and brings it to the front. The builder stays shared, so its retry action and
 * offsets are read when views are created or clicked.
 */
package com.ixdelix.commonlibrary.widget.pagewrapper

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * 页面状态：把内容视图放进一个容器，在内容的位置显示加载中、出错（点击重试）、空数据或自定义视图。
 */
class PageWrapper private constructor(private val builder: Builder) {

    /** 状态的编号，用于按状态设置高度、偏移 */
    object State {
        /**
         * These numbers are the keys of stateViews, stateHeights and stateOffsets. createStateView
         * treats any number other than 1, 2 or 3 as the custom state.
         */
        const val CONTENT_TYPE = 0
        const val LOADING_TYPE = 1
        const val ERROR_TYPE = 2
        const val EMPTY_TYPE = 3
        const val CUSTOM_TYPE = 4
        /**
         * Aliases with the same values as LOADING_TYPE and EMPTY_TYPE, so either name reaches the
         * same map entries.
         */
        const val LOADING = LOADING_TYPE
        const val EMPTY = EMPTY_TYPE
    }

    private val content: View = builder.contentView
    private val container = FrameLayout(content.context)
    /**
     * Holds at most one view per state number. A view is made the first time its state is shown
     * and reused after that, so text or listeners set on it persist.
     */
    private val stateViews = HashMap<Int, View>()
    var state = State.CONTENT_TYPE
        private set

    init {
        // When the content has no parent, this block attaches the container nowhere.
        val parent = content.parent as? ViewGroup
        if (parent != null) {
            // The index and layout params are read before removal, so the container takes the same
            // slot with the same size rules.
            val index = parent.indexOfChild(content)
            val params = content.layoutParams
            parent.removeView(content)
            // a fragment's own view in a FragmentContainerView (a navigation host): the wrapper stands for the fragment there
            container.setTag(androidx.fragment.R.id.fragment_container_view_tag, content.getTag(androidx.fragment.R.id.fragment_container_view_tag))
            parent.addView(container, index, params)
        }
        // The content fills the container, and state views added later stack above it.
        container.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * attachToRoot is false, so the size in the XML is replaced by the params that show() passes
     * to addView.
     */
    private fun inflate(@LayoutRes layout: Int) = LayoutInflater.from(container.context).inflate(layout, container, false)

    private fun text(text: String) = TextView(container.context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setTextColor(0xFF999999.toInt())
    }

    /**
     * Builds a state's view from the builder's settings. The custom state prefers a ready-made
     * view, then a layout, then an empty label.
     */
    private fun createStateView(state: Int): View = when (state) {
        State.LOADING_TYPE -> if (builder.loadingLayout != 0) inflate(builder.loadingLayout) else FrameLayout(container.context).apply {
            addView(ProgressBar(context), FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        State.ERROR_TYPE -> (if (builder.errorLayout != 0) inflate(builder.errorLayout) else text("加载失败，点击重试")).also { view ->
            val retryView = if (builder.retryViewId != 0) view.findViewById(builder.retryViewId) ?: view else view
            // The retry target is the view with retryViewId, or the whole error view when no id is
            // set or the id is not found. A click shows loading first, then runs builder.retry.
            // retry is read at click time, so an action replaced later by showError(onRetry) still
            // reaches this cached view.
            retryView.setOnClickListener {
                showLoading()
                builder.retry?.invoke()
            }
        }
        State.EMPTY_TYPE -> if (builder.emptyLayout != 0) inflate(builder.emptyLayout) else text("暂无数据")
        else -> builder.customView ?: if (builder.customLayout != 0) inflate(builder.customLayout) else text("")
    }

    /** 显示某一状态；内容视图 [contentVisible] 时仍可见（状态盖在其上） */
    private fun show(state: Int, contentVisible: Boolean = false) {
        this.state = state
        // The content stays VISIBLE only for the content state or a refreshing overlay. Otherwise
        // it is INVISIBLE, which keeps its place in the layout.
        content.visibility = if (state == State.CONTENT_TYPE || contentVisible) View.VISIBLE else View.INVISIBLE
        // Every other cached view goes GONE, so at most one state view shows at a time.
        stateViews.forEach { (type, view) -> if (type != state) view.visibility = View.GONE }
        if (state == State.CONTENT_TYPE) return
        // On a state's first showing, the view is added with the height from stateHeights
        // (MATCH_PARENT if unset) and the top margin from stateOffsets. For example, height 600
        // and offset 100 give a 600-pixel view starting 100 pixels down.
        val view = stateViews.getOrPut(state) {
            createStateView(state).also { view ->
                val height = builder.stateHeights[state] ?: ViewGroup.LayoutParams.MATCH_PARENT
                container.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height).apply {
                    topMargin = builder.stateOffsets[state] ?: 0
                })
            }
        }
        view.visibility = View.VISIBLE
        // Draws the state view above the content and any other state views.
        view.bringToFront()
    }

    fun showContent() = show(State.CONTENT_TYPE)
    fun showLoading() = show(State.LOADING_TYPE)
    fun showError() = show(State.ERROR_TYPE)
    fun showEmpty() = show(State.EMPTY_TYPE)
    fun showCustom() = show(State.CUSTOM_TYPE)

    /** The empty state; with [showAction] it also offers [actionText] and a click on it runs [onAction]. */
    fun showEmpty(showAction: Boolean, actionText: String? = null, onAction: () -> Unit) {
        // show() runs first so the empty view exists before its text and listener change.
        show(State.EMPTY_TYPE)
        val view = stateViews[State.EMPTY_TYPE] ?: return
        // Only the default label is rewritten, so a custom empty layout keeps its own content.
        // With showAction and no actionText, a default action label goes on a second line.
        if (view is TextView && builder.emptyLayout == 0) view.text = if (showAction) "暂无数据\n${actionText ?: "去记录"}" else "暂无数据"
        // Null replaces a listener left by an earlier call, so a click does nothing once
        // showAction is false.
        view.setOnClickListener(if (showAction) View.OnClickListener { onAction() } else null)
    }

    /** The empty state with [message], [icon] above it, [offset] from the top. */
    fun showEmpty(message: String, @DrawableRes icon: Int = 0, offset: Int = 0) {
        // The offset is stored before show() so a newly created view gets it. An offset of 0 keeps
        // any earlier offset.
        if (offset != 0) setStateOffset(State.EMPTY_TYPE, offset)
        show(State.EMPTY_TYPE)
        val view = stateViews[State.EMPTY_TYPE]
        // Only the default label takes the message. Icon 0 sets no drawable, which also clears an
        // earlier one.
        if (view is TextView && builder.emptyLayout == 0) {
            view.text = message
            view.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
        }
    }

    /** The error state with [message]; a click on it runs [onRetry]. */
    fun showError(onRetry: () -> Unit, message: String? = null) {
        // Stored on the shared builder, where the retry listener reads it when clicked.
        builder.retry = onRetry
        show(State.ERROR_TYPE)
        val view = stateViews[State.ERROR_TYPE]
        // A null message leaves the label alone, so a message from an earlier call stays on the
        // cached view.
        if (view is TextView && builder.errorLayout == 0 && message != null) view.text = message
    }
    fun showObject() = showEmpty()

    /** 内容仍显示时的加载中 */
    fun showRefreshing() = show(State.LOADING_TYPE, contentVisible = true)
    /**
     * These show loading with the content hidden, unlike showRefreshing, which keeps the content
     * visible beneath it.
     */
    fun relocationAnim() = showLoading()
    fun requestStarted() = showLoading()
    fun requestFinished() = showContent()

    /** 显示自定义视图，其中的文字换成 [textRes] */
    fun customView(@StringRes textRes: Int) {
        show(State.CUSTOM_TYPE)
        // The text goes to the view itself if it is a TextView, otherwise to the first TextView
        // among its direct children. Nested views are not searched, and nothing changes when none
        // is found.
        val view = stateViews[State.CUSTOM_TYPE]
        (view as? TextView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).map { group.getChildAt(it) }.firstOrNull { it is TextView } as? TextView })
            ?.setText(textRes)
    }

    fun setStateOffset(state: Int, offset: Int) {
        // Kept in the builder so a state view created later also gets this margin.
        builder.stateOffsets[state] = offset
        (stateViews[state]?.layoutParams as? FrameLayout.LayoutParams)?.let {
            it.topMargin = offset
            // Reassigning the params makes the view lay out again. Views not yet created skip this
            // block.
            stateViews[state]?.layoutParams = it
        }
    }

    /** 被包装的视图（视图本身、Activity 的内容或 Fragment 的视图） */
    class Builder(target: Any) {
        /**
         * An Activity resolves to the first child of android.R.id.content, the root of its
         * setContentView layout, so setContentView must have run. A Fragment must already have its
         * view, because requireView throws otherwise.
         */
        val contentView: View = when (target) {
            is View -> target
            is Activity -> target.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            is Fragment -> target.requireView()
            else -> throw IllegalArgumentException("not a view or activity: $target")
        }
        /**
         * Read when the error view is clicked, not when the view is created.
         */
        internal var retry: (() -> Unit)? = null
        /**
         * A layout value of 0 means none, and createStateView then uses its default view.
         */
        internal var loadingLayout = 0
        internal var errorLayout = 0
        internal var retryViewId = 0
        internal var emptyLayout = 0
        internal var customLayout = 0
        /**
         * Added to the container as is on the first showCustom, so it must not already have a
         * parent.
         */
        internal var customView: View? = null
        /**
         * Heights and top margins in pixels, keyed by State numbers. stateHeights is read only
         * when a view is created.
         */
        internal val stateHeights = HashMap<Int, Int>()
        internal val stateOffsets = HashMap<Int, Int>()

        /** 出错页点击后的重试 */
        fun onRetry(retry: () -> Unit) = apply { this.retry = retry }
        /**
         * Each of these aliases forwards to onRetry and returns this builder.
         */
        fun retry(retry: () -> Unit) = onRetry(retry)
        fun setOnRetry(retry: () -> Unit) = onRetry(retry)
        fun setRetryAction(retry: () -> Unit) = onRetry(retry)
        fun setOnRetryListener(retry: () -> Unit) = onRetry(retry)
        fun setRetryListener(retry: () -> Unit) = onRetry(retry)
        fun setRetryCallback(retry: () -> Unit) = onRetry(retry)
        fun setOnRetryClick(retry: () -> Unit) = onRetry(retry)
        fun setOnPageReload(retry: () -> Unit) = onRetry(retry)
        fun onRetryListener(retry: () -> Unit) = onRetry(retry)
        fun reloadListener(retry: () -> Unit) = onRetry(retry)
        fun onReload(retry: () -> Unit) = onRetry(retry)
        fun configReload(retry: () -> Unit) = onRetry(retry)
        fun reloadBy(retry: () -> Unit) = onRetry(retry)

        fun setLoadingLayout(@LayoutRes layout: Int) = apply { loadingLayout = layout }
        fun loadingLayout(@LayoutRes layout: Int) = setLoadingLayout(layout)

        /** 出错页布局，点击其中 [retryViewId] 的视图（未给出时点击整页）重试 */
        @JvmOverloads
        fun setErrorLayout(@LayoutRes layout: Int, @IdRes retryViewId: Int = 0) = apply {
            // With retryViewId 0, the whole error page takes the retry click.
            errorLayout = layout
            this.retryViewId = retryViewId
        }

        fun errorLayout(@LayoutRes layout: Int) = setErrorLayout(layout)
        /**
         * One layout serves both the error and the empty state, and each state inflates its own
         * copy.
         */
        fun setErrorEmptyResource(@LayoutRes layout: Int) = apply {
            errorLayout = layout
            emptyLayout = layout
        }

        fun emptyLayout(@LayoutRes layout: Int) = apply { emptyLayout = layout }
        fun attachEmptyLayout(@LayoutRes layout: Int) = emptyLayout(layout)
        fun customLayoutRes(@LayoutRes layout: Int) = apply { customLayout = layout }
        fun setCustomView(view: View) = apply { customView = view }
        fun customView(view: View) = setCustomView(view)
        fun setStateHeight(state: Int, height: Int) = apply { stateHeights[state] = height }

        /**
         * Constructing the wrapper re-parents the content at once.
         */
        fun build() = PageWrapper(this)
        fun create() = build()
    }

    /** 生成 Builder 的入口 */
    object Factory {
        fun wrap(target: Any) = Builder(target)
    }

    companion object {
        @JvmField
        val factory = Factory

        /**
         * Every entry point here constructs a new Builder for the target.
         */
        @JvmStatic fun with(target: Any) = Builder(target)
        @JvmStatic fun builder(target: Any) = Builder(target)
        @JvmStatic fun newBuilder(target: Any) = Builder(target)
        @JvmStatic fun wrap(target: Any) = Builder(target)
        @JvmStatic fun withContent(target: Any) = Builder(target)
        @JvmStatic fun attach(target: Any) = Builder(target)
        @JvmStatic fun init(target: Any) = Builder(target)
        @JvmStatic fun forView(target: Any) = Builder(target)
        @JvmStatic fun withView(target: Any) = Builder(target)
        @JvmStatic fun withContentView(target: Any) = Builder(target)
        @JvmStatic fun from(target: Any) = Builder(target)
        @JvmStatic fun coverPage(target: Any) = Builder(target)
        @JvmStatic fun bind(target: Any) = Builder(target)
        @JvmStatic fun pageWrapperOf(target: Any) = Builder(target)
        @JvmStatic fun getInstance(target: Any) = Builder(target)
    }
}
