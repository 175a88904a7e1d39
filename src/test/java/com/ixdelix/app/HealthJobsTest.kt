/*
 * Robolectric tests that drive the app's health-record screens against the local backend that
 * BackendRule runs: weigh-ins, the weight list and report, goals, blood pressure, symptoms, urine
 * ketone, circumference, mood, sleep and steps, exam reports and the share pages. Each test first
 * calls signInAsNewUser, which creates a user on the backend, logs in with the SMS code the
 * backend hands out, stores the session and profile in UserConfigProvider and fills the
 * health-record cache. Tests then build activities with Robolectric, capture the intents those
 * activities start with waitForStart, and rebuild them, since Robolectric only records started
 * activities and does not run them. Asynchronous loads are awaited with waitFor or waitUntil,
 * which poll until their lambda gives a non-null value or true. Many tests seed data directly
 * through signed backend URLs (signedCall, addReport, weighByHand, MicroApi) so that only the
 * screen under test goes through the UI.
 */
package com.ixdelix.app

import testsupport.BackendRule
import org.junit.Rule
import testsupport.backendGet
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratavan.android.lib.app.LBaseActivity
import com.dratavan.android.lib.widget.roundview.RoundTextView
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.JsonObject
import com.ixdelix.app.activity.AddSymptomRecordActivity
import com.ixdelix.app.activity.MakeReducePlanActivity
import com.ixdelix.app.activity.ReducePlanResultActivity
import com.ixdelix.app.activity.ManualInputActivity
import com.ixdelix.app.activity.ShareActivity
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.app.suggest.HelpSuggestActivity
import com.ixdelix.app.app.suggest.adapter.SearchResultAdapter
import com.ixdelix.app.app.suggest.SearchActivity
import com.ixdelix.app.web.MockHelpTimeRecordWebActivity
import com.ixdelix.app.web.WebActivity
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import android.view.inputmethod.EditorInfo
import com.ixdelix.app.activity.MedicalExamDetailActivity
import com.ixdelix.app.activity.MedicalReportActivity
import com.ixdelix.app.activity.SymptomRecordActivity
import com.ixdelix.app.activity.UrineKetoneActivity
import com.ixdelix.app.activity.UrineKetoneAddActivity
import com.ixdelix.app.activity.UrineKetoneDetailActivity
import com.ixdelix.app.activity.WeightExperimentActivity
import com.ixdelix.app.activity.WeightRecordActivity
import com.ixdelix.app.activity.bloodPressure.BindAndManualEntryActivity
import com.ixdelix.app.activity.bloodPressure.BloodPressureListActivity
import com.ixdelix.app.activity.bloodPressure.BloodPressureManualEntryActivity
import com.ixdelix.app.activity.circumference.AbdominalCircumferenceActivity
import com.ixdelix.app.activity.circumference.CircumferenceDetailActivity
import com.ixdelix.app.activity.circumference.CircumferenceMangerActivity
import com.ixdelix.app.activity.circumference.CircumferenceShareActivity
import com.ixdelix.dataserviceslibrary.share.sharebianla.view.ForwardingActivity
import server.Stored
import com.ixdelix.app.activity.healthLogData.HealthLogDataFragment
import com.ixdelix.app.activity.healthReport.HealthReportActivity
import com.ixdelix.app.activity.healthReport.HealthReportBriefFragment
import com.ixdelix.app.activity.healthReport.HealthReportManualDescFragment
import com.ixdelix.app.activity.healthReport.ShareHealthReportCompareActivity
import com.ixdelix.app.adapter.UrineKetoneAdapter
import com.ixdelix.app.adapter.WeightRecordListAdapter
import com.ixdelix.app.app.recordmood.RecordMoodListFragment
import com.ixdelix.app.app.recordsleep.RecordSleepListFragment
import com.ixdelix.app.app.recordstep.RecordStepListFragment
import com.ixdelix.app.bean.HealthReportItemBean
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.MoodRecordListItemBean
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.ixdelix.dataserviceslibrary.cache.AppJsonCache
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.domain.UserBean
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.ixdelix.dataserviceslibrary.net.RequestSigner
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.app.HealthRecordsRepository
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.weight.PrinciplesDialog
import testsupport.ScaleLink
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
import testsupport.tap
import testsupport.waitFor
import testsupport.waitUntil
import testsupport.waitForStart
import testsupport.lastToast
import testsupport.shownDialog
import testsupport.storeSignedInUser
import testsupport.countSteps
import java.net.URL
import com.google.gson.JsonParser
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.time.Duration
import java.time.LocalDate

/** The health-record jobs against the backend stand-in: weighing on the scale stand-in, the weight list, the report, blood pressure. */
@RunWith(RobolectricTestRunner::class)
class HealthJobsTest {
    /**
     * The rule owns the backend that every call here reaches; base and app are getters, so they
     * are read again on each use instead of being captured when the test object is built.
     */
    @get:Rule val backend = BackendRule()
    private val base get() = backend.base
    private val app get() = RuntimeEnvironment.getApplication()

    // ---- weigh on the scale, see the report and the weight list ----


    @Test
    fun twoWeighInsOnTheScaleOpenTheReportAndAppearInTheWeightList() {
        // Bluetooth LE is declared as a system feature and the adapter shadow is enabled, so the
        // weigh screen finds a usable adapter; the scale is a remote device on that adapter with a
        // name set, and ScaleLink.weighIn later passes readings through it.
        signInAsNewUser("13900000031")
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        val scale = adapter.getRemoteDevice("C4:7C:8D:6A:12:34")
        shadowOf(scale).setName("IXDELIX")

        // the weight record page, empty at first: "record weight" opens the weigh screen
        val records = Robolectric.buildActivity(WeightRecordActivity::class.java).setup()
        // The lambda stays null until the recycler has its WeightRecordListAdapter and that
        // adapter holds no rows, so the wait ends only on a loaded, empty list; it then returns
        // the empty view, whose tip text opens the weigh screen.
        val empty = waitFor("the empty weight list") { weightList(records.get())?.takeIf { it.data.isEmpty() }?.emptyView }
        empty.findViewById<View>(R.id.text_tip).performClick()

        // The first weigh-in passes scan as true and the second passes false; the returned intent
        // is the one the weigh page fired for HealthReportActivity, which is then built as a real
        // activity.
        val report = weighIn(waitForStart(WeightExperimentActivity::class.java), adapter, scale, 0x1B, 0x58, true) // 70.00 kg
        val reportPage = Robolectric.buildActivity(HealthReportActivity::class.java, report).setup().get()
        // The expected text comes from WeightFormatter rather than a fixed string, so the check
        // follows whatever unit the formatter applies.
        val shown = WeightFormatter.formatWeight(70f)
        waitFor("the report to show $shown") { texts(reportPage.window.decorView).takeIf { t -> t.any { it.contains(shown) } } }
        // each data row's hint shows its level's colour
        val hint = waitFor("a data row") { reportPage.findViewById<RoundTextView>(R.id.hit) }
        // The row's bean sits in the tag of the hint's parent; the hint's text must equal the
        // bean's hint, and the round view's background colour must be the colour resource named by
        // getHintColor, resolved through ContextCompat.
        val row = (hint.parent as View).tag as HealthReportItemBean
        assertEquals(hint.text, row.hint)
        assertEquals(ContextCompat.getColor(app, row.getHintColor()), hint.delegate.backgroundColor)

        // The second report intent is not used: this weigh-in only needs to add a row to the list.
        weighIn(Intent(app, WeightExperimentActivity::class.java), adapter, scale, 0x1B, 0x30, false) // 69.60 kg, the known scale

        val again = Robolectric.buildActivity(WeightRecordActivity::class.java).setup()
        // A fresh WeightRecordActivity loads the list again from the backend; the expected order
        // puts 69.6 before 70.0, so the newest weigh-in comes first.
        val logs = waitFor("both weigh-ins in the list") { weightList(again.get())?.data?.takeIf { it.size == 2 } }
        assertEquals(listOf("69.6", "70.0"), logs.map { it.weight })

        // the curve: a point a day this week, today's the newest weigh-in
        again.get().findViewById<View>(R.id.btn_bight).performClick()
        val week = waitFor("the week's curve") { again.get().findViewById<LineChart>(R.id.week_chart)?.data?.getDataSetByIndex(0) }
        assertEquals(69.6f, week.getEntryForIndex(week.entryCount - 1).y)

        // the home dashboard's report card: the newest weigh-in
        val card = HealthReportBriefFragment()
        // The fragment is hosted in a bare AppCompatActivity and added with commitNow, so its view
        // exists at once; the wait then holds until the weight field has text from the loaded
        // records.
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().supportFragmentManager.beginTransaction()
                .add(android.R.id.content, card).commitNow()
        val weight = waitFor("the report card") {
            card.view?.findViewById<TextView>(R.id.tv_report_brief_weight_value)?.text?.toString()?.takeIf { it.isNotEmpty() }
        }
        assertEquals(WeightFormatter.formatWeightString("69.6"), weight)
    }

    /** One weigh-in through the scale stand-in ([ScaleLink.weighIn]); returns the report intent. */
    private fun weighIn(intent: Intent, adapter: BluetoothAdapter, scale: BluetoothDevice, high: Int, low: Int, scan: Boolean): Intent {
        val page = ScaleLink.weighIn(intent, adapter, scale, high, low, scan)
        val report = waitForStart(HealthReportActivity::class.java)
        assertEquals(true, page.get().isFinishing)
        page.pause().stop().destroy()
        return report
    }




    /**
     * The safe cast and null-safe lookup give null while the recycler or its adapter is not yet in
     * place, which lets the waits around it keep polling instead of throwing.
     */
    private fun weightList(page: Activity): WeightRecordListAdapter? =
            page.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? WeightRecordListAdapter

    // ---- a weight entered by hand, checked against the user's range ----

    @Test
    fun aWeightEnteredByHandOutsideTheRangeIsRefusedAndOneInsideIsListed() {
        signInAsNewUser("13900000034")
        val records = Robolectric.buildActivity(WeightRecordActivity::class.java).setup()
        val empty = waitFor("the empty weight list") { weightList(records.get())?.takeIf { it.data.isEmpty() }?.emptyView }
        empty.findViewById<View>(R.id.text_tip).performClick()
        // The weigh screen and then the manual page are each rebuilt from the intent their opener
        // started; the selected-weight text is empty until the default weight is set, hence the
        // wait.
        val weigh = Robolectric.buildActivity(WeightExperimentActivity::class.java, waitForStart(WeightExperimentActivity::class.java)).setup().get()
        weigh.findViewById<View>(R.id.btn_manual_input).performClick()
        val manual = Robolectric.buildActivity(ManualInputActivity::class.java, waitForStart(ManualInputActivity::class.java)).setup().get()
        val selected = manual.findViewById<TextView>(R.id.tv_selected_weight)
        waitFor("the default weight") { selected.text.toString().takeIf { it.isNotEmpty() } }

        // The save reads this TextView, so setting its text stands for turning the wheel to that
        // value.
        selected.text = "180.0" // what the wheel shows once turned
        manual.findViewById<View>(R.id.btn_add_weight).performClick()
        idle()
        // The refused weight leaves a toast naming the allowed range for the profile stored at
        // sign-in, and the manual page stays open.
        assertEquals("体重范围在28.9~173.4kg，请重新设置体重", lastToast()) // 170 cm
        assertFalse(manual.isFinishing)

        selected.text = "68.5"
        manual.findViewById<View>(R.id.btn_add_weight).performClick()
        // An in-range weight both opens the report and finishes the manual page.
        val report = Robolectric.buildActivity(HealthReportActivity::class.java, waitForStart(HealthReportActivity::class.java)).setup().get()
        assertEquals(true, manual.isFinishing)
        val shown = WeightFormatter.formatWeight(68.5f)
        waitFor("the report to show $shown") { texts(report.window.decorView).takeIf { shown in it } }
        // the score and body age that the backend reckons for a weight by hand; 数据说明 opens the notes on such data
        val score = report.findViewById<TextView>(R.id.percent).text.toString()
        val age = report.findViewById<TextView>(R.id.m_number).text.toString()
        assertTrue("$score, $age", Regex("\\d+").matches(score) && Regex("\\d+岁").matches(age))
        // The wait also needs the text's layout, because the touch below is placed through that
        // layout.
        val note = waitFor("the note on data by hand") { report.findViewById<TextView>(R.id.vv_result_time_unit).takeIf { it.text.endsWith("数据说明") && it.layout != null } }
        // The touch point is the window position of the character two before the end of the text:
        // the view's window location, plus its left padding, plus that character's horizontal
        // offset, and vertically the middle of its line; the down and up events go to the decor
        // view, so the touch is routed as a real tap would be.
        val at = IntArray(2).also { note.getLocationInWindow(it) }
        val line = note.layout.getLineForOffset(note.text.length - 2)
        val x = at[0] + note.totalPaddingLeft + note.layout.getPrimaryHorizontal(note.text.length - 2)
        val y = at[1] + note.totalPaddingTop + (note.layout.getLineTop(line) + note.layout.getLineBottom(line)) / 2f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) report.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        // The notes page is the generic title activity, and the fragment it hosts is named by the
        // FRAGMENT_CLASS extra, which must be HealthReportManualDescFragment.
        assertEquals(HealthReportManualDescFragment::class.java, waitForStart(IxdelixCupertinoTitleActivity::class.java).getSerializableExtra(LBaseActivity.FRAGMENT_CLASS))

        val again = Robolectric.buildActivity(WeightRecordActivity::class.java).setup()
        val logs = waitFor("the weight in the list") { weightList(again.get())?.data?.takeIf { it.isNotEmpty() } }
        // Each row is compared as its weight string paired with its isBodivis flag, so the single
        // hand-entered weight must come with that flag true.
        assertEquals(listOf("68.5" to true), logs.map { it.weight to it.isBodivis })
    }

    @Test
    fun theReportOpenedFromTheHomeCardShowsTheScaleAdsTitleAboveItsText() {
        signInAsNewUser("13900000093")
        // The weight is added straight through the signed backend URL, so the home card has data
        // without going through the weigh screens.
        URL(base + RequestSigner.getInstance().signUrl("api/health_logs/manualAdd.action") + "&weight=66.5").readText()
        val card = HealthReportBriefFragment()
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().supportFragmentManager.beginTransaction()
                .add(android.R.id.content, card).commitNow()
        waitUntil("the report card") { card.view?.findViewById<TextView>(R.id.tv_report_brief_weight_value)?.text?.isNotEmpty() == true }
        // The class the card starts is read from the started intent's component and built by
        // reflection, so the check does not depend on which activity class the card picks for the
        // report.
        card.requireView().findViewById<View>(R.id.tv_report_brief_obesity_level_value).performClick()
        val started = waitFor("the report") { shadowOf(app).nextStartedActivity }
        @Suppress("UNCHECKED_CAST")
        val report = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<Activity>, started).setup().get()
        val title = waitFor("the scale ad") { report.findViewById<TextView>(R.id.ad_title_tv)?.takeIf { it.text.isNotEmpty() } }
        // The ad's title and text are compared together and in that order.
        assertEquals(listOf("变啦体脂秤", "一次上秤，20 项身体数据"), listOf(title.text.toString(), report.findViewById<TextView>(R.id.ad_text_tv).text.toString()))
    }

    // ---- a goal set from the weight list's head, then reached ----

    @Test
    fun aGoalSetFromTheWeightListIsShownAndReachingItShowsSuccess() {
        signInAsNewUser("13900000038")
        weighByHand(68.5f)
        val records = Robolectric.buildActivity(WeightRecordActivity::class.java).setup().get()
        // With no goal yet, the list's head shows the no-target hint once it has loaded.
        val hint = waitFor("the list's head") { records.findViewById<TextView>(R.id.tv_setting_hint)?.takeIf { it.text.isNotEmpty() } }
        assertEquals("未设置目标体重", hint.text.toString())
        records.findViewById<View>(R.id.tv_make_plan).performClick()
        val plan = Robolectric.buildActivity(MakeReducePlanActivity::class.java, waitForStart(MakeReducePlanActivity::class.java)).setup().get()
        // The plan page saves what this TextView shows, so setting it with WeightFormatter's
        // output stands for turning the wheel to 66 kg.
        plan.findViewById<TextView>(R.id.tv_current_weight).text = WeightFormatter.formatWeight(66f) // what the wheel shows once turned
        plan.findViewById<View>(R.id.btn_save).performClick()
        waitUntil("the goal to be saved") { plan.isFinishing }
        // The hint was taken from the first records page, so this wait holds only if that page
        // updates itself after the goal is saved, without being rebuilt.
        waitUntil("the head to show the goal") { hint.text.toString() == "目标体重" }
        assertEquals(WeightFormatter.formatStringWithUnit("66.0"), records.findViewById<TextView>(R.id.tv_target_weight).text.toString())

        // 65.8 kg is below the 66 kg goal, so this weigh-in reaches it; a fresh records page then
        // shows the new-goal hint and makes tv_1 visible.
        weighByHand(65.8f)
        val again = Robolectric.buildActivity(WeightRecordActivity::class.java).setup().get()
        waitFor("the goal reached") { again.findViewById<TextView>(R.id.tv_setting_hint)?.takeIf { it.text.toString() == "设置新目标" } }
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.tv_1).visibility)
        again.findViewById<View>(R.id.tv_function).performClick() // the plan's result page shows it finished
        // On the result page of a finished plan the target-weight block is gone, the plan button
        // offers a new goal, and the completion text is shown.
        val result = Robolectric.buildActivity(ReducePlanResultActivity::class.java, waitForStart(ReducePlanResultActivity::class.java)).setup().get()
        waitUntil("the finished plan") { result.findViewById<TextView>(R.id.tv_make_plan).text.toString() == "制定目标" }
        assertEquals(View.GONE, result.findViewById<View>(R.id.ll_target_weight).visibility)
        result.findViewById<TextView>(R.id.tv_plan_complete).apply { assertTrue(isShown); assertEquals("完成减脂目标", text.toString()) }
    }

    @Test
    fun theGoalPageOfAUserWhoHasNotWeighedShowsTheWheelsWeightNotZero() {
        signInAsNewUser("13900000091") // no weight in the health records yet
        // intentTo is given a bare Activity as its context; its started intent is caught and
        // rebuilt as the plan page.
        MakeReducePlanActivity.intentTo(Robolectric.buildActivity(Activity::class.java).setup().get())
        val plan = Robolectric.buildActivity(MakeReducePlanActivity::class.java, waitForStart(MakeReducePlanActivity::class.java)).setup().get()
        // the wheel starts at its least weight, 20 kg: the current weight shows that, not 0.0
        assertEquals(WeightFormatter.formatWeight(20f).toFloat(), plan.findViewById<TextView>(R.id.tv_current_weight).text.toString().toFloat())
    }

    @Test
    fun healthRecordsReadWithNoneCachedOnThePhoneComeFromTheBackend() {
        signInAsNewUser("13900000096")
        // With the cache cleared, the read passed false still has to return records, and the phone
        // number in them shows they are this user's.
        AppJsonCache.healthRecordsInfo = null // none cached yet, as on a first run
        val records = RepositoryFactory.usrRepository.getUserHealthRecords(false).blockingFirst()
        assertEquals("13900000096", records.healthData.phoneNumber)
    }

    /** A weight entered by hand through the app's call, then read back into the phone's health records. */
    private fun weighByHand(kg: Float) {
        // The JSON body is built by hand and sent through the app's own API client; the following
        // read passed true refreshes the cached records, so screens that read the cache see the
        // new weight.
        IxdelixApi.NetApi.Factory.getApi().addManualHealthRecordInfo(RetrofitClient.toRequestBody("""{"weight":$kg}""")).blockingFirst()
        RepositoryFactory.usrRepository.getUserHealthRecords(true).blockingFirst()
    }

    // ---- the smart assistant's answers and its search ----

    @Test
    fun theSmartAssistantShowsItsAnswersAndFindsOnesByKeyword() {
        signInAsNewUser("13900000039")
        // The isHelper extra is set to true, as when the page is opened from the team card.
        val assistant = Robolectric.buildActivity(HelpSuggestActivity::class.java, Intent(app, HelpSuggestActivity::class.java)
                .putExtra("isHelper", true)).setup().get() // as the diabetes team card opens it
        val classes = waitFor("the assistant's answers") { assistant.findViewById<ViewGroup>(R.id.ll_suggest_container).takeIf { it.childCount > 0 } }
        val first = classes.getChildAt(0) // a class, titled, over its answers
        // The first child of the container is a class whose own title and whose first question's
        // title are checked in one list.
        assertEquals(listOf("体脂秤使用", "上秤没有数据怎么办"), listOf(first, first.findViewById<ViewGroup>(R.id.items_container).getChildAt(0))
                .map { it.findViewById<TextView>(R.id.title_text).text.toString() })
        // Each question of the first two classes is tapped in turn, and each tap must start the
        // web page; the extra_id values of all those pages are collected.
        val opened = (0..1).flatMap { c -> // two classes' questions: a tap on each, in the window, opens its answer
            val questions = classes.getChildAt(c).findViewById<ViewGroup>(R.id.items_container)
            (0 until questions.childCount).map { q ->
                tap(questions.getChildAt(q))
                waitForStart(MockHelpTimeRecordWebActivity::class.java).getStringExtra("extra_id")
            }
        }
        // Four distinct ids means the taps opened four different answers, so a tap that opened an
        // earlier answer again would fail here.
        assertEquals(4, opened.toSet().size)
        tap(assistant.findViewById(R.id.btn_search_btn))
        val search = Robolectric.buildActivity(SearchActivity::class.java, waitForStart(SearchActivity::class.java)).setup().get()
        // The query is typed, then onEditorAction with IME_ACTION_SEARCH acts like pressing search
        // on the keyboard.
        search.findViewById<EditText>(R.id.et_search_btn).apply { setText("减脂") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("搜索到2条内容", waitFor("the search's results") { search.findViewById<TextView>(R.id.tv_search_result_title) }.text.toString())
        // childCount counts laid-out rows, so this waits until both results are on screen and not
        // only in the adapter.
        val list = waitFor("both answers") { search.findViewById<RecyclerView>(R.id.rv_search_result_list)?.takeIf { it.childCount == 2 } }
        tap(list.getChildAt(1)) // each found answer has its row
        // The second row's page has to carry the id of the adapter's second item, which ties each
        // row to its own data.
        assertEquals("${(list.adapter as SearchResultAdapter).data[1].id}",
                waitForStart(MockHelpTimeRecordWebActivity::class.java).getStringExtra("extra_id"))
    }

    // ---- the weight record's calendar tab, the exam reports' guide, list and deletion ----

    @Test
    fun theCalendarTabShowsTodaysWeighInAndTheExamReportsShowTheirGuideListAndDeletion() {
        signInAsNewUser("13900000035")
        // One weight is added on the backend first, so the calendar has a weigh-in today.
        URL(base + RequestSigner.getInstance().signUrl("api/health_logs/manualAdd.action") + "&weight=64.5").readText()
        val records = Robolectric.buildActivity(WeightRecordActivity::class.java).setup().get()
        records.findViewById<View>(R.id.btn_calendar).performClick()
        val calendar = waitFor("the calendar tab") {
            // The calendar tab is the HealthLogDataFragment among the activity's fragments whose
            // view has been created.
            records.supportFragmentManager.fragments.filterIsInstance<HealthLogDataFragment>().firstOrNull { it.view != null }
        }
        val today = calendar.requireView().findViewById<TextView>(R.id.tv_function)
        assertEquals("今天", today.text.toString())
        today.performClick()
        // Clicking the today label loads that day, and its adapter must then hold the one
        // weigh-in.
        waitUntil("today's weigh-in") { calendar.mAdapter.data.size == 1 }

        val reports = Robolectric.buildActivity(MedicalReportActivity::class.java).setup().get()
        reports.findViewById<View>(R.id.medical_report_add_report_).performClick() // no report yet: add one
        val form = Robolectric.buildActivity(MedicalExamDetailActivity::class.java, waitForStart(MedicalExamDetailActivity::class.java)).setup().get()
        // Opening the form shows the PrinciplesDialog guide; the waits hold until its document
        // text is loaded and the scroll view's child has a measured height, because the button's
        // enabled state is checked only after that.
        val guide = shownDialog("the guide") { it is PrinciplesDialog }
        waitUntil("the guide's page") { guide.findViewById<TextView>(R.id.tv_doc).text.contains("体检须知") }
        waitUntil("the guide laid out") { guide.findViewById<ViewGroup>(R.id.scrollView).getChildAt(0).height > 0 }
        guide.findViewById<Button>(R.id.button).apply { assertTrue(isEnabled) }.performClick() // 确定: the page is shorter than its box
        // Confirming the guide closes it and leaves the form open.
        assertFalse(guide.isShowing)
        assertFalse(form.isFinishing)

        // Both reports go straight to the backend through addReport, in this order, so the list's
        // expected order can be checked.
        for (hospital in listOf("市一医院", "市二医院")) addReport(hospital) // two reports saved: the list shows both, and deletes one
        val list = Robolectric.buildActivity(MedicalReportActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.recycler_view)
        // The count includes the footer row, so three means two reports; the wait also needs row 1
        // bound before rows are read.
        waitUntil("both reports") { list.adapter!!.itemCount == 3 && list.findViewHolderForAdapterPosition(1) != null } // and the footer
        // The report added second is listed first, so the list runs newest first.
        assertEquals(listOf("市二医院", "市一医院"), (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_hospital_name).text.toString() })
        // texts collects every TextView under the root, so the load-failure message must be absent
        // from the whole page.
        assertFalse(texts(list.rootView).contains("加载失败，点击重试"))
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_delete).performClick()
        // The prompt is the shown dialog with a buttonLayout, and its last button is the one
        // clicked to confirm.
        shownDialog("the delete prompt") { it.findViewById<ViewGroup>(R.id.buttonLayout) != null }.findViewById<ViewGroup>(R.id.buttonLayout)
                .let { it.getChildAt(it.childCount - 1).performClick() } // 确定
        // After the deletion the count drops to two, one report and the footer, and the success
        // toast has been shown.
        waitUntil("the report deleted") { list.adapter!!.itemCount == 2 && lastToast() == "删除成功" }
        // The remaining row's swipe_menu has to be laid out with a width before its layout is
        // checked.
        val row = waitFor("the row left") { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<ViewGroup>(R.id.swipe_menu)?.takeIf { it.width > 0 } }
        // Each pass lays the row out again and lets the looper run 100 ms; after each one the
        // child drawn at position 1 of the drawing order must be shadow_frame_layout, and the
        // delete button's right edge must equal the row's width.
        repeat(2) { // laid out again and again, the row lies over its 删除, which keeps to its right
            row.requestLayout(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            assertEquals(listOf(R.id.shadow_frame_layout, row.width), listOf(row.getChildAt(row.getChildDrawingOrder(1)).id, row.findViewById<View>(R.id.tv_delete).right))
        }
        // The backend's own list must hold a single report, so the deletion reached the server and
        // did not only change the adapter.
        assertEquals(1, JsonParser.parseString(signedCall("api/physical/loadPhysicalReports.action", "pageNo=1")).asJsonObject["physicalReports"].asJsonArray.size())
    }

    /** An exam report with one picture, sent as the report form sends it. */
    private fun addReport(hospital: String) {
        // The multipart form carries the hospital name, the current time in milliseconds as the
        // test date, and a three-byte picture part.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("hospitalName", hospital)
                .addFormDataPart("testDate", System.currentTimeMillis().toString())
                .addFormDataPart("physicalReportImage", "report.jpg", byteArrayOf(1, 2, 3).toRequestBody()).build()
        // A new OkHttpClient posts to the signed URL, and the response is closed at once, which
        // frees its connection; its body is not read.
        OkHttpClient().newCall(Request.Builder().url(base + RequestSigner.getInstance().signUrl("api/physical/addPhysicalTestReport.action"))
                .post(body).build()).execute().close()
    }

    // ---- blood pressure entered by hand, then listed ----

    @Test
    fun aBloodPressureEnteredByHandIsCheckedSavedAndListed() {
        signInAsNewUser("13900000032")
        val hub = Robolectric.buildActivity(BindAndManualEntryActivity::class.java).setup().get()
        // The manual-entry link is tapped only after it is shown, since tap works through the
        // window.
        tap(waitFor("the hub's 手动录入") { hub.findViewById<View>(R.id.manual_entry_tv).takeIf { it.isShown } })
        val entry = Robolectric.buildActivity(BloodPressureManualEntryActivity::class.java,
                waitForStart(BloodPressureManualEntryActivity::class.java)).setup().get()
        // A systolic value of 300 is refused with a toast and the page stays open; the diastolic
        // and heart-rate fields keep 80 and 72, so only the systolic value is typed again.
        entry.findViewById<EditText>(R.id.systolic_pressure_high_pressure_et).setText("300")
        entry.findViewById<EditText>(R.id.diastolic_blood_pressure_low_pressure_et).setText("80")
        entry.findViewById<EditText>(R.id.heart_rate_et).setText("72")
        entry.findViewById<View>(R.id.save_tv).performClick()
        idle()
        assertEquals("收缩压已超出限制范围", lastToast())
        assertFalse(entry.isFinishing)

        entry.findViewById<EditText>(R.id.systolic_pressure_high_pressure_et).setText("120")
        entry.findViewById<View>(R.id.save_tv).performClick()
        waitUntil("the reading to be saved") { entry.isFinishing }

        // The history link is on the hub page built at the start, which is still alive after the
        // entry page finished.
        tap(hub.findViewById(R.id.top_tight_tv)) // 历史记录
        val list = Robolectric.buildActivity(BloodPressureListActivity::class.java,
                waitForStart(BloodPressureListActivity::class.java)).setup().get()
        val rows = waitFor("the reading in the list") { list.mAdapter.dataList.takeIf { it.isNotEmpty() } }
        // Each row is reduced to its systolic, diastolic and pulse values, and there must be just
        // the one saved reading.
        assertEquals(listOf(Triple("120", "80", "72")), rows.map { Triple(it.sbp, it.dbp, it.pulse_rate) })
    }

    // ---- a symptom recorded and listed ----

    @Test
    fun aSymptomIsRequiredThenRecordedAndListed() {
        signInAsNewUser("13900000033")
        val records = Robolectric.buildActivity(SymptomRecordActivity::class.java).setup().get()
        // Running the main looper lets the empty list load, so the no-data button is shown when
        // checked.
        idle()
        assertTrue(records.findViewById<View>(R.id.no_data_button).isShown) // no record yet
        records.findViewById<View>(R.id.no_data_button).performClick()
        val add = Robolectric.buildActivity(AddSymptomRecordActivity::class.java,
                waitForStart(AddSymptomRecordActivity::class.java)).setup().get()
        // Saving with no symptom chosen gives a toast and keeps the add page open.
        add.findViewById<View>(R.id.save_tv).performClick()
        idle()
        assertEquals("请选择症状再保存", lastToast())
        assertFalse(add.isFinishing)

        val grid = add.findViewById<RecyclerView>(R.id.select_tag_rv)
        // The tag grid must have laid out all eight tags before one can be tapped through the
        // window.
        waitUntil("the eight symptoms laid out") { grid.childCount == 8 }
        tap(grid.getChildAt(7)) // 发烧, the last
        add.findViewById<EditText>(R.id.no_find_tag_input_suggest_et).setText("腰疼")
        // The chosen tag and the typed text are saved together, and the list shows them joined
        // with a comma, tag first.
        add.findViewById<View>(R.id.save_tv).performClick()
        waitUntil("the symptom to be saved") { add.isFinishing }

        val again = Robolectric.buildActivity(SymptomRecordActivity::class.java).setup().get()
        val rows = waitFor("the symptom in the list") { again.mAdapter.dataList.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("发烧,腰疼"), rows.map { it.symptoms })
        // With a record, the list is shown and the no-data button is hidden.
        assertEquals(listOf(true, false), listOf(R.id.symptom_record_rv, R.id.no_data_button).map { again.findViewById<View>(it).isShown })
    }

    @Test
    fun aSymptomRemovedOnAnotherPhoneLeavesTheListOnRefresh() {
        signInAsNewUser("13900000092")
        // The symptom is added through MicroApi directly, so the list opens with one row.
        MicroApi.getApi().addUserSymptoms(hashMapOf<String, Any>("created" to "2024-05-01 08:00:00", "remark" to "", "symptoms" to "发烧")).blockingFirst()
        val records = Robolectric.buildActivity(SymptomRecordActivity::class.java).setup().get()
        val row = waitFor("the symptom in the list") { records.mAdapter.dataList.firstOrNull() }
        // The row is deleted on the backend by its id, while the page still shows it.
        MicroApi.getApi().deleteUserSymptoms(row.id).blockingFirst() // removed on another phone
        val refresh = records.findViewById<SmartRefreshLayout>(R.id.refresh_container)
        // autoRefresh returns true when it starts a refresh; the wait then needs both an empty
        // list and the refresh to have ended, so the list is checked after the reload and not
        // before it.
        assertTrue(refresh.autoRefresh())
        waitUntil("the refresh to empty the list") { records.mAdapter.dataList.isEmpty() && !refresh.isRefreshing }
        assertTrue(records.findViewById<View>(R.id.no_data_button).isShown)
    }

    // ---- a urine-ketone result recorded and listed ----

    @Test
    fun aKetoneResultIsRequiredThenRecordedAndListed() {
        signInAsNewUser("13900000035")
        val records = Robolectric.buildActivity(UrineKetoneActivity::class.java).setup().get()
        idle()
        records.findViewById<View>(R.id.btn_add_urine_ketone_record_).performClick()
        val add = Robolectric.buildActivity(UrineKetoneAddActivity::class.java,
                waitForStart(UrineKetoneAddActivity::class.java)).setup().get()
        // The help icon opens a WebActivity whose title extra names the ketone guide.
        tap(add.findViewById(R.id.iv_help)) // the ketone guide
        assertEquals("尿酮小知识", waitForStart(WebActivity::class.java).getStringExtra("extra_title"))
        add.findViewById<View>(R.id.iv_urine_submit).performClick()
        idle()
        // Submitting with no level chosen gives the string-resource toast and keeps the page open.
        assertEquals(app.getString(R.string.please_slect_result), lastToast())
        assertFalse(add.isFinishing)

        add.findViewById<View>(R.id.ll_urine_level2).performClick() // "+", value 1
        // A chosen level saves the result, opens its detail page and finishes the add page.
        add.findViewById<View>(R.id.iv_urine_submit).performClick()
        waitForStart(UrineKetoneDetailActivity::class.java)
        assertEquals(true, add.isFinishing)

        val again = Robolectric.buildActivity(UrineKetoneActivity::class.java).setup().get()
        val rows = waitFor("the result in the list") {
            (again.findViewById<RecyclerView>(R.id.rv_urine_log).adapter as UrineKetoneAdapter).getDataList().takeIf { it.isNotEmpty() }
        }
        // The list's only row must hold ketoneValue 1.
        assertEquals(listOf(1), rows.map { it.ketoneValue })
    }

    @Test
    fun aHighKetoneResultsDetailShowsItsAdvice() {
        signInAsNewUser("13900000041")
        // A result with ketoneValue 3 is saved through the signed URL, and its id is read from the
        // ketoneLogs object in the response and passed to the detail page as an int extra.
        val saved = JsonParser.parseString(signedCall("api/ketonelogs/save.action", "ketoneValue=3")).asJsonObject
        val detail = Robolectric.buildActivity(UrineKetoneDetailActivity::class.java, Intent(app, UrineKetoneDetailActivity::class.java)
                .putExtra("urine_ketone_log_id", saved["ketoneLogs"].asJsonObject["id"].asInt)).setup().get()
        // The advice text must match exactly once the detail has loaded.
        waitUntil("the advice") { detail.findViewById<TextView>(R.id.encyclopedia_tips_tv).text.toString() == "尿酮偏高，请多喝水并减少运动强度" }
    }

    // ---- waist and hip chosen on the ruler, saved and shown (the list page stops at its empty colours, Color.parseColor("")) ----

    @Test
    @Config(qualifiers = "h640dp") // a phone's height: the share page's list, below its chart, has room for its rows
    fun threeCircumferencesAreChosenSavedShownAndListedWithTheirValuesAndDates() {
        signInAsNewUser("13900000036")
        fun list() = Robolectric.buildActivity(CircumferenceMangerActivity::class.java, Intent(app, CircumferenceMangerActivity::class.java)
                .putExtra("user_id", "")).setup().get() // as the entry's list button opens it
        idle()
        // The entry page's right button opens the record list; the page it started is rebuilt and
        // has to show only its empty state.
        tap(Robolectric.buildActivity(AbdominalCircumferenceActivity::class.java).setup().get().findViewById(R.id.tv_right_btn)) // 历史记录
        val empty = Robolectric.buildActivity(CircumferenceMangerActivity::class.java, waitForStart(CircumferenceMangerActivity::class.java)).setup().get()
        waitUntil("the empty state alone") {
            empty.findViewById<View>(R.id.no_data_text_tv).isShown && !empty.findViewById<View>(R.id.circumference_rv).isShown
        }
        // Three entries are saved, each on a new entry page, with each ruler dialog confirmed at
        // its starting value; confirm stays disabled until the hip is chosen as well.
        repeat(3) {
            val entry = Robolectric.buildActivity(AbdominalCircumferenceActivity::class.java).setup().get() // as the chat's record card opens it
            val confirm = entry.findViewById<View>(R.id.confirm_btn)
            entry.findViewById<View>(R.id.waist_circumference_container).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick() // the ruler's start, 80.1 cm
            assertFalse(confirm.isEnabled) // the hip is still to choose
            entry.findViewById<View>(R.id.hip_circumference_container).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick() // 85.1 cm
            confirm.performClick()

            val detail = Robolectric.buildActivity(CircumferenceDetailActivity::class.java,
                    waitForStart(CircumferenceDetailActivity::class.java)).setup().get()
            // The detail page must show both saved values, and the entry page must have finished
            // itself.
            waitFor("the saved values") { texts(detail.window.decorView).takeIf { it.containsAll(listOf("80.1", "85.1")) } }
            assertEquals(true, entry.isFinishing)
        }

        val list = list()
        val rows = list.findViewById<RecyclerView>(R.id.circumference_rv)
        // The wait first needs three records in the adapter, then three rows laid out with a
        // height, so the checks below run on a filled list.
        waitFor("the records in the list") { rows.adapter?.itemCount?.takeIf { it == 3 } }
        waitUntil("the rows on screen") { rows.childCount == 3 && (0 until 3).all { rows.getChildAt(it).height > 0 } }
        assertFalse(list.findViewById<View>(R.id.no_data_text_tv).isShown)
        for (i in 0 until 3) {
            @Suppress("UNCHECKED_CAST") val adapter = rows.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            // A fresh view holder is created and bound for each position, so every position's
            // binding is checked whatever rows the recycler keeps on screen.
            val row = adapter.createViewHolder(rows, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
            assertEquals("80.1", row.findViewById<TextView>(R.id.waist_abdomen_line_text).text.toString())
            assertEquals("85.1", row.findViewById<TextView>(R.id.hipline_text).text.toString())
            assertTrue(row.findViewById<TextView>(R.id.created_text).text.isNotEmpty())
        }
        // made on three days (as days pass): the list's share page takes the three, and its sheet's 社区 forwards their picture
        Stored.list(backend.server, UserConfigProvider.get().userId.toInt(), "dimension")
                .forEachIndexed { i, d -> d.addProperty("created", "${LocalDate.now().minusDays(i.toLong())} 08:00:00") }
        // The list's right button opens the share page; each of its three rows is selected with
        // its checkbox, then sharing and the community button of the share sheet must start
        // ForwardingActivity.
        tap(list.findViewById(R.id.iv_right_btn))
        val share = Robolectric.buildActivity(CircumferenceShareActivity::class.java, waitForStart(CircumferenceShareActivity::class.java)).setup().get()
        val picks = share.findViewById<RecyclerView>(R.id.circumference_rv)
        waitUntil("the three to choose") { picks.childCount == 3 }
        for (i in 0 until 3) tap(picks.getChildAt(i).findViewById(R.id.select_circumference_cb))
        tap(share.findViewById(R.id.share_btn))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_share_community))
        waitForStart(ForwardingActivity::class.java)
    }

    // ---- a mood logged, then listed ----

    @Test
    fun aMoodIsRequiredThenLoggedAndListed() {
        signInAsNewUser("13900000037")
        // The mood list is a fragment hosted in the generic title activity, named by the
        // FRAGMENT_CLASS extra.
        val list = Robolectric.buildActivity(IxdelixCupertinoTitleActivity::class.java, Intent(app, IxdelixCupertinoTitleActivity::class.java)
                .putExtra(LBaseActivity.FRAGMENT_CLASS, RecordMoodListFragment::class.java)).setup().get() // RecordMoodListFragment.launch
        idle()
        list.findViewById<View>(R.id.btn_add_new).performClick()
        val edit = Robolectric.buildActivity(IxdelixCupertinoTitleActivity::class.java,
                waitForStart(IxdelixCupertinoTitleActivity::class.java)).setup().get()
        edit.findViewById<View>(R.id.btn_upload).performClick()
        idle()
        // Uploading with neither a mood nor text gives the toast and keeps the edit page open.
        assertEquals("请选择情绪，或者记录情绪", lastToast())
        assertFalse(edit.isFinishing)

        edit.findViewById<EditText>(R.id.et_other_record).setText("心情平稳")
        // Text alone is enough to save the mood, after which the edit page finishes.
        edit.findViewById<View>(R.id.btn_upload).performClick()
        waitUntil("the mood to be saved") { edit.isFinishing }

        @Suppress("UNCHECKED_CAST")
        val moods = list.findViewById<RecyclerView>(R.id.rv_data_list).adapter as BaseQuickAdapter<MoodRecordListItemBean, *>
        val rows = waitFor("the mood in the list") { moods.data.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("心情平稳"), rows.map { it.str })
        // The mood must be in the adapter's data and also shown in the list's first row.
        assertEquals(true, rowTexts(list).contains("心情平稳"))
    }

    @Test
    fun aMoodLoggedAfterTheSecondPageIsShownWithTheFirstPage() {
        signInAsNewUser("13900000094")
        // Twenty-one moods are added on the backend, one more than the first page holds.
        for (i in 1..21) signedCall("tang/homepageExtra/addEmotion", "description=m$i&tag=")
        val list = Robolectric.buildActivity(IxdelixCupertinoTitleActivity::class.java, Intent(app, IxdelixCupertinoTitleActivity::class.java)
                .putExtra(LBaseActivity.FRAGMENT_CLASS, RecordMoodListFragment::class.java)).setup().get() // RecordMoodListFragment.launch
        val rows = list.findViewById<RecyclerView>(R.id.rv_data_list)
        @Suppress("UNCHECKED_CAST")
        val moods = rows.adapter as BaseQuickAdapter<MoodRecordListItemBean, *>
        waitUntil("the first page") { moods.data.size == 20 }
        // Scrolling to the last row makes the list load its next page, which brings the count to
        // 21.
        rows.scrollToPosition(moods.itemCount - 1)
        waitUntil("the second page") { moods.data.size == 21 }

        // The event makes the list load again from its first page, so its data drops back to the
        // 20 of that page instead of growing.
        BEvents.addMoodRecord.postEvent() // as a mood saved from the list posts it
        waitUntil("the list again from its first page") { moods.data.size == 20 }
    }

    // ---- the sleep and step logs list each day's record ----

    @Test
    fun theSleepAndStepLogsShowEachRecordInTheirRows() {
        signInAsNewUser("13900000038")
        // The sleep record is 450 minutes, which the row has to show as 7 and 30, since 450 is 7
        // times 60 plus 30.
        signedCall("tang/homepageExtra/addSleep", "minutes=450&sleepQuality=2")
        // The step record's row has to show the step count and the minutes, each as its own text.
        signedCall("tang/homepageExtra/addStep", "step=3000&minutes=40&timeStatus=10")
        val sleep = logList(RecordSleepListFragment::class.java)
        waitUntil("the sleep row") { rowTexts(sleep).containsAll(listOf("7", "30", "良好")) }
        val steps = logList(RecordStepListFragment::class.java)
        waitUntil("the step row") { rowTexts(steps).containsAll(listOf("3000", "40分钟", "0分钟")) }
    }

    // ---- helpers ----

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A daily-log list page as its launcher opens it, past its first load's two-second pause. */
    private fun logList(fragment: Class<*>): Activity = Robolectric.buildActivity(IxdelixCupertinoTitleActivity::class.java,
            Intent(app, IxdelixCupertinoTitleActivity::class.java).putExtra(LBaseActivity.FRAGMENT_CLASS, fragment)).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) }

    /** The share page as ShareActivity.intentTo opens it, with no health records handed on. */
    private fun openSharePage(): ShareActivity {
        // The share page is opened through its own intentTo from a bare activity, and the started
        // intent is rebuilt.
        ShareActivity.intentTo(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(), null, "", "")
        // The intent captured by waitForStart is the one intentTo fired.
        return Robolectric.buildActivity(ShareActivity::class.java, waitForStart(ShareActivity::class.java)).setup().get()
    }

    /** The texts of the first row of [page]'s record list. */
    private fun rowTexts(page: Activity): List<String> =
            page.findViewById<RecyclerView>(R.id.rv_data_list).getChildAt(0)?.let { texts(it) }.orEmpty()

    /** A signed call of the signed-in user to the backend stand-in, as the app makes it. */
    private fun signedCall(path: String, params: String) = URL(base + RequestSigner.getInstance().signUrl(path) + "&" + params).readText()

    /**
     * Walks the view tree depth first in child order and collects the text of every TextView,
     * Buttons and EditTexts included, whether shown or hidden; views that are neither give
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Each call returns the backend's reply parsed as a JsonObject, from which signInAsNewUser
     * reads the code and the session.
     */
    private fun call(path: String, params: Map<String, String>): JsonObject = backendGet(base, path, params)

    /** A new user signed in by code on the backend, stored as the app's user with the profile the scale needs. */
    private fun signInAsNewUser(phone: String) {
        // The steps depend on order: the user is created first, a code is sent before the SMS
        // endpoint can report it, and login needs that code.
        call("admin/user", mapOf("phone" to phone, "type" to "user"))
        call("api/users/send_validate_code.action", mapOf("phone_number" to phone, "validateType" to "2"))
        val code = call("admin/sms", mapOf("phone" to phone))["code"].asString
        val session = call("api/users/login.action", mapOf("phone_number" to phone, "verificationCode" to code))
        // The session's user id and token are stored together with the profile fields, passed
        // true.
        UserConfigProvider.get().saveUserInfo(UserBean().apply {
            id = session["user_id"].asString; token = session["User"].asJsonObject["token"].asString
            birthdate = "1990-05-20"; height = 170; gender = "m"
        }, true)
        // The profile is sent to the backend only once the session has been stored.
        signedCall("api/users/edit_users.action", "birthdate=1990-05-20&height=170&gender=m") // the profile, as the sign-up sends it
        // as the home page does for a signed-in user: the health records the weight screens read from the cache
        RepositoryFactory.usrRepository.getUserHealthRecords(true).blockingFirst()
        // The health records are fetched into the cache, and sign-in waits until
        // HealthRecordsRepository returns them, because the weight screens read that cache.
        waitFor("the cached health records") { HealthRecordsRepository.getHealthRecords() }
    }

    // ---- the compare picture shared from the share page ----

    @Test
    fun theComparePictureSharedFromTheSharePageTitlesEachRowAboveItsValue() {
        signInAsNewUser("13900000098")
        // One weight by hand gives the compare page a weight row to show.
        weighByHand(68.5f)
        openSharePage().findViewById<View>(R.id.style_01).performClick()
        val compare = Robolectric.buildActivity(ShareHealthReportCompareActivity::class.java,
                waitForStart(ShareHealthReportCompareActivity::class.java)).setup().get()
        val rows = waitFor("the compared rows") { compare.findViewById<ViewGroup>(R.id.compare_container)?.takeIf { it.childCount > 0 } }
        val row = rows.getChildAt(0) // the weight's row
        val item = row.tag as HealthReportItemBean
        // The first compared row carries its HealthReportItemBean as its tag; its title must be
        // the weight label and title_3 the bean's value.
        assertEquals(listOf("体重", item.value), listOf(R.id.title, R.id.title_3).map { row.findViewById<TextView>(it).text.toString() })
    }

    // ---- the step style on the share page ----

    @Test
    fun eachTapOnTheShareStepStyleReleasesItsStepServiceConnection() {
        // storeSignedInUser stores a signed-in user; countSteps sets the readings of the phone's
        // step counter that the step style reads.
        storeSignedInUser(base, "13900000097")
        countSteps(app, 52_000f, 53_234f) // the phone's step counter, which the step style reads
        val share = openSharePage()
        // The number of bound service connections is taken before the taps; two taps that each
        // bind and are answered must leave it unchanged.
        val bound = shadowOf(app).boundServiceConnections.size
        repeat(2) {
            share.findViewById<View>(R.id.style_03).performClick()
            shadowOf(Looper.getMainLooper()).idle() // the step service answers
        }
        assertEquals(bound, shadowOf(app).boundServiceConnections.size)
    }

    // ---- the share QR code of a coach whose avatar does not load ----

    @Test
    fun aCoachWhoseAvatarFailsToLoadStillGetsTheShareQrCode() {
        val coach = storeSignedInUser(base, "13900000099", "coach")
        // The coach's avatar link is a file that the backend does not have, so loading the avatar
        // fails.
        UserConfigProvider.get().saveUserInfo(coach.apply { image_url = "${base}files/no-such-avatar.png" }, true) // a broken avatar link
        AppLocalData.linkOfHome = "${base}h5/home" // as the home page stores the QR-code links
        val compare = Robolectric.buildActivity(ShareHealthReportCompareActivity::class.java,
                Intent(app, ShareHealthReportCompareActivity::class.java).putExtra("user_id", coach.id)).setup().get()
        // The wait ends only when the QR code's ImageView has a drawable, so the code must appear
        // even though the avatar did not load.
        waitFor("the share QR code") { compare.findViewById<ImageView>(R.id.iv_qrcode).drawable }
    }
}
