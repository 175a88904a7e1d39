/*
 * Hosts the calorie lookup screen: a ViewPager fed by CalorieMainAdapter, linked both ways to a
 * TabLayout, under a title bar with a back button and a management label. The base activity's
 * hooks supply the layout, presenter, view and setup steps; initView wires pager and tabs,
 * initEvent adds listeners. Page changes show or hide the management label, and clicking it flips
 * its text and can switch the record fragment's manage mode. Tab widths are adjusted after layout
 * by reading TabLayout's private fields through reflection.
 */
package com.ixdelix.caloriemodule.view.activity

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.caloriemodule.R
import com.ixdelix.caloriemodule.adapter.CalorieMainAdapter
import com.ixdelix.caloriemodule.presenter.ActivityCaloriePresenter
import com.ixdelix.caloriemodule.view.BaseCalorieActivity
import com.ixdelix.caloriemodule.view.BaseCalorieView
import com.ixdelix.caloriemodule.view.fragment.CalorieHomeFragment
import com.ixdelix.caloriemodule.view.fragment.CalorieRecordFragment
import com.ixdelix.commonlibrary.base.BaseView
import com.ixdelix.commonlibrary.CommonUtils
import com.google.android.material.tabs.TabLayout

import kotlinx.android.synthetic.main.calorie_activity_home.*

@Route(path = "/CalorieModule/CALORIE_MAIN_ACTIVITY")
class CalorieMainActivity : BaseCalorieActivity<BaseCalorieView, ActivityCaloriePresenter>() , BaseCalorieView {

   
    // Built once per activity instance with the activity's fragment manager; initView installs it
    // on the pager, and the management click handler reads page 1 from it.
    private val adapter = CalorieMainAdapter(listOf(CalorieHomeFragment()), supportFragmentManager)

    override fun initData() {
    }

    override fun attachView(): BaseCalorieView {
        return attachCalorieView()
    }

    // Sets the fixed title text and makes the back button behave like the system back key.
    override fun init() {

       tv_tittle.text = "卡路里查询"
       btn_back.setOnClickListener {
            onBackPressed()
        }
    }

    override fun initEvent() {
        // Tab taps move the pager; the reverse direction, pager swipes moving the tab indicator,
        // comes from setupWithViewPager in initView.
        calorie_home_tab_layout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(calorie_home_container))
        calorie_home_container.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Page 0 hides the management label and page 1 shows it; any other position leaves its
            // visibility unchanged.
            override fun onPageSelected(position: Int) {
              when(position){
                  0 -> {
                      tv_management.visibility = View.GONE
                  }
                  1 -> {
                      tv_management.visibility = View.VISIBLE
                  }
              }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        tv_management.setOnClickListener {

             var fragment =  adapter.getItem(1) as CalorieRecordFragment
            // Manage mode is switched only while the fragment is visible, but the label below
            // flips on every click.
            if(fragment.isVisible){
                fragment.toggleManageMode()
            }


            // Compares against the current label, so each click alternates between the two
            // strings, starting from whatever text the layout provides.
            if (tv_management.text=="管理"){
                tv_management.text ="取消"
            }else{
                tv_management.text ="管理"
            }
        }
    }

    override fun initLayout(): Int {
        return R.layout.calorie_activity_home
    }



    // Order matters: the adapter must be on the pager before setupWithViewPager builds tabs from
    // its pages, and adjustTabWidths needs those tab views to exist.
    override fun initView() {
        CommonUtils.setLightMode(this@CalorieMainActivity)
        calorie_home_container.adapter = adapter
        calorie_home_tab_layout.setupWithViewPager(calorie_home_container)
        adjustTabWidths(calorie_home_tab_layout)
    }

    override fun initPresenter(): ActivityCaloriePresenter {
       return ActivityCaloriePresenter(this@CalorieMainActivity)
    }

    // Rounds dp to the nearest pixel, e.g. 55dp at density 1.5 gives 82.5 + 0.5 = 83, and at
    // density 2.0 gives 110.
    private fun toPixels(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    // Shrinks each tab to its label width and spaces the tabs with fixed side margins
    private fun adjustTabWidths(tabLayout: TabLayout?) {
        // Posting defers the work until after the current layout pass, so label widths are usually
        // already measured.
        tabLayout?.post {
            try {
                // Reads TabLayout's private tab strip; if the field is absent, the exception
                // handlers below leave the tabs at their default widths.
                val tabStripField = tabLayout.javaClass.getDeclaredField("mTabStrip")
                tabStripField.isAccessible = true
                val tabStrip = tabStripField[tabLayout] as LinearLayout
                val space = toPixels(tabLayout.context, 55F)

                for (i in 0 until tabStrip.childCount) {
                    val tabView = tabStrip.getChildAt(i)
                    val textViewField = tabView.javaClass.getDeclaredField("mTextView")

                    textViewField.isAccessible = true
                    val textView = textViewField[tabView] as TextView

                    tabView.setPadding(0, 0, 0, 0)

                    var width: Int
                    // A label not yet laid out reports width 0, so it is measured unconstrained to
                    // get its natural text width.
                    if (textView.width == 0) {
                        textView.measure(
                            View.MeasureSpec.UNSPECIFIED,
                            View.MeasureSpec.UNSPECIFIED
                        )
                        width = textView.measuredWidth
                    } else {
                        width = textView.width
                    }

                    // 设置宽度
                    val params = tabView.layoutParams as LinearLayout.LayoutParams
                    // Each tab becomes exactly as wide as its label, with 55dp of margin on both
                    // sides, since the padding was zeroed above.
                    params.width = width
                    params.leftMargin = space
                    params.rightMargin = space
                    tabView.layoutParams = params
                    tabView.invalidate()
                }
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }
    }

    protected fun attachCalorieView(): BaseCalorieView {
        return this
    }

}
