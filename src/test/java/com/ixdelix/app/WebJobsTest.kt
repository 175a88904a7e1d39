package com.ixdelix.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixdelix.app.activity.CustomerSeeAllKetoneActivity
import com.ixdelix.app.activity.VConsultActivityDialog
import com.ixdelix.app.app.community.postdiary.PostDiaryActivity
import com.ixdelix.app.app.pay.checkout.CheckoutCounterActivity
import com.ixdelix.app.app.shop.orderlist.MyOrderViewActivity
import com.ixdelix.app.js.JS2Android
import com.ixdelix.app.receiver.PushCustomMessageReceiver
import com.ixdelix.app.receiver.PushCustomNotificationClickReceiver
import com.ixdelix.app.web.FullScreenWebActivity
import com.ixdelix.app.web.WebActivity
import com.ixdelix.commonlibrary.widget.picpicker.view.ImageSelectorActivity
import com.ixdelix.dataserviceslibrary.api.RequestRebuildInterceptor
import com.ixdelix.dataserviceslibrary.domain.UserBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.share.sharebianla.model.ForwardingAdapter
import org.junit.After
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import java.awt.image.BufferedImage
import java.io.File
import java.math.BigInteger
import java.net.URL
import java.net.URLEncoder
import java.security.MessageDigest
import java.time.Duration
import javax.imageio.ImageIO

/**
 * The web part's jobs against the backend stand-in: in-app web pages and the bridge they call as window.Native (A43),
 * posting a diary (A42), paying an order at the cashier (A39) and the order list (A40), push messages (A44).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.ixdelix.app.os.TestIxdelixApplication::class)
class WebJobsTest {
    private val backend = BackendServer()
    private lateinit var base: String
    private lateinit var user: Pair<Int, String>
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        base = "http://127.0.0.1:${backend.start(0)}/"
        System.setProperty(RequestRebuildInterceptor.BACKEND, base.trimEnd('/'))
        user = signIn("13900000011")
        UserConfigProvider.get().saveUserInfo(UserBean().apply { id = "${user.first}"; token = user.second }, true)
    }

    @After
    fun tearDown() {
        System.clearProperty(RequestRebuildInterceptor.BACKEND)
        backend.stop()
    }

    // ---- A43: a web page calls the bridge ----

    @Test
    fun aWebPageNavigatesOpensTheOrderListAndSharesThroughTheBridge() {
        val order = newOrder("减脂套餐")
        val page = openWebPage("h5/store")
        val native = bridge(page)

        native.enterIntoNewWindow(base + "h5/next")
        val next = started(FullScreenWebActivity::class.java).get()
        assertEquals(base + "h5/next", shadowOf(next.agentWeb.webCreator.webView).lastLoadedUrl)

        native.webjs_goMyOrderList()
        val orders = started(MyOrderViewActivity::class.java).get()
        val list = orders.findViewById<RecyclerView>(R.id.rv_my_order)
        waitUntil("the order list") { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("待支付", row.findViewById<TextView>(R.id.order_status).text.toString())
        assertTrue(texts(row).any { it.contains(order.second) })

        native.ixdelixShareUrl("一起减脂", png("icon").toURI().toString(), base + "h5/share", "示例")
        waitUntil("the share to find no WeChat") { ShadowToast.getTextOfLatestToast() == "请先安装微信哦!" }
    }

    // ---- A42: post a diary ----

    @Test
    fun aDiaryWithTwoPicturesIsPostedAndComesBackAsTodaysDiary() {
        bridge(openWebPage("h5/task")).webjs_enterAddNewPost(1)
        val diary = started(PostDiaryActivity::class.java).get()
        waitUntil("the diary page") { diary.findViewById<View>(R.id.rtb_right).visibility == View.VISIBLE }

        val pictures = diary.findViewById<RecyclerView>(R.id.recycler_view_post_diary_pic)
        pictures.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val picker = shadowOf(diary).nextStartedActivityForResult
        assertEquals(ImageSelectorActivity::class.java.name, picker.intent.component?.className)
        shadowOf(diary).receiveResult(picker.intent, Activity.RESULT_OK,
                Intent().putStringArrayListExtra("outputList", arrayListOf(png("a").path, png("b").path)))
        val text = diary.findViewById<EditText>(R.id.et_post_diary_text)
        text.requestFocus()
        text.append("今天走了一万步")
        diary.findViewById<View>(R.id.tv_status_good).performClick()
        diary.findViewById<View>(R.id.rtb_right).performClick()
        waitUntil("the diary to be posted") { diary.isFinishing }

        val feed = call("api/topic/topics.json", signed()).getAsJsonObject("data").getAsJsonObject("pageResBean")
        val posted = feed.getAsJsonArray("list")[0].asJsonObject
        assertEquals("今天走了一万步", posted["content"].asString)
        assertEquals(2, posted.getAsJsonArray("imgList").size())

        val again = Robolectric.buildActivity(PostDiaryActivity::class.java).setup().get()
        val button = again.findViewById<TextView>(R.id.rtb_right)
        waitUntil("today's diary") { button.text.toString() == "重新发布" }
        val shown = again.findViewById<RecyclerView>(R.id.recycler_view_post_diary_pic).adapter as ForwardingAdapter
        assertEquals(posted.getAsJsonArray("imgList").map { it.asJsonObject["originUrl"].asString }, shown.paths)
        assertTrue(again.findViewById<EditText>(R.id.et_post_diary_text).text.endsWith("今天走了一万步"))
    }

    // ---- A39: pay an order ----

    @Test
    fun anOrderPaidAtTheCashierStaysUnpaid() {
        val order = newOrder("减脂套餐")
        bridge(openWebPage("h5/store")).webjs_payFromCashier("""{"orderNo":"${order.first}","paymentFree":"199",
            "product":"减脂套餐","productImg":"","paySuccessRedirectUri":"${base}h5/paid","appid":""}""")
        val cashier = started(CheckoutCounterActivity::class.java)
        cashier.get().findViewById<View>(R.id.first_pay_layout).performClick()
        cashier.get().findViewById<View>(R.id.payment_fee_text).performClick()

        val payPage = started(WebActivity::class.java).get()
        assertEquals(base + "h5/unpaid", payPage.intent.getStringExtra("extra_url"))
        cashier.pause().resume() // back from the pay page
        repeat(2) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            waitUntil("the order check") { true }
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertFalse(cashier.get().isFinishing)
        val mine = call("api/warespage/myOrders.action", signed()).getAsJsonObject("data").getAsJsonArray("orderArr")
        assertEquals(0, mine[0].asJsonObject["status"].asInt)
    }

    // ---- A44: push messages ----

    @Test
    fun pushPayloadsOpenTheScreensTheirOperationTypeNames() {
        openWebPage("h5/home")
        PushCustomNotificationClickReceiver().onReceive(app, Intent("UPUSH_CUSTOM_ACTION_ACTION")
                .putExtra("UPUSH_CUSTOM_ACTION", push(4, """{"userId":${user.first}}""")))
        val ketone = started(CustomerSeeAllKetoneActivity::class.java).get()
        assertEquals(user.first, ketone.intent.getIntExtra("user_id", 0))

        PushCustomMessageReceiver().onReceive(app, Intent("UPUSH_CUSTOM_MESSAGE_ACTION")
                .putExtra("UPUSH_CUSTOM_MESSAGE", push(8, """{"consultId":7,"userId":12,"imId":"u12","nickName":"小张"}""")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val consult = started(VConsultActivityDialog::class.java).get()
        assertEquals("小张", JsonParser.parseString(consult.intent.getStringExtra("VIE_FOR_ODD_DATA")).asJsonObject["nickName"].asString)
    }

    // ---- helpers ----

    /** A Umeng custom-action payload with [operationType] and [body]. */
    private fun push(operationType: Int, body: String) = JsonObject().apply {
        add("body", JsonObject().apply {
            addProperty("after_open", "go_custom")
            addProperty("custom", """{"operationType":$operationType,"body":$body}""")
        })
    }.toString()

    /** Opens an H5 link the way the app's links do. */
    private fun openWebPage(path: String): WebActivity {
        WebActivity.launch(app, base + path, "", false)
        return started(WebActivity::class.java).get()
    }

    private fun bridge(page: WebActivity) = shadowOf(page.agentWeb.webCreator.webView).getJavascriptInterface("Native") as JS2Android

    /** The activity the app started last, created and shown. */
    private fun <T : Activity> started(cls: Class<T>): ActivityController<T> {
        var intent: Intent? = null
        waitUntil("${cls.simpleName} to start") {
            intent = shadowOf(app).nextStartedActivity
            intent != null
        }
        assertEquals(cls.name, intent!!.component?.className)
        return Robolectric.buildActivity(cls, intent).setup()
    }

    private fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    private fun png(name: String): File = File.createTempFile(name, ".png").also {
        ImageIO.write(BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", it)
        it.deleteOnExit()
    }

    /** An order as the store's page places it: its number and title. */
    private fun newOrder(title: String): Pair<String, String> =
            call("api/pay/wechat_order.action", signed() + mapOf("title" to title, "price" to "199"))["numberCode"].asString to title

    // ---- the backend's own calls ----

    private fun call(path: String, params: Map<String, String>): JsonObject {
        val query = params.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }
        val text = URL("$base$path?$query").openStream().use { it.reader().readText() }
        return JsonParser.parseString(text).asJsonObject
    }

    private fun signIn(phone: String): Pair<Int, String> {
        call("admin/user", mapOf("phone" to phone, "type" to "user"))
        call("api/users/send_validate_code.action", mapOf("phone_number" to phone, "validateType" to "2"))
        val code = call("admin/sms", mapOf("phone" to phone))["code"].asString
        val session = call("api/users/login.action", mapOf("phone_number" to phone, "verificationCode" to code))
        return session["user_id"].asString.toInt() to session["User"].asJsonObject["token"].asString
    }

    private fun signed(): Map<String, String> {
        val timestamp = System.currentTimeMillis().toString()
        val sign = MessageDigest.getInstance("MD5").digest("user_id=${user.first}&timestamp=$timestamp&token=${user.second}".toByteArray())
        return mapOf("user_id" to "${user.first}", "timestamp" to timestamp, "sign" to String.format("%032x", BigInteger(1, sign)))
    }
}
