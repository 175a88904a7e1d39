/*
 * A three-level area picker built in code. It has a header with a close button, a row of tabs for
 * the levels already chosen plus a prompt tab, and a list of choices for the next level. Area data
 * is parsed once from a raw text resource into a tree and cached for the process. options() reads
 * the children of the last chosen area, select either goes one level down or reports the full
 * path, and refresh rebuilds the tabs and list from the path after every change.
 */
package com.ixdelix.commonlibrary.widget.addressselector.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.ixdelix.commonlibrary.R
import com.ixdelix.commonlibrary.widget.addressselector.bean.City
import com.ixdelix.commonlibrary.widget.addressselector.bean.County
import com.ixdelix.commonlibrary.widget.addressselector.bean.Province

/**
 * 地址选择：依次选省、市、县（区），上方标签可退回某一级重选；选到最后一级（或没有下一级）时回调
 */
class AddressSelector @JvmOverloads constructor(
    context: Context, private val hierarchy: AddressHierarchy = AddressHierarchy.COUNTY
) : LinearLayout(context) {

    /** 选到哪一级为止 */
    enum class AddressHierarchy(val levels: Int) { COUNTY(3) }

    interface OnDialogCloseListener {
        fun dialogClose()
    }

    interface OnCancelListener {
        fun onCancel()
    }

    /**
     * A node in the parsed tree: provinces hold cities, cities hold counties, and counties have no
     * children.
     */
    private class Area(val name: String, val children: MutableList<Area> = ArrayList())

    companion object {
        /**
         * Shared by all instances. It is filled on the first load and never cleared.
         */
        private var areas: List<Area>? = null

        /** res/raw/common_address.txt：省独占一行；市一行以 Tab 起头，再一个 Tab 后是空格分隔的县（区）；# 起头的行是注释 */
        private fun load(context: Context): List<Area> = areas
            ?: context.resources.openRawResource(R.raw.common_address).bufferedReader().useLines { lines ->
                val provinces = ArrayList<Area>()
                // Blank lines and lines that start with # are dropped before parsing.
                lines.filter { it.isNotBlank() && !it.startsWith("#") }.forEach { line ->
                    if (!line.startsWith("\t")) {
                        // A line with no leading tab starts a new province, and the city lines
                        // after it attach to that province.
                        provinces.add(Area(line.trim()))
                    } else {
                        // Leading tabs are trimmed, so parts[0] is the city and parts[1] holds the
                        // space-separated counties. A city line without a second tab gets no
                        // children.
                        val parts = line.trim('\t').split('\t')
                        val city = Area(parts[0])
                        parts.getOrNull(1)?.split(' ')?.forEach { city.children.add(Area(it)) }
                        // Each city is added under the most recent province line.
                        provinces.last().children.add(city)
                    }
                }
                provinces
            }.also { areas = it }
    }

    var onAddressSelectedListener: OnAddressSelectedListener? = null
    var onDialogCloseListener: OnDialogCloseListener? = null
    var onCancelListener: OnCancelListener? = null

    /**
     * The chosen path, root first. Its size is the current level.
     */
    private val selected = ArrayList<Area>()
    private val tabs = LinearLayout(context)
    private val adapter = ArrayAdapter<String>(context, android.R.layout.simple_list_item_1)
    /**
     * 12 dp in pixels, used for the padding of the header and the tabs.
     */
    private val padding = (12 * resources.displayMetrics.density).toInt()

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        val header = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        header.addView(TextView(context).apply {
            text = "所在地区"
            textSize = 16f
            setPadding(padding, padding, padding, padding)
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        header.addView(TextView(context).apply {
            text = "×"
            textSize = 22f
            setPadding(padding, 0, padding, 0)
            // Notifies the cancel listener first, then asks the dialog listener to close. Both
            // listeners are optional.
            setOnClickListener {
                onCancelListener?.onCancel()
                onDialogCloseListener?.dialogClose()
            }
        })
        addView(header)
        addView(tabs)
        addView(ListView(context).apply {
            adapter = this@AddressSelector.adapter
            // position indexes options(), which matches the adapter because refresh fills the
            // adapter from the same list.
            setOnItemClickListener { _, _, position, _ -> select(options()[position]) }
        }, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        // Fills the first level at construction, which starts the resource load the first time any
        // instance is built.
        refresh()
    }

    private fun options(): List<Area> = if (selected.isEmpty()) load(context) else selected.last().children

    private fun select(area: Area) {
        // Reports when the picked area is a leaf, or when the path is one level short of the
        // hierarchy depth. For COUNTY (3), a province with cities is added, then a city, and with
        // two already selected the county is reported.
        if (area.children.isEmpty() || selected.size == hierarchy.levels - 1) {
            val all = selected + area
            // Missing levels become null, and street is always null. selected is not changed, so
            // the list stays on the last level after reporting.
            onAddressSelectedListener?.onAddressSelected(Province(all[0].name), all.getOrNull(1)?.let { City(it.name) },
                all.getOrNull(2)?.let { County(it.name) }, null)
        } else {
            selected.add(area)
            refresh()
        }
    }

    private fun refresh() {
        tabs.removeAllViews()
        selected.forEachIndexed { level, area ->
            tabs.addView(tab(area.name, Color.parseColor("#333333")).apply {
                setOnClickListener {
                    // Tapping the tab at level n trims the path to n entries, so that level's
                    // choices show again. Tapping the first tab clears the whole path.
                    while (selected.size > level) selected.removeAt(selected.size - 1)
                    refresh()
                }
            })
        }
        // The trailing prompt tab has no click handler.
        tabs.addView(tab("请选择", Color.parseColor("#75C9A9")))
        adapter.clear()
        // clear and addAll each notify the ListView, so the list redraws with the new level.
        adapter.addAll(options().map { it.name })
    }

    private fun tab(name: String, color: Int) = TextView(context).apply {
        text = name
        setTextColor(color)
        setPadding(padding, padding / 2, padding, padding / 2)
    }
}
