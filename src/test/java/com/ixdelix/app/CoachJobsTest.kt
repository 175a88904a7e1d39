/*
 * Robolectric tests that play through coach, customer and doctor flows of the app against the
 * backend that BackendRule serves. Each test checks both what the screens show and what the
 * backend keeps. Each test first sets up accounts and data with direct backend calls: signIn
 * creates and logs in a user and records its login profile in sessions, signed adds the signature
 * parameters those calls need, and coachWithCustomers builds a coach with approved customers.
 * useAs then makes one of those recorded users the app's current user, while launcher-based tests
 * store the user with storeSignedInUser and start SplashActivity before HomePage. Screens are
 * built with Robolectric from the intents the app starts, and the view helpers at the end find
 * rows, texts and buttons in them.
 */
package com.ixdelix.app

import testsupport.tap
import testsupport.BackendRule
import org.junit.Rule
import testsupport.waitUntil
import testsupport.backendGet
import testsupport.storeSignedInUser
import server.Stored
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixdelix.app.activity.ChatActivity
import com.ixdelix.app.activity.ChatUserInfoActivity
import com.ixdelix.app.activity.SubmitMessageActivity
import com.ixdelix.app.activity.evaluate.CoachEvaluationActivity
import com.ixdelix.app.network.ConsultRequest
import com.ixdelix.app.widget.dialog.ConfirmKnowDialog
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.SignUpBean
import com.ixdelix.app.activity.CommodityActivity
import com.ixdelix.app.activity.VieForOddActivity
import com.ixdelix.app.activity.CoachUploadQRActivity
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CommodityListBean
import com.ixdelix.app.activity.coach.AbstractActivity
import com.ixdelix.app.activity.coach.ChoiceStudentActivity
import com.ixdelix.app.activity.coach.CoachFragment
import com.ixdelix.app.activity.coach.ConsultFragment
import com.ixdelix.app.activity.coach.StudentCaseShowActivity
import com.ixdelix.app.activity.coach.StudentShowActivity
import com.ixdelix.app.app.homepage.modules.coach.HomeModuleVCertificationManage
import com.ixdelix.app.receiver.PushCustomMessageReceiver
import com.ixdelix.commonlibrary.base.base.IxdelixNoTitleActivity
import com.ixdelix.app.activity.ConsultDetailActivity
import com.ixdelix.app.activity.coach.CoachImageActivity
import com.ixdelix.app.activity.coach.IdentificationActivity
import com.ixdelix.coachmodule.ui.view.manage.customerdetail.StepStatisticsTabFragment
import com.ixdelix.dataserviceslibrary.bean.step.StepUserInfo
import com.ixdelix.app.app.easemob.EaseMobIMClickHelper
import com.ixdelix.app.app.homepage.modules.diabetesteamrecommend.HomeModuleDiabetesTeamRecommendFragment
import com.hyphenate.chat.EMMessage
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean
import com.ixdelix.dataserviceslibrary.domain.ContactsInfoData
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager
import com.ixdelix.app.model.CoachOrderModel
import com.ixdelix.dataserviceslibrary.imageviewer.ImageViewerActivity
import com.ixdelix.app.activity.CustomerDetailActivity
import com.ixdelix.app.activity.customerManger.CustomerUserDetailActivity
import com.ixdelix.app.activity.fragment.CustomerDataFragment
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.ixdelix.app.activity.HomePage
import com.ixdelix.app.activity.CustomerManagementSearchActivity
import com.ixdelix.app.activity.NewCustomerAuditActivity
import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.AntiAgingCustomerManagerFragment
import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel
import com.ixdelix.dataserviceslibrary.bean.coach.CustomerGuideInfoRes
import com.ixdelix.coachmodule.ui.view.manage.customerdetail.guide.NewCustomerGuideFragment
import com.ixdelix.app.activity.fragment.CustomerGuideFragment
import com.ixdelix.app.activity.fragment.CustomerEvaluationFragment
import com.ixdelix.app.activity.fragment.MineFragment
import com.ixdelix.app.app.doctor.reservation.reservationdoctorteam.ReservationDoctorTeamFragment
import com.ixdelix.app.app.doctor.reservation.reservationdoctorteam.ReservationListFragment
import com.ixdelix.app.app.doctor.reservation.reservationmanage.ServiceGroupReservationList
import com.ixdelix.app.app.homepage.doctorhome.DoctorHomeFragment
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ReqReservationLaunch
import kotlinx.coroutines.runBlocking
import com.ixdelix.app.app.fragment.BindCoachFragment
import com.ixdelix.app.app.homepage.CustomerContainerFragment
import com.ixdelix.app.splash.SplashActivity
import com.ixdelix.app.app.homepage.modules.doctorrecommendmodule.DoctorModuleRecommendViewModel
import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.DiabetesCustomerManagerListFragment
import com.ixdelix.coachmodule.ui.view.manage.CustomerManagementFragment
import com.ixdelix.coachmodule.ui.view.manage.CustomerManagerFragmentSlideTab
import com.ixdelix.commonlibrary.base.base.IxdelixArouterNoTitleActivity
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.commonlibrary.config.BRouters
import com.ixdelix.commonlibrary.widget.dialog.ImgWarningDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ixdelix.dataserviceslibrary.domain.UserBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Date
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import com.github.mikephil.charting.charts.BarChart
import com.ixdelix.remmberstepmodule.view.statistics.historytrend.StepHistoryFragment
import com.ixdelix.app.activity.ChangeCoachActivity
import com.ixdelix.app.activity.NewEditActivity
import com.ixdelix.app.activity.NewSettingActivity
import testsupport.lastToast
import testsupport.queuedDialog
import testsupport.shownDialog
import testsupport.waitFor
import testsupport.waitForStart
import android.widget.Button
import com.ixdelix.app.activity.WeightExperimentActivity
import com.ixdelix.app.app.homepage.modules.HomeModuleFunctionToolbar
import com.ixdelix.app.app.homepage.modules.HomeModuleTools
import com.ixdelix.app.app.homepage.MoreModulesFragment
import com.ixdelix.app.activity.CustomerManagementActivity
import com.ixdelix.app.activity.WeightRecordActivity
import com.ixdelix.app.activity.circumference.CircumferenceMangerActivity
import com.ixdelix.app.activity.healthReport.HealthReportActivity
import com.ixdelix.app.web.FullScreenWebActivity
import com.ixdelix.dataserviceslibrary.weight.PrinciplesDialog
import com.ixdelix.app.activity.BindCoachActivity
import com.ixdelix.app.app.homepage.PreloadDataLoader
import com.ixdelix.app.widget.SelectGroupingDialog
import com.ixdelix.app.widget.SelectionRollerView
import com.ixdelix.dataserviceslibrary.cache.AppLocalData

/**
 * The coach part's jobs against the backend stand-in: binding a coach by code, ending a consult and rating its coach,
 * approving a new customer with a remark, the coach tab's customer lists,
 * search and customer detail, a user's doctor appointment as the doctor's 预约管理 lists it, a V-certified coach's consults, the coach's
 * introduction and WeChat code, students' showcase and the products a coach sends in the chat.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.ixdelix.app.os.TestIxdelixApplication::class)
class CoachJobsTest {
    /**
     * The backend that every direct call and every screen in these tests talks to; the page URLs
     * asserted later, such as h5/register, are built on its base.
     */
    @get:Rule val backend = BackendRule()
    /**
     * A getter, so base is read from the rule at each use rather than once when the test object is
     * built.
     */
    private val base get() = backend.base
    /**
     * Login profiles of users made by signIn, keyed by user id in sign-in order, since
     * mutableMapOf keeps insertion order. useAs parses an entry into a UserBean and customerOf
     * reads the first non-coach key, so both work only for users made with signIn in the same
     * test. JUnit builds a new test object for each test, so the map starts empty each time.
     */
    private val sessions = mutableMapOf<Int, JsonObject>()
    /**
     * The Robolectric application, used to read string resources and as the context handed to the
     * push receiver.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aUserBindsACoachByCodeAndOnceApprovedFindsTheCoachOnHome() {
        val coach = signIn("13900000021", "coach")
        // storeSignedInUser's result is turned into the same (id, token) pair that signIn returns,
        // so signed() can use it; it is not recorded in sessions, so useAs and customerOf cannot
        // reach this user.
        val user = storeSignedInUser(base, "13900000022").let { it.id.toInt() to it.token }
        val page = openBindCoach()
        page.findViewById<EditText>(R.id.coach_num).setText("13900000021") // the coach's code: their phone number
        page.findViewById<View>(R.id.bind_btn).performClick()
        // The bind page finishes once the application is sent, so isFinishing is what marks the
        // request as done.
        waitUntil("the application to be sent") { page.isFinishing }

        // The coach's pending applications must be exactly one, from this user; its logId is what
        // dealVerifyLogs approves with passOrNot true.
        val applications = call("api/userVerify/getDealerUserList.action", signed(coach))["data"].asJsonArray
        assertEquals(1, applications.size())
        assertEquals(user.first, applications[0].asJsonObject["userId"].asInt)
        call("api/userVerify/dealVerifyLogs.action", signed(coach) + mapOf("logId" to applications[0].asJsonObject["logId"].asString, "passOrNot" to "true"))

        // home's recommendation module loads the coach; Mine's 我的管理师 then opens the chat with them
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        // HomePage is built from the intent SplashActivity started rather than a fresh one, so it
        // gets whatever extras the launch passes on.
        val home = Robolectric.buildActivity(HomePage::class.java, waitForStart(HomePage::class.java)).setup().get()
        // Reads the activity's view model store under the key DoctorModuleRecommendFragment; the
        // wait below can only pass if the home created its view model under that same key, so this
        // is the instance the home fills.
        val recommended = ViewModelProviders.of(home)["DoctorModuleRecommendFragment", DoctorModuleRecommendViewModel::class.java]
        // recommendData stays null until loaded, so the safe calls keep the condition false until
        // the coach's userId arrives.
        waitUntil("the coach on home") { recommended.recommendData.value?.dealerInfo?.userId == coach.first }
        home.findViewById<View>(R.id.rb_self_info).performClick()
        // Fragments without a view are skipped, because Mine's rows are read from its view next.
        val mine = waitFor("Mine") { home.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull { it.view != null } }
        val rows = mine.requireView().findViewById<RecyclerView>(R.id.my_fragment_top_rv)
        // Four rows is taken as the list being filled; 我的管理师 is searched for only after that.
        waitUntil("Mine's rows") { rows.adapter?.itemCount == 4 }
        // The RecyclerView is given an exact 1080×300 size and laid out by hand, since nothing
        // lays it out in this test, and without a layout it holds no child views to search.
        val exactly = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        rows.measure(exactly(1080), exactly(300))
        rows.layout(0, 0, 1080, 300) // scrolled into view
        // The matched TextView has no listener of its own, so the walk goes up its parents to the
        // first view that has one, the row; the !! fails the test if the text is missing.
        var row: View = withText(rows, "我的管理师")!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        // The chat must open for the coach's IM id, which is ixdelix_ followed by the user id.
        assertEquals("ixdelix_${coach.first}", waitForStart(ChatActivity::class.java).getStringExtra("userId"))
    }

    @Test
    fun aRequestToMoveToAnotherCoachByTheirNumberShowsUnderReview() {
        val coach = signIn("13900000024", "coach")
        signIn("13900000025", "coach") // the coach to move to
        val user = storeSignedInUser(base, "13900000026").let { it.id.toInt() to it.token }
        // The user applies to the first coach through the backend and that coach approves, so the
        // user starts out bound before asking to move.
        call("api/users/post_dealer_code.action", signed(user) + ("dealer_code" to "13900000024"))
        val log = call("api/userVerify/getDealerUserList.action", signed(coach))["data"].asJsonArray[0].asJsonObject["logId"].asString
        call("api/userVerify/dealVerifyLogs.action", signed(coach) + mapOf("logId" to log, "passOrNot" to "true"))
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        val home = Robolectric.buildActivity(HomePage::class.java, waitForStart(HomePage::class.java)).setup().get()
        // Waits until the stored user carries the first coach's code before walking Mine, then
        // settings, then edit, then the change-coach page.
        waitUntil("the coach's code from the start") { UserConfigProvider.get().userInfo.dealer_code == "13900000024" }
        home.findViewById<View>(R.id.rb_self_info).performClick()
        // Each page on the way is built from the intent the previous tap started.
        tap(waitFor("Mine") { home.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull { it.view != null } }
                .requireView().findViewById(R.id.mine_edit_iv))
        tap(Robolectric.buildActivity(NewSettingActivity::class.java, waitForStart(NewSettingActivity::class.java)).setup().get().findViewById(R.id.edit_user_container_rl))
        tap(Robolectric.buildActivity(NewEditActivity::class.java, waitForStart(NewEditActivity::class.java)).setup().get().findViewById(R.id.rl_edit_coach_num))
        val change = Robolectric.buildActivity(ChangeCoachActivity::class.java, waitForStart(ChangeCoachActivity::class.java)).setup().get()
        // The new coach is given by phone number, with a reason.
        change.findViewById<EditText>(R.id.et_phone).setText("13900000025")
        change.findViewById<EditText>(R.id.et_reason).setText("离得太远")
        tap(change.findViewById(R.id.btn_edit_submit))
        // tv_checking showing is the page's under-review state.
        waitUntil("the request under review") { change.findViewById<View>(R.id.tv_checking).isShown }
        val again = Robolectric.buildActivity(ChangeCoachActivity::class.java).setup().get() // opened again, from the request kept
        waitUntil("still under review") { again.findViewById<View>(R.id.tv_checking).isShown }
    }

    @Test
    fun anUnknownCoachCodeIsRefused() {
        // The user is made through signIn so that useAs can load its profile from sessions.
        useAs(signIn("13900000023", "user"))
        val page = openBindCoach()
        // C99999 matches no coach: the page must stay open and toast the coach_num_not_exit
        // string.
        page.findViewById<EditText>(R.id.coach_num).setText("C99999")
        page.findViewById<View>(R.id.bind_btn).performClick()
        waitUntil("the refusal") { lastToast() == app.getString(R.string.coach_num_not_exit) }
        assertFalse(page.isFinishing)
    }

    @Test
    fun aUserWhoWeighedThriceNamesTheCoachTheyHaveWhenHomeAsks() {
        val coach = signIn("13900000900", "coach")
        val user = storeSignedInUser(base, "13900000901").let { it.id.toInt() to it.token }
        // Three manual weighings in kilograms, sent before the app starts.
        for (kg in listOf("70.0", "69.5", "69.0")) call("api/health_logs/manualAdd.action", signed(user) + ("weight" to kg))
        AppLocalData.shouldHomeServiceStr = true // the home's guide was seen on an earlier start
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        // HomePage is built from the intent the splash started; the questions below are raised
        // from it.
        Robolectric.buildActivity(HomePage::class.java, waitForStart(HomePage::class.java)).setup()
        // Home asks two questions in turn in ImgWarningDialogs; each is matched by its exact
        // message, newline included, and answered by tapping the option's text.
        for ((question, answer) in listOf("是否已在线下购买过轻盈/甜悦\n科技营养餐" to "已购买", "是否已有糖脂代谢管理师" to "已有")) {
            // queuedDialog gets the question as its label and a predicate comparing the dialog's
            // message; the answer is searched in the dialog window's decor view, and the !! fails
            // if it is not there.
            tap(withText(queuedDialog(question) { (it as? ImgWarningDialog)?.message?.get()?.toString() == question }.window!!.decorView, answer)!!)
        }
        // Answering 已有 must lead to BindCoachActivity, which is built from the intent that was
        // started.
        val page = Robolectric.buildActivity(BindCoachActivity::class.java, waitForStart(BindCoachActivity::class.java)).setup().get()
        page.findViewById<EditText>(R.id.et_input).setText("13900000900") // the coach's code: their phone number
        tap(page.findViewById(R.id.btn_save))
        waitUntil("the coach bound") { page.isFinishing }
        // The binding is checked on the backend: homepage/coachModule's data must carry the
        // coach's userId.
        assertEquals(coach.first, call("api/homepage/coachModule.action", signed(user))["data"].asJsonObject["userId"].asInt)
    }

    @Test
    fun theCoachTabListsTheCustomersPageByPageAndItsSearchFindsOne() {
        // Now is floored to the whole minute, because the row shows only minutes: a start at
        // 10:15:42 becomes 10:15:00, so a customer who joined at 10:15:50, shown as 10:15, still
        // lands in the range.
        val start = System.currentTimeMillis() / 60_000 * 60_000
        // 21 customers, one more than the first page holds here, so a second page has to load.
        val coach = coachWithCustomers("13900000100", 21)
        useAs(coach)
        val tab = openCoachTab()

        // The diabetes list sits two fragment levels down, inside CustomerManagerFragmentSlideTab;
        // userTagNum 0 picks its first tag's list, and only a list with a view and data counts as
        // loaded.
        val diabetes = waitFor("the diabetes customers' first page") {
            tab.childFragmentManager.fragments.filterIsInstance<CustomerManagerFragmentSlideTab>().firstOrNull()
                    ?.childFragmentManager?.fragments?.filterIsInstance<DiabetesCustomerManagerListFragment>()
                    ?.firstOrNull { it.userTagNum == 0 && it.view != null && it.mAdapter.data.isNotEmpty() }
        }
        // The first page holds 20 of the 21 customers.
        assertEquals(20, diabetes.mAdapter.data.size)
        // Scrolls far past the end so the list sits at its bottom; the pull-up then asks for more,
        // giving 20 + 1 = 21 rows.
        diabetes.requireView().findViewById<RecyclerView>(R.id.recycler).scrollBy(0, 100_000)
        pullUp(diabetes.requireView().findViewById(R.id.refresh_container))
        waitUntil("the second page") { diabetes.mAdapter.data.size == 21 }

        // The tab layout's first child holds the tab views: index 1 is 减脂 here, and index 2 is 抗衰
        // in openTheFirstAntiAgingCustomersGuide.
        val tabs = tab.requireView().findViewById<ViewGroup>(R.id.tab_layout).getChildAt(0) as ViewGroup
        tabs.getChildAt(1).performClick() // 减脂
        // The weight-loss list counts as loaded once its adapter holds 20 rows.
        val weightLoss = waitFor("the weight-loss customers") {
            tab.childFragmentManager.fragments.filterIsInstance<CustomerManagementFragment>().firstOrNull()
                    ?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.adapter?.itemCount == 20 }
        }
        // The first row's date text is parsed in the row's own yy/MM/dd HH:mm form; text in any
        // other form makes parse throw.
        val joined = java.text.SimpleDateFormat("yy/MM/dd HH:mm").parse(item(weightLoss, 0).findViewById<TextView>(R.id.date).text.toString())
        assertTrue(joined.time in start..System.currentTimeMillis()) // the row's time: when the customer joined, in this test

        tap(tab.requireView().findViewById(R.id.function_text_view)) // 搜索学员昵称或ID
        // The search page is built from the intent the 搜索 tap started.
        val search = Robolectric.buildActivity(CustomerManagementSearchActivity::class.java,
                waitForStart(CustomerManagementSearchActivity::class.java)).setup().get()
        // The search runs as from the keyboard's search key; 0107 is expected to match only 用户0107
        // among 用户0101 to 用户0121.
        search.findViewById<EditText>(R.id.et_search).apply { setText("0107") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val found = search.findViewById<RecyclerView>(R.id.swipe_target)
        waitUntil("the search result") { found.adapter?.itemCount == 1 }
        // Nicknames are expected to be 用户 followed by the phone's last four digits, so phone
        // 13900000107 gives 用户0107.
        assertEquals("用户0107", item(found, 0).findViewById<TextView>(R.id.tv_nick_name).text.toString())
    }

    @Test
    fun aSearchedCustomersDetailShowsTheGuideWithTheirWeighingAndTheEvaluationTab() {
        val coach = coachWithCustomers("13900000200", 1)
        // The only customer, 13900000201, weighs 64.5 kg; the guide must show it.
        call("api/health_logs/manualAdd.action", signed(customerOf(coach)) + ("weight" to "64.5"))
        useAs(coach)
        // Searching 0201 taps that customer's row, which opens the detail.
        tapSearched("0201")

        val intent = waitForStart(CustomerDetailActivity::class.java)
        // The detail must be opened for the customer's id under USER_ID; 0, the default for a
        // missing extra, would fail.
        assertEquals(customerOf(coach).first, intent.getIntExtra(CustomerDetailActivity.USER_ID, 0))
        val detail = Robolectric.buildActivity(CustomerDetailActivity::class.java, intent).setup().get()
        // Two pages are expected: the guide and the evaluation.
        assertEquals(2, detail.findViewById<ViewPager>(R.id.view_pager).adapter!!.count)
        // The header, tabs and pager must have a height before the fragments' views are read.
        waitUntil("the header, tabs and pages on screen") { listOf(R.id.id_layout, R.id.tabLayout, R.id.view_pager).all { detail.findViewById<View>(it).height > 0 } }
        // The guide's weighing card text is waited on until it contains 减重.
        val weighing = waitFor("the guide's weighing") {
            detail.supportFragmentManager.fragments.filterIsInstance<CustomerGuideFragment>().firstOrNull()?.view
                    ?.findViewById<View>(R.id.weigh_cv)?.findViewById<TextView>(R.id.right_tv)?.text?.toString()
                    ?.takeIf { it.contains("减重") }
        }
        // Either unit passes: 64.5 kg is 129 斤 (64.5 × 2). The text found is the failure message.
        assertTrue(weighing, weighing.contains("64.5") || weighing.contains("129"))

        tap(withText(detail.findViewById(R.id.tabLayout), "评测")!!) // no evaluation yet: its one 提醒学员测评
        // single() fails if the evaluation fragment is missing or present twice.
        val evaluation = detail.supportFragmentManager.fragments.filterIsInstance<CustomerEvaluationFragment>().single().requireView()
        // ll_loading_data going GONE marks the evaluation's state as known.
        waitUntil("the evaluation's state") { evaluation.findViewById<View>(R.id.ll_loading_data).visibility == View.GONE }
        // Only shown views are counted, so a hidden 提醒学员测评 elsewhere in the layout does not add to
        // the one expected.
        assertEquals(1, remindButtons(evaluation).size)
    }

    /**
     * Collects shown TextViews, buttons included, whose text is exactly 提醒学员测评. A hidden view ends
     * its whole branch, because isShown is false for it and for everything under it.
     */
    private fun remindButtons(view: View): List<View> = when {
        !view.isShown -> listOf()
        view is TextView -> listOfNotNull(view.takeIf { it.text.toString() == "提醒学员测评" })
        view is ViewGroup -> (0 until view.childCount).flatMap { remindButtons(view.getChildAt(it)) }
        else -> listOf()
    }

    @Test
    fun aCoachGivesACustomerAMemberLevelOnTheirGuide() {
        // customerOf picks 13900000921, the one customer made for this coach.
        val customer = customerOf(coachWithCustomers("13900000920", 1))
        storeSignedInUser(base, "13900000920", "coach") // started from the launcher: the home loads the member levels
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        Robolectric.buildActivity(HomePage::class.java, waitForStart(HomePage::class.java)).setup()
        // Both member levels must be loaded before the guide's level card is used.
        waitUntil("the member levels") { PreloadDataLoader.homeUserModuleLiveData.value?.memberInfo?.allLevels?.size == 2 }
        tapSearched("0921")
        val detail = Robolectric.buildActivity(CustomerDetailActivity::class.java, waitForStart(CustomerDetailActivity::class.java)).setup().get()
        // The level card counts only once it is both shown and clickable.
        val level = waitFor("the guide's level") {
            detail.supportFragmentManager.fragments.filterIsInstance<CustomerGuideFragment>().firstOrNull()?.view
                    ?.findViewById<View>(R.id.user_level_cv)?.takeIf { it.isShown && it.hasOnClickListeners() }
        }
        tap(level)
        // shownDialog finds the SelectGroupingDialog that the tap opened.
        val levels = shownDialog("the levels") { it is SelectGroupingDialog }
        // Setting the roller to index 1 picks the second level, which is expected to be 银卡会员.
        levels.findViewById<SelectionRollerView>(R.id.test_autauto_joyrand).currentItem = 1 // rolled to the second
        levels.findViewById<View>(R.id.confirm).performClick()
        // The change is checked three ways: the 修改成功 toast, the card's text, and the memberLevel
        // record the backend keeps for the customer.
        waitUntil("the level changed") { lastToast() == "修改成功" }
        assertEquals("银卡会员", level.findViewById<TextView>(R.id.right_tv).text.toString())
        assertEquals("银卡会员", Stored.list(backend.server, customer.first, "memberLevel").single()["memberName"].asString)
    }

    @Test
    fun aCustomerTappedInTheAntiAgingListOpensTheirDetailWithTheGuide() {
        val coach = coachWithCustomers("13900000500", 1)
        // %tY%<tm%<td writes today's date as year, month and day digits with no separators, the
        // form these step calls take; 7055 steps are reported for today.
        call("api/health_step/refreshHealthStep.action", signed(customerOf(coach)) + mapOf("dateCode" to "%tY%<tm%<td".format(Date()), "stepNumber" to "7055"))
        useAs(coach)
        // Destructures the detail page and the guide's two cards.
        val (detail, cards) = openTheFirstAntiAgingCustomersGuide()
        waitUntil("the customer's name") { detail.findViewById<TextView>(R.id.tv_nick_name).text.toString() == "用户0501" }
        assertTrue(withText(cards, "7055步") != null) // today's steps, not 当前未记录
    }

    @Test
    fun theGuideCardShowsTheDateOfTheCustomersLastAntiAgingTestWithOneLineAfterIt() {
        useAs(coachWithCustomers("13900000560", 1))
        val (detail, cards) = openTheFirstAntiAgingCustomersGuide()
        // The LiveData the detail's guide observes, read from the view model stored under the key
        // CustomerUserInfoDetailViewModel.
        val guide = ViewModelProviders.of(detail)["CustomerUserInfoDetailViewModel", CustomerUserInfoDetailViewModel::class.java].guideInfo
        // The current guide is turned into a JSON tree, given a lastTangBaInfo inside serverInfo
        // and parsed back, so the rest of the value stays as loaded. This needs guide.value and
        // its serverInfo to be present; otherwise getAsJsonObject gives null and add throws.
        val tested = Gson().toJsonTree(guide.value).asJsonObject.apply { // the customer's last anti-aging test, as the server reports one
            getAsJsonObject("serverInfo").add("lastTangBaInfo", Gson().fromJson("""{"score":80,"created":"2024-05-01","gradeStr":"良好"}""", JsonObject::class.java))
        }
        // Setting the value makes the card's observers redraw with the injected test.
        guide.value = Gson().fromJson(tested, CustomerGuideInfoRes::class.java)
        val date = waitFor("the card's date") { cards.findViewById<TextView>(R.id.date_text)?.takeIf { it.text.isNotEmpty() } }
        // The card's date reads as the injected created value, then a space, then the coach_line
        // string.
        assertEquals("2024-05-01 " + detail.getString(R.string.coach_line), date.text.toString())
    }

    @Test
    fun aCustomersDailyDataOpensForTheCoachWithoutAnError() {
        val coach = coachWithCustomers("13900000540", 1)
        val customer = customerOf(coach) // who noted a mood today and measured no blood sugar
        // The customer notes a mood for today through the backend.
        call("tang/homepageExtra/addEmotion", signed(customer) + ("description" to "心情平稳"))
        useAs(coach)
        // A text message carrying the card's attributes: skipType 2 and an event JSON holding the
        // student's id and today's ISO date as abnormalDate.
        val card = EMMessage.createTxtSendMessage("", "").apply { // the service's card in the coach's chat: the customer's day
            setAttribute("skipType", 2)
            setAttribute("clientInsideSkipEventType", """{"eventId":9,"eventBody":{"studentUserId":"${customer.first}","abnormalDate":"${java.time.LocalDate.now()}"}}""")
        }
        // The click helper is given a plain started activity to start the page from.
        EaseMobIMClickHelper.commonAlertDeal(card, Robolectric.buildActivity(Activity::class.java).setup().get()) // tapped
        val page = Robolectric.buildActivity(IxdelixArouterNoTitleActivity::class.java, waitForStart(IxdelixArouterNoTitleActivity::class.java))
                .setup().get()
        // text_view_fifth shows the mood the customer noted.
        waitUntil("the customer's day") { page.findViewById<TextView>(R.id.text_view_fifth)?.text?.toString() == "心情平稳" }
        // No toast at all must appear while the day opens.
        assertEquals(null, lastToast())
    }

    @Test
    fun aCustomersDataPageOpenedFromTheDetailShowsTheirProfile() {
        val coach = coachWithCustomers("13900000300", 1)
        // The customer's profile is set to female and 160 cm through the backend before the coach
        // opens it.
        call("api/users/edit_users.action", signed(customerOf(coach)) + mapOf("gender" to "f", "height" to "160"))
        useAs(coach)
        tapSearched("0301")
        val detail = Robolectric.buildActivity(CustomerDetailActivity::class.java, waitForStart(CustomerDetailActivity::class.java)).setup().get()

        // Tapping the header opens the customer's data page.
        detail.findViewById<View>(R.id.id_layout).performClick()
        val page = Robolectric.buildActivity(CustomerUserDetailActivity::class.java, waitForStart(CustomerUserDetailActivity::class.java)).setup().get()
        // The data fragment is waited on until its phone field shows the customer's number.
        val data = waitFor("the customer's data") {
            page.supportFragmentManager.fragments.filterIsInstance<CustomerDataFragment>().firstOrNull()?.view
                    ?.takeIf { it.findViewById<TextView>(R.id.tv_phoneNum).text.toString() == "13900000301" }
        }
        assertEquals("女", data.findViewById<TextView>(R.id.tv_gender).text.toString())
        assertEquals("160", data.findViewById<TextView>(R.id.tv_height).text.toString())
        // 糖尿病, because coachWithCustomers signs its customers in with the type diabetes.
        assertEquals("糖尿病", data.findViewById<TextView>(R.id.mTv_user_type).text.toString())
        // The range is built through WeightFormatter, so the expected text follows whatever unit
        // and form it gives the two bounds.
        assertEquals(WeightFormatter.formatWeightString("47.4") + "-" + WeightFormatter.formatWeightString("61.4"),
                data.findViewById<TextView>(R.id.tv_healthWeightRange).text.toString())
    }

    @Test
    fun aUserBooksADoctorAppointmentAndFindsItInTheWaitingList() {
        // The doctor is made first; the user is then made the app's current user.
        signIn("13900000300", "doctor")
        useAs(signIn("13900000301", "user"))
        // A started activity kept for the span of the test and finished at its end.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BRouters.DoctorReservationTeamFragment.navigationWrapActivity() // as the doctor's IM card opens it
        val team = Robolectric.buildActivity(IxdelixArouterNoTitleActivity::class.java, waitForStart(IxdelixArouterNoTitleActivity::class.java))
                .setup().get()
        // The team fragment counts once its view exists.
        val teamPage = waitFor("the team page") {
            team.supportFragmentManager.fragments.filterIsInstance<ReservationDoctorTeamFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        teamPage.requireView().findViewById<View>(R.id.launch_button).performClick()
        val launch = Robolectric.buildActivity(IxdelixArouterNoTitleActivity::class.java, waitForStart(IxdelixArouterNoTitleActivity::class.java))
                .setup().get()
        // The form's field may appear after the page is built, so the wait checks for its
        // presence.
        waitUntil("the form") { launch.findViewById<EditText>(R.id.input_edit) != null }
        launch.findViewById<EditText>(R.id.input_edit).setText("最近空腹血糖偏高，需要调整用药吗？")
        launch.findViewById<View>(R.id.submit_button).performClick()

        // The waiting list is the ReservationListFragment with teamTab 0 and loaded set; its data
        // must hold only the text submitted.
        val list = waitFor("the waiting list") {
            teamPage.childFragmentManager.fragments.filterIsInstance<ReservationListFragment>()
                    .firstOrNull { it.teamTab == 0 && it.loaded }
        }
        assertEquals(listOf("最近空腹血糖偏高，需要调整用药吗？"), list.mAdapter.data.map { it.data?.content })
        // The first row is bound fresh, and its direct TextView children are searched for the text
        // with the 沟通内容： prefix.
        val row = item(list.requireView().findViewById(R.id.recycler), 0) as ViewGroup
        assertTrue((0 until row.childCount).any { (row.getChildAt(it) as? TextView)?.text.toString() == "沟通内容：最近空腹血糖偏高，需要调整用药吗？" })
        host.finish()
    }

    @Test
    fun aUserRatesTheDoctorsServiceFromItsCardAndFindsTheRatingWhenComingBack() {
        signIn("13900000910", "doctor")
        useAs(signIn("13900000911", "user"))
        // The booking is made through MicroApi directly; runBlocking waits on await, so its id is
        // known before the card is built.
        val booked = runBlocking { MicroApi.getInstance().launchReservation(ReqReservationLaunch("血糖偏高怎么办", listOf(), null, null)).await() }.data.id
        val card = EMMessage.createTxtSendMessage("", "").apply { // the service's card in the user's chat: rate the doctor's service
            setAttribute("skipType", 2)
            setAttribute("clientInsideSkipEventType", """{"eventId":7,"eventBody":{"numberCode":"$booked"}}""")
        }
        // Each tap builds a new plain activity for the click helper and returns the rating page it
        // starts; it is called twice, once to rate and once to come back.
        fun tapCard(): CoachEvaluationActivity {
            EaseMobIMClickHelper.commonAlertDeal(card, Robolectric.buildActivity(Activity::class.java).setup().get())
            return Robolectric.buildActivity(CoachEvaluationActivity::class.java, waitForStart(CoachEvaluationActivity::class.java)).setup().get()
        }
        val rating = tapCard()
        // Four stars and a comment; select_tag_btn sends them, and the page finishes when they are
        // sent.
        rating.findViewById<android.widget.RatingBar>(R.id.top_rating_bar).rating = 4f
        rating.findViewById<EditText>(R.id.no_find_tag_input_suggest_et).setText("解答很耐心")
        rating.findViewById<View>(R.id.select_tag_btn).performClick()
        waitUntil("the rating sent") { rating.isFinishing }
        val again = tapCard()
        // On the second open the saved comment must show in explain_result_tv.
        waitUntil("the rating shown") { again.findViewById<TextView>(R.id.explain_result_tv).text.toString() == "解答很耐心" }
    }

    @Test
    fun aDoctorOpensReservationManageFromHomeAndFindsAUsersBookingInServiceGroupReservations() {
        signIn("13900000310", "doctor")
        val user = signIn("13900000311", "user")
        useAs(user)
        runBlocking { MicroApi.microNetApi.launchReservation(ReqReservationLaunch("最近空腹血糖偏高", listOf(), chatGroupId = null)).await() } // the booking form's call
        // After the user's booking, the doctor becomes the phone's stored user so that the launch
        // below opens the doctor's home.
        storeSignedInUser(base, "13900000310", "doctor")
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        val home = Robolectric.buildActivity(HomePage::class.java, waitForStart(HomePage::class.java)).setup().get()
        // Taps the 预约管理 text inside the doctor's home fragment once that fragment has a view.
        tap(waitFor("the doctor's home") { home.supportFragmentManager.fragments.filterIsInstance<DoctorHomeFragment>().firstOrNull()?.view?.let { withText(it, "预约管理") } })
        val manage = Robolectric.buildActivity(IxdelixArouterNoTitleActivity::class.java, waitForStart(IxdelixArouterNoTitleActivity::class.java))
                .setup().get()
        // The service-group row must show both its title and 新预约1人 for the single booking.
        val row = manage.findViewById<ViewGroup>(R.id.doctor_service_item)
        waitUntil("the new bookings' count on 服务群预约's row") { withText(row, "新预约1人") != null && withText(row, "服务群预约") != null }
        tap(row)
        val bookings = Robolectric.buildActivity(IxdelixArouterNoTitleActivity::class.java, waitForStart(IxdelixArouterNoTitleActivity::class.java))
                .setup().get()
        // The bookings page nests its lists one level down; the list whose ReservationTeamTab
        // argument is 0 counts once its adapter has a row.
        val waiting = waitFor("the booking under 待审核") {
            bookings.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ServiceGroupReservationList>()
                    .firstOrNull { it.arguments?.getInt("ReservationTeamTab") == 0 }?.view?.findViewById<RecyclerView>(R.id.recycler)
                    ?.takeIf { it.adapter!!.itemCount > 0 }
        }
        // The row names the user as nickname followed by the id in brackets.
        assertEquals("用户0311(ID:${user.first})", item(waiting, 0).findViewById<TextView>(R.id.nick_name_text).text.toString())
    }

    @Test
    fun aDoctorBindsTheCoachAccountByPhoneAndCodeAndSwitchesToIt() {
        val coach = signIn("13900000302", "coach")
        // The doctor is the current user; the coach's phone is the account to bind.
        useAs(signIn("13900000303", "doctor"))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BRouters.DoctorBindAccount.navigationWrapActivity() // as Mine's 身份切换 opens it while no account is bound
        val bind = Robolectric.buildActivity(IxdelixArouterNoTitleActivity::class.java, waitForStart(IxdelixArouterNoTitleActivity::class.java))
                .setup().get()
        waitUntil("the form") { bind.findViewById<EditText>(R.id.phone_edit) != null }
        bind.findViewById<EditText>(R.id.phone_edit).setText("13900000302")
        bind.findViewById<View>(R.id.cancel_button).performClick() // 获取验证码
        // admin/sms is read again and again until it holds a code for the phone; a missing or
        // JSON-null code gives null, which keeps the wait going.
        val code = waitFor("the code") { call("admin/sms", mapOf("phone" to "13900000302"))["code"]?.takeUnless { it.isJsonNull }?.asString }
        bind.findViewById<EditText>(R.id.account_edit).setText(code)
        // Confirming with phone and code leads to the checkout page with the coach's card.
        bind.findViewById<View>(R.id.confirm_button).performClick()

        val checkout = Robolectric.buildActivity(IxdelixArouterNoTitleActivity::class.java, waitForStart(IxdelixArouterNoTitleActivity::class.java))
                .setup().get()
        // The coach's card is found by the coach's nickname anywhere in the window.
        waitUntil("the coach's card") { withText(checkout.window.decorView, "用户0302") != null }
        checkout.findViewById<View>(R.id.submit_button).performClick()
        // The switch is done once the stored current user's id is the coach's; isIs_dealer must
        // then be set.
        waitUntil("the switch to the coach") { UserConfigProvider.get().userInfo.id == "${coach.first}" }
        assertTrue(UserConfigProvider.get().userInfo.isIs_dealer)
        host.finish()
    }

    @Test
    fun theCoachApprovesANewCustomerFromTheCoachTab() {
        val coach = signIn("13900000400", "coach")
        val user = signIn("13900000401", "user")
        // The user applies with the coach's phone as code, so one application waits for the coach.
        call("api/users/post_dealer_code.action", signed(user) + ("dealer_code" to "13900000400"))
        useAs(coach)
        val tab = openCoachTab()
        tap(tab.requireView().findViewById(R.id.background_image)) // 新学员
        val audit = Robolectric.buildActivity(NewCustomerAuditActivity::class.java, waitForStart(NewCustomerAuditActivity::class.java)).setup().get()
        val applications = audit.findViewById<RecyclerView>(R.id.audit_list)
        // The audit list must hold exactly the one application.
        waitUntil("the application") { applications.adapter?.itemCount == 1 }
        // check_user on the freshly bound row opens the verify page.
        item(applications, 0).findViewById<View>(R.id.check_user).performClick()

        val verify = Robolectric.buildActivity(IxdelixCupertinoTitleActivity::class.java, waitForStart(IxdelixCupertinoTitleActivity::class.java))
                .setup().get()
        // verify_btn_layout becoming visible marks the applicant as loaded.
        waitUntil("the applicant") { verify.findViewById<View>(R.id.verify_btn_layout).visibility == View.VISIBLE }
        // The first Button without an id, in depth-first order, is tapped, and the latest dialog
        // is then taken to be the ImgWarningDialog the tap raised.
        buttonsWithoutId(verify.findViewById(android.R.id.content)).first().performClick() // 通过
        (ShadowDialog.getLatestDialog() as ImgWarningDialog).onFirstButtonClick(verify.window.decorView) // 确定
        // btn_send_message becoming visible marks the approval as done.
        waitUntil("the approval") { verify.findViewById<View>(R.id.btn_send_message).visibility == View.VISIBLE }
        // The prompt is found by its title 添加备注, and the title view itself is tapped to open the
        // remark page.
        shownDialog("the remark prompt") { it.findViewById<TextView>(R.id.title)?.text?.toString() == "添加备注" }
                .findViewById<View>(R.id.title).performClick()
        val remark = Robolectric.buildActivity(SubmitMessageActivity::class.java, waitForStart(SubmitMessageActivity::class.java)).setup().get()
        remark.findViewById<EditText>(R.id.input_msg_et).setText("同事介绍")
        remark.findViewById<View>(R.id.rtb_right).performClick()
        // The remark page finishes once the remark is saved.
        waitUntil("the remark saved") { remark.isFinishing }

        // The coach's managed users must be exactly this user, with the remark given.
        val students = call("api/dealers/get_managed_users.action", signed(coach))["managedUsers"].asJsonArray
        assertEquals(listOf(user.first to "同事介绍"), students.map { it.asJsonObject["userId"].asInt to it.asJsonObject["remark"].asString })
    }

    @Test
    fun aVCoachTakesAWaitingConsultFromItsOfferAndChatsWithTheUser() {
        val user = signIn("13900000501", "user")
        call("api/vclient/launchConsult.action", signed(user) + ("source" to "10")) // no coach: the consult waits for one
        // The vcoach is stored as the phone's user before the launch.
        val coach = storeSignedInUser(base, "13900000500", "vcoach").let { it.id.toInt() to it.token }
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        val home = Robolectric.buildActivity(HomePage::class.java, waitForStart(HomePage::class.java)).setup().get()
        // HomeModuleVCertificationManage may sit in a nested fragment, so the recursive
        // fragments() is searched.
        val offers = waitFor("home's consults module") { fragments(home).filterIsInstance<HomeModuleVCertificationManage>().firstOrNull() }
        // The module's LiveData must list the waiting consult by the user's nickname, and nothing
        // else.
        waitUntil("the waiting consult on home") {
            offers.homeViewModel.certificationLiveData.value?.orderTakingList?.map { it.nickName } == listOf("用户0501")
        }

        // the push service offers it: the grab page opens, the coach takes it and the chat with the user opens
        val order = call("api/vclient/getOrderTaking.action", signed(coach))["data"].asJsonObject["orderTakingList"].asJsonArray[0]
        // The order as the backend lists it is wrapped into a push payload: a body with after_open
        // go_custom and a custom string holding operationType 6 and the order. The receiver is
        // called directly with the custom message action and extra.
        PushCustomMessageReceiver().onReceive(app, Intent("UPUSH_CUSTOM_MESSAGE_ACTION").putExtra("UPUSH_CUSTOM_MESSAGE", JsonObject().apply {
            add("body", JsonObject().apply {
                addProperty("after_open", "go_custom")
                addProperty("custom", """{"operationType":6,"body":$order}""")
            })
        }.toString()))
        // Lets main-looper work due within 600 ms run, so that work the receiver scheduled can
        // start the grab page before it is looked for.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        val grab = Robolectric.buildActivity(VieForOddActivity::class.java, waitForStart(VieForOddActivity::class.java)).setup().get()
        tap(grab.findViewById(R.id.vie_odd_container)) // 抢单
        assertEquals("ixdelix_${user.first}", waitForStart(ChatActivity::class.java).getStringExtra("userId"))

        // the coach's own page: its certification's date, and the consult among the coach's consults
        CoachFragment.intentTo(home)
        val page = Robolectric.buildActivity(IxdelixNoTitleActivity::class.java, waitForStart(IxdelixNoTitleActivity::class.java)).setup().get()
        // The certification is expected to run to one year from today, written with slashes in
        // place of dashes.
        val date = java.time.LocalDate.now().plusYears(1).toString().replace("-", "/")
        assertEquals("有效期至:$date", page.findViewById<TextView>(R.id.tv_v_over_time).text.toString())
        // The coach's consults list sits in a nested ConsultFragment; after the grab it must hold
        // the one taken consult.
        val consults = waitFor("the consults") { fragments(page).filterIsInstance<ConsultFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.swipe_target) }
        waitUntil("the taken consult") { consults.adapter?.itemCount == 1 }
    }

    @Test
    fun theGrabPagesWaitingClockStopsWhenThePageCloses() {
        val user = signIn("13900000502", "user")
        call("api/vclient/launchConsult.action", signed(user) + ("source" to "10")) // no coach: the consult waits for one
        val coach = storeSignedInUser(base, "13900000503", "vcoach").let { it.id.toInt() to it.token }
        val order = call("api/vclient/getOrderTaking.action", signed(coach))["data"].asJsonObject["orderTakingList"].asJsonArray[0]
        // The grab page is opened directly, with the order and the unexpired type in its extras.
        val grab = Robolectric.buildActivity(VieForOddActivity::class.java, Intent(app, VieForOddActivity::class.java) // as the push service opens it
                .putExtra("VIE_FOR_ODD_DATA", order.toString()).putExtra("VIE_FOR_ODD_TYPE", "VIE_FOR_ODD_TYPE_ORDER_UNEXPIRED")).setup()
        // mDisposable is the page's running clock; the !! fails if setup did not start it.
        val clock = grab.get().mDisposable!!
        // pause, stop and destroy take the page through closing; the clock must then be disposed.
        grab.pause().stop().destroy()
        assertTrue(clock.isDisposed)
    }

    @Test
    fun aVCoachOpensATakenConsultsHealthTestAndDeletesAnEndedConsult() {
        val coach = signIn("13900000900", "vcoach")
        // Two users, each with one consult the coach replies to: 13900000901 weighs 64.5 kg first
        // and keeps the consult, and 13900000902 switches away, ending it. The map gives the
        // users' ids, and the destructuring keeps the first, the weighed one.
        val (weighed, _) = listOf("13900000901" to false, "13900000902" to true).map { (phone, ended) ->
            val user = signIn(phone, "user")
            if (!ended) call("api/health_logs/manualAdd.action", signed(user) + ("weight" to "64.5")) // the health test as the serve steps count it
            call("api/vclient/launchConsult.action", signed(user) + ("source" to "10"))
            val order = call("api/vclient/getOrderTaking.action", signed(coach))["data"].asJsonObject["orderTakingList"].asJsonArray[0].asJsonObject
            call("api/vclient/replyConsult.action", signed(coach) + ("orderId" to order["consultId"].asString))
            if (ended) call("api/vclient/switchDealer.action", signed(user) + ("orderId" to order["consultId"].asString))
            user.first
        }
        // The same coach phone is stored as the phone's user; its id and token are paired for
        // signed().
        val signedIn = storeSignedInUser(base, "13900000900", "vcoach").let { it.id.toInt() to it.token }
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        val home = Robolectric.buildActivity(HomePage::class.java, waitForStart(HomePage::class.java)).setup().get()
        val rows = waitFor("home's two consults") {
            // The module's content layout holds one child per consult; two children means both are
            // shown.
            fragments(home).filterIsInstance<HomeModuleVCertificationManage>().firstOrNull()?.takeIf { it.view != null }?.binding?.contentLayout?.takeIf { it.childCount == 2 }
        }
        // Taps a row of home's consults and builds the detail page it starts.
        fun open(row: Int): ConsultDetailActivity {
            tap(rows.getChildAt(row))
            return Robolectric.buildActivity(ConsultDetailActivity::class.java, waitForStart(ConsultDetailActivity::class.java)).setup().get()
        }
        tap(open(1).findViewById(R.id.ll_user_evaluating_result)) // the taken consult's 用户健康评测结果
        // The health test page must open on the backend's base with the weighed user's id as
        // commonUserId.
        assertEquals(base + "h5/doHealthTest?commonUserId=$weighed", waitForStart(FullScreenWebActivity::class.java).getStringExtra("extra_url"))

        // Row 0 is the ended consult; its btn_rob reads 删除.
        val ended = open(0)
        assertEquals("删除", ended.findViewById<Button>(R.id.btn_rob).text.toString())
        tap(ended.findViewById(R.id.btn_rob))
        // Deleting finishes the page and toasts 删除成功; afterwards the coach's list must hold only
        // the weighed user's consult.
        waitUntil("the ended consult deleted") { ended.isFinishing && lastToast() == "删除成功" }
        val left = call("api/vclient/getOrderTaking.action", signed(signedIn))["data"].asJsonObject["orderTakingList"].asJsonArray
        assertEquals(listOf("用户0901"), left.map { it.asJsonObject["nickName"].asString })
    }

    @Test
    fun aUserEndsTheConsultWithTheCoachWhoTookItAndRatesThem() {
        val coach = signIn("13900000800", "coach")
        val user = storeSignedInUser(base, "13900000801").let { it.id.toInt() to it.token }
        // The user launches a consult and the coach replies to it, so the consult is already taken
        // when the app opens it.
        call("api/vclient/launchConsult.action", signed(user) + ("source" to "10"))
        val order = call("api/vclient/getOrderTaking.action", signed(coach))["data"].asJsonObject["orderTakingList"].asJsonArray[0].asJsonObject
        call("api/vclient/replyConsult.action", signed(coach) + ("orderId" to order["consultId"].asString))
        UserConfigProvider.get().inviteConsultInfo = SignUpBean.InviteConsultInfoBean().apply { hasDoneBasicInfo = true } // as the login keeps it
        RepositoryFactory.usrRepository.getUser(true).blockingFirst() // the profile with the age the backend works out: no minor
        // A started AppCompatActivity to start the coach info page from.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ConsultRequest.instance.consultLegacy("10") // 咨询: the phone keeps the taken consult and opens its chat
        waitForStart(ChatActivity::class.java)

        // the chat's coach page: 终止咨询 ends the consult, then the rating page rates the coach who took it
        ChatUserInfoActivity.startChatUserInfoActivity(host, ChatUserInfoActivity.UserType.TO_USER_TYPE_CONSULTING_V_COACH, coach.first, "ixdelix_${coach.first}")
        // The info page is opened as for a consulting V coach, with the coach's id and IM id.
        val info = Robolectric.buildActivity(ChatUserInfoActivity::class.java, waitForStart(ChatUserInfoActivity::class.java)).setup().get()
        // 终止咨询 shows only once the page has loaded; it asks for confirmation in a
        // ConfirmKnowDialog, and i_know_btn confirms.
        waitUntil("终止咨询") { info.findViewById<View>(R.id.btn_stop_consulting).visibility == View.VISIBLE }
        info.findViewById<View>(R.id.btn_stop_consulting).performClick()
        shownDialog("the confirmation") { it is ConfirmKnowDialog }.findViewById<View>(R.id.i_know_btn).performClick()
        val rating = Robolectric.buildActivity(CoachEvaluationActivity::class.java, waitForStart(CoachEvaluationActivity::class.java)).setup().get()
        // After ending, the coach's consult list must hold one consult, with status 30.
        val consults = call("api/vclient/getOrderTaking.action", signed(coach))["data"].asJsonObject["orderTakingList"].asJsonArray
        assertEquals(listOf(30), consults.map { it.asJsonObject["status"].asInt })
        val send = rating.findViewById<View>(R.id.select_tag_btn)
        assertFalse(send.isEnabled) // an empty form: no stars, no words, and a tap on 提交 sends nothing
        // A down and an up at (1, 1) are sent as a finger would send them; a disabled view takes
        // the touch without clicking.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) send.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        shadowOf(android.os.Looper.getMainLooper()).idle() // a tap's click would run here, on the empty form
        // Two stars and a comment; the button's click now sends them.
        rating.findViewById<android.widget.RatingBar>(R.id.top_rating_bar).rating = 2f
        rating.findViewById<EditText>(R.id.no_find_tag_input_suggest_et).setText("回复太慢")
        send.performClick()
        waitUntil("the rating") { lastToast() == "评价成功" }
        // The backend's evaluation records for the coach must hold just this comment.
        assertEquals(listOf("回复太慢"), Stored.list(backend.server, coach.first, "evaluation").map { it["comment"].asString })
    }

    @Test
    fun aCoachWritesTheIntroductionAndFindsItWhenComingBack() {
        useAs(signIn("13900000510", "vcoach"))
        val coachPage = openCoachPage()
        coachPage.findViewById<View>(R.id.ll_coach_synopsis).performClick()
        val intro = Robolectric.buildActivity(AbstractActivity::class.java, waitForStart(AbstractActivity::class.java)).setup().get()
        // ll_abstract_edit becoming visible marks the introduction as loaded and editable.
        waitUntil("the introduction loaded") { intro.findViewById<View>(R.id.ll_abstract_edit).visibility == View.VISIBLE }
        intro.findViewById<EditText>(R.id.tv_content).setText("国家二级营养师，帮助学员科学减脂")
        intro.findViewById<View>(R.id.confirm).performClick()
        waitUntil("the introduction saved") { intro.isFinishing }

        // Opening the introduction again must load the saved text into tv_content.
        coachPage.findViewById<View>(R.id.ll_coach_synopsis).performClick()
        val again = Robolectric.buildActivity(AbstractActivity::class.java, waitForStart(AbstractActivity::class.java)).setup().get()
        waitUntil("the saved introduction") { again.findViewById<EditText>(R.id.tv_content).text.toString() == "国家二级营养师，帮助学员科学减脂" }
    }

    @Test
    fun aCoachShowsAStudentsCaseWithTheWeightTheyLost() {
        // The phone is first made a vcoach account; coachWithCustomers then signs it in as a coach
        // and adds one customer.
        call("admin/user", mapOf("phone" to "13900000600", "type" to "vcoach"))
        val coach = coachWithCustomers("13900000600", 1)
        // Weighings of 70.0 and then 66.7 kg: 3.3 kg lost, which is 6.6 斤 (3.3 × 2), the figure
        // the case and the coach list must show.
        for (kg in listOf("70.0", "66.7")) call("api/health_logs/manualAdd.action", signed(customerOf(coach)) + ("weight" to kg))
        useAs(coach)
        openCoachPage().findViewById<View>(R.id.ll_coach_helper).performClick()
        val show = Robolectric.buildActivity(StudentShowActivity::class.java, waitForStart(StudentShowActivity::class.java)).setup().get()
        // The showcase starts empty, so the add button is shown.
        waitUntil("the empty showcase") { show.findViewById<View>(R.id.ll_no_student_list).visibility == View.VISIBLE }
        show.findViewById<View>(R.id.btn_add_student).performClick()
        val choose = Robolectric.buildActivity(ChoiceStudentActivity::class.java, waitForStart(ChoiceStudentActivity::class.java)).setup().get()
        val candidates = choose.findViewById<RecyclerView>(R.id.swipe_target)
        // The one customer is the one candidate to choose.
        waitUntil("the student to choose") { candidates.adapter?.itemCount == 1 }
        item(candidates, 0).findViewById<View>(R.id.ll_case_show_candidate).performClick()

        val case = Robolectric.buildActivity(StudentCaseShowActivity::class.java, waitForStart(StudentCaseShowActivity::class.java)).setup().get()
        assertEquals("减重6.6斤", case.findViewById<TextView>(R.id.tv_reduce_weight_info).text.toString())
        case.findViewById<View>(R.id.rtb_right).performClick() // 添加
        // The showcase page is still open and must list the case once it is added.
        waitUntil("the case in the showcase") { show.findViewById<RecyclerView>(R.id.swipe_target).adapter?.itemCount == 1 }

        // the customer's home 糖脂管理师 list (its team module's second picture): the weight the coach's customers lost
        useAs(customerOf(coach))
        // The team module fragment is attached to a plain activity with commitNow, so its view
        // exists for the click.
        val team = HomeModuleDiabetesTeamRecommendFragment()
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().supportFragmentManager.beginTransaction()
                .add(android.R.id.content, team).commitNow()
        team.requireView().findViewById<View>(R.id.second_image).performClick()
        val coaches = Robolectric.buildActivity(IxdelixCupertinoTitleActivity::class.java, waitForStart(IxdelixCupertinoTitleActivity::class.java))
                .setup().get().findViewById<RecyclerView>(R.id.rv_coach_list)
        waitUntil("the coach list") { coaches.adapter?.itemCount == 1 }
        assertTrue(withText(item(coaches, 0), "帮助1人，减脂6.6斤") != null)
    }

    @Test
    fun aCoachPicksAProductFromTheStoreToSendInTheChat() {
        useAs(signIn("13900000700", "coach"))
        val chat = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Started for a result with request code 300, so the product the page picks comes back
        // through its result intent.
        chat.startActivityForResult(Intent(chat, CommodityActivity::class.java).putExtra("toChatUserId", 10001), 300) // the chat's 宝贝
        // Robolectric records the started intent instead of opening it; the product page is built
        // from that intent.
        val products = Robolectric.buildActivity(CommodityActivity::class.java, shadowOf(chat).nextStartedActivityForResult.intent).setup().get()
        val list = products.findViewById<RecyclerView>(R.id.commodity_rv)
        // Three products are expected in the store list.
        waitUntil("the products") { list.adapter?.itemCount == 3 }
        item(list, 0).findViewById<View>(R.id.mSendCommodityBtn).performClick()

        // The chosen product comes back as a Serializable under bean; its title, price and detail
        // URL are compared.
        val sent = shadowOf(products).resultIntent.getSerializableExtra("bean") as CommodityListBean.CollocationListBean
        assertEquals(listOf("21天减脂营", "299.0", base + "h5/collocation1"), listOf(sent.title, "${sent.price}", sent.detailUrl))
    }

    /** The coach's own page (管理师) as a coach opens it. */
    private fun openCoachPage(): Activity {
        // A plain started activity is the start point; the coach page is the
        // IxdelixNoTitleActivity that CoachFragment.intentTo starts.
        CoachFragment.intentTo(Robolectric.buildActivity(Activity::class.java).setup().get())
        return Robolectric.buildActivity(IxdelixNoTitleActivity::class.java, waitForStart(IxdelixNoTitleActivity::class.java)).setup().get()
    }

    /** Every fragment the activity holds, nested ones too. */
    private fun fragments(activity: AppCompatActivity): List<Fragment> {
        // Pre-order walk: each fragment, then everything under its child manager, down every
        // level.
        fun all(fm: androidx.fragment.app.FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(activity.supportFragmentManager)
    }

    @Test
    fun aCoachOpensTheirPhotoAndCertificationPages() {
        useAs(signIn("13900000500", "coach"))
        // Built without an intent; its button must read 上传 and the first image must have a
        // background.
        val photo = Robolectric.buildActivity(CoachImageActivity::class.java).setup().get() // CoachFragment's 图片主页
        assertEquals("上传", photo.findViewById<TextView>(R.id.btn_coach_do).text.toString())
        assertTrue(photo.findViewById<View>(R.id.im_coach_img1).background != null)

        // The certification page is built without an intent; its submit button must be visible.
        val certification = Robolectric.buildActivity(IdentificationActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, certification.findViewById<View>(R.id.identification_submit).visibility)
        // The upload example opens the image viewer.
        certification.findViewById<View>(R.id.tv_upload_example).performClick()
        waitForStart(ImageViewerActivity::class.java)
    }

    @Test
    fun aConsultOrderOpensItsDetail() {
        useAs(signIn("13900000510", "coach"))
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        // the order as the consult list hands it on
        ConsultDetailActivity.startActivity(list, OrderTakingListBean().apply { userId = 7; nickName = "小王"; sex = "m"; age = 30; status = 10 })
        // The detail is built from the intent startActivity produced for the order; its name field
        // must show the order's nickname.
        val detail = Robolectric.buildActivity(ConsultDetailActivity::class.java, waitForStart(ConsultDetailActivity::class.java)).setup().get()
        assertEquals("小王", detail.findViewById<TextView>(R.id.tv_user_name).text.toString())
        assertTrue(detail.findViewById<View>(R.id.rl_tittle_layout).background != null)
    }

    @Test
    fun aStoredOrderOfAContactIsKeptAsRelated() {
        // The order DAO of the data service's session; an order for user 7 is stored first, then a
        // contact with the same ids.
        val orders = DataServiceManager.getInstance().session.orderTakingListBeanDao
        orders.insertOrReplace(OrderTakingListBean().apply { consultId = 591L; userId = 7; imId = "ixdelix_7" })
        DataServiceManager.getInstance().saveContact(ContactsInfoData().apply { ixdelixID = 7L; huanxinID = "ixdelix_7" })
        // the order is stored again with its flag, not inserted a second time under its key
        assertTrue(CoachOrderModel().fetchOrderTakingList(7).blockingFirst().hasRelationship)
    }

    @Test
    fun theStepEntryOpensACustomersStepStatistics() {
        val coach = coachWithCustomers("13900000520", 1)
        val customer = customerOf(coach) // whose phone counted 8421 steps in today's first half hour
        // uploadHealthStepHour sets stepNumber1 to 8421 for today's date code.
        call("api/health_step/uploadHealthStepHour.action", signed(customer) + mapOf("dateCode" to "%tY%<tm%<td".format(Date()), "stepNumber1" to "8421"))
        for ((day, steps) in listOf(1L to "5000", 0L to "8421")) { // and the days' totals it uploads
            // BASIC_ISO_DATE writes the day as yyyyMMdd digits, the same form as the code above;
            // day offsets 1 and 0 are yesterday and today.
            val code = LocalDate.now().minusDays(day).format(DateTimeFormatter.BASIC_ISO_DATE)
            call("api/health_step/refreshHealthStep.action", signed(customer) + mapOf("dateCode" to code, "stepNumber" to steps))
        }
        useAs(coach)
        // A started activity to open the statistics page from.
        Robolectric.buildActivity(Activity::class.java).setup()
        // as the daily data page's step entry (DailyDataViewModel.onStepClick) opens it for a customer
        BRouters.StepStatisticsTabFragment.navigationWrapActivity(mapOf("step_user_info" to StepUserInfo("${customer.first}", "64.5", "m")), false, "数据统计", -1)
        val page = Robolectric.buildActivity(IxdelixArouterNoTitleActivity::class.java, waitForStart(IxdelixArouterNoTitleActivity::class.java))
                .setup().get()
        val statistics = waitFor("the statistics") {
            page.supportFragmentManager.fragments.filterIsInstance<StepStatisticsTabFragment>().firstOrNull { it.view != null }
        }
        // The page's header divider must be hidden.
        assertEquals(View.GONE, page.findViewById<View>(R.id.v_header_divider).visibility)
        assertTrue(withText(statistics.requireView(), "趋势") != null)
        waitUntil("the day's steps on 每日数据") { withText(statistics.requireView(), "今日已走8421步") != null }
        // 趋势: a bar a day, today's last and labelled 今天
        tap(withText(statistics.requireView(), "趋势")!!)
        // The trend chart counts once its data holds 2 entries, one for each uploaded day.
        val chart = waitFor("the trend's bars") {
            statistics.childFragmentManager.fragments.filterIsInstance<StepHistoryFragment>().firstOrNull()?.view
                    ?.findViewById<BarChart>(R.id.bar_chart)?.takeIf { it.data?.entryCount == 2 }
        }
        // Entry index 1 is today's, the later of the two days.
        val today = chart.data.getDataSetByIndex(0).getEntryForIndex(1)
        assertEquals(8421f, today.y)
        assertEquals("今天", chart.xAxis.valueFormatter.getFormattedValue(today.x, chart.xAxis))
    }

    @Test
    fun aCoachAgreesToTheServicePrinciplesOnceAndACustomerToThePlanNotesBeforeWeighing() {
        fun start(): HomePage { // the launcher, once the start has fetched the agreements anew (as after signing in again)
            // Clearing principlesInfo makes the wait below pass only after the launch has fetched
            // it again.
            UserConfigProvider.get().principlesInfo = null
            Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
            waitUntil("the agreements") { UserConfigProvider.get().principlesInfo.isNotEmpty() }
            return Robolectric.buildActivity(HomePage::class.java, waitForStart(HomePage::class.java)).setup().get()
        }
        // Finds the PrinciplesDialog by label, waits for 确定 to become enabled, taps it, and waits
        // for the dialog to close.
        fun agree(what: String) {
            val dialog = queuedDialog(what) { it is PrinciplesDialog }
            waitUntil("确定 enabled") { dialog.findViewById<Button>(R.id.button).isEnabled }
            dialog.findViewById<Button>(R.id.button).performClick()
            waitUntil("the dialog closed") { !dialog.isShowing }
        }
        // agreed = false stores the coach as not yet agreed, so the first launch asks.
        val coach = storeSignedInUser(base, "13900000530", "coach", agreed = false).let { it.id.toInt() to it.token }
        start()
        agree("the service principles")
        // A second launch after agreeing: once the main looper is idle, no PrinciplesDialog may be
        // showing.
        start()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getShownDialogs().none { it is PrinciplesDialog && it.isShowing })

        // the coach's customer weighs from home's toolbar: the plan notes first, then the scale
        val user = signIn("13900000531", "user")
        // The user applies to the coach and the coach approves; then the user becomes the phone's
        // stored user.
        call("api/users/post_dealer_code.action", signed(user) + ("dealer_code" to "13900000530"))
        val log = call("api/userVerify/getDealerUserList.action", signed(coach))["data"].asJsonArray[0].asJsonObject["logId"].asString
        call("api/userVerify/dealVerifyLogs.action", signed(coach) + mapOf("logId" to log, "passOrNot" to "true"))
        storeSignedInUser(base, "13900000531")
        val home = start()
        // The toolbar's tip view is 上秤; the plan notes must be agreed before the weighing page
        // starts.
        waitFor("the toolbar") { fragments(home).filterIsInstance<HomeModuleFunctionToolbar>().firstOrNull()?.view }
                .findViewById<View>(R.id.tip).performClick() // 上秤
        agree("the plan notes")
        waitForStart(WeightExperimentActivity::class.java)
        // Exactly one agreement must have category 4, and single fails otherwise; it must now be
        // marked agreed.
        waitUntil("the plan notes agreed") { UserConfigProvider.get().principlesInfo.single { it.category == 4 }.hasAgreed }
    }

    @Test
    fun aCoachPicksTheirWeChatCodeAndShowsItToStudents() {
        val coach = signIn("13900000550", "coach")
        useAs(coach)
        CoachUploadQRActivity.startActivity(Robolectric.buildActivity(Activity::class.java).setup().get()) // as the web page's 上传二维码 opens it
        val page = Robolectric.buildActivity(CoachUploadQRActivity::class.java, waitForStart(CoachUploadQRActivity::class.java)).setup().get()
        // Tapping the image must open the image picker; nothing is picked from it.
        tap(page.findViewById(R.id.coach_upload_iv))
        waitForStart(com.ixdelix.commonlibrary.widget.picpicker.view.ImageSelectorActivity::class.java)
        tap(page.findViewById(R.id.open_coach_qr_sb)) // 向学员展示我的微信二维码
        // The backend's wechatQr record for the coach must hold qrcodeLock true; singleOrNull
        // keeps the wait false while there is no record, or more than one.
        waitUntil("the code shown to students") { Stored.list(backend.server, coach.first, "wechatQr").singleOrNull()?.get("qrcodeLock")?.asBoolean == true }
    }

    @Test
    fun aCoachsHomeToolsShowTheirNamesAndOpenTheirPagesAndTheToolsPagesWaistOpens() {
        storeSignedInUser(base, "13900000560", "coach")
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        val home = Robolectric.buildActivity(HomePage::class.java, waitForStart(HomePage::class.java)).setup().get()
        // rb_home_launch switches to the home tab, where the tools module lives.
        home.findViewById<View>(R.id.rb_home_launch).performClick()
        // The tools module's list counts once it has four children.
        val tools = waitFor("the coach's four tools") {
            fragments(home).filterIsInstance<HomeModuleTools>().firstOrNull()?.view?.findViewById<ViewGroup>(R.id.rv_modules)?.takeIf { it.childCount == 4 }
        }
        assertEquals(listOf("体脂助手", "健康报告", "体脂日记", "邀请好友"),
                (0 until 4).map { tools.getChildAt(it).findViewById<TextView>(R.id.name_text).text.toString() })
        val pages = listOf(CustomerManagementActivity::class.java, HealthReportActivity::class.java, WeightRecordActivity::class.java,
                FullScreenWebActivity::class.java)
        // Taps each tool in turn and checks the page it starts, in the same order as the names;
        // the intent of the last page started is kept for its extra_url.
        val invitation = pages.mapIndexed { i, page -> tap(tools.getChildAt(i)); waitForStart(page) }.last().getStringExtra("extra_url")
        assertEquals(base + "h5/register?dealer_code=13900000560", invitation) // as Mine's 有奖邀请 opens it

        MoreModulesFragment.start(home, "全部工具") // as the toolbar's 工具 opens it
        val all = Robolectric.buildActivity(IxdelixNoTitleActivity::class.java, waitForStart(IxdelixNoTitleActivity::class.java)).setup().get()
        // 腹围 is waited for in the all-tools list and then tapped.
        tap(waitFor("腹围") { withText(all.findViewById(R.id.rv_modules), "腹围") })
        val waist = Robolectric.buildActivity(CircumferenceMangerActivity::class.java, waitForStart(CircumferenceMangerActivity::class.java)).setup().get()
        assertEquals(View.VISIBLE, waist.findViewById<View>(R.id.record_waist_tv).visibility) // the coach's own records, to add to
    }

    /** The bind page as the home toolbar opens it. */
    private fun openBindCoach(): Activity {
        // A plain activity hosts the start call; the started intent must name
        // IxdelixCupertinoTitleActivity, and the page is built from that same intent.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        BindCoachFragment.start(home, 0)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(IxdelixCupertinoTitleActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(IxdelixCupertinoTitleActivity::class.java, intent).setup().get()
    }

    /** HomePage's coach tab (its CustomerContainerFragment) as a coach sees it. */
    private fun openCoachTab(): Fragment {
        // The coach tab fragment is attached to a plain AppCompatActivity's content with
        // commitNow, so its view exists when the function returns.
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = CustomerContainerFragment()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return tab
    }

    /** The coach's customer search (as the coach tab's 搜索 opens it): the one result for [key], tapped. */
    private fun tapSearched(key: String) {
        // Built without an intent; the key must match exactly one customer, whose row's
        // container_ll is clicked.
        val search = Robolectric.buildActivity(CustomerManagementSearchActivity::class.java).setup().get()
        search.findViewById<EditText>(R.id.et_search).apply { setText(key) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val found = search.findViewById<RecyclerView>(R.id.swipe_target)
        waitUntil("the search result") { found.adapter?.itemCount == 1 }
        item(found, 0).findViewById<View>(R.id.container_ll).performClick()
    }

    /** A list's item as the list shows it. */
    private fun item(list: RecyclerView, position: Int): View {
        // The cast to a ViewHolder-typed adapter lets createViewHolder and bindViewHolder be
        // called for any item type.
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // A new holder is created and bound for the position, not the one the list shows, so its
        // texts and listeners come from binding alone; position must be below itemCount.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    /** A finger pulling the list up past its end (loads more where scrolling to the end did not). */
    private fun pullUp(layout: SmartRefreshLayout) {
        // All events share one down time. The finger goes down at y 400 and moves to 300, 0 and
        // -400 before lifting there: an 800 px drag upward, at x 10.
        val t = android.os.SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 400f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_MOVE to 0f,
                MotionEvent.ACTION_MOVE to -400f, MotionEvent.ACTION_UP to -400f)) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, y, 0))
        }
    }

    /**
     * Depth-first; returns the first TextView, buttons included, whose whole text equals the given
     * text, or null.
     */
    private fun withText(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Buttons with no id, in depth-first order, so first() is the earliest one in the layout.
     */
    private fun buttonsWithoutId(view: View): List<View> = when {
        view is android.widget.Button && view.id == View.NO_ID -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { buttonsWithoutId(view.getChildAt(it)) }
        else -> listOf()
    }

    /**
     * Turns the user's recorded login profile into a UserBean and saves it as the app's user; the
     * user must have been made by signIn in this test.
     */
    private fun useAs(user: Pair<Int, String>) =
            UserConfigProvider.get().saveUserInfo(Gson().fromJson(sessions[user.first], UserBean::class.java), true)

    // ---- the backend's own calls ----

    private fun call(path: String, params: Map<String, String>): JsonObject = backendGet(base, path, params)

    /**
     * Makes a user of the given type, asks for a login code with validateType 2, reads the code
     * back from admin/sms, and logs in with it.
     */
    private fun signIn(phone: String, type: String): Pair<Int, String> {
        call("admin/user", mapOf("phone" to phone, "type" to type))
        call("api/users/send_validate_code.action", mapOf("phone_number" to phone, "validateType" to "2"))
        val code = call("admin/sms", mapOf("phone" to phone))["code"].asString
        val session = call("api/users/login.action", mapOf("phone_number" to phone, "verificationCode" to code))
        // The login's User object is recorded under the numeric user id, for useAs and customerOf.
        sessions[session["user_id"].asString.toInt()] = session["User"].asJsonObject
        // The pair is the user id and the token that signed() hashes.
        return session["user_id"].asString.toInt() to session["User"].asJsonObject["token"].asString
    }

    /** A coach (phone ending in 00) whose code the diabetes users at the next phone numbers applied with, all approved. */
    private fun coachWithCustomers(phone: String, customers: Int): Pair<Int, String> {
        // The customers get the next phone numbers: 13900000100 with 2 customers gives 13900000101
        // and 13900000102, each made diabetes and applying with the coach's phone as code.
        val coach = signIn(phone, "coach")
        for (i in 1..customers) {
            val user = signIn((phone.toLong() + i).toString(), "diabetes")
            call("api/users/post_dealer_code.action", signed(user) + ("dealer_code" to phone))
        }
        // Every application the coach lists is approved, so none is left waiting.
        for (log in call("api/userVerify/getDealerUserList.action", signed(coach))["data"].asJsonArray) {
            call("api/userVerify/dealVerifyLogs.action", signed(coach) + mapOf("logId" to log.asJsonObject["logId"].asString, "passOrNot" to "true"))
        }
        return coach
    }

    private fun customerOf(coach: Pair<Int, String>): Pair<Int, String> {
        // The first recorded user other than the coach: with coachWithCustomers that is the first
        // customer (phone + 1), since sessions keeps sign-in order; first throws if there is none.
        val id = sessions.keys.first { it != coach.first }
        return id to sessions[id]!!["token"].asString
    }

    private fun signed(user: Pair<Int, String>): Map<String, String> {
        // Milliseconds since the epoch, sent as a parameter and hashed with the same value.
        val timestamp = System.currentTimeMillis().toString()
        // MD5 over user_id, timestamp and token, in that order and joined as shown.
        val sign = MessageDigest.getInstance("MD5").digest("user_id=${user.first}&timestamp=$timestamp&token=${user.second}".toByteArray())
        // BigInteger(1, …) reads the digest as positive, and %032x pads back the leading zeros it
        // drops: a digest whose first byte is 0x0a would print only 31 digits without the padding.
        return mapOf("user_id" to "${user.first}", "timestamp" to timestamp, "sign" to String.format("%032x", BigInteger(1, sign)))
    }

    /** Opens the coach tab's 抗衰 list, taps its first customer and gives the detail page and the guide's two cards. */
    private fun openTheFirstAntiAgingCustomersGuide(): Pair<IxdelixArouterNoTitleActivity, ViewGroup> {
        // Taps tab index 2 of the coach tab, waits for its first list with data, taps that list's
        // first row, and builds the detail page it starts.
        val tab = openCoachTab()
        ((tab.requireView().findViewById<ViewGroup>(R.id.tab_layout).getChildAt(0) as ViewGroup).getChildAt(2)).performClick() // 抗衰
        val list = waitFor("the anti-aging customers") {
            tab.childFragmentManager.fragments.filterIsInstance<CustomerManagerFragmentSlideTab>()
                    .flatMap { it.childFragmentManager.fragments }.filterIsInstance<AntiAgingCustomerManagerFragment>()
                    .firstOrNull { it.userTagNum == 0 && it.view != null && it.mAdapter.data.isNotEmpty() }
        }
        // The freshly bound first row is clicked, so only the listener set while binding runs.
        item(list.requireView().findViewById(R.id.recycler), 0).performClick()
        val detail = Robolectric.buildActivity(IxdelixArouterNoTitleActivity::class.java, waitForStart(IxdelixArouterNoTitleActivity::class.java))
                .setup().get()
        // The guide's bottom_container must hold two cards before it is returned, together with
        // the detail page.
        return detail to waitFor("the guide's cards") {
            detail.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<NewCustomerGuideFragment>()
                    .firstOrNull()?.view?.findViewById<ViewGroup>(R.id.bottom_container)?.takeIf { it.childCount == 2 }
        }
    }
}
