/*
 * Shows two health log records side by side in a dialog, with the earlier one in the first panel
 * and the later one in the second, and the day gap plus the weight and fat-weight change in a
 * third panel. Each record's moment is found by joining its date with the record's own time string
 * and parsing the result, keeping the Date's own value when parsing fails. All view binding and
 * text setup happens once, during construction. Either button passes the click to the supplied
 * listener and then cancels the dialog.
 */
package com.ixdelix.app.activity.healthLogData

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.TextView

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthLog.HealthLogBean
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.hyphenate.easeui.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Each Pair holds a record's day and the record itself. When click is null, the buttons only close
 * the dialog.
 */
class ComparisonDialog(context: Context, private val comparisonBean1: Pair<Date, HealthLogBean>, private val comparisonBean2: Pair<Date, HealthLogBean>, private var click: View.OnClickListener?) : Dialog(context, R.style.CustomDialog), View.OnClickListener {



    private var confirm: View.OnClickListener? = null
    private var cancel: View.OnClickListener? = null
    private var mContext: Context? = null
    private val mCalendar = Calendar.getInstance()

    init {
        init(context)
    }

    private fun init(context: Context) {
        mContext = context
        // The back key does not close the dialog, so only the two buttons close it.
        setCancelable(false)
        // The no-title feature must be requested before setContentView, because the framework
        // refuses feature requests once content has been added.
        window!!.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_comparison)
        findViewById<View>(R.id.confirm).setOnClickListener(this)
        findViewById<View>(R.id.cancel1).setOnClickListener(this)
        val comparison1 = findViewById<View>(R.id.comparison1)
        val comparison2 = findViewById<View>(R.id.comparison2)
        val comparison3 = findViewById<View>(R.id.comparison3)
        val comparison11 = comparison1.findViewById<TextView>(R.id.bf_weight)
        val comparison12 = comparison1.findViewById<TextView>(R.id.unit)
        val comparison21 = comparison2.findViewById<TextView>(R.id.bf_weight)
        val comparison22 = comparison2.findViewById<TextView>(R.id.unit)
        val time11 = comparison1.findViewById<TextView>(butterknife.R.id.time)
        val time12 = comparison2.findViewById<TextView>(butterknife.R.id.time)
        val comparison1F = comparison1.findViewById<TextView>(R.id.weight_label)
        val comparison2F = comparison2.findViewById<TextView>(R.id.weight_label)
        val comparison1FU = findViewById<TextView>(R.id.unit1)
        val comparison2FU = findViewById<TextView>(R.id.unit2)

        comparison12.text = WeightFormatter.getUnit()
        comparison22.text = WeightFormatter.getUnit()
        comparison1FU.text = WeightFormatter.getUnit() + mContext!!.getString(R.string.health_unit_5)
        comparison2FU.text = WeightFormatter.getUnit()

        var sdf = SimpleDateFormat("yyyy-MM-dd- HH:mm:ss")
        val sdf1 = SimpleDateFormat("yyyy-MM-dd")
        // Record timestamps in seconds; the second one is only read when the first parses
        var data1 = comparisonBean1.first.time / 1000
        var data2 = comparisonBean2.first.time / 1000
        try {
            mCalendar.time = comparisonBean1.first
            val time = sdf1.format(comparisonBean1.first) + "- " + comparisonBean1.second.time
            val parse = sdf.parse(time)
            data1 = parse.time / 1000
            try {
                mCalendar.time = comparisonBean2.first
                val time2 = sdf1.format(comparisonBean2.first) + "- " + comparisonBean2.second.time
                val date = sdf.parse(time2)
                data2 = date.time / 1000
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val s1 = WeightFormatter.roundString(comparisonBean1.second.weight, 1)
        val s2 = WeightFormatter.roundString(comparisonBean2.second.weight, 1)

        // A strictly later first record swaps the panels. On a tie, the first record counts as the
        // earlier one. The first panel always gets the upper label and the earlier record, and the
        // second panel gets the after label and the later record.
        if (data1 > data2) {
            comparison21.text = mContext!!.getString(R.string.after) + ":" + sdf1.format(comparisonBean1.first)
            comparison11.text = mContext!!.getString(R.string.upper) + ":" + sdf1.format(comparisonBean2.first)
            time12.text = comparisonBean1.second.time
            time11.text = comparisonBean2.second.time
            comparison2F.text = WeightFormatter.formatWeightString(s1)
            comparison1F.text = WeightFormatter.formatWeightString(s2)
        } else {
            comparison21.text = mContext!!.getString(R.string.after) + ":" + sdf1.format(comparisonBean2.first)
            comparison11.text = mContext!!.getString(R.string.upper) + ":" + sdf1.format(comparisonBean1.first)
            time12.text = comparisonBean2.second.time
            time11.text = comparisonBean1.second.time
            comparison2F.text = WeightFormatter.formatWeightString(s2)
            comparison1F.text = WeightFormatter.formatWeightString(s1)
        }
        val comparisonDay = comparison3.findViewById<TextView>(R.id.comparison_day)
        val weight_label = comparison3.findViewById<TextView>(R.id.weight_label)
        val fatWeight_label = comparison3.findViewById<TextView>(R.id.fatWeight_label)
        // Each timestamp is cut to whole days since the epoch before subtracting, so the day
        // numbers are compared rather than elapsed hours. For example, 176400 s gives day 2 and
        // 169200 s gives day 1, so the result is 1 although the two moments are only 2 hours
        // apart. Math.abs below hides which record came first.
        val dayCount = data1 / 60 / 60 / 24 - data2 / 60 / 60 / 24
        comparisonDay.text = "" + Math.abs(dayCount)
        // Both branches subtract the later record from the earlier one, so a positive value means
        // the weight went down. With 70.0 earlier and 68.5 later, the label gets
        // formatWeight(1.5). Fat weight follows the same rule.
        if (data1 > data2) {
            weight_label.text = WeightFormatter.formatWeight(WeightFormatter.parseFloat(comparisonBean2.second.weight) - WeightFormatter.parseFloat(comparisonBean1.second.weight)).toString() + ""
            fatWeight_label.text = WeightFormatter.formatWeight(WeightFormatter.parseFloat(comparisonBean2.second.fatWeight) - WeightFormatter.parseFloat(comparisonBean1.second.fatWeight)).toString() + ""
        } else {
            weight_label.text = WeightFormatter.formatWeight(WeightFormatter.parseFloat(comparisonBean1.second.weight) - WeightFormatter.parseFloat(comparisonBean2.second.weight)).toString() + ""
            fatWeight_label.text = WeightFormatter.formatWeight(WeightFormatter.parseFloat(comparisonBean1.second.fatWeight) - WeightFormatter.parseFloat(comparisonBean2.second.fatWeight)).toString() + ""
        }
    }

    /**
     * This handles both confirm and cancel1 alike. The caller tells them apart by the view's id.
     */
    override fun onClick(v: View) {
        click?.onClick(v)
        cancel()
    }

    /**
     * This replaces the listener called by both buttons. It takes effect on the next click.
     */
    fun setOnClickListener(click: View.OnClickListener, listener: Any) {
        this.click = click
    }
}
