package com.ixdelix.communitymodule

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixdelix.communitymodule.ui.fragment.CommunityDataFragment
import com.ixdelix.communitymodule.ui.fragment.rootfragment.CommunityRootFragment
import com.ixdelix.commonlibrary.TestApp
import com.ixdelix.dataserviceslibrary.api.RequestRebuildInterceptor
import com.ixdelix.dataserviceslibrary.domain.UserBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.BackendServer
import java.math.BigInteger
import java.net.URL
import java.net.URLEncoder
import java.security.MessageDigest
import java.time.Duration

/** The Discover tab as HomePage opens it, its feed from the backend stand-in: posts, likes, the next page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class CommunityFeedTest {
    private val backend = BackendServer()
    private var port = 0
    private lateinit var poster: Pair<Int, String>

    @Before
    fun setUp() {
        port = backend.start(0)
        System.setProperty(RequestRebuildInterceptor.BACKEND, "http://127.0.0.1:$port")
        poster = signIn("13900000001")
        repeat(20) { call("api/topic/addQuestion.json", signed(poster) + ("content" to "帖子$it")) }
        val viewer = signIn("13900000002")
        UserConfigProvider.get().saveUserInfo(UserBean().apply { id = "${viewer.first}"; token = viewer.second }, true)
    }

    @After
    fun tearDown() {
        System.clearProperty(RequestRebuildInterceptor.BACKEND)
        backend.stop()
    }

    @Test
    fun discoverTabShowsTheFeedsFirstPageFromTheBackend() {
        val feed = openFeed()

        assertEquals(15, feed.mRecommendAdapter.data.size)
        assertEquals("帖子19", feed.mRecommendAdapter.data[0].recommend?.content)
    }

    @Test
    fun likingAPostCountsItAndLikingAgainTakesItBack() {
        val feed = openFeed()
        val like = { itemView(feed, 0).findViewById<TextView>(R.id.tv_like) }
        assertEquals("点赞", like().text.toString())

        like().performClick()
        waitUntil("the like to count") { like().text.toString() == "1" }
        assertEquals(true, feed.mRecommendAdapter.data[0].recommend?.isPraised)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700)) // the button ignores a second tap within 600 ms
        like().performClick()
        waitUntil("the like to be taken back") { like().text.toString() == "点赞" }
    }

    @Test
    fun scrollingToTheEndLoadsTheSecondPage() {
        val feed = openFeed()
        val recycler = feed.view!!.findViewById<RecyclerView>(R.id.recycler)

        recycler.scrollToPosition(recycler.adapter!!.itemCount - 1)
        waitUntil("the second page") { feed.mRecommendAdapter.data.size == 20 }

        assertEquals("帖子0", feed.mRecommendAdapter.data[19].recommend?.content)
    }

    @Test
    fun aDiaryIsBoundThroughItsOwnLayouts() {
        call("api/topic/addDiary.json", signed(poster) + ("content" to "今天的日记"))

        val diary = itemView(openFeed(), 0)

        assertEquals("今天的日记", diary.findViewById<TextView>(R.id.tv_content).text.toString())
        assertEquals("点赞", diary.findViewById<TextView>(R.id.tv_like).text.toString())
        assertTrue(diary.findViewById<TextView>(R.id.tv_username).text.isNotEmpty())
    }

    /** Opens Discover the way HomePage does and waits for the first programme's feed. */
    private fun openFeed(): CommunityDataFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val discover = ARouter.getInstance().build("/CommunityModule/COMMUNITY_DISCOVER_FRAGMENT").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, discover).commitNow()
        lateinit var feed: CommunityDataFragment
        waitUntil("the feed's first page") {
            val root = discover.childFragmentManager.fragments.filterIsInstance<CommunityRootFragment>().firstOrNull()
            val shown = root?.childFragmentManager?.fragments?.filterIsInstance<CommunityDataFragment>()?.firstOrNull { it.userVisibleHint }
            if (shown != null) feed = shown
            shown != null && shown.mRecommendAdapter.data.isNotEmpty()
        }
        return feed
    }

    private fun itemView(feed: CommunityDataFragment, index: Int) =
        feed.view!!.findViewById<RecyclerView>(R.id.recycler)
            .findViewHolderForAdapterPosition(feed.mRecommendAdapter.headerLayoutCount + index)!!.itemView

    private fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    // ---- the backend's own calls, as a second phone would make them ----

    private fun call(path: String, params: Map<String, String>): JsonObject {
        val query = params.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }
        val text = URL("http://127.0.0.1:$port/$path?$query").openStream().use { it.reader().readText() }
        return JsonParser.parseString(text).asJsonObject
    }

    /** Registers the phone, logs it in with an SMS code and returns its user id and token. */
    private fun signIn(phone: String): Pair<Int, String> {
        call("admin/user", mapOf("phone" to phone, "type" to "user"))
        call("api/users/send_validate_code.action", mapOf("phone_number" to phone, "validateType" to "2"))
        val code = call("admin/sms", mapOf("phone" to phone))["code"].asString
        val session = call("api/users/login.action", mapOf("phone_number" to phone, "verificationCode" to code))
        return session["user_id"].asString.toInt() to session["User"].asJsonObject["token"].asString
    }

    private fun signed(user: Pair<Int, String>): Map<String, String> {
        val timestamp = System.currentTimeMillis().toString()
        val sign = MessageDigest.getInstance("MD5").digest("user_id=${user.first}&timestamp=$timestamp&token=${user.second}".toByteArray())
        return mapOf("user_id" to "${user.first}", "timestamp" to timestamp, "sign" to String.format("%032x", BigInteger(1, sign)))
    }
}
