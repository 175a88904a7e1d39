/*
 * Drives the app's web-launched features under Robolectric against the backend run by BackendRule,
 * checking both the screens the app opens and what the backend stores afterwards. setUp signs a
 * fresh user in through the backend's admin and SMS calls and saves that user where the app reads
 * it. Tests then act either through the JS2Android object a WebActivity registers as "Native" or
 * by building screens directly. started() pops the application's queue of started activities one
 * at a time and asserts the class, so each test fixes the order of starts it expects. Backend
 * reads go through call() with signed(), which adds an MD5 signature over the user id, a
 * millisecond timestamp and the token.
 */
package com.ixdelix.app

import testsupport.tap
import com.ixdelix.app.splash.SplashActivity
import com.ixdelix.communitymodule.ui.view.CommunityPublishDialog
import com.ixdelix.dataserviceslibrary.share.sharebianla.view.ForwardingActivity
import com.ixdelix.dataserviceslibrary.share.sharebianla.view.TopicListActivity
import testsupport.shownDialog
import testsupport.storeSignedInUser
import testsupport.waitFor
import testsupport.waitForStart
import testsupport.BackendRule
import org.junit.Rule
import testsupport.backendGet
import server.Stored
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import androidx.appcompat.app.AppCompatActivity
import com.ixdelix.app.activity.ContactListActivity
import com.ixdelix.app.activity.HomePage
import com.ixdelix.app.activity.CustomerSeeAllKetoneActivity
import com.ixdelix.app.activity.Face2FaceShareActivity
import com.ixdelix.app.activity.ForwardingAskActivity
import com.ixdelix.app.activity.InvitationActivity
import com.ixdelix.app.app.pay.VerifyPhoneNumberActivity
import com.ixdelix.app.activity.ShareActivity
import com.ixdelix.app.activity.SharePic2Activity
import com.ixdelix.app.activity.VConsultActivityDialog
import com.ixdelix.app.activity.coach.ApplyAndAdvisoryActivity
import com.ixdelix.app.app.community.postdiary.PostDiaryActivity
import com.ixdelix.app.app.pay.bind.AddBankCardActivity
import com.ixdelix.app.app.pay.checkout.CheckoutCounterActivity
import com.ixdelix.app.app.shop.orderevaluate.OrderCommentFragment
import com.ixdelix.app.app.shop.orderlist.MyOrderViewActivity
import com.ixdelix.commonlibrary.base.base.IxdelixArouterNoTitleActivity
import com.ixdelix.app.js.JS2Android
import com.ixdelix.app.receiver.PushCustomMessageReceiver
import com.ixdelix.app.receiver.PushCustomNotificationClickReceiver
import com.ixdelix.app.web.FullScreenWebActivity
import com.ixdelix.app.web.WebActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.ixdelix.communitymodule.ui.fragment.CommunityDataFragment
import com.ixdelix.communitymodule.ui.fragment.rootfragment.CommunityRootFragment
import com.ixdelix.communitymodule.ui.fragment.rootfragment.DiscoverFragment
import com.ixdelix.dataserviceslibrary.domain.StartUpBean
import com.ixdelix.dataserviceslibrary.repositories.app.AdStartUpRepository
import com.ixdelix.commonlibrary.widget.picpicker.view.ImageSelectorActivity
import com.ixdelix.dataserviceslibrary.domain.UserBean
import com.ixdelix.dataserviceslibrary.format.BitmapUtils
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.share.sharebianla.model.ForwardingAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import java.time.Duration
import javax.imageio.ImageIO

/**
 * The web part's jobs against the backend stand-in: in-app web pages and the bridge they call as window.Native,
 * applying to or consulting a coach from the coach's page, the invitation's QR code, posting a diary, a question or
 * (from Discover's publish button) a post with a theme, paying an order at the cashier and the order list,
 * binding a bank card, push messages.
 */
@RunWith(RobolectricTestRunner::class)
class WebJobsTest {
    /**
     * A new rule comes with each test instance; base is the root URL that every web link and
     * call() builds on.
     */
    @get:Rule val backend = BackendRule()
    private val base get() = backend.base
    /**
     * Id and token of the user setUp signs in; signed() uses it by default, so it must be set
     * before any signed backend call.
     */
    private lateinit var user: Pair<Int, String>
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Signs in through the backend's own calls rather than the login screen, so no UI takes
        // part in the setup.
        val signedIn = signIn("13900000011")
        // The login reply carries the id as a string at the top level and the token inside User;
        // both go into the pair that signed() hashes.
        user = signedIn["user_id"].asString.toInt() to signedIn["User"].asJsonObject["token"].asString
        UserConfigProvider.get().saveUserInfo(Gson().fromJson(signedIn["User"], UserBean::class.java), true) // as the login does
        // BitmapUtils keeps the first test's cache folder in a static field: it must exist in this test too
        File(BitmapUtils::class.java.getDeclaredField("cacheDir").apply { isAccessible = true }.get(null) as String).mkdirs()
    }

    // ---- a web page calls the bridge ----

    @Test
    fun aWebPageNavigatesOpensTheOrderListAndSharesThroughTheBridge() {
        // newOrder returns the order number and title; only the title is matched on the list row
        // below.
        val order = newOrder("减脂套餐")
        val page = openWebPage("h5/store")
        // Calls on native run on the test thread, as if the page's script had called
        // window.Native.
        val native = bridge(page)

        native.enterIntoNewWindow(base + "h5/next")
        // started pops the next started activity, so the full-screen page must be the first start
        // after the bridge call.
        val next = started(FullScreenWebActivity::class.java).get()
        assertEquals(base + "h5/next", shadowOf(next.agentWeb.webCreator.webView).lastLoadedUrl)

        native.webjs_goMyOrderList()
        val orders = started(MyOrderViewActivity::class.java).get()
        val list = orders.findViewById<RecyclerView>(R.id.rv_my_order)
        // Row 0 appears only once the list has data and has been laid out, which the polling waits
        // for.
        waitUntil("the order list") { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("待付款", row.findViewById<TextView>(R.id.order_status).text.toString())
        // texts collects every TextView under the row, so the title may sit in any child view.
        assertTrue(texts(row).any { it.contains(order.second) })
        tap(row.findViewById(R.id.root_view)) // the order, tapped, opens its page
        started(FullScreenWebActivity::class.java)

        // png writes a real image file, so the share gets an icon path that exists.
        native.ixdelixShareUrl("一起减脂", png("icon").path, base + "h5/share", "示例")
        // Under Robolectric the share finds no WeChat, so this toast is the last step the test can
        // observe.
        waitUntil("the share to find no WeChat") { latestToast() == "请先安装微信哦!" }
    }

    @Test
    fun aCoachsPageSendsAnApplicationAndAConsultThatTheCoachReceives() {
        // The coach is a second account signed in with type coach; its id and token are paired
        // like user, so signed(coach) acts as the coach.
        val coach = signIn("13900000012", "coach").let { it["user_id"].asString.toInt() to it["User"].asJsonObject["token"].asString }
        val native = bridge(openWebPage("h5/coach"))
        // Each pass pops one ApplyAndAdvisoryActivity from the started queue, so each bridge call
        // must start exactly one screen.
        for (apply in listOf(1, 0)) { // 1: apply for the coach's guidance, 0: a free consult
            native.freeConsultToCocahWithUserId("${coach.first}", apply)
            val page = started(ApplyAndAdvisoryActivity::class.java).get()
            page.findViewById<EditText>(R.id.tv_content).setText("想请您指导减脂")
            page.findViewById<View>(R.id.confirm).performClick()
            // The page finishing is taken as the sign that the backend accepted the submission.
            waitUntil("the submission") { page.isFinishing }
        }
        // After both passes the coach sees exactly one new application and a consult list holding
        // only this user's id, so the two flag values must land in different lists.
        assertEquals(1, call("api/userVerify/getNewApplyNum.action", signed(coach))["data"].asJsonObject["newApplyNum"].asInt)
        val consults = call("api/vclient/getOrderTaking.action", signed(coach))["data"].asJsonObject["orderTakingList"].asJsonArray
        assertEquals(listOf(user.first), consults.map { it.asJsonObject["userId"].asInt })
    }

    // ---- an order's review ----

    @Test
    fun anOrdersReviewWithTwoPicturesIsKeptOnTheOrder() {
        newOrder("减脂套餐")
        // A lambda, not a value: each call re-reads the first order from the backend, so later
        // checks see its current state.
        val stored = { call("api/warespage/myOrders.action", signed())["data"].asJsonObject["orderArr"].asJsonArray[0].asJsonObject }
        assertTrue(stored()["needComment"].asBoolean)
        // Each call builds a fresh order list straight from Robolectric, not through started, so
        // no queued intent is popped.
        val open = { Robolectric.buildActivity(MyOrderViewActivity::class.java).setup().get() }
        // Also asserts that the entry has a laid-out size exactly when the word is shown, so a
        // hidden word with a clickable entry fails the test.
        val reviewEntry = { orders: MyOrderViewActivity -> // the order's review entry where it shows 评价, which the tap on the word takes, else null
            val list = orders.findViewById<RecyclerView>(R.id.rv_my_order)
            waitUntil("the order list") { list.findViewHolderForAdapterPosition(0) != null }
            val row = list.findViewHolderForAdapterPosition(0)!!.itemView
            val word = row.findViewById<TextView>(R.id.status_text)
            val entry = row.findViewById<View>(R.id.tv_evaluation)
            assertEquals(word.isShown, entry.width > 0 && entry.height > 0)
            entry.takeIf { word.isShown && word.text.toString() == "评价" }
        }
        assertEquals(null, reviewEntry(open())) // unpaid
        // Edits the backend's stored JSON for the order directly rather than through an API, and
        // the next open() lists the order with the new status.
        Stored.list(backend.server, user.first, "order")[0].addProperty("status", 20) // completed, as no stand-in does
        val orders = open() // 我的订单
        reviewEntry(orders)!!.performClick()
        // The review page is hosted by a generic ARouter activity; single() fails if that activity
        // holds no OrderCommentFragment or more than one.
        val page = started(IxdelixArouterNoTitleActivity::class.java).get()
        val review = page.supportFragmentManager.fragments.filterIsInstance<OrderCommentFragment>().single()
        val pictures = review.requireView().findViewById<RecyclerView>(R.id.recycler)
        assertTrue(pictures.layoutManager is GridLayoutManager)
        assertEquals(1, pictures.adapter!!.itemCount) // the tile that adds a picture

        // Child 0 of the adapter's footer is the add tile, and clicking it must start the picker
        // for a result.
        review.mAdapter.footerLayout.getChildAt(0).performClick()
        val picker = shadowOf(page).nextStartedActivityForResult
        assertEquals(ImageSelectorActivity::class.java.name, picker.intent.component?.className)
        // Feeds the picker's answer back under outputList, the extra the page reads, with two real
        // PNG paths.
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("outputList", arrayListOf(png("a").path, png("b").path)))
        page.findViewById<EditText>(R.id.comment_input).setText("包装很好，效果明显")
        page.findViewById<View>(R.id.submit_button).performClick()
        // needComment turning false is the backend's sign that the review was stored.
        waitUntil("the review on the order") { !stored()["needComment"].asBoolean }
        val comment = stored()["comment"].asJsonObject
        assertEquals("包装很好，效果明显", comment["comment"].asString)
        assertEquals(2, comment["pics"].asJsonArray.size())
        waitUntil("the review page to close") { page.isFinishing } // after its success note
        // Hands the review page's result code and data to the list as its activity result, matched
        // by the intent that started the page.
        shadowOf(orders).receiveResult(page.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent) // back on 我的订单
        // Passes only if the same list instance refreshes after the result, without the screen
        // being reopened.
        waitUntil("the reviewed order without 评价 in the same visit") { reviewEntry(orders) == null }
    }

    // ---- share progress ----

    @Test
    fun theProgressPictureShowsTheWeightLostSinceTheFirstWeighing() {
        // Two weighings go through the backend, 70.0 and then 68.5, so the loss since the first
        // one is 70.0 − 68.5 = 1.5.
        call("api/health_logs/manualAdd.action", signed() + ("weight" to "70.0"))
        call("api/health_logs/manualAdd.action", signed() + ("weight" to "68.5"))
        // A bare AppCompatActivity serves as the context that ShareActivity.intentTo starts from.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ShareActivity.intentTo(host, null, "", "")
        started(ShareActivity::class.java).get().findViewById<View>(R.id.style_02).performClick()
        val picture = started(SharePic2Activity::class.java).get()

        val lost = picture.findViewById<TextView>(R.id.tvWeightValue)
        // The value field stays empty until the progress data arrives, so non-empty text marks the
        // load.
        waitUntil("the progress data") { lost.text.isNotEmpty() }
        assertEquals("减重", picture.findViewById<TextView>(R.id.tvWeight).text.toString())
        // Compared against WeightFormatter's rendering of 1.5, so the test does not hard-code the
        // format.
        assertEquals(WeightFormatter.formatWeightString("1.5"), lost.text.toString())
    }

    @Test
    fun theInvitationFromTheContactListShowsTheInviteQrCode() {
        bridge(openWebPage("h5/mine")).gotoIMContactlist()
        val contacts = started(ContactListActivity::class.java).get()
        contacts.findViewById<View>(R.id.iv_add).performClick()
        // The add button shows a popup window, read through the application's shadow as its latest
        // popup.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_add_friends).performClick()
        val invitation = started(InvitationActivity::class.java).get()
        // The share tile is shown only once the invitation has loaded, so its visibility marks the
        // load.
        waitUntil("the invitation") { invitation.findViewById<View>(R.id.invitation_code_ll_share_picture).isShown }
        invitation.findViewById<View>(R.id.invitation_code_ll_share_picture).performClick()

        val qr = started(Face2FaceShareActivity::class.java).get().findViewById<android.widget.ImageView>(R.id.iv_erweima)
        // The drawable stays null until the QR image has been set.
        waitUntil("the QR code") { qr.drawable != null }
        assertEquals(240, qr.drawable.intrinsicWidth) // the code the backend drew for the invitation's link
    }

    // ---- post a diary ----

    @Test
    fun aDiaryWithTwoPicturesIsPostedAndLeadsTheCommunityFeed() {
        // Passing 1 makes the bridge open the diary page; the question test passes 2 and gets
        // ForwardingAskActivity.
        bridge(openWebPage("h5/task")).webjs_enterAddNewPost(1)
        val diary = diaryPage(started(PostDiaryActivity::class.java).get())
        // addPictures needs an empty picture list, because it asserts that the list equals exactly
        // the paths given.
        addPictures(diary, png("a").path, png("b").path)
        write(diary, "今天走了一万步")
        // A body state must be chosen before posting; aDiaryWithoutTodaysBodyStateIsNotPosted
        // checks the refusal when none is chosen.
        diary.findViewById<View>(R.id.tv_status_good).performClick()
        // rtb_right is the post button, and the page finishing marks a successful post.
        diary.findViewById<View>(R.id.rtb_right).performClick()
        waitUntil("the diary to be posted") { diary.isFinishing }

        // openFeed mounts Discover the way the app does and returns once the feed has posts; the
        // new diary must be the first of them.
        val posted = openFeed().mRecommendAdapter.data[0].recommend!!
        assertEquals("今天走了一万步", posted.content)
        assertEquals(2, posted.imgList.size)
    }

    @Test
    fun repostingTodaysDiaryEditsItAndDropsTheRemovedPicture() {
        // Built directly rather than from the bridge, since only the page is needed; diaryPage
        // waits for today's state from the backend.
        val first = diaryPage(Robolectric.buildActivity(PostDiaryActivity::class.java).setup().get())
        addPictures(first, png("a").path, png("b").path)
        write(first, "早餐")
        first.findViewById<View>(R.id.tv_status_good).performClick()
        first.findViewById<View>(R.id.rtb_right).performClick()
        waitUntil("the diary to be posted") { first.isFinishing }
        // The originUrl of each picture as the backend stored it after upload; these are what the
        // reopened page must show.
        val urls = feed()[0].asJsonObject.getAsJsonArray("imgList").map { it.asJsonObject["originUrl"].asString }

        // A second page for the same day loads the posted diary back, which is why its button
        // label and pictures differ from the first visit.
        val again = diaryPage(Robolectric.buildActivity(PostDiaryActivity::class.java).setup().get())
        assertEquals("重新发布", again.findViewById<TextView>(R.id.rtb_right).text.toString())
        // The reopened page lists the stored URLs, not the local files picked at first.
        assertEquals(urls, pictures(again).paths)
        // endsWith is used because the field begins with the title tag.
        assertTrue(again.findViewById<EditText>(R.id.et_post_diary_text).text.endsWith("早餐"))
        // Child 1 of the first picture's item is its remove control; removing item 0 leaves only
        // the second picture.
        val list = again.findViewById<RecyclerView>(R.id.recycler_view_post_diary_pic)
        (list.findViewHolderForAdapterPosition(0)!!.itemView as android.view.ViewGroup).getChildAt(1).performClick()
        again.findViewById<View>(R.id.rtb_right).performClick()
        waitUntil("the diary to be reposted") { again.isFinishing }

        // A repost edits the same diary, so the feed still holds one topic, now with urls[1] only.
        val topics = feed()
        assertEquals(1, topics.size())
        assertEquals(listOf(urls[1]), topics[0].asJsonObject.getAsJsonArray("imgList").map { it.asJsonObject["originUrl"].asString })
    }

    @Test
    fun aPostWithAThemeAndAPictureFromDiscoversPublishButtonLeadsTheCommunityFeed() {
        // This test posts as a different stored user, poster, whose id and token sign the theme
        // query below; setUp's user takes no part.
        val poster = storeSignedInUser(base, "13900000013")
        // Runs the real start so that the splash, finding a stored user, opens HomePage;
        // waitForStart returns the intent that HomePage is then built from.
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        val home = Robolectric.buildActivity(HomePage::class.java, waitForStart(HomePage::class.java)).setup().get()
        // rb_findSports is the tab whose tap brings up DiscoverFragment.
        tap(home.findViewById(R.id.rb_findSports))
        // The community root sits two fragment managers deep, with Discover's child manager
        // holding CommunityRootFragment; waitFor polls until its view exists.
        val community = waitFor("the community") { home.supportFragmentManager.fragments.filterIsInstance<DiscoverFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<CommunityRootFragment>()?.firstOrNull()?.view }
        tap(community.findViewById(R.id.community_find_bottom_fab))
        tap(shownDialog("the publish choices") { it is CommunityPublishDialog }.findViewById(R.id.mainPublish_dialog_llBtnMiniBlog))
        // The publish dialog's button starts ForwardingActivity, which is rebuilt here from that
        // start's intent.
        val post = Robolectric.buildActivity(ForwardingActivity::class.java, waitForStart(ForwardingActivity::class.java)).setup().get()
        tap(post.findViewById(R.id.iv_choice_topic)) // 话题
        // The theme button starts the topic list for a result, so the pick is read from the result
        // queue, not through started.
        val pick = shadowOf(post).nextStartedActivityForResult
        val themes = Robolectric.buildActivity(TopicListActivity::class.java, pick.intent).setup().get()
        val list = themes.findViewById<RecyclerView>(R.id.rv_topic_list)
        // Position 1, the second row, holds the theme whose name the post's content must begin
        // with.
        tap(waitFor("the themes") { list.findViewHolderForAdapterPosition(1)?.itemView }) // 减脂打卡
        // Returns the topic list's own result code and data to the post page, as a finished pick
        // would.
        shadowOf(post).receiveResult(pick.intent, shadowOf(themes).resultCode, shadowOf(themes).resultIntent)
        // append keeps what the theme pick put in the field ahead of the typed text, and the
        // expected content shows the theme first.
        post.findViewById<EditText>(R.id.et_shuoshuo).append("第一次打卡")
        tap(post.findViewById(R.id.iv_choice_pic))
        val picker = shadowOf(post).nextStartedActivityForResult
        shadowOf(post).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("outputList", arrayListOf(png("a").path)))
        tap(post.findViewById(R.id.rtb_right)) // 发布
        waitUntil("the post") { post.isFinishing }

        val posted = openFeed().mRecommendAdapter.data[0].recommend!!
        // The theme is stored inside the content between # marks, followed by the typed text, with
        // one picture.
        assertEquals("#减脂打卡#第一次打卡" to 1, posted.content to posted.imgList.size)
        val joined = call("api/theme/activeThemeList.json", signed(poster.id.toInt() to poster.token))["data"].asJsonObject["list"].asJsonArray
        // Of the three active themes, only the second now counts one joined user.
        assertEquals(listOf(0, 1, 0), joined.map { it.asJsonObject["joinedUserCount"].asInt })
    }

    @Test
    fun aQuestionIsPostedWithItsDescriptionAndLeadsTheCommunityFeed() {
        // Seeds an earlier question through the backend so that typing a matching prefix can
        // suggest it.
        call("api/topic/addQuestion.json", signed() + mapOf("question" to "晚餐吃什么", "description" to "想少吃点"))
        bridge(openWebPage("h5/task")).webjs_enterAddNewPost(2)
        val ask = started(ForwardingAskActivity::class.java).get()
        ask.findViewById<EditText>(R.id.et_wenti).setText("晚餐")
        // The suggestion popup must hold exactly the earlier question, its answer count and one
        // more label, in that order.
        waitUntil("the question asked before") { shadowOf(app).latestPopupWindow?.let { texts(it.contentView) } == listOf("晚餐吃什么", "0条回答", "查看") }
        ask.findViewById<EditText>(R.id.et_wenti).setText("晚餐几点吃比较好？")
        ask.findViewById<EditText>(R.id.et_shuoshuo).setText("最近总是很晚下班")
        ask.findViewById<View>(R.id.btn_submit).performClick()
        waitUntil("the question to be posted") { ask.isFinishing }

        val posted = openFeed().mRecommendAdapter.data[0].recommend!!
        // The question lands in the post's title and its description in the content.
        assertEquals("晚餐几点吃比较好？" to "最近总是很晚下班", posted.title to posted.content)
    }

    @Test
    fun aDiaryWithoutTodaysBodyStateIsNotPosted() {
        val diary = diaryPage(Robolectric.buildActivity(PostDiaryActivity::class.java).setup().get())
        write(diary, "午餐")
        // No tv_status_good click here, so today's body state is the only thing missing.
        diary.findViewById<View>(R.id.rtb_right).performClick()

        waitUntil("the refusal") { latestToast() == "请选择今日身体状况" }
        assertFalse(diary.isFinishing)
        // The backend's feed stays empty, so the refusal came before any post.
        assertEquals(0, feed().size())
    }

    @Test
    fun aDiaryWithOnlyItsTitleTagIsNotPosted() {
        val diary = diaryPage(Robolectric.buildActivity(PostDiaryActivity::class.java).setup().get())
        // The field then holds just the tag, which counts as no content.
        write(diary, "")
        diary.findViewById<View>(R.id.tv_status_good).performClick()
        diary.findViewById<View>(R.id.rtb_right).performClick()

        waitUntil("the refusal") { latestToast() == "请先完善帖子内容才可发帖" }
        assertFalse(diary.isFinishing)
        assertEquals(0, feed().size())
    }

    // ---- pay an order ----

    @Test
    fun anOrderPaidAtTheCashierStaysUnpaid() {
        val order = newOrder("减脂套餐")
        // The bridge takes the cashier's data as a JSON string; orderNo ties the payment to the
        // order that newOrder created.
        bridge(openWebPage("h5/store")).webjs_payFromCashier("""{"orderNo":"${order.first}","paymentFree":"199",
            "product":"减脂套餐","productImg":"","paySuccessRedirectUri":"${base}h5/paid","appid":""}""")
        val cashier = started(CheckoutCounterActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle() // the default pay option is posted
        tap(cashier.get().findViewById(R.id.first_pay_layout)) // 支付宝支付
        tap(cashier.get().findViewById(R.id.payment_fee_text)) // 立即支付

        // The pay button opens a WebActivity, whose link the test reads from the extra_url extra.
        val payPage = started(WebActivity::class.java).get()
        assertEquals(base + "h5/unpaid", payPage.intent.getStringExtra("extra_url"))
        cashier.pause().resume() // back from the pay page
        // Two rounds of 5 seconds on the main looper's clock, each followed by a short real sleep
        // and an idle, give the cashier's order check time to run and post its answer.
        repeat(2) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            // With a condition that is always true, this only idles the looper once for 10 ms.
            waitUntil("the order check") { true }
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The cashier must still be open and the stored status still 0 after both checks.
        assertFalse(cashier.get().isFinishing)
        val mine = call("api/warespage/myOrders.action", signed()).getAsJsonObject("data").getAsJsonArray("orderArr")
        assertEquals(0, mine[0].asJsonObject["status"].asInt)
    }

    // ---- wallet ----

    @Test
    fun theWalletPageBindsABankCardAfterThePhoneCheckAndRefusesAWrongCardNumber() {
        // webjs_bindBankCard opens AddBankCardActivity straight from the wallet page.
        bridge(openWebPage("h5/wallet")).webjs_bindBankCard()
        val bind = started(AddBankCardActivity::class.java).get()
        // Four digits are refused at submit, before any screen starts.
        bind.findViewById<EditText>(R.id.et_card_number).setText("1234")
        bind.findViewById<View>(R.id.btn_submit).performClick()

        waitUntil("the refusal") { latestToast() == "请输入正确的银行卡号" }
        // nextStartedActivity is null, so the refusal started nothing.
        assertEquals(null, shadowOf(app).nextStartedActivity)

        // a card that no bank is found for says so
        bind.findViewById<EditText>(R.id.et_card_number).setText("6214830000000009")
        // No submit here: the lookup runs from the number change alone.
        waitUntil("the lookup's refusal") { latestToast() == "未查询到该卡的开户行" }

        // a card the bank is found for goes on to the phone check
        bind.findViewById<EditText>(R.id.et_card_number).setText("6222020200112233446")
        // The bank name field fills in once the lookup answers.
        waitUntil("the card's bank") { bind.findViewById<TextView>(R.id.tv_bank_name).text.toString() == "中国工商银行" }
        bind.findViewById<EditText>(R.id.et_holder_name).setText("张三")
        bind.findViewById<EditText>(R.id.et_phone).setText("11010519491231002X") // the ID card number's field
        bind.findViewById<EditText>(R.id.et_code).setText("13900000011") // the phone number's
        bind.findViewById<View>(R.id.btn_submit).performClick()
        // A submit with every field filled starts the phone check, which carries the card's
        // looked-up bank.
        val check = started(VerifyPhoneNumberActivity::class.java).get()
        assertEquals("中国工商银行", check.viewModel.cardInfo?.bank)

        // the code sent to the phone binds the card
        check.findViewById<View>(R.id.send_code_button).performClick()
        var code: String? = null
        // Polls the backend's admin/sms until it holds a code; a JSON null there means no code has
        // been sent yet.
        waitUntil("the SMS code") { code = call("admin/sms", mapOf("phone" to "13900000011"))["code"]?.takeUnless { it.isJsonNull }?.asString; code != null }
        check.findViewById<EditText>(R.id.sms_code_edit_text).setText(code)
        // Clicking protocol_text completes the binding here, and the test then waits for HomePage
        // to be started.
        check.findViewById<View>(R.id.protocol_text).performClick()
        waitUntil("home after the binding") { shadowOf(app).nextStartedActivity?.component?.className == HomePage::class.java.name }
        // Reads the stored card with numberDesc built as U plus the user id, for example U5 for
        // user 5.
        val card = call("payaccount/wallet_bank/get", mapOf("numberDesc" to "U${user.first}"))
        // All four fields must match what was typed, with the phone number taken from the field
        // with id et_code.
        assertEquals(listOf("6222020200112233446", "中国工商银行", "张三", "13900000011"),
                listOf("cardNo", "bankName", "realName", "phone").map { card[it].asString })
    }

    @Test
    fun theBankCardFormAsksForTheHolderNameNeverTyped() {
        bridge(openWebPage("h5/wallet")).webjs_bindBankCard()
        val bind = started(AddBankCardActivity::class.java).get()
        // Same path as the full binding, minus the holder's name.
        bind.findViewById<EditText>(R.id.et_card_number).setText("6222020200112233446")
        waitUntil("the card's bank") { bind.findViewById<TextView>(R.id.tv_bank_name).text.toString() == "中国工商银行" }
        bind.findViewById<EditText>(R.id.et_phone).setText("11010519491231002X") // the ID card number's field
        bind.findViewById<EditText>(R.id.et_code).setText("13900000011") // the phone number's
        tap(bind.findViewById(R.id.btn_submit)) // the holder's name left as it opened

        waitUntil("the request for the holder's name") { latestToast() == "请输入持卡人姓名" }
        // The refusal must start nothing, not even the phone check.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    // ---- push messages ----

    @Test
    fun pushPayloadsOpenTheScreensTheirOperationTypeNames() {
        // A web page is open first, so the click receiver runs with a screen present, unlike in
        // the next test.
        openWebPage("h5/home")
        // Calls the receiver directly with the action and extra names it reads; push builds the
        // payload.
        PushCustomNotificationClickReceiver().onReceive(app, Intent("UPUSH_CUSTOM_ACTION_ACTION")
                .putExtra("UPUSH_CUSTOM_ACTION", push(4, """{"userId":${user.first}}""")))
        // Operation type 4 opens CustomerSeeAllKetoneActivity with the body's userId as its
        // user_id extra.
        val ketone = started(CustomerSeeAllKetoneActivity::class.java).get()
        assertEquals(user.first, ketone.intent.getIntExtra("user_id", 0))

        PushCustomMessageReceiver().onReceive(app, Intent("UPUSH_CUSTOM_MESSAGE_ACTION")
                .putExtra("UPUSH_CUSTOM_MESSAGE", push(8, """{"consultId":7,"userId":12,"imId":"u12","nickName":"小张"}""")))
        // The consult screen is expected only after 600 ms of looper time have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val consult = started(VConsultActivityDialog::class.java).get()
        // The whole push body is passed on as a JSON string under VIE_FOR_ODD_DATA, and only
        // nickName is checked.
        assertEquals("小张", JsonParser.parseString(consult.intent.getStringExtra("VIE_FOR_ODD_DATA")).asJsonObject["nickName"].asString)
    }

    @Test
    fun aPushForTheLabTabTappedWithNoScreenOpenOpensHome() {
        // Operation type 2 with no screen open must end at HomePage; the test waits for that start
        // and nothing else.
        PushCustomNotificationClickReceiver().onReceive(app, Intent("UPUSH_CUSTOM_ACTION_ACTION")
                .putExtra("UPUSH_CUSTOM_ACTION", push(2, "{}")))
        waitUntil("home") { shadowOf(app).nextStartedActivity?.component?.className == HomePage::class.java.name }
    }

    // ---- helpers ----

    /** A Umeng custom-action payload with [operationType] and [body]. */
    private fun push(operationType: Int, body: String) = JsonObject().apply {
        add("body", JsonObject().apply {
            addProperty("after_open", "go_custom")
            // custom holds the inner JSON as a string, not an object, so the payload is encoded
            // twice: push(2, "{}") gives custom = {"operationType":2,"body":{}}.
            addProperty("custom", """{"operationType":$operationType,"body":$body}""")
        })
    }.toString()

    /** The text of the app's last toast (its own toast view). */
    private fun latestToast(): String? {
        // With no toast yet it returns null, which every toast wait treats as not done.
        val toast = ShadowToast.getLatestToast() ?: return null
        // ShadowToast's text is null when a toast uses a custom view, so the text is then read
        // from that view's toast_msg.
        return ShadowToast.getTextOfLatestToast() ?: toast.view?.findViewById<TextView>(R.id.toast_msg)?.text?.toString()
    }

    /** The diary page once today's diary state has come from the backend. */
    private fun diaryPage(diary: PostDiaryActivity): PostDiaryActivity {
        // The post button's text is filled once today's state arrives, so non-empty text marks the
        // load.
        waitUntil("the diary page") { diary.findViewById<TextView>(R.id.rtb_right).text.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // lays out the pictures it shows
        return diary
    }

    /**
     * The picture list's adapter, whose paths hold the paths or URLs of the pictures shown.
     */
    private fun pictures(diary: PostDiaryActivity) =
            diary.findViewById<RecyclerView>(R.id.recycler_view_post_diary_pic).adapter as ForwardingAdapter

    /** Taps "+" and picks [paths] in the picker. */
    private fun addPictures(diary: PostDiaryActivity, vararg paths: String) {
        val list = diary.findViewById<RecyclerView>(R.id.recycler_view_post_diary_pic)
        // The add tile sits right after the current pictures, at position paths.size, which is 0
        // for an empty list.
        list.findViewHolderForAdapterPosition(pictures(diary).paths.size)!!.itemView.performClick()
        val picker = shadowOf(diary).nextStartedActivityForResult
        assertEquals(ImageSelectorActivity::class.java.name, picker.intent.component?.className)
        shadowOf(diary).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("outputList", arrayListOf(*paths)))
        // Asserts that the list equals exactly the given paths, so the helper expects an empty
        // list on entry.
        assertEquals(paths.toList(), pictures(diary).paths)
    }

    /** Types [text] after the diary's title tag, which the field puts in on focus. */
    private fun write(diary: PostDiaryActivity, text: String) {
        val field = diary.findViewById<EditText>(R.id.et_post_diary_text)
        // Focus comes first because the field adds its title tag on focus; appending then keeps
        // the tag ahead of the text.
        field.requestFocus()
        field.append(text)
    }

    /** Discover's first feed (opened as HomePage opens it, after the splash stored the start call), once it has posts. */
    private fun openFeed(): CommunityDataFragment {
        // Stores the startup answer where the splash would, since Discover reads it and no splash
        // runs here.
        AdStartUpRepository.setStartUpInfo(Gson().fromJson(call("api/users/startup.action", mapOf()), StartUpBean::class.java))
        // Discover is created through its ARouter path, as HomePage creates it, so its routing
        // setup is exercised too.
        val discover = ARouter.getInstance().build("/CommunityModule/COMMUNITY_DISCOVER_FRAGMENT").navigation() as DiscoverFragment
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().supportFragmentManager.beginTransaction()
                .add(android.R.id.content, discover).commitNow()
        var feed: CommunityDataFragment? = null
        waitUntil("the feed") {
            val root = discover.childFragmentManager.fragments.filterIsInstance<CommunityRootFragment>().firstOrNull()
            // Of the root's data fragments, the one with userVisibleHint set is the feed on
            // screen.
            feed = root?.childFragmentManager?.fragments?.filterIsInstance<CommunityDataFragment>()?.firstOrNull { it.userVisibleHint }
            feed?.mRecommendAdapter?.data?.isNotEmpty() == true
        }
        return feed!!
    }

    /** The community feed's posts, newest first. */
    private fun feed() = call("api/topic/topics.json", signed()).getAsJsonObject("data").getAsJsonObject("pageResBean").getAsJsonArray("list")

    /** Opens an H5 link the way the app's links do, from a screen. */
    private fun openWebPage(path: String): WebActivity {
        // A throwaway activity serves as the screen the link is opened from; started then pops the
        // WebActivity it starts.
        WebActivity.launch(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(), base + path, "", false)
        return started(WebActivity::class.java).get()
    }

    /**
     * The object the page registered under the name Native, read back from the WebView's shadow
     * and cast to JS2Android.
     */
    private fun bridge(page: WebActivity) = shadowOf(page.agentWeb.webCreator.webView).getJavascriptInterface("Native") as JS2Android

    /** The activity the app started last, created and shown. */
    private fun <T : Activity> started(cls: Class<T>): ActivityController<T> {
        var intent: Intent? = null
        // Polls until a start is queued; the first queued start is popped and must be cls, so an
        // earlier unexpected start fails here.
        waitUntil("${cls.simpleName} to start") {
            intent = shadowOf(app).nextStartedActivity
            intent != null
        }
        assertEquals(cls.name, intent!!.component?.className)
        // setup creates, starts, resumes and shows the activity from the app's own intent, keeping
        // its extras.
        return Robolectric.buildActivity(cls, intent).setup()
    }

    private fun waitUntil(what: String, done: () -> Boolean) {
        // Each wait has a 10-second limit in real time.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Each round runs 10 ms of looper time and then checks, so a condition met in the last
            // round still passes, because done runs before the time check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            // check throws IllegalStateException naming the thing awaited.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // The real sleep gives background threads, such as backend calls, time to answer
            // between rounds.
            Thread.sleep(20)
        }
    }

    /**
     * Depth-first: a TextView gives its text, a ViewGroup gives its children's texts in child
     * order, and any other view gives nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    /**
     * A real 16x16 RGB PNG in a temp file, so pickers and uploads get a readable image; the file
     * is deleted when the JVM exits.
     */
    private fun png(name: String): File = File.createTempFile("pic-$name", ".png").also {
        ImageIO.write(BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", it)
        it.deleteOnExit()
    }

    /** An order as the store's page places it: its number and title. */
    private fun newOrder(title: String): Pair<String, String> =
            call("api/pay/wechat_order.action", signed() + mapOf("title" to title, "price" to "199"))["numberCode"].asString to title

    // ---- the backend's own calls ----

    private fun call(path: String, params: Map<String, String>): JsonObject = backendGet(base, path, params)

    /**
     * The steps run in order: the account is made through admin/user, a code is sent, read back
     * through admin/sms, and then used to log in.
     */
    private fun signIn(phone: String, type: String = "user"): JsonObject {
        call("admin/user", mapOf("phone" to phone, "type" to type))
        call("api/users/send_validate_code.action", mapOf("phone_number" to phone, "validateType" to "2"))
        val code = call("admin/sms", mapOf("phone" to phone))["code"].asString
        return call("api/users/login.action", mapOf("phone_number" to phone, "verificationCode" to code))
    }

    /**
     * Defaults to setUp's user, so any call before setUp has run throws for the uninitialized
     * lateinit.
     */
    private fun signed(who: Pair<Int, String> = user): Map<String, String> {
        val timestamp = System.currentTimeMillis().toString()
        // The signature is MD5 over user_id, timestamp and token, joined in that order as query
        // text.
        val sign = MessageDigest.getInstance("MD5").digest("user_id=${who.first}&timestamp=$timestamp&token=${who.second}".toByteArray())
        // BigInteger(1, ...) reads the 16 bytes as positive and %032x pads to 32 hex digits, so a
        // digest that starts with a zero byte still gives 32 characters.
        return mapOf("user_id" to "${who.first}", "timestamp" to timestamp, "sign" to String.format("%032x", BigInteger(1, sign)))
    }
}
