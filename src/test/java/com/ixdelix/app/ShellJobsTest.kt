/*
 * End-to-end Robolectric tests of the home shell. Each starts the program from its launcher intent
 * with a user stored as signed in, then works HomePage, its tabs and the pages reached from them
 * against the test backend. Navigation follows one pattern: a view is clicked, the activity the
 * app starts is taken from Robolectric's started-activity queue and built with open, and the next
 * step works on that page. The backend is used both through the app and directly, with signed URLs
 * and admin calls, to set up state and read SMS codes. Steps share the stored user, the
 * started-activity queue, and the shown dialogs and toasts, so their order matters.
 */
package com.ixdelix.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.app.activity.CancelAccountConfirmActivity
import com.ixdelix.app.activity.CancelAccountReasonActivity
import com.ixdelix.app.activity.CancelAccountVerifyActivity
import com.ixdelix.app.activity.FeedbackActivity
import com.ixdelix.app.activity.HomePage
import com.ixdelix.app.activity.AlertMessageSetupActivity
import com.ixdelix.app.activity.BindWeChatSettingActivity
import com.ixdelix.app.app.mine.BindPhoneActivity
import com.google.gson.JsonParser
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import java.net.URLEncoder
import com.dratavan.android.lib.app.LBaseActivity
import com.dratavan.android.lib.widget.SuperLayout
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.commonlibrary.base.base.IxdelixNoTitleActivity
import android.widget.Switch
import testsupport.weChatAgrees
import com.ixdelix.app.activity.NewAboutActivity
import com.ixdelix.app.activity.NewEditActivity
import com.ixdelix.app.activity.NewSettingActivity
import com.ixdelix.app.app.homepage.CustomerContainerFragment
import com.ixdelix.app.activity.fragment.ConversationListFragment
import com.ixdelix.app.activity.fragment.MineFragment
import com.ixdelix.app.activity.healthReport.HealthReportBriefFragment
import com.ixdelix.app.app.homepage.DiabetesHomeFragment
import com.ixdelix.app.app.homepage.HomeFragment
import com.ixdelix.app.app.homepage.MoreModulesFragment
import com.ixdelix.app.app.homepage.modules.diabetesfoodrecommend.HomeModuleDiabetesFoodRecommendFragment
import com.ixdelix.app.app.homepage.modules.diabetesuserinfofunctions.HomeModuleDiabetesFunctionsDomainFragment
import com.ixdelix.app.app.serve.ServeAggregationFragment
import com.ixdelix.app.app.serve.ServeFragment
import com.ixdelix.app.app.slimcase.CaseFatReducingFriendFragment
import com.ixdelix.app.app.slimcase.CaseHeavyChangeFragment
import com.ixdelix.app.splash.SplashActivity
import com.ixdelix.app.web.FullScreenWebActivity
import com.ixdelix.app.widget.dialog.UpdateDialog
import com.ixdelix.commonlibrary.InstallActivity
import com.ixdelix.dataserviceslibrary.repositories.app.AdStartUpRepository
import com.liulishuo.filedownloader.services.FileDownloadService
import com.ixdelix.communitymodule.ui.fragment.rootfragment.DiscoverFragment
import com.ixdelix.dataserviceslibrary.WeightStepStore
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.ixdelix.dataserviceslibrary.net.RequestSigner
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.loginmodule.net.UserApi
import com.ixdelix.loginmodule.ui.login.NewLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.BackendRule
import testsupport.backendGet
import testsupport.countSteps
import testsupport.storeSignedInUser
import testsupport.tap
import testsupport.queuedDialog
import testsupport.waitFor
import testsupport.waitForStart
import testsupport.waitUntil
import java.io.File
import java.net.URL
import java.time.Duration
import java.time.LocalDate

/** The home shell: HomePage reached from the launcher, its tabs, dashboard, Mine, profile, logout, account cancelling. */
@RunWith(RobolectricTestRunner::class)
class ShellJobsTest {
    /**
     * The per-test backend; its base address prefixes every direct call.
     */
    @get:Rule val backend = BackendRule()
    /**
     * Read on each use, so it is the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aCoachSwitchesEveryTabOfHome() {
        val home = openHome("13800000101", "coach")
        // The coach layout has the homepage_fragment button; waiting for it ensures the tabs exist
        // before they are clicked.
        waitUntil("the coach's tabs") { home.findViewById<View>(R.id.homepage_fragment) != null }
        // mapOf keeps insertion order, so the buttons are clicked in this order and the run ends
        // back on the home tab.
        mapOf(R.id.homepage_fragment to CustomerContainerFragment::class.java, R.id.rb_serve to ServeFragment::class.java,
                R.id.rb_findSports to DiscoverFragment::class.java, R.id.rb_self_info to MineFragment::class.java,
                R.id.rb_home_launch to HomeFragment::class.java).forEach { (button, tab) ->
            home.findViewById<View>(button).performClick()
            // After each click, the wait holds until the one visible fragment in the content
            // container is of that button's class.
            waitUntil(tab.simpleName) { tab.isInstance(shownTab(home)) }
        }
    }

    @Test
    fun theDashboardShowsTheModulesOfTheUsersType() {
        // The block runs after the user is stored and before the launcher starts, so home loads
        // with these figures: a birthdate 30 years back, 170 cm and 72.5 kg.
        val slim = shownTab(openHome("13800000102") { // the sign-up pages' figures, and no weighing yet
            UserApi.uploadBasicInfo(true, LocalDate.now().minusYears(30).toString(), 170, 72.5f, null, null).blockingFirst()
        })
        assertEquals(HomeFragment::class.java, slim.javaClass)
        // The card fills after its data loads; an empty BMI text means it is not ready yet.
        val card = waitFor("the health report card's figures") { // the basic health log: the sign-up's, with its BMI and level
            slim.childFragmentManager.fragments.filterIsInstance<HealthReportBriefFragment>().firstOrNull()?.view
                    ?.takeIf { it.findViewById<TextView>(R.id.tv_report_brief_bmi_value).text.isNotEmpty() }
        }
        // Worked BMI: 72.5 / 1.70² = 72.5 / 2.89 = 25.09, shown as 25.1; the weight is formatted
        // in the account's unit.
        assertEquals(listOf(WeightFormatter.formatWeightString("72.5"), "170", "25.1", "轻度肥胖"), listOf(R.id.tv_report_brief_weight_value,
                R.id.tv_report_brief_height_value, R.id.tv_report_brief_bmi_value, R.id.tv_report_brief_obesity_level_value)
                .map { card.findViewById<TextView>(it).text.toString() })
        // Empties the started-activity queue, so the second openHome takes the new HomePage and
        // not one left over from the first launch.
        clearStarted()

        // A diabetes-type account gets a different home fragment.
        val diabetes = shownTab(openHome("13800000103", "diabetes"))
        assertTrue(diabetes is DiabetesHomeFragment)
        // the function domains of the diabetes home come from the backend
        waitUntil("the function domains") {
            // A domain fragment counts once its list has items; the fallback 0 covers a fragment
            // whose view or adapter is not there yet.
            diabetes.childFragmentManager.fragments.filterIsInstance<HomeModuleDiabetesFunctionsDomainFragment>()
                    .any { (it.view?.findViewById<RecyclerView>(R.id.recycle_view)?.adapter?.itemCount ?: 0) > 0 }
        }
        // the recipe card shows the first meal's foods below its tabs
        val foods = waitFor("the recipe's foods") {
            // The food list lies inside the pager; the wait ends when it shows exactly 3 foods.
            diabetes.childFragmentManager.fragments.filterIsInstance<HomeModuleDiabetesFoodRecommendFragment>().firstOrNull()?.view
                    ?.findViewById<ViewGroup>(R.id.view_pager)?.findViewById<RecyclerView>(R.id.rv_food_list)?.takeIf { it.childCount == 3 }
        }
        // Positive heights show the three rows were laid out, not just added.
        assertTrue((0 until 3).all { foods.getChildAt(it).height > 0 })
    }

    @Test
    fun aNicknameChangedInTheProfileOfACoachAndOfAUserBoundToThemShowsOnMine() {
        val coach = "13800000104"
        val user = "13800000115"
        // Builds a signed backend URL for a path. The storeSignedInUser calls around it are
        // ordered so that each group of calls is made while the account it is for is stored.
        val sign = { path: String -> backend.base + RequestSigner.getInstance().signUrl(path) }
        storeSignedInUser(backend.base, coach, "coach")
        storeSignedInUser(backend.base, user)
        // The user's application carries the coach's phone as dealer_code.
        URL(sign("api/users/post_dealer_code.action") + "&dealer_code=$coach").readText() // the user applies with the coach's code
        // The coach is stored again before the coach's pending applications are read.
        storeSignedInUser(backend.base, coach, "coach")
        // The first entry is the user's application; its logId is approved on the next line with
        // passOrNot=true.
        val log = JsonParser.parseString(URL(sign("api/userVerify/getDealerUserList.action")).readText()).asJsonObject["data"].asJsonArray[0]
        URL(sign("api/userVerify/dealVerifyLogs.action") + "&logId=${log.asJsonObject["logId"].asString}&passOrNot=true").readText()
        // Runs for the user first, then the coach, each with its own new nickname.
        for ((phone, type, nick) in listOf(Triple(user, "user", "小塑同学"), Triple(coach, "coach", "塑形教练"))) {
            val home = openHome(phone, type)
            // Settings are opened from Mine, so Mine is the tab read on the next line.
            tap(openSettings(home).findViewById(R.id.edit_user_container_rl)) // 编辑资料
            val mine = shownTab(home) as MineFragment
            val edit = open(NewEditActivity::class.java)
            // The bound coach's phone appears masked, keeping the first 3 and last 4 digits:
            // 13800000104 becomes 138****0104.
            assertEquals("138****0104", edit.findViewById<TextView>(R.id.et_edit_coach_num_hit).text.toString()) // the coach's code
            // The profile's ID row and Mine's ID line must show the same id, Mine's with an ID:
            // prefix.
            assertEquals(mine.requireView().findViewById<TextView>(R.id.user_id_tv).text.toString(), // the ID row: Mine's ID
                    "ID:" + edit.findViewById<SuperLayout>(R.id.sl_id).rightTextView().text)
            edit.findViewById<EditText>(R.id.et_edit_nick).setText(nick)
            tap(edit.findViewById(if (type == "coach") R.id.sl_done else R.id.tv_function)) // 保存 at the bottom, 完成 in the title bar
            // A confirmation dialog may follow the save. Only a showing dialog with the program's
            // button row is confirmed, and having none is fine.
            ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.buttonLayout) != null }?.let { positive(it) }
            // Saving closes the profile page.
            waitUntil("the saved profile") { edit.isFinishing }
            // Mine, still alive under the closed page, must show the new name.
            waitUntil("the nickname on Mine") { mine.requireView().findViewById<TextView>(R.id.tv_user_name).text == nick }
            // The stored user info carries the new nickname too.
            assertEquals(nick, UserConfigProvider.getInstance().userInfo.nickname)
        }
    }

    @Test
    fun minesBottomRowsShowTheirTitlesAndOpenTheirPages() {
        val home = openHome("13800000107")
        home.findViewById<View>(R.id.rb_self_info).performClick()
        val mine = waitFor("Mine") { shownTab(home) as? MineFragment }
        val rows = mine.requireView().findViewById<RecyclerView>(R.id.my_fragment_bottom_rv)
        // Builds an exact measure spec for a pixel size.
        val exactly = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        // Measured and laid out at 1080 by 1500, the list binds its rows; without a layout it has
        // no children to read.
        rows.measure(exactly(1080), exactly(1500))
        rows.layout(0, 0, 1080, 1500)
        // The tag title of every bound row.
        val titles = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tv_mine_tag).text.toString() }
        // containsAll only checks that the four are present, in any order and possibly among other
        // rows.
        assertTrue(titles.toString(), titles.containsAll(listOf("我的订单", "我的收藏", "在线客服", "意见反馈")))
        // The click goes to the row's container view, which handles it.
        rows.getChildAt(titles.indexOf("意见反馈")).findViewById<View>(R.id.ll_mine_container).performClick()
        waitForStart(FeedbackActivity::class.java)
    }

    @Test
    fun theFriendsProgressPageShowsTheStoriesOfUsersWhoLostWeight() {
        // A first account is stored, so the two weights below are recorded for it.
        storeSignedInUser(backend.base, "13800000108")
        // Two manual weigh-ins, 70.0 then 68.0, give a 2 kg loss.
        for (weight in listOf("70.0", "68.0")) {
            URL(backend.base + RequestSigner.getInstance().signUrl("api/health_logs/manualAdd.action") + "&weight=$weight").readText()
        }
        // A second account opens home and is shown the first account's story.
        val home = openHome("13800000109")
        CaseFatReducingFriendFragment.start(home) // home's slim-case module (HomeSlimCaseViewModel.onFriendClick)
        val page = open(IxdelixCupertinoTitleActivity::class.java)
        // The story list sits three fragment levels down: the friends fragment, its
        // slim_case_fragment child, and that child's CaseHeavyChangeFragment once its view exists.
        val stories = waitFor("the stories under the friends") {
            page.supportFragmentManager.fragments.filterIsInstance<CaseFatReducingFriendFragment>().firstOrNull()
                    ?.childFragmentManager?.findFragmentById(R.id.slim_case_fragment)?.childFragmentManager?.fragments
                    ?.filterIsInstance<CaseHeavyChangeFragment>()?.firstOrNull { it.view != null }
        }
        val list = stories.requireView().findViewById<RecyclerView>(R.id.listView)
        // Exactly one story, bound and laid out with a height.
        waitUntil("a story on screen") { list.adapter?.itemCount == 1 && list.childCount == 1 && list.getChildAt(0).height > 0 }
        // 70.0 − 68.0 = 2 kg, formatted in the account's unit.
        assertEquals(WeightFormatter.formatWeight(2f), list.getChildAt(0).findViewById<TextView>(R.id.loss_text).text.toString()) // 2 kg lost
        // Clicking a story starts the full-screen web page.
        list.getChildAt(0).performClick()
        waitForStart(FullScreenWebActivity::class.java)
    }

    @Test
    fun loggingOutInSettingsOpensLoginWhereLoggingInAgainShowsTheWeighingOnHome() {
        val phone = "13800000105"
        // The sign-up figures are uploaded before launch, so the backend still has 72.5 kg to show
        // after logging in again.
        val home = openHome(phone) { UserApi.uploadBasicInfo(true, "1990-05-20", 170, 72.5f, null, null).blockingFirst() }
        val settings = openSettings(home)
        tap(settings.findViewById(R.id.sign_out_tv))
        // Confirms the logout dialog with its last button.
        positive(ShadowDialog.getLatestDialog())
        // Logging out starts the login page and finishes settings, as the next line checks.
        val login = open(NewLoginActivity::class.java)
        assertTrue(settings.isFinishing)
        assertFalse(UserConfigProvider.getInstance().isLoggedIn)

        // by SMS code, on a phone whose cached records the logout removed: the home's report card shows the weighing
        login.findViewById<CheckBox>(R.id.cb_agree).isChecked = true
        val sms = login.findViewById<View>(R.id.login_sms_container)
        sms.findViewById<EditText>(R.id.login_phone_et).setText(phone)
        sms.findViewById<View>(R.id.login_sms_button).performClick()
        // The backend's code may be missing or JSON null until the send call arrives, so both
        // count as not ready yet.
        val code = waitFor("the SMS code") { backendGet(backend.base, "admin/sms", mapOf("phone" to phone))["code"]?.takeUnless { it.isJsonNull }?.asString }
        sms.findViewById<EditText>(R.id.login_sms_et).setText(code)
        sms.findViewById<View>(R.id.login_button).performClick()
        // A successful login starts HomePage, whose shown tab holds the report card.
        val slim = shownTab(open(HomePage::class.java))
        val weight = waitFor("the health report card's weight") {
            slim.childFragmentManager.fragments.filterIsInstance<HealthReportBriefFragment>().firstOrNull()?.view
                    ?.findViewById<TextView>(R.id.tv_report_brief_weight_value)?.text?.toString()?.takeIf { it.isNotEmpty() }
        }
        // The uploaded 72.5 kg, in the account's unit.
        assertEquals(WeightFormatter.formatWeightString("72.5"), weight)
    }

    @Test
    fun cancellingTheAccountRefusesAWrongCode() {
        val phone = "13800000106"
        // Reaches the verify page with the form's text fields filled.
        val verify = cancellationForm(phone)
        // the photo picker (a device) hands back a picture of the card
        val card = File(app.cacheDir, "card.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Tapping the card image starts the picker, which the next line takes from the queue.
        tap(verify.findViewById(R.id.id_number_iv))
        // The result is delivered for the picker's intent, with outputList holding a list with the
        // file's path.
        shadowOf(verify).receiveResult(shadowOf(verify).nextStartedActivity, Activity.RESULT_OK,
                Intent().putExtra("outputList", arrayListOf(card.absolutePath)))
        verify.findViewById<View>(R.id.get_code_btn).performClick()
        // The send button stops being clickable once the code has been sent.
        waitUntil("the code sent") { !verify.findViewById<View>(R.id.get_code_btn).isClickable }
        val code = backendGet(backend.base, "admin/sms", mapOf("phone" to phone))["code"].asString
        // Picks a code that cannot match: 000000, or 111111 if the real code is 000000.
        verify.findViewById<EditText>(R.id.code_et).setText(if (code == "000000") "111111" else "000000")
        // With all fields and the photo set, submit is enabled.
        assertTrue(verify.findViewById<View>(R.id.submit_btn).isEnabled)
        tap(verify.findViewById(R.id.submit_btn))
        // Confirms the dialog that follows submit.
        positive(ShadowDialog.getLatestDialog())
        waitUntil("the refusal") { toasted("验证码错误") }
        // A refused code leaves the verify page open.
        assertFalse(verify.isFinishing)
        // the account still works
        val status = URL(backend.base + RequestSigner.getInstance().signUrl("api/closeAccount/loadCloseAccountStatus.action")).readText()
        assertTrue(status, status.contains("\"code\":1"))
    }

    @Test
    fun theCancellationCanBeSubmittedWithTheCardPhotoPickedLast() {
        val phone = "13800000106"
        val verify = cancellationForm(phone)
        // The code is typed before the photo, the reverse of the test above.
        verify.findViewById<EditText>(R.id.code_et).setText("123456")
        // the card's photo comes last, from the photo picker (a device)
        tap(verify.findViewById(R.id.id_number_iv))
        // The result names card.png in the cache; the button check follows right after it.
        shadowOf(verify).receiveResult(shadowOf(verify).nextStartedActivity, Activity.RESULT_OK,
                Intent().putExtra("outputList", arrayListOf(File(app.cacheDir, "card.png").absolutePath)))
        assertTrue(verify.findViewById<View>(R.id.submit_btn).isEnabled)
    }

    /** 设置 → 关于我们 → 注销账号, a reason given: the verify page with the user's id, phone, name and ID number typed. */
    private fun cancellationForm(phone: String): CancelAccountVerifyActivity {
        val home = openHome(phone)
        tap(openSettings(home).findViewById(R.id.rl_setting_about_us))
        // The link on the about page that leads to account cancelling.
        tap(open(NewAboutActivity::class.java).findViewById(R.id.text_idcard_protocal)) // 注销账号
        // The confirm page's button leads on to the reason page.
        open(CancelAccountConfirmActivity::class.java).findViewById<View>(R.id.confirm_btn).performClick()
        val reason = open(CancelAccountReasonActivity::class.java)
        reason.findViewById<EditText>(R.id.reason_et).setText("不用了")
        // next_step is clicked with a reason typed and leads to the verify page.
        reason.findViewById<View>(R.id.next_step).performClick()
        val verify = open(CancelAccountVerifyActivity::class.java)
        // The id field gets the stored user's id, so it belongs to the signed-in account.
        verify.findViewById<EditText>(R.id.ixdelix_id_et).setText(UserConfigProvider.getInstance().userId)
        verify.findViewById<EditText>(R.id.phone_et).setText(phone)
        verify.findViewById<EditText>(R.id.name_et).setText("张三")
        verify.findViewById<EditText>(R.id.id_number_et).setText("11010519491231002X")
        return verify
    }

    @Test
    fun theServeTabsStepCardShowsThePhonesStepCount() {
        // Worked number: 55,876 − 52,000 = 3,876 steps.
        countSteps(app, 52_000f, 55_876f) // the phone's step counter has counted 3876 steps today
        val home = openHome("13800000107", "coach")
        // Waits until the coach's tabs, Serve among them, are in place.
        waitUntil("the coach's tabs") { home.findViewById<View>(R.id.rb_serve) != null }
        home.findViewById<View>(R.id.rb_serve).performClick()
        val serve = waitFor("the Serve tab") { shownTab(home) as? ServeFragment }
        val card = waitFor("the step card") { serve.childFragmentManager.fragments.filterIsInstance<ServeAggregationFragment>().firstOrNull()?.view }
        // The count must be both shown and equal to 3876.
        waitUntil("the step count") { card.findViewById<TextView>(R.id.text_five).let { it.isShown && it.text.toString() == "3876" } }
        assertFalse(card.findViewById<View>(R.id.button_fourth).isShown) // counting is on: no 开启计步
        // the tab's toolbar opens the messages and the tools
        val bar = serve.childFragmentManager.findFragmentById(R.id.fragment_function_toolbar)!!.requireView()
        // Emptying the queue makes each waitForStart below take the page that its own click
        // started.
        clearStarted()
        // Each button is found by its text, and single fails on none or several matches. The
        // opened container page's FRAGMENT_CLASS extra names the fragment it hosts.
        val opened = listOf("消息", "工具").map { button ->
            arrayListOf<View>().also { bar.findViewsWithText(it, button, View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
            waitForStart(IxdelixNoTitleActivity::class.java).getSerializableExtra(LBaseActivity.FRAGMENT_CLASS)
        }
        // Messages open the conversation list and tools open the more-modules page.
        assertEquals(listOf(ConversationListFragment::class.java, MoreModulesFragment::class.java), opened)
    }

    @Test
    fun aReminderTurnedOffInTheAlertSettingsStaysOff() {
        val home = openHome("13800000107")
        val settings = openSettings(home)
        tap(settings.findViewById(R.id.message_notification_container_rl))
        // Finds the 称重提醒 row among the list's bound rows and returns its switch, or null while the
        // rows are not bound.
        fun weighIn(page: Activity): Switch? = page.findViewById<RecyclerView>(R.id.mRv).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }
                    .firstOrNull { it.findViewById<TextView>(R.id.name)?.text == "称重提醒" }?.findViewById(R.id.is_show)
        }
        val alerts = open(AlertMessageSetupActivity::class.java)
        // Waits for the switch to show on, then clicks it to turn the reminder off.
        waitFor("the 称重提醒 switch on") { weighIn(alerts)?.takeIf { it.isChecked } }.performClick()
        // Clicking the row on the same settings page again starts a fresh alert page, which loads
        // the saved state.
        settings.findViewById<View>(R.id.message_notification_container_rl).performClick() // the page again, as kept
        val again = open(AlertMessageSetupActivity::class.java)
        // The fresh page must show the switch off.
        waitUntil("the 称重提醒 switch off") { weighIn(again)?.isChecked == false }
        // No failure toast was shown for the save.
        assertFalse(toasted("设置失败"))
    }

    @Test
    fun theWeightUnitSwitchedInTheSettingsStaysSwitched() {
        val home = openHome("13800000115")
        // The account's unit starts stored as 1, which the wait's label calls 斤.
        waitUntil("the account's unit, 斤") { WeightStepStore.getWeightStep() == 1 }
        // intentTo starts settings from home, and open builds the page.
        NewSettingActivity.intentTo(home)
        val unit = open(NewSettingActivity::class.java).findViewById<CompoundButton>(R.id.select_unit_sb)
        // The starting state is read first, so the check holds whichever way the switch starts.
        val before = unit.isChecked
        tap(unit)
        // 2 is the stored step that the label calls 公斤.
        waitUntil("公斤") { WeightStepStore.getWeightStep() == 2 }
        // The switch keeps its new state.
        assertEquals(!before, unit.isChecked) // no flip back
        assertFalse(toasted(app.getString(R.string.change_error)))
        // Settings opened again show the switched state.
        NewSettingActivity.intentTo(home)
        assertEquals(!before, open(NewSettingActivity::class.java).findViewById<CompoundButton>(R.id.select_unit_sb).isChecked)
    }

    @Test
    fun theHealthReportCardShowsTheScreeningsRisk() {
        val phone = "13800000116"
        // Sign-up figures and a screening with the risk 高血压 are set on the backend before launch.
        val home = openHome(phone) {
            UserApi.uploadBasicInfo(true, "1990-05-20", 170, 72.5f, null, null).blockingFirst()
            backendGet(backend.base, "admin/assessment", mapOf("phone" to phone, "risks" to "高血压"))
        }
        val card = waitFor("the health report card") {
            shownTab(home).childFragmentManager.fragments.filterIsInstance<HealthReportBriefFragment>().firstOrNull()?.view
        }
        // The risk field must be shown and hold the screening's risk.
        waitUntil("the screening's risk") { card.findViewById<TextView>(R.id.tv_report_brief_risk_value).let { it.isShown && it.text.toString() == "高血压" } }
    }

    @Test
    fun weChatBoundInTheAccountSettingsShowsBound() {
        val phone = "13800000108"
        val home = openHome(phone)
        tap(openSettings(home).findViewById(R.id.rl_setting_bind_wechat))
        val state = open(BindWeChatSettingActivity::class.java).findViewById<TextView>(R.id.tv_bind_wc)
        // Before binding, the page shows 未绑定.
        waitUntil("the binding state") { state.text == "未绑定" }
        // The backend records WeChat's consent for this phone; the wait below reads the same open
        // page's text.
        weChatAgrees(backend.base, phone)
        waitUntil("the WeChat bound") { state.text == "解除绑定" }
    }

    @Test
    fun thePhoneNumberChangesByTheNewNumbersCode() {
        val home = openHome("13800000109")
        home.findViewById<View>(R.id.rb_self_info).performClick()
        // Tapping the avatar on Mine opens the profile page.
        tap(waitFor("Mine") { shownTab(home) as? MineFragment }.requireView().findViewById(R.id.civ_user_nickPic)) // the avatar: the profile
        open(NewEditActivity::class.java).findViewById<View>(R.id.sl_phone).performClick()
        // The controller is kept so the page can be paused and resumed later.
        val bind = Robolectric.buildActivity(BindPhoneActivity::class.java, waitForStart(BindPhoneActivity::class.java)).setup()
        // next_button starts the change page, a generic titled container.
        bind.get().findViewById<View>(R.id.next_button).performClick()
        val change = open(IxdelixCupertinoTitleActivity::class.java)
        val newPhone = "13800000110"
        val phoneEdit = change.findViewById<EditText>(R.id.phone_edit)
        phoneEdit.setText(newPhone)
        (phoneEdit.parent as ViewGroup).getChildAt(2).performClick() // 获取验证码
        // The code for the new number, polled until it is present and not JSON null.
        val code = waitFor("the code") { backendGet(backend.base, "admin/sms", mapOf("phone" to newPhone))["code"]?.takeUnless { it.isJsonNull }?.asString }
        // Walks up from the phone field through its View parents and requires every one to have
        // alpha above 0, so nothing around the field is faded out.
        assertTrue("the page is seen", generateSequence<View>(phoneEdit) { it.parent as? View }.all { it.alpha > 0f })
        change.findViewById<EditText>(R.id.code_edit).setText(code)
        change.findViewById<View>(R.id.confirm_button).performClick()
        // The stored user takes the new number.
        waitUntil("the new number") { UserConfigProvider.getInstance().userInfo.phone_number == newPhone }
        assertTrue(toasted("更换成功"))
        waitUntil("the change page closed") { change.isFinishing }
        // Pausing and resuming runs the bind page's resume path, which is expected to show the
        // bound number.
        bind.pause().resume() // back from the change page
        waitUntil("the bound number") { bind.get().findViewById<TextView>(R.id.message_text).text.toString() == newPhone }
    }

    @Test
    fun aNewerVersionIsDownloadedAndItsInstallStartsFromHomesPrompt() {
        // Opens home with version 9.0 announced, with the notes 更快|更稳.
        openHomeWithNewerVersion("13800000111")
        // queuedDialog returns the first dialog that passes the test, here the update prompt.
        val prompt = queuedDialog("the update prompt") { it is UpdateDialog }
        // Each part of the notes is followed by a line break: 更快|更稳 shows as 更快\n更稳\n.
        assertEquals("更快\n更稳\n", prompt.findViewById<TextView>(R.id.update_content_tv).text.toString())
        // The update button starts the download.
        prompt.findViewById<View>(R.id.update_button).performClick()
        val started = installStarted()
        // InstallActivity is built from the intent that the finished download started.
        val install = Robolectric.buildActivity(InstallActivity::class.java, started).setup().get()
        // The PATH extra names the downloaded file, whose text must be what the backend serves for
        // 9.0.
        assertEquals("placeholder build 9.0", File(install.intent.getStringExtra("PATH")!!).readText())
        // The install page then starts the system installer, an ACTION_VIEW intent with the
        // package-archive type.
        val installer = waitFor("the installer") { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        assertEquals("application/vnd.android.package-archive", installer.type)
    }

    @Test
    fun aboutsUpdateButtonDownloadsTheNewerVersionOnceHomesPromptIsClosed() {
        val home = openHomeWithNewerVersion("13800000112")
        val prompt = queuedDialog("the update prompt") { it is UpdateDialog }
        // Closing the prompt hides it without downloading.
        tap(prompt.findViewById(R.id.update_close))
        assertFalse(prompt.isShowing)
        val settings = openSettings(home)
        // With the prompt closed, the update still shows its dot on Mine's settings icon.
        assertTrue(home.findViewById<View>(R.id.tv_my_message_dot).isShown) // the update's dot on Mine's settings icon
        tap(settings.findViewById(R.id.rl_setting_about_us))
        // The update tip on About starts the download, which ends in the same install step.
        tap(open(NewAboutActivity::class.java).findViewById(R.id.text_app_update_tip))
        assertEquals("placeholder build 9.0", File(installStarted().getStringExtra("PATH")!!).readText())
    }

    @Test
    fun aFavouriteFoundBySearchOpensItsPost() {
        val home = openHome("13800000114")
        val sign = { path: String -> backend.base + RequestSigner.getInstance().signUrl(path) }
        // A question whose text contains 晚餐, URL-encoded as UTF-8.
        URL(sign("api/topic/addQuestion.json") + "&question=" + URLEncoder.encode("晚餐几点吃比较好", "UTF-8")).readText()
        // The new topic is first in the topics list; its id is kept.
        val topic = JsonParser.parseString(URL(sign("api/topic/topics.json")).readText()).asJsonObject
                .getAsJsonObject("data").getAsJsonObject("pageResBean").getAsJsonArray("list")[0].asJsonObject["id"].asString
        // Collects the topic for the stored account.
        URL(sign("api/community/newCollect.action") + "&collectType=1&tableId=$topic&currentStatus=false").readText() // collected
        home.findViewById<View>(R.id.rb_self_info).performClick()
        val rows = waitFor("Mine") { shownTab(home) as? MineFragment }.requireView().findViewById<RecyclerView>(R.id.my_fragment_bottom_rv)
        // Waits for the 我的收藏 row, then clicks its container.
        tap(waitFor("我的收藏") { (0 until rows.childCount).map { rows.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tv_mine_tag).text == "我的收藏" } }.findViewById(R.id.ll_mine_container))
        val favourites = open(IxdelixNoTitleActivity::class.java)
        // The favourites page's search entry: the single view whose text contains 搜索.
        tap(arrayListOf<View>().also { favourites.window.decorView.findViewsWithText(it, "搜索", View.FIND_VIEWS_WITH_TEXT) }.single())
        val search = open(IxdelixNoTitleActivity::class.java)
        // Types 晚餐 and fires the editor's search action, as the keyboard's search key does.
        search.findViewById<EditText>(R.id.edt_search).apply { setText("晚餐") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val found = search.findViewById<RecyclerView>(R.id.recycler)
        // The first search result's item view, once it is bound.
        tap(waitFor("the found favourite") { found.findViewHolderForAdapterPosition(0)?.itemView })
        // The web page that opens must carry the topic's source URL in extra_url.
        assertEquals(WebUrls.topicSourceUrl(topic), waitForStart(FullScreenWebActivity::class.java).getStringExtra("extra_url"))
    }

    /** Build 9.0 announced by the backend, the program opened from its launcher once the start call has it: its HomePage.
     *  The phone's part: the download library's service (its own process on a phone) bound, installs from the app allowed. */
    private fun openHomeWithNewerVersion(phone: String): HomePage {
        // The admin call announces 9.0 with its notes.
        backendGet(backend.base, "admin/version", mapOf("version" to "9.0", "notes" to "更快|更稳"))
        // The download library's service, created in the test's process.
        val downloads = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java).create().get()
        val bind = Intent(app, downloads.javaClass)
        // Binding with this intent now yields the service's binder, so the library can connect to
        // it in the same process.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.component, downloads.onBind(bind))
        // Allows the app to request package installs.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        storeSignedInUser(backend.base, phone)
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        // HomePage is opened only once the start-up info reports 9.0, so home sees the newer
        // version.
        waitUntil("the start call's answer") { AdStartUpRepository.getStartUpInfo()?.versionNumberForAndroid == "9.0" }
        return open(HomePage::class.java)
    }

    /** The install step that the finished download starts. */
    private fun installStarted(): Intent = waitFor("the install step") { // the library hands its news to the main thread every 10 ms: the clock moves on
        // Each poll moves the paused clock on by 10 ms and runs the tasks then due, so the
        // library's timed messages are delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        // Each poll takes one started intent off the queue; an intent not for InstallActivity is
        // dropped.
        shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == InstallActivity::class.java.name }
    }

    /** The program opened from its launcher with a stored signed-in user of [type]: the HomePage it starts. */
    private fun openHome(phone: String, type: String = "user", before: () -> Unit = {}): HomePage {
        // The user is stored before before() runs, so signed calls in that block act for this
        // user.
        storeSignedInUser(backend.base, phone, type)
        before()
        // Launches the splash page as the launcher would; it starts HomePage, which open then
        // takes from the queue.
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        return open(HomePage::class.java)
    }

    /** 更多设置, reached as a user reaches it while steps are counted (the default): Mine's top-right icon. */
    private fun openSettings(home: HomePage): NewSettingActivity {
        // The route below assumes step counting is on.
        assertTrue(AppLocalData.enableSport)
        // Shows Mine, whose top-right icon opens settings.
        home.findViewById<View>(R.id.rb_self_info).performClick()
        tap(waitFor("Mine") { shownTab(home) as? MineFragment }.requireView().findViewById(R.id.mine_edit_iv))
        return open(NewSettingActivity::class.java)
    }

    /** The next started activity of [cls] (others started on the way are passed over), created and shown. */
    private fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls, waitForStart(cls)).setup().get()

    private fun clearStarted() {
        // nextStartedActivity removes one intent on each call, so the loop empties the queue.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /** The tab HomePage shows. */
    private fun shownTab(home: HomePage): Fragment =
            waitFor("a tab") { home.supportFragmentManager.fragments.singleOrNull { it.id == R.id.rl_content && !it.isHidden } }

    /** Taps the confirming button of the program's two-button dialog. */
    private fun positive(dialog: android.app.Dialog) {
        // The program's two-button dialog keeps its buttons in buttonLayout.
        val buttons = dialog.findViewById<ViewGroup>(R.id.buttonLayout)
        // The last child is the confirming button.
        buttons.getChildAt(buttons.childCount - 1).performClick()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * ShadowToast.showedToast finds toasts made with text; toasts with a custom view are matched
     * by the text of their toast_msg view.
     */
    private fun toasted(text: String) = ShadowToast.showedToast(text) ||
            shadowOf(app).shownToasts.any { it.view?.findViewById<TextView>(R.id.toast_msg)?.text?.toString() == text }
}
