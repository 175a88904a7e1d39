package com.ixdelix.communitymodule

import testsupport.waitUntil
import testsupport.backendGet
import testsupport.waitForStart
import testsupport.shownDialog
import testsupport.waitFor
import com.ixdelix.app.web.FullScreenWebActivity
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.ixdelix.commonlibrary.base.base.IxdelixArouterNoTitleActivity
import androidx.viewpager.widget.ViewPager
import com.ixdelix.communitymodule.ui.fragment.CommunityCourseFragment
import com.ixdelix.communitymodule.ui.fragment.CommunityDataFragment
import com.ixdelix.communitymodule.ui.fragment.labelDrawable
import com.ixdelix.dataserviceslibrary.bean.communitymodule.CourseBean
import com.ixdelix.communitymodule.ui.fragment.encyclopediaFragment.EncyclopediaFragment
import com.ixdelix.communitymodule.ui.fragment.loseweightstarfragment.LoseWeightStarFragment
import com.ixdelix.communitymodule.ui.fragment.rootfragment.DiscoverFragment
import com.ixdelix.communitymodule.ui.fragment.slimKnowledge.CommunityModuleSlimKnowledge
import com.ixdelix.communitymodule.ui.fragment.slimKnowledge.CommunitySlimKnowledgeFragment
import com.ixdelix.communitymodule.ui.fragment.slimMethods.CommunityModuleSlimMethods
import com.ixdelix.communitymodule.ui.fragment.rootfragment.CommunityRootFragment
import com.ixdelix.dataserviceslibrary.api.RequestRebuildInterceptor
import com.ixdelix.dataserviceslibrary.bean.communitymodule.ResDefaultBlockBean
import com.ixdelix.dataserviceslibrary.bean.communitymodule.EncyclopediaFunctionBean
import com.ixdelix.dataserviceslibrary.bean.communitymodule.EncyclopediaHotWordBean
import com.ixdelix.dataserviceslibrary.cache.AppJsonCache
import com.ixdelix.dataserviceslibrary.domain.StartUpBean
import com.ixdelix.dataserviceslibrary.repositories.app.AdStartUpRepository
import com.ixdelix.dataserviceslibrary.domain.UserBean
import com.ixdelix.dataserviceslibrary.share.ShareDialog
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.BackendServer
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import java.time.Duration
import javax.imageio.ImageIO

/**
 * The community's jobs against the backend stand-in, from the Discover tab as HomePage opens it: the feed (posts,
 * likes, follows, sharing, the next page), the encyclopedia tab and the pages its hot words and methods open, its
 * knowledge list with its articles' pages and the courses tab and the star board's label feeds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = testsupport.TestDataApplication::class)
class CommunityJobsTest {
    private val backend = BackendServer()
    private var port = 0
    /**
     * Each pair holds a user id and that user's token, as signIn returns them and signed()
     * consumes them.
     */
    private lateinit var poster: Pair<Int, String>
    private lateinit var viewer: Pair<Int, String>

    @Before
    fun setUp() {
        port = backend.start(0)
        System.setProperty(RequestRebuildInterceptor.BACKEND, "http://127.0.0.1:$port")
        poster = signIn("13900000001")
        // Twenty posts numbered 0 to 19 are created in order. The feed lists the newest first, so
        // 帖子19 heads the first page and 帖子0 ends the second.
        repeat(20) { call("api/topic/addQuestion.json", signed(poster) + mapOf("question" to "问题$it", "description" to "帖子$it")) }
        viewer = signIn("13900000002")
        // Start-up info must be stored before Discover opens; a test that needs the switch off
        // calls startUp again before opening it.
        startUp(baikeSwitch = true)
        // The app acts as the viewer, so likes, follows and shares are the viewer's and are
        // checked with signed(viewer).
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

        // The first page holds 15 posts, leaving 5 for the second.
        assertEquals(15, feed.mRecommendAdapter.data.size)
        assertEquals("帖子19", feed.mRecommendAdapter.data[0].recommend?.content)
    }

    @Test
    fun likingAPostCountsItAndLikingAgainTakesItBack() {
        val feed = openFeed()
        // The row is looked up again on each check because the list may rebind it after the like
        // changes.
        val like = { itemView(feed, 0).findViewById<TextView>(R.id.tv_like) }
        assertEquals("点赞", like().text.toString())

        like().performClick()
        // The label turns from 点赞 into the like count once the like is accepted, and turns back
        // when the like is withdrawn.
        waitUntil("the like to count") { like().text.toString() == "1" }
        assertEquals(true, feed.mRecommendAdapter.data[0].recommend?.isPraised)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700)) // the button ignores a second tap within 600 ms
        like().performClick()
        waitUntil("the like to be taken back") { like().text.toString() == "点赞" }
    }

    @Test
    fun followingAnAuthorMarksAllTheirPosts() {
        val feed = openFeed()

        itemView(feed, 0).findViewById<View>(R.id.tv_btn_follow).performClick()
        // Every seeded post is by the poster, so one follow should flag every row in the feed.
        waitUntil("the follow") { feed.mRecommendAdapter.data.all { it.recommend?.isFollowed == true } }

        val zone = call("api/community/myZoneInfo.json", signed(viewer))
        assertEquals(1, zone.getAsJsonObject("data")["followCount"].asInt)
    }

    @Test
    fun sharingAPostToWeiboFromTheShareDialogCountsTheShare() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.sina.weibo" }) // Weibo's app
        val feed = openFeed()

        itemView(feed, 0).findViewById<View>(R.id.tv_share).performClick()
        shownDialog("the share dialog") { it is ShareDialog }.findViewById<View>(R.id.btn_share_webo).performClick()
        val shares = { call("api/topic/topics.json", signed(viewer)).getAsJsonObject("data").getAsJsonObject("pageResBean")
                .getAsJsonArray("list")[0].asJsonObject["shareCount"].asInt }
        waitUntil("the share to count") { shares() == 1 }
        // Only an intent addressed to the installed Weibo package counts, and waitFor polls until
        // one is started.
        val weibo = waitFor("the share handed to Weibo") { shadowOf(app).nextStartedActivity?.takeIf { it.`package` == "com.sina.weibo" } }
        assertTrue(File(weibo.getStringExtra("imagePath")!!).length() > 0) // with the post's picture
    }

    @Test
    fun aPostWithOnePictureShowsItInTheFeedAtItsShape() {
        // The picture is 160 × 320, so its height is twice its width.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(160, 320, BufferedImage.TYPE_INT_RGB), "png", it) }
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("content", "分享图片")
                .addFormDataPart("myFile", "share.png", png.toByteArray().toRequestBody()).build() // as a share sheet's 社区 posts it
        // The signing parameters go in the query string while the text and image go as multipart
        // form parts.
        val query = signed(poster).entries.joinToString("&") { "${it.key}=${it.value}" }
        OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:$port/api/community/addTopic.action?$query").post(body).build())
                .execute().close()

        val picture = itemView(openFeed(), 0).findViewById<View>(R.id.iv_pic1)
        // A width of 160 against a height of 320 satisfies width == height / 2. The placeholder's
        // square shape does not, so the check passes only after the real picture loads.
        waitUntil("the picture drawn at its shape, once loaded (its placeholder is square)") { picture.width > 0 && picture.width == picture.height / 2 }
    }

    @Test
    fun scrollingToTheEndLoadsTheSecondPage() {
        val feed = openFeed()
        val recycler = feed.view!!.findViewById<RecyclerView>(R.id.recycler)

        // Scrolling to the last row triggers the load of the next page, which brings the total
        // from 15 to 20.
        recycler.scrollToPosition(recycler.adapter!!.itemCount - 1)
        waitUntil("the second page") { feed.mRecommendAdapter.data.size == 20 }

        assertEquals("帖子0", feed.mRecommendAdapter.data[19].recommend?.content)
    }

    @Test
    fun aDiaryIsBoundThroughItsOwnLayouts() {
        // The diary is newer than the seeded posts, so it becomes the feed's first row.
        call("api/topic/addDiary.json", signed(poster) + ("content" to "今天的日记"))

        val diary = itemView(openFeed(), 0)

        assertEquals("今天的日记", diary.findViewById<TextView>(R.id.tv_content).text.toString())
        assertEquals("点赞", diary.findViewById<TextView>(R.id.tv_like).text.toString())
        assertTrue(diary.findViewById<TextView>(R.id.tv_username).text.isNotEmpty())
    }

    @Test
    fun theCoursesTabListsFreeAndUnpaidCourses() {
        val root = openFeed().parentFragment as CommunityRootFragment
        // The fifth page of the community pager is the courses tab.
        root.requireView().findViewById<ViewPager>(R.id.community_vp_container).currentItem = 4
        lateinit var courses: List<CourseBean>
        waitUntil("the courses") {
            val tab = root.childFragmentManager.fragments.filterIsInstance<CommunityCourseFragment>().firstOrNull()
            // Until the tab and its list exist, the courses count as empty and polling continues.
            courses = tab?.view?.let { adapterData<CourseBean>(it.findViewById(R.id.recycler)) } ?: listOf()
            courses.isNotEmpty()
        }

        assertEquals(listOf("减脂入门七日课", "控糖饮食进阶课"), courses.map { it.title })
        // labelDrawable marks the free course with its badge and gives the other course a
        // transparent background.
        assertEquals(listOf(R.drawable.community_course_free, R.color.transparent), courses.map { it.labelDrawable() })
    }

    @Test
    fun theEncyclopediaTabListsTypesHotWordsMethodsAndKnowledge() {
        val encyclopedia = openEncyclopedia()
        val view = encyclopedia.requireView()
        // These lambdas read the adapters afresh on each call, since their data arrives
        // asynchronously.
        val types = { adapterData<EncyclopediaFunctionBean>(view.findViewById(R.id.recycler_function)).map { it.name } }
        val hot = { adapterData<EncyclopediaHotWordBean>(view.findViewById(R.id.flow_hot)).map { it.itemsTitle } }
        val methods = encyclopedia.childFragmentManager.fragments.filterIsInstance<CommunityModuleSlimMethods>().single()
        val knowledge = encyclopedia.childFragmentManager.fragments.filterIsInstance<CommunityModuleSlimKnowledge>().single()
        waitUntil("the types") { types().isNotEmpty() }
        waitUntil("the hot words") { hot().isNotEmpty() }
        waitUntil("the methods") { methods.adapter.data.isNotEmpty() }
        waitUntil("the knowledge") { knowledge.adapter.data.isNotEmpty() }

        assertEquals(listOf("肥胖基础", "减肥方法", "食物库"), types())
        assertEquals(listOf("平台期", "生酮饮食", "基础代谢"), hot())
        assertEquals("轻断食", methods.adapter.data[0].categoryName)
        assertEquals("减脂期间怎样吃主食", knowledge.adapter.data[1].title)

        val page = { java.net.URL(waitForStart(FullScreenWebActivity::class.java).getStringExtra("extra_url")).readText() } // the item's page
        // The hot-word list and the methods list are tapped through a freshly bound holder, so
        // neither needs its rows laid out first.
        tap(view.findViewById(R.id.flow_hot), 1)
        assertTrue(page().contains("<h3>生酮饮食</h3>"))
        tap(methods.binding.recyclerView, 1)
        assertTrue(page().contains("<h3>低碳水饮食</h3>"))
    }

    @Test
    fun withoutTheEncyclopediaSwitchDiscoverShowsNoTabs() {
        // This replaces the start-up info stored in setUp, and it must run before Discover opens
        // for the tabs to be hidden.
        startUp(baikeSwitch = false)
        val discover = openDiscover()

        assertEquals(View.GONE, discover.requireView().findViewById<View>(R.id.tab_layout).visibility)
    }

    @Test
    fun moreKnowledgeOpensTheArticleList() {
        val encyclopedia = openEncyclopedia()
        val knowledge = encyclopedia.childFragmentManager.fragments.filterIsInstance<CommunityModuleSlimKnowledge>().single()

        // The knowledge header's title opens the full article list in the generic ARouter host
        // activity, which is then built from the intent it fired.
        knowledge.binding.headerBinding.titleView.performClick()
        val intent = shadowOf(encyclopedia.requireActivity()).nextStartedActivity
        assertEquals(IxdelixArouterNoTitleActivity::class.java.name, intent.component?.className)
        val page = Robolectric.buildActivity(IxdelixArouterNoTitleActivity::class.java, intent).setup().get()
        lateinit var list: CommunitySlimKnowledgeFragment
        waitUntil("the articles") {
            val f = page.supportFragmentManager.fragments.filterIsInstance<CommunitySlimKnowledgeFragment>().firstOrNull()
            if (f != null) list = f
            f != null && f.mRecommendAdapter.data.isNotEmpty()
        }

        assertEquals(3, list.mRecommendAdapter.data.size)
        assertEquals(4, list.mRecommendAdapter.data[0].itemType) // an article without pictures
        // Header views come before the data, so the first article's adapter position is offset by
        // headerLayoutCount.
        val first = list.requireView().findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(list.mRecommendAdapter.headerLayoutCount)!!
        assertTrue(texts(first.itemView).contains("进食心理学：不知不觉变瘦的三个习惯"))

        first.itemView.performClick()
        // Tapping the article opens the web page whose URL WebUrls builds from the article's id.
        assertEquals(WebUrls.topicSourceUrl(list.mRecommendAdapter.data[0].recommend!!.id.toString()),
            waitForStart(FullScreenWebActivity::class.java).getStringExtra("extra_url"))
    }

    @Test
    fun theStarBoardShowsALabelsFeedAndSwitchesLabels() {
        AppJsonCache.defaultBlock = Gson().fromJson(
            call("api/community/defaultBlock.json", signed(poster)).getAsJsonObject("data"), ResDefaultBlockBean::class.java)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val star = LoseWeightStarFragment.newInstance(LoseWeightStarFragment.STAR_TYPE_SLIM)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, star).commitNow()
        val labels = star.requireView().findViewById<RecyclerView>(R.id.top_title_rv)
        waitUntil("the first label's feed") { star.mFragment.mRecommendAdapter.data.isNotEmpty() }
        // The label bar shows one cell per reduce_label entry.
        assertEquals(AppJsonCache.defaultBlock!!.reduce_label.size, labels.adapter!!.itemCount)

        labels.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.title_tv).performClick()
        // Switching labels makes the second child feed current and waits for it to load; the first
        // feed stays hidden and the adapter's selection moves to index 1.
        waitUntil("the second label's feed") { star.mFragment == star.mFragmentList[1] && star.mFragment.mRecommendAdapter.data.isNotEmpty() }

        assertTrue(star.mFragmentList[0].isHidden)
        assertEquals(1, star.loseWeightStarAdapter!!.mSelect)
    }

    /** Opens Discover the way HomePage does. */
    private fun openDiscover(): DiscoverFragment {
        // A plain host activity stands in for HomePage, and commitNow makes the fragment's view
        // exist on return.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val discover = ARouter.getInstance().build("/CommunityModule/COMMUNITY_DISCOVER_FRAGMENT").navigation() as DiscoverFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, discover).commitNow()
        return discover
    }

    /** Taps Discover's second tab. */
    private fun openEncyclopedia(): EncyclopediaFragment {
        val discover = openDiscover()
        // The tab layout's first child is the strip holding the tab views, so its child 1 is the
        // second tab.
        val tabs = discover.requireView().findViewById<ViewGroup>(R.id.tab_layout).getChildAt(0) as ViewGroup
        tabs.getChildAt(1).performClick()
        lateinit var encyclopedia: EncyclopediaFragment
        waitUntil("the encyclopedia") {
            // Only the visible encyclopedia instance counts, so the test does not pick one that is
            // attached but not shown.
            val f = discover.childFragmentManager.fragments.filterIsInstance<EncyclopediaFragment>().firstOrNull { it.isVisible }
            if (f != null) encyclopedia = f
            f != null
        }
        return encyclopedia
    }

    /** What the splash stores from the start call. */
    private fun startUp(baikeSwitch: Boolean) {
        // The start-up call takes no parameters. Turning the switch off edits publicConfig in the
        // reply before it is converted and stored.
        val info = call("api/users/startup.action", mapOf())
        if (!baikeSwitch) info.getAsJsonObject("publicConfig").addProperty("baikeSwitch", 0)
        AdStartUpRepository.setStartUpInfo(Gson().fromJson(info, StartUpBean::class.java))
    }

    /** Taps a list's item as the list shows it. */
    private fun tap(list: RecyclerView, position: Int) {
        // Creating and binding a holder directly lets this tap a position regardless of whether
        // the list has laid out that row.
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        holder.itemView.performClick()
    }

    /**
     * The list's adapter must be a BaseQuickAdapter, otherwise the cast throws; T is unchecked and
     * only fails when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> adapterData(list: RecyclerView) = (list.adapter as BaseQuickAdapter<T, *>).data

    /**
     * Unlike the calorie base's texts, this walk also reads hidden views.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    /** Opens Discover the way HomePage does and waits for the first programme's feed. */
    private fun openFeed(): CommunityDataFragment {
        val discover = openDiscover()
        lateinit var feed: CommunityDataFragment
        waitUntil("the feed's first page") {
            val root = discover.childFragmentManager.fragments.filterIsInstance<CommunityRootFragment>().firstOrNull()
            // userVisibleHint picks the pager page currently shown, and the wait lasts until that
            // page's adapter holds posts.
            val shown = root?.childFragmentManager?.fragments?.filterIsInstance<CommunityDataFragment>()?.firstOrNull { it.userVisibleHint }
            if (shown != null) feed = shown
            shown != null && shown.mRecommendAdapter.data.isNotEmpty()
        }
        return feed
    }

    /**
     * The row index is offset by the adapter's header count, and !! fails if that row is not laid
     * out.
     */
    private fun itemView(feed: CommunityDataFragment, index: Int) =
        feed.view!!.findViewById<RecyclerView>(R.id.recycler)
            .findViewHolderForAdapterPosition(feed.mRecommendAdapter.headerLayoutCount + index)!!.itemView

    // ---- the backend's own calls, as a second phone would make them ----

    private fun call(path: String, params: Map<String, String>): JsonObject = backendGet("http://127.0.0.1:$port/", path, params)

    /** Registers the phone, logs it in with an SMS code and returns its user id and token. */
    private fun signIn(phone: String): Pair<Int, String> {
        call("admin/user", mapOf("phone" to phone, "type" to "user"))
        call("api/users/send_validate_code.action", mapOf("phone_number" to phone, "validateType" to "2"))
        val code = call("admin/sms", mapOf("phone" to phone))["code"].asString
        val session = call("api/users/login.action", mapOf("phone_number" to phone, "verificationCode" to code))
        return session["user_id"].asString.toInt() to session["User"].asJsonObject["token"].asString
    }

    private fun signed(user: Pair<Int, String>): Map<String, String> {
        // The sign is the MD5 digest of user_id, timestamp and token joined in that order.
        // Formatting it as %032x of a positive BigInteger keeps leading zeros, so it is always 32
        // lowercase hex digits.
        val timestamp = System.currentTimeMillis().toString()
        val sign = MessageDigest.getInstance("MD5").digest("user_id=${user.first}&timestamp=$timestamp&token=${user.second}".toByteArray())
        return mapOf("user_id" to "${user.first}", "timestamp" to timestamp, "sign" to String.format("%032x", BigInteger(1, sign)))
    }
}
