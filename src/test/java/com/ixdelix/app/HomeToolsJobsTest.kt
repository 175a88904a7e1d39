/*
 * Robolectric tests that sign a user in on a test backend, launch the program from its launcher
 * and drive the home page's function grid, toolbars, daily data page and the pages opened from
 * them. openHome stores the user, runs SplashActivity and builds the HomePage it starts; shownTab,
 * grid, secondLevel and rows then turn the visible lists into bound row views to read and tap.
 * record writes data to the backend before a page loads it. clearStarted must run before a tap so
 * startedPage names only the page that tap started. PhoneContacts answers contact queries from a
 * list the test sets.
 */
package com.ixdelix.app

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dratavan.android.dialog.dialog.TipDialog
import com.dratavan.android.lib.app.LBaseActivity
import com.ixdelix.app.activity.DailyDataFragment
import com.ixdelix.app.activity.HomePage
import com.ixdelix.app.activity.MakeReducePlanActivity
import com.ixdelix.app.activity.TaskCenterActivity
import com.ixdelix.app.activity.UrineKetoneAddActivity
import com.ixdelix.app.activity.circumference.CircumferenceMangerActivity
import com.ixdelix.app.app.functions.SurveyFunctionsJump
import com.ixdelix.app.activity.medicationRecord.MedicationRecordMainActivity
import com.ixdelix.app.app.homepage.modules.HomeModuleDiabetesFunctionToolbar
import com.ixdelix.app.app.homepage.modules.HomeModuleFunctionToolbar
import com.ixdelix.app.app.homepage.modules.coach.HomeModuleSlimCase
import com.ixdelix.app.app.homepage.modules.diabetesuserinfofunctions.HomeModuleDiabetesFunctionsDomainFragment
import com.ixdelix.app.app.homepage.modules.diabetesteamrecommend.HomeModuleDiabetesTeamRecommendFragment
import com.ixdelix.app.app.homepage.modules.viewmodel.HomeFunctionToolbarViewModel
import com.ixdelix.app.splash.SplashActivity
import com.ixdelix.caloriemodule.view.activity.DayCalorieDetailActivity
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.commonlibrary.base.base.IxdelixNoTitleActivity
import com.ixdelix.commonlibrary.util.AppSysDateMgr
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesFunctionsDomainBean
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.ixdelix.dataserviceslibrary.net.RequestSigner
import com.ixdelix.tangba.activity.AddMedicationRecordActivity
import com.ixdelix.tangba.activity.CommonMedicineActivity
import com.ixdelix.tangba.activity.MeasureRemindActivity
import com.ixdelix.commonlibrary.util.PreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.tap
import testsupport.BackendRule
import testsupport.backendGet
import testsupport.storeSignedInUser
import testsupport.waitFor
import testsupport.waitForStart
import testsupport.waitUntil
import java.net.URL
import java.net.URLEncoder

/** The home's tools and the jobs started from them: the diabetes function grid, the home toolbar, the daily data page. */
@RunWith(RobolectricTestRunner::class)
class HomeToolsJobsTest {
    /**
     * The backend for each test: its base is the prefix that storeSignedInUser, backendGet and
     * record build their URLs on.
     */
    @get:Rule val backend = BackendRule()
    /**
     * A getter rather than a stored value, so every use reads the application of the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theDiabetesGridAndItsSecondLevelShowEachItemsNameAndIcon() {
        // The "diabetes" user type is what gives the home its diabetes function grid and toolbar.
        val home = shownTab(openHome("13800000201", "diabetes"))
        val tiles = rows(grid(home))
        // The list is compared in adapter order, so reordering the tiles fails this check even if
        // the names are unchanged.
        assertEquals(listOf("健康评测", "健康档案", "监测工具", "健康日报", "录入血糖", "饮食记录", "体重记录", "运动"), tiles.map { name(it) })
        // A non-null drawable on every bound tile means each item got an icon, not just a name.
        assertTrue(tiles.all { it.findViewById<ImageView>(R.id.icon_image).drawable != null })

        // secondLevel taps this tile and reads the rows of the page that tap opens.
        val second = secondLevel(tiles, "健康日报")
        assertEquals(listOf("日报数据", "用药记录", "症状记录", "腰腹/臀围"), second.map { name(it) })
        assertTrue(second.all { it.findViewById<ImageView>(R.id.icon_image).drawable != null })
        // the diabetes home's toolbar shows its title too
        val bar = home.childFragmentManager.fragments.filterIsInstance<HomeModuleDiabetesFunctionToolbar>().single().requireView()
        // The expected title is computed at assertion time, so it matches whatever greeting the
        // view model gives now.
        assertEquals(HomeFunctionToolbarViewModel.getGreetingText(), bar.findViewById<TextView>(R.id.caption).text.toString())
    }

    @Test
    fun theHomeToolbarShowsItsTitleAndOpensMessagesToolsAndTheScale() {
        val home = shownTab(openHome("13800000202"))
        // The toolbar view, once its fragment has been added to the home tab and has a view.
        val bar = waitFor("the toolbar") { home.childFragmentManager.fragments.filterIsInstance<HomeModuleFunctionToolbar>().firstOrNull()?.view }
        waitUntil("the title") { bar.findViewById<TextView>(R.id.tv).text.toString() == HomeFunctionToolbarViewModel.getGreetingText() }
        // Drops the starts made while opening the home, so each startedPage below reads only the
        // page its own click opened.
        clearStarted()
        // Each click is followed at once by startedPage, so the result list keeps the order
        // messages, tools, then the tip icon.
        val opened = listOf<View>(withText(bar, "消息"), withText(bar, "工具"), bar.findViewById(R.id.tip)).map { it.performClick(); startedPage() }
        // Each name is the activity's simple class name, plus "/" and the fragment class when the
        // intent carries one.
        assertEquals(listOf("IxdelixNoTitleActivity/ConversationListFragment", "IxdelixNoTitleActivity/MoreModulesFragment",
                "WeightExperimentActivity"), opened)
    }

    @Test
    fun theWaistAndHipToolOpensItsPageAndLeavesNoLoadingBoxBehind() {
        val home = shownTab(openHome("13800000208", "diabetes"))
        secondLevel(rows(grid(home)), "健康日报").first { name(it) == "腰腹/臀围" }.performClick()
        // Read straight after the click, before any wait, while the tap is still loading.
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading is TipDialog && loading.isShowing) // the tap's loading box, while the dimensions load
        waitForStart(CircumferenceMangerActivity::class.java)
        // Once the page has started, the same dialog must be closed.
        assertFalse(loading.isShowing)
    }

    @Test
    fun theToolsPageOpensTheFoodRecordThePlanTheMedicinesAndTheReminders() {
        val home = shownTab(openHome("13800000206", "diabetes"))
        tap(withText(waitFor("the toolbar") { home.childFragmentManager.fragments.filterIsInstance<HomeModuleDiabetesFunctionToolbar>().firstOrNull()?.view }, "工具"))
        // The activity is built from the intent the tap started, so it hosts the fragment that
        // intent names.
        val all = Robolectric.buildActivity(IxdelixNoTitleActivity::class.java, waitForStart(IxdelixNoTitleActivity::class.java)).setup().get()
        listOf("标准食物记录" to DayCalorieDetailActivity::class.java, "瘦身计划" to MakeReducePlanActivity::class.java,
                "用药记录" to MedicationRecordMainActivity::class.java, "闹钟提醒" to MeasureRemindActivity::class.java).forEach { (tool, page) ->
            tap(waitFor(tool) { runCatching { withText(all.findViewById(R.id.rv_modules), tool) }.getOrNull() })
            // Waiting for this exact class checks that the tool started that native page.
            Robolectric.buildActivity(page, waitForStart(page)).setup() // it opens, not a web page
        }
    }

    @Test
    fun theDailyDataPageShowsTheDaysValuesAndEachEntryOpensItsPage() {
        val home = shownTab(openHome("13800000203", "diabetes"))
        // The date the app treats as today, so each record lands on the day the daily page shows.
        val day = AppSysDateMgr.getSysDate()
        record("api/health_logs/manualAdd.action", "weight" to "66.5")
        record("tang/homepageExtra/addEmotion", "time" to day, "description" to "心情平稳")
        // 450 minutes of sleep shows later as 7 hours and 30 minutes.
        record("tang/homepageExtra/addSleep", "time" to day, "minutes" to "450", "sleepQuality" to "1")
        record("tang/symptoms/addUserSymptoms", "created" to "$day 08:00:00", "symptoms" to "头晕")
        record("api/ketonelogs/save.action", "logTime" to "$day 09:00:00", "ketoneValue" to "1")
        listOf("07" to "10", "08" to "20").forEach { (hour, time) -> // the page draws no bar for 凌晨 (timeStatus 10, bloodDataCallback)
            record("tang/bloodData/addBloodData", "testTime" to "$day $hour:00:00", "timeStatus" to time, "bloodValue" to "5.6")
        }
        listOf("07:30" to "135/85", "06:00" to "150/95").forEach { (time, bp) -> // the card shows the day's last measured
            record("serviceApi/blood/userEntryBlood", "sbp" to bp.substringBefore('/'), "dbp" to bp.substringAfter('/'), "date" to day, "time" to time)
        }

        secondLevel(rows(grid(home)), "健康日报").first { name(it) == "日报数据" }.performClick()
        val page = Robolectric.buildActivity(IxdelixNoTitleActivity::class.java, waitForStart(IxdelixNoTitleActivity::class.java)).setup().get()
        val daily = page.supportFragmentManager.fragments.filterIsInstance<DailyDataFragment>().single().requireView()
        fun text(id: Int) = daily.findViewById<TextView>(id).text.toString()
        // The mood text appears only once the page has loaded the day's records, so it serves as
        // the signal that loading is done.
        waitUntil("the day's values") { text(R.id.text_view_fifth) == "心情平稳" }
        // The expected values trace the records above: weight 66.5, sleep 450 = 7 h 30 min, the
        // symptom, and 135/85 from the 07:30 reading, which wins over the later-recorded 06:00
        // one.
        assertEquals(listOf(WeightFormatter.formatWeight(66.5f), "7", "30", "头晕", "135", "85", "正常"),
                listOf(text(R.id.text_view_first), text(R.id.record_item_value4), text(R.id.record_item_value5), text(R.id.text_view_seventh),
                        text(R.id.record_item_value1), text(R.id.record_item_value2), text(R.id.record_item_value3)))

        clearStarted()
        // The entries are listed in the same order as the expected pages below, one start per
        // click.
        val entries = listOf(R.id.go_blood_detail_iv, R.id.round_layout_second, R.id.round_layout_third, R.id.round_layout_fourth,
                R.id.round_layout_fifth, R.id.round_layout_sixth, R.id.round_layout_seventh, R.id.round_layout_eighth, R.id.round_layout_ninth,
                R.id.round_layout_tenth, R.id.constraint_layout_second, R.id.round_layout_middle)
        val opened = entries.map { daily.findViewById<View>(it).performClick(); startedPage() }
        assertEquals(listOf("BloodSugarRecordActivity", "CustomerHealthReportActivity", "IxdelixCupertinoTitleActivity/RecordFeelListFragment",
                "MedicationRecordMainActivity", "IxdelixCupertinoTitleActivity/RecordMoodListFragment",
                "IxdelixCupertinoTitleActivity/RecordSleepListFragment", "StepActivity", "DayCalorieDetailActivity", "SymptomRecordActivity",
                "UrineKetoneActivity", "FullScreenWebActivity", "BindAndManualEntryActivity"), opened)
    }

    @Test
    fun aMedicationRecordedFromTheDailyDataPageCompletesTheDaysTask() {
        val home = shownTab(openHome("13800000207", "diabetes"))
        secondLevel(rows(grid(home)), "健康日报").first { name(it) == "日报数据" }.performClick()
        val page = Robolectric.buildActivity(IxdelixNoTitleActivity::class.java, waitForStart(IxdelixNoTitleActivity::class.java)).setup().get()
        // This entry of the daily page opens the form for adding a medication record.
        tap(page.supportFragmentManager.fragments.filterIsInstance<DailyDataFragment>().single().requireView().findViewById(R.id.linear_layout_sixth))
        val add = Robolectric.buildActivity(AddMedicationRecordActivity::class.java, waitForStart(AddMedicationRecordActivity::class.java)).setup().get()
        tap(add.findViewById(R.id.add_medication_btn_medicine))
        val choosing = waitForStart(CommonMedicineActivity::class.java)
        // The medicine library is built from the intent the form started, so it can send its
        // choice back.
        val library = Robolectric.buildActivity(CommonMedicineActivity::class.java, choosing).setup().get()
        tap(waitFor("the library's first medicine") {
            library.findViewById<RecyclerView>(R.id.common_medicine_rv).findViewHolderForAdapterPosition(0)?.itemView
        })
        // Robolectric does not pass results between activities by itself; this hands the library's
        // result code and intent to the form as if the library had finished.
        shadowOf(add).receiveResult(choosing, shadowOf(library).resultCode, shadowOf(library).resultIntent)
        add.findViewById<EditText>(R.id.item_medicine_et_amount).setText("1片")
        tap(add.findViewById(R.id.tv_save))
        // Saving finishes the form, so isFinishing means the record was accepted.
        waitUntil("the record kept") { add.isFinishing }
        // The growth value stored in preferences goes from 0 to 1 when the day's medication task
        // is done.
        assertEquals(1, PreferencesUtils.getInt("mine_growth_value", 0)) // the day's medication task done: the growth value
    }

    @Test
    fun theFriendsPageListsTheContactsWhoUseTheAppWithTheirProgress() {
        // The friend is signed in first so the two weights below are recorded as theirs; openHome
        // later signs in a different user.
        storeSignedInUser(backend.base, "13800000205") // a friend in the phone's contacts, who weighed in twice
        // Weighing 70 and then 68.5 gives the loss of 1.5 expected in the friend's row.
        listOf("70", "68.5").forEach { record("api/health_logs/manualAdd.action", "weight" to it) }
        // The friend's number is given with dashes; the list below expects exactly one row out of
        // these two numbers.
        PhoneContacts.numbers = listOf("138-0000-0205", "13912345678")
        // Registered under the contacts authority, so the app's contact queries reach
        // PhoneContacts.
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        // Without this grant the app could not read the contacts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val home = shownTab(openHome("13800000204", "coach"))
        val card = waitFor("the cases card") { home.childFragmentManager.fragments.filterIsInstance<HomeModuleSlimCase>().firstOrNull()?.view }

        withText(card, "减脂好友").performClick()
        val page = Robolectric.buildActivity(IxdelixCupertinoTitleActivity::class.java, waitForStart(IxdelixCupertinoTitleActivity::class.java)).setup().get()
        // Waits until the adapter holds exactly one friend, not just until the list exists.
        val list = waitFor("the friend") { page.findViewById<RecyclerView>(R.id.has_friend_data_show_rv).takeIf { it.adapter?.itemCount == 1 } }
        val row = rows(list).single()
        // The loss column is the 70 − 68.5 = 1.5 of the two records, shown through the app's
        // weight format.
        assertEquals(listOf("用户0205", "1", WeightFormatter.formatWeight(1.5f), "1位好友正在减脂"),
                listOf(R.id.name_text, R.id.date_text, R.id.loss_text).map { row.findViewById<TextView>(it).text.toString() } +
                        page.findViewById<TextView>(R.id.message_text).text.toString())
    }

    @Test
    fun theExpertTeamsDoctorListListsTheDoctors() {
        // Creates two doctor accounts on the backend through its admin route.
        listOf("13800000221", "13800000222").forEach { backendGet(backend.base, "admin/user", mapOf("phone" to it, "type" to "doctor")) }
        val home = shownTab(openHome("13800000220", "diabetes"))
        // The image gets its click listener only once the team data is bound, so tapping earlier
        // would do nothing.
        tap(waitFor("专家团队, bound") { home.childFragmentManager.fragments.filterIsInstance<HomeModuleDiabetesTeamRecommendFragment>().firstOrNull()?.view
                ?.findViewById<View>(R.id.first_image)?.takeIf { it.hasOnClickListeners() } }) // 医生列表
        val page = Robolectric.buildActivity(IxdelixCupertinoTitleActivity::class.java, waitForStart(IxdelixCupertinoTitleActivity::class.java)).setup().get()
        // Waits until both doctors created above are in the adapter.
        val doctors = waitFor("the doctors") { page.findViewById<RecyclerView>(R.id.rv_doctor_list)?.takeIf { it.adapter?.itemCount == 2 } }
        assertEquals(listOf("用户0221", "用户0222"), rows(doctors).map { it.findViewById<TextView>(R.id.name_department_text).text.toString().trim() })
    }

    @Test
    fun theTaskCenterShowsEachTaskInItsOwnRowAndATapOnOneStartsIt() {
        storeSignedInUser(backend.base, "13800000211")
        // Built directly with no intent.
        val page = Robolectric.buildActivity(TaskCenterActivity::class.java).setup().get() // as the home's task bar opens it
        // childCount counts only laid-out rows, so this waits until more than three are shown.
        val list = waitFor("the tasks") { page.findViewById<RecyclerView>(R.id.rv_task).takeIf { it.childCount > 3 } }
        // single also checks that exactly one shown row has this title.
        val ketone = (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<TextView>(R.id.taskTitle).text == "记录尿酮" }
        tap(ketone)
        waitForStart(UrineKetoneAddActivity::class.java)
    }

    @Test
    fun theConsultServiceTileOpensTheConsultPageAlone() {
        storeSignedInUser(backend.base, "13800000212")
        // A bare Activity as host, so no page of the program can start anything on its own.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        clearStarted()
        // A bean built with the same fields as the grid's tile, passed straight to the navigation
        // the tile uses.
        SurveyFunctionsJump.navigate(host, DiabetesFunctionsDomainBean(name = "咨询服务", modulesType = "protogenesis", modulesPicUrlInt = 0)) // the grid's tile
        assertEquals("FullScreenWebActivity", startedPage())
        // After the first start the queue must be empty, so the tile started just one page.
        assertNull(shadowOf(app).nextStartedActivity) // and not the 开发中 page under it
    }

    /** The program opened from its launcher with a stored signed-in user of [type]: the HomePage it starts. */
    private fun openHome(phone: String, type: String = "user"): HomePage {
        // Stores the session before launch, so the splash goes on to the home instead of a sign-in
        // page.
        storeSignedInUser(backend.base, phone, type)
        // Launched with the launcher's action and category, as a tap on the app icon would.
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        // HomePage is built from the intent the splash started, keeping its extras.
        return Robolectric.buildActivity(HomePage::class.java, waitForStart(HomePage::class.java)).setup().get()
    }

    /**
     * The tab fragment placed in the content container and not hidden; singleOrNull keeps waiting
     * while none or more than one is visible.
     */
    private fun shownTab(home: HomePage): Fragment =
            waitFor("a tab") { home.supportFragmentManager.fragments.singleOrNull { it.id == R.id.rl_content && !it.isHidden } }

    /**
     * Waits until the grid's adapter has items, not only until the list exists.
     */
    private fun grid(home: Fragment): RecyclerView = waitFor("the function grid") {
        home.childFragmentManager.fragments.filterIsInstance<HomeModuleDiabetesFunctionsDomainFragment>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.recycle_view)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
    }

    /** Taps the tile named [tile]: the second level it opens, as rows. */
    private fun secondLevel(tiles: List<View>, tile: String): List<View> {
        // Drops earlier starts, so the page built below is the one this tap opened.
        clearStarted()
        tiles.first { name(it) == tile }.performClick()
        val page = Robolectric.buildActivity(IxdelixCupertinoTitleActivity::class.java,
                waitForStart(IxdelixCupertinoTitleActivity::class.java)).setup().get()
        return rows(waitFor("the second level") {
            page.findViewById<RecyclerView>(R.id.rv_survey_functions)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        })
    }

    /** Each row of [list] as its adapter binds it. */
    private fun rows(list: RecyclerView): List<View> {
        // Throws if the list has no adapter.
        val adapter = list.adapter!!
        // Makes and binds a fresh holder for each position instead of reading attached children,
        // so rows scrolled off screen are included; clicks on these views run the listeners the
        // adapter bound.
        return (0 until adapter.itemCount).map { adapter.createViewHolder(list, adapter.getItemViewType(it)).apply { adapter.bindViewHolder(this, it) }.itemView }
    }

    private fun name(tile: View) = tile.findViewById<TextView>(R.id.name_text).text.toString()

    /**
     * Depth-first search for a TextView whose text equals [text]; throws NoSuchElementException
     * when none matches.
     */
    private fun withText(view: View, text: String): View = when {
        view is TextView && view.text.toString() == text -> view
        // Each child is searched under runCatching so a subtree without a match gives null; first
        // takes the match from the earliest child and throws if every child failed.
        view is ViewGroup -> (0 until view.childCount).mapNotNull { runCatching { withText(view.getChildAt(it), text) }.getOrNull() }.first()
        else -> throw NoSuchElementException(text)
    }

    /** A record the signed-in user makes on the backend, as a second device would. */
    private fun record(path: String, vararg params: Pair<String, String>) {
        // Params are joined with "&" after the signed path, so the signed path already carries a
        // query string.
        URL(backend.base + RequestSigner.getInstance().signUrl(path) +
                params.joinToString("") { "&" + it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }).readText()
    }

    private fun clearStarted() {
        // Each call removes one started intent, so the loop ends with the queue empty.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /** The page the last tap started: its activity, and the fragment it hosts. */
    private fun startedPage(): String {
        // Takes the next started intent, waiting until one exists.
        val started = waitFor("a started page") { shadowOf(app).nextStartedActivity }
        // Pages with no fragment extra give null here and get no "/Fragment" suffix, for example
        // "StepActivity".
        val fragment = started.getSerializableExtra(LBaseActivity.FRAGMENT_CLASS) as Class<*>?
        return started.component!!.className.substringAfterLast('.') + (fragment?.let { "/" + it.simpleName } ?: "")
    }
}

/** The phone's contacts as ContactsContract's phone table answers them: one number a row. */
class PhoneContacts : ContentProvider() {
    companion object {
        /**
         * Shared by every instance, so a test sets it before the provider is registered and
         * queries read it afterwards.
         */
        var numbers = listOf<String>()
    }

    /**
     * Ignores the URI, projection, selection and order: every query returns all the numbers in one
     * column.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)).apply { numbers.forEach { addRow(arrayOf(it)) } }

    /**
     * Returning true reports the provider as created.
     */
    override fun onCreate() = true
    /**
     * The remaining operations change nothing: no type, no inserted URI and zero rows deleted or
     * updated.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
