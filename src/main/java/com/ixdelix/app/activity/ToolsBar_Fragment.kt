/*
 * Builds a bottom navigation bar whose buttons depend on the user's role, draws them into
 * binding.toolbarLayout and keeps track of which one is selected. A role list from one of the
 * getXList builders is copied into buttonList by refreshButtonList, and initButtons then rebuilds
 * one ToolsBarButton per entry in the same order. Because of that, child i of toolbarLayout
 * matches buttonList[i], and setSelectedIndex and the badge methods rely on this. initVariable
 * seeds the normal list and initView draws it. checkoutCoach can later swap the list and redraw
 * it. A click is passed to the host activity through changePageListener and then highlights the
 * clicked button.
 */
package com.ixdelix.app.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.view.children
import com.ixdelix.app.R
import com.ixdelix.app.databinding.ToolsbarFragmentBinding
import com.ixdelix.app.widget.HomeNavigationBottomFlipper
import com.ixdelix.app.widget.ToolsBarButton
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.util.LogUtils
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import java.lang.ref.WeakReference

class ToolsBar_Fragment : MBaseFragment<ToolsbarFragmentBinding>() {

    /**
     * One navigation entry. id becomes the button's view id and is also the value handed to
     * onChangePage, so it names the page as well as the view.
     */
    data class HomeButton(
            var title: String,
            var id: Int,
            @DrawableRes
            var icon: Int
    )

    /**
     * Last requested home-icon state. It is applied again each time index 0 gets selected, so the
     * flipper stays in step with it.
     */
    var change = false

    /**
     * 首页的按钮
     */
    var homeButton: HomeNavigationBottomFlipper? = null
    /**
     * Ordered data behind the bar. Changing it has no visible effect until initButtons rebuilds
     * the views.
     */
    private val buttonList = mutableListOf<HomeButton>()
    /**
     * Updated only when setSelected finds a match. An unknown id leaves it unchanged even though
     * index 0 gets highlighted.
     */
    var currentSelectId: Int = R.id.rb_home_launch

    companion object {
        //发送截屏事件
        var EVENT_CODE_BEFORE_SCREEN_SHOT = 123
    }

    private var mBitmapWeakReference: WeakReference<Bitmap>? = null

    fun setHomeIconState(change: Boolean) {
        this.change = change
        changeHomeIcon(this.change)
    }

    /**
     * Calls showNext only when the displayed child disagrees with tag: child 0 with tag true, or
     * child 1 with tag false. Each direction gets its own in and out animations. Every other
     * combination does nothing, so repeated calls with the same tag don't replay the animation.
     * Nothing happens at all while homeButton is null.
     */
    private fun changeHomeIcon(tag: Boolean) {
        homeButton?.let {
            if (it.displayedChild == 0 && tag) {
                it.setInAnimation(activity, com.hyphenate.easeui.R.anim.common_down_in)
                it.setOutAnimation(activity, com.hyphenate.easeui.R.anim.common_up_out)
                it.showNext()
                return
            }
            if (it.displayedChild == 1 && !tag) {
                it.setInAnimation(activity, com.hyphenate.easeui.R.anim.common_up_in)
                it.setOutAnimation(activity, com.hyphenate.easeui.R.anim.common_down_out)
                it.showNext()
                return
            }

        }
    }

    private fun generateButtonView(index: Int, homeButton: HomeButton): View {
        // activity!! throws if the fragment is not attached to an activity.
        return (ToolsBarButton(activity!!)).apply {
            iconImageView?.setImageResource(homeButton.icon)
            titleTextView?.text = homeButton.title
        }
    }

    /**
     * Four entries: home, customer, service, mine.
     */
    private fun getBeautySalonCoachList(): ArrayList<HomeButton> {

        val homeButtonList = arrayListOf<HomeButton>()
        homeButtonList.add(HomeButton(getString(R.string.home), R.id.rb_home_launch, R.drawable.navigation_home_icon))
        homeButtonList.add(HomeButton(getString(R.string.customer), R.id.homepage_fragment, R.drawable.navigation_client_icon))
        homeButtonList.add(HomeButton(getString(R.string.service), R.id.rb_serve, R.drawable.navigation_appointment_icon))
        homeButtonList.add(HomeButton(getString(R.string.mine), R.id.rb_self_info, R.drawable.navigation_me_icon))
        return homeButtonList
    }

    private fun getBeautySalonList(): ArrayList<HomeButton> {

        val homeButtonList = arrayListOf<HomeButton>()
        homeButtonList.add(HomeButton(getString(R.string.home), R.id.rb_home_launch, R.drawable.navigation_home_icon))
        homeButtonList.add(HomeButton(getString(R.string.mine), R.id.rb_self_info, R.drawable.navigation_me_icon))
        return homeButtonList
    }

    private fun getCoachList(): ArrayList<HomeButton> {

        val homeButtonList = arrayListOf<HomeButton>()
        homeButtonList.add(HomeButton(getString(R.string.home), R.id.rb_home_launch, R.drawable.navigation_home_icon))
        homeButtonList.add(HomeButton(getString(R.string.customer), R.id.homepage_fragment, R.drawable.navigation_client_icon))
        homeButtonList.add(HomeButton(getString(R.string.service), R.id.rb_serve, R.drawable.navigation_appointment_icon))
        homeButtonList.add(HomeButton(getString(R.string.community), R.id.rb_findSports, R.drawable.navigation_community_icon))
        homeButtonList.add(HomeButton(getString(R.string.mine), R.id.rb_self_info, R.drawable.navigation_me_icon))
        return homeButtonList
    }

    private fun getDoctorList(): ArrayList<HomeButton> {

        val homeButtonList = arrayListOf<HomeButton>()
        homeButtonList.add(HomeButton(getString(R.string.home), R.id.rb_home_launch, R.drawable.navigation_home_icon))
        homeButtonList.add(HomeButton(getString(R.string.customer), R.id.homepage_fragment, R.drawable.navigation_client_icon))
        homeButtonList.add(HomeButton(getString(R.string.mine), R.id.rb_self_info, R.drawable.navigation_me_icon))
        return homeButtonList
    }

    /**
     * Default three-entry list of home, community and mine. It is also the fallback when no role
     * branch in checkoutCoach matches.
     */
    private fun getNormalList(): ArrayList<HomeButton> {
        val homeButtonList = arrayListOf<HomeButton>()
        homeButtonList.add(HomeButton(getString(R.string.home), R.id.rb_home_launch, R.drawable.navigation_home_icon))
        homeButtonList.add(HomeButton(getString(R.string.community), R.id.rb_findSports, R.drawable.navigation_community_icon))
        homeButtonList.add(HomeButton(getString(R.string.mine), R.id.rb_self_info, R.drawable.navigation_me_icon))

        return homeButtonList
    }


    /**
     * Replaces the contents in place, so buttonList keeps the same list object.
     */
    private fun refreshButtonList(list: List<HomeButton>) {
        buttonList.clear()
        buttonList.addAll(list)
    }

    /**
     * The first matching branch wins. A user who is both doctor and coach gets the five-entry
     * coach list. A doctor only gets three entries, a beauty merchant four, then hasCoach gives
     * the coach list. A beauty-only user gets two entries, and anyone else gets the normal three.
     */
    fun checkoutCoach(hasCoach: Boolean) {
        if (UserConfigProvider.getInstanceOrCreate().isDoctor && UserConfigProvider.getInstanceOrCreate().isCoach) {
            refreshButtonList(getCoachList())
        } else if (UserConfigProvider.getInstance().userInfo.isDoctor) {
            refreshButtonList(getDoctorList())
        }  else if (UserConfigProvider.getInstance().isBeautyMerchantUser) {
            refreshButtonList(getBeautySalonCoachList())
        } else if (hasCoach) {
            refreshButtonList(getCoachList())
        } else if (UserConfigProvider.getInstanceOrCreate().isBeautyUserOnly) {
            refreshButtonList(getBeautySalonList())
        }
        else {
            refreshButtonList(getNormalList())
        }
        // Rebuilds the views but does not call setSelected, so no highlight is applied to the new
        // buttons here.
        initButtons()
    }

    fun getIndex(id: Int): Int {
        val index = buttonList.indexOfFirst { homeButton -> homeButton.id == id }
        // An id that is not in the current list maps to 0 rather than -1. For example,
        // rb_findSports under the doctor list returns 0, the home entry.
        return Math.max(index, 0)
    }

    fun initButtons() {
        // Clearing first makes repeated calls replace the buttons instead of adding to them.
        binding.toolbarLayout.removeAllViews()
        buttonList.forEachIndexed { index, homeButton ->
            generateButtonView(index, homeButton)
                    .apply {
                        // Gives the view the entry id, so v.id in the click handler is the page
                        // id.
                        this.id = homeButton.id
                        setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                val hostActivity = activity
                                // If the host activity does not implement the listener, a click
                                // does nothing, not even highlight the button.
                                if(hostActivity is changePageListener){
                                    hostActivity.onChangePage(v!!.id)
                                    setSelected(v!!.id)
                                }

                            }

                        })
                    }
                    .run {
                        // Zero width with weight 1 shares the bar equally. With five buttons, each
                        // takes a fifth of the width.
                        binding.toolbarLayout.addView(this, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                    }
        }
    }

    override fun initVariable(bundle: Bundle?) {
        super.initVariable(bundle)
        // Seeds a default list until checkoutCoach picks one for the user's role.
        refreshButtonList(getNormalList())

    }

    override fun initView() {
        super.initView()
        initButtons()
    }

    fun layoutDown() {

        // Slides the bar 200 px down, and fillAfter keeps it there. The buttons are disabled so
        // they can't be tapped while hidden.
        val animarionDown = TranslateAnimation(0f, 0f, 0f, 200f)
        binding.toolbarLayout.startAnimation(animarionDown)
        animarionDown.fillAfter = true
        binding.toolbarLayout.children.forEach {
            it.isEnabled = false
        }
    }

    fun layoutUp() {
        // Reverses layoutDown, moving the bar from 200 px back to 0, and enables the buttons
        // again.
        val animarionUp = TranslateAnimation(0f, 0f, 200f, 0f)
        binding.toolbarLayout.startAnimation(animarionUp)
        animarionUp.fillAfter = true
        binding.toolbarLayout.children.forEach {
            it.isEnabled = true
        }
    }

    /**
     * Looks up the entry's position while recording currentSelectId. A missing id falls back to
     * highlighting index 0.
     */
    fun setSelected(id: Int) {
        val index = buttonList.indexOfFirst { homeButton ->
            val selected = homeButton.id == id
            if (selected) {
                currentSelectId = homeButton.id
            }

            selected
        }
        setSelectedIndex(Math.max(index, 0))
    }

    @Deprecated("Use setSelected")
    fun setSelement(id: Int) {
        val index = buttonList.indexOfFirst { homeButton ->
            val selected = homeButton.id == id
            if (selected) {
                currentSelectId = homeButton.id
            }

            selected
        }
        setSelectedIndex(Math.max(index, 0))
    }

    fun setSelectedIndex(index: Int) {
        // For an index in range, exactly that child is selected and the rest are cleared. An index
        // out of range clears every child.
        binding.toolbarLayout.children.forEachIndexed { childIndex, view ->
            view.isSelected = childIndex == index
        }
        // Selecting the home slot applies the stored change flag to the home icon again.
        if (index == 0) {
            changeHomeIcon(change)
        }
    }

    override fun getLayoutResId(): Int = R.layout.toolsbar_fragment

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Implemented by the host activity to switch pages when a button is clicked. It receives the
     * entry id.
     */
    interface changePageListener {
        fun onChangePage(id : Int)
    }
    /**
     * 设置消息个数
     */
    fun setNavigationBtn1MessageNum(navigationIndex: Int, num: Int) {
        // getChildAt returns null for an index out of range, so that case also reaches the log
        // branch, as does a child that isn't an IHomeButton.
        val childAt = binding.toolbarLayout.getChildAt(navigationIndex)
        if (childAt is IHomeButton) {
            childAt.setMessageNum(num)
        } else {
            LogUtils.error("not have this navigationIndex! navigationIndex---->$navigationIndex")
        }
    }

    fun setShowNavigationBtn1MessageWithoutNumber(navigationIndex: Int, show: Boolean) {
        // Same index lookup as setNavigationBtn1MessageNum, but it toggles a dot that shows no
        // count.
        val childAt = binding.toolbarLayout.getChildAt(navigationIndex)
        if (childAt is IHomeButton) {
            childAt.setMessageDot(show)
        } else {
            LogUtils.error("not have this navigationIndex! navigationIndex---->$navigationIndex")
        }
    }

}
