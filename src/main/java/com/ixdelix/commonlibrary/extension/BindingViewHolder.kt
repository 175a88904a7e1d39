/*
 * Helpers that build BaseQuickAdapter instances whose holders carry an optional data binding, and
 * attach them to a RecyclerView. createAdapter serves one item layout and passes each item to a
 * convert lambda. createMultiTypeAdapter chooses the layout and lambda for each item from a map
 * keyed by itemType. The RecyclerView extensions route these through use, which adds a
 * LinearLayoutManager when none is set and installs the adapter; the many other names are aliases
 * of the same calls.
 */
package com.ixdelix.commonlibrary.extension

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表项的 ViewHolder：条目布局为 DataBinding 布局时带上它的 binding
 */
class BindingViewHolder(view: View) : BaseViewHolder(view) {
    /**
     * DataBindingUtil.bind throws IllegalArgumentException for a view not inflated from a
     * data-binding layout; such items get a null binding instead of failing.
     */
    val binding: ViewDataBinding? = try { DataBindingUtil.bind<ViewDataBinding>(view) } catch (e: IllegalArgumentException) { null }

    /**
     * The cast is unchecked: asking for the wrong binding type fails with ClassCastException where
     * the result is used, not here.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> binding(): T? = binding as T?

    @JvmName("getBindingAs")
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> getBinding(): T? = binding as T?
}

/**
 * 单一条目布局的列表 adapter，每项由 [onConvert] 绑定
 */
fun <T> createAdapter(@LayoutRes itemLayout: Int, onConvert: (BindingViewHolder, T) -> Unit): BaseQuickAdapter<T, BindingViewHolder> =
    object : BaseQuickAdapter<T, BindingViewHolder>(itemLayout) {
        // Runs for each item as it is bound, with the holder and the item at that position.
        override fun convert(helper: BindingViewHolder, item: T) {
            onConvert(helper, item)
        }
    }

/** 多类型列表中一种条目：布局与绑定 */
class ItemTypeConfig<T>(@LayoutRes val layout: Int, val convert: (BindingViewHolder, T) -> Unit)

typealias ItemBinder<T> = ItemTypeConfig<T>
typealias ItemViewBinder<T> = ItemTypeConfig<T>

/** 按条目的类型（[MultiItemEntity.getItemType]）选布局与绑定的列表 adapter */
fun <T : MultiItemEntity> createMultiTypeAdapter(types: Map<Int, ItemTypeConfig<T>>): BaseQuickAdapter<T, BindingViewHolder> =
    object : BaseQuickAdapter<T, BindingViewHolder>(null as List<T>?) {
        /**
         * A position with no item maps to type 0. For example, with types {1 to A, 2 to B}, an
         * item whose itemType is 2 is inflated from A's sibling B.layout and bound by B.convert.
         */
        override fun getDefItemViewType(position: Int) = getItem(position)?.itemType ?: 0

        /**
         * The constructor was given no layout, so the layout must come from the map. getValue
         * throws NoSuchElementException when an item's itemType has no entry, so every type in the
         * data needs a key.
         */
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
            createBaseViewHolder(getItemView(types.getValue(viewType).layout, parent))

        override fun convert(helper: BindingViewHolder, item: T) {
            // Uses a nullable lookup, so an unknown type is skipped here; holder creation has
            // already required the key.
            types[item.itemType]?.convert?.invoke(helper, item)
        }
    }

/**
 * Keeps any layout manager already set, and returns the adapter so the caller can fill it with
 * data.
 */
private fun <A : RecyclerView.Adapter<*>> RecyclerView.use(adapter: A): A {
    if (layoutManager == null) layoutManager = LinearLayoutManager(context)
    this.adapter = adapter
    return adapter
}

/** 以 [itemLayout] 为条目的列表，设为本 RecyclerView 的 adapter */
fun <T> RecyclerView.bindQuickAdapter(@LayoutRes itemLayout: Int, convert: (BindingViewHolder, T) -> Unit) = use(createAdapter(itemLayout, convert))
/**
 * Each of these names only forwards to bindQuickAdapter with the same arguments.
 */
fun <T> RecyclerView.setupBindingAdapter(@LayoutRes itemLayout: Int, convert: (BindingViewHolder, T) -> Unit) = bindQuickAdapter(itemLayout, convert)
fun <T> RecyclerView.bindAdapter(@LayoutRes itemLayout: Int, convert: (BindingViewHolder, T) -> Unit) = bindQuickAdapter(itemLayout, convert)
fun <T> RecyclerView.setupAdapter(@LayoutRes itemLayout: Int, convert: (BindingViewHolder, T) -> Unit) = bindQuickAdapter(itemLayout, convert)
fun <T> RecyclerView.setupQuickAdapter(@LayoutRes itemLayout: Int, convert: (BindingViewHolder, T) -> Unit) = bindQuickAdapter(itemLayout, convert)
fun <T> RecyclerView.createBindingAdapter(@LayoutRes itemLayout: Int, convert: (BindingViewHolder, T) -> Unit) = bindQuickAdapter(itemLayout, convert)
fun <T> RecyclerView.quickAdapter(@LayoutRes itemLayout: Int, convert: (BindingViewHolder, T) -> Unit) = bindQuickAdapter(itemLayout, convert)
fun <T> RecyclerView.setup(@LayoutRes itemLayout: Int, convert: (BindingViewHolder, T) -> Unit) = bindQuickAdapter(itemLayout, convert)
fun <T> RecyclerView.setUp(@LayoutRes itemLayout: Int, convert: (BindingViewHolder, T) -> Unit) = bindQuickAdapter(itemLayout, convert)
fun <T> RecyclerView.setUpAdapter(@LayoutRes itemLayout: Int, convert: (BindingViewHolder, T) -> Unit) = bindQuickAdapter(itemLayout, convert)

/**
 * On the JVM this function and the extension setupBindingAdapter in this file would share the
 * signature (RecyclerView, int, Function2), so it needs its own Java name.
 */
@JvmName("setupBindingAdapterOf")
fun <T> setupBindingAdapter(recycler: RecyclerView, @LayoutRes itemLayout: Int, convert: (BindingViewHolder, T) -> Unit) =
    recycler.bindQuickAdapter(itemLayout, convert)

/** 多类型条目的列表，设为本 RecyclerView 的 adapter */
fun <T : MultiItemEntity> RecyclerView.initAdapter(types: Map<Int, ItemTypeConfig<T>>) = use(createMultiTypeAdapter(types))
/**
 * Both forward to initAdapter unchanged.
 */
fun <T : MultiItemEntity> RecyclerView.bindMultiItemAdapter(types: Map<Int, ItemTypeConfig<T>>) = initAdapter(types)
fun <T : MultiItemEntity> RecyclerView.setupMultiTypeAdapter(types: Map<Int, ItemTypeConfig<T>>) = initAdapter(types)

/** 换上新的数据 */
fun <T> BaseQuickAdapter<T, *>.setListData(list: List<T>?) = setNewData(list)
/**
 * Both replace the adapter's data through setNewData, as setListData does.
 */
fun <T> BaseQuickAdapter<T, *>.setData(list: List<T>?) = setNewData(list)
fun <T> BaseQuickAdapter<T, *>.refreshData(list: List<T>?) = setNewData(list)
