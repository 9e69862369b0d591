/*
 * Robolectric tests that drive the real screens from MainActivity through clicks and typed text,
 * then check views, toasts, dialogs and the database. Every test class extends AppTest, whose
 * field starts a fresh MainActivity for each test instance. The shared helpers below pump the main
 * looper, follow the next started activity, find views by their text and read RecyclerView rows.
 * StartApp checks nothing; it prints the first screen's texts and saves a screenshot.
 */
package com.prilania.newlvxing5

import android.app.Activity
import android.app.AlertDialog.*
import android.app.DatePickerDialog
import android.graphics.*
import android.os.Looper.getMainLooper
import android.view.*
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.lsrklhj.gysd.R
import com.prilania.newlvxing5.common.App
import com.prilania.newlvxing5.dao.DatabaseManager
import com.prilania.newlvxing5.entitys.*
import com.prilania.newlvxing5.ui.adapter.*
import com.prilania.newlvxing5.ui.article.*
import com.prilania.newlvxing5.ui.detailedlist.*
import com.prilania.newlvxing5.ui.mime.main.MainActivity
import com.prilania.newlvxing5.ui.mime.main.fra.*
import com.prilania.newlvxing5.ui.note.NoteEditActivity
import com.prilania.newlvxing5.ui.wallpaper.WallpaperDetailActivity
import com.viterbi.common.base.BaseRecylerAdapter
import com.viterbi.common.baseUi.*
import java.io.File
import java.time.Duration
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    // JUnit makes a new instance per test, so every test starts from a newly created and resumed
    // MainActivity whose onCreate has already tapped the first tab.
    val main: MainActivity = Robolectric.setupActivity(MainActivity::class.java)

    /** The database singleton would outlive the test's application. */
    @After
    fun closeDatabase() = DatabaseManager::class.java.getDeclaredField("instance").run { isAccessible = true; (get(null) as DatabaseManager?)?.close(); set(null, null) }

    // The !! fails when no view in the window has exactly that text; the idle after the click lets
    // the fragment commit run.
    fun tab(label: String) = main.window.decorView.find(label)!!.performClick().also { idle() }
}

/** The start command: prints the texts on screen and saves target/start.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {
    @Test
    fun show() {
        val root = main.window.decorView
        // idle { false } never stops early, so all 200 rounds run and images have time to load
        // before the screenshot.
        idle { false }
        println(root.texts().joinToString("\n"))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The relative target directory must already exist, or the output stream cannot be opened.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/** Runs the main looper until done (Rx and Glide answer from other threads), 2 s at most. */
fun idle(done: () -> Boolean = { true }) = repeat(200) {
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20))
    if (done()) return
    Thread.sleep(10)
}

inline fun <reified T : Activity> Activity.next(): T {
    // Takes the next started intent off the shadow's queue, so each call consumes one launch.
    val intent = shadowOf(this).nextStartedActivity
    assertEquals(T::class.java.name, intent.component!!.className)
    // Builds the activity from that very intent so its extras arrive, and runs it through to
    // resumed.
    return Robolectric.buildActivity(T::class.java, intent).setup().get()
}

/**
 * The view given to setContentView, which is the first child of the content frame.
 */
val Activity.content: View get() = requireViewById<ViewGroup>(android.R.id.content).getChildAt(0)
val View.children get() = (this as ViewGroup).let { g -> List(g.childCount, g::getChildAt) }
fun View.click(id: Int) = requireViewById<View>(id).performClick()
fun Activity.click(id: Int) = window.decorView.click(id)
fun <T : View> Activity.v(id: Int): T = requireViewById(id)
fun View.type(text: String) = (this as EditText).setText(text)

fun RecyclerView.row(position: Int): View {
    scrollToPosition(position)
    // A holder exists only after a layout pass on the main looper, hence the wait; the !! below
    // fails if it never appears.
    idle { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

fun RecyclerView.items() = (adapter as BaseRecylerAdapter<*>).run { (0 until itemCount).map { getItem(it) } }

/**
 * Searches depth-first in child order and matches the whole text exactly; hidden views are
 * searched too.
 */
fun View.find(text: String): View? = if (this is TextView && this.text.toString() == text) this
    else if (this is ViewGroup) children.firstNotNullOfOrNull { it.find(text) } else null

/**
 * Skips any view that is not VISIBLE along with its whole subtree, and drops empty texts.
 */
fun View.texts(): List<String> = if (visibility != View.VISIBLE) emptyList()
    else if (this is ViewGroup) children.flatMap { it.texts() } else listOfNotNull((this as? TextView)?.text?.toString()?.ifEmpty { null })

fun press(button: Int) = ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick().also { idle() }

fun toast() = ShadowToast.getLatestToast().view!!.requireViewById<TextView>(android.R.id.message).text.toString()

fun assertShown(image: View) {
    // Glide sets the drawable asynchronously, so wait for it before asserting.
    idle { (image as ImageView).drawable != null }
    assertNotNull((image as ImageView).drawable)
}

class MainActivityTest : AppTest() {
    @Test
    fun eachTabShowsItsFragment() {
        for ((label, type) in listOf("首页" to OneMainFragment::class, "笔记" to TwoMainFragment::class, "壁纸" to ThreeMainFragment::class, "我的" to MyMainFragment::class)) {
            tab(label)
            // single() also proves that replace left exactly one fragment.
            assertTrue(type.isInstance(main.supportFragmentManager.fragments.single()))
        }
    }
}

class ArticleTest : AppTest() {
    private val RecyclerView.titles get() = items().map { (it as ArticleEntity).title }

    @Test
    fun homeListAndCardsShowTheCategoryZeroArticles() {
        val home = listOf("三天玩转杭州", "成都慢生活", "厦门海边一日")
        assertEquals(home, main.v<RecyclerView>(R.id.rv).titles)
        // The cards are compared as a set, since this test does not fix their order.
        assertEquals(home.toSet(), listOf(R.id.iv_02, R.id.iv_03, R.id.iv_04).map { (main.v<View>(it).tag as ArticleEntity).title }.toSet())
        val card = main.v<View>(R.id.iv_04).tag as ArticleEntity
        assertEquals(listOf(card.title, card.content.first { it.type == "0" }.ct), main.v<View>(R.id.iv_04).texts())
    }

    @Test
    fun rowAndCardOpenTheirArticle() {
        main.v<RecyclerView>(R.id.rv).row(0).performClick()
        val detail = main.next<ArticleDetailActivity>()
        assertEquals("三天玩转杭州", detail.title)
        // content is the ScrollView and child 0 its LinearLayout. texts skips images, so two
        // paragraphs plus an ImageView at children[1] mean the second entry is an image.
        val paragraphs = detail.content.children[0]
        assertEquals(listOf("清晨去西湖边散步，人少风轻。", "傍晚到河坊街吃小吃。"), paragraphs.texts())
        assertShown(paragraphs.children[1])
        main.click(R.id.iv_03)
        assertEquals((main.v<View>(R.id.iv_03).tag as ArticleEntity).title, main.next<ArticleDetailActivity>().title)
    }

    @Test
    fun categoryOpensItsListWhoseRowOpensTheDetail() {
        main.click(R.id.tv_003)
        val list = main.next<ArticleListActivity>()
        // The list's window title comes from the "title" extra of the tapped category.
        assertEquals("国际游", list.title)
        assertEquals(listOf("京都赏枫", "清迈小住"), (list.content as RecyclerView).titles)
        (list.content as RecyclerView).row(1).performClick()
        assertEquals("清迈小住", list.next<ArticleDetailActivity>().title)
    }
}

class DetailedListTest : AppTest() {
    /**
     * Keeps the controller, not just the activity, so save can run pause and resume and trigger
     * the reload in onResume.
     */
    private val list = main.run { click(R.id.tv_004); Robolectric.buildActivity(DetailedListActivity::class.java, shadowOf(this).nextStartedActivity).setup() }
    /**
     * Child 0 is the new-plan button and child 1 the list.
     */
    private val plans get() = list.get().content.children[1] as RecyclerView

    /** Fills the editor that the list opened, saves and returns to the list. */
    private fun save(fill: DetailedListEditActivity.() -> Unit = {}) = list.get().next<DetailedListEditActivity>().apply {
        fill()
        click(R.id.bt_save)
        list.pause().resume()
    }

    /** A plan of that category, with 充电器 raised to 3 and one's own item, both checked. */
    private fun addPlan(title: String, category: Int, own: String, preset: Boolean = true) = list.get().content.children[0].performClick().also {
        save {
            v<View>(R.id.et_title).type(title)
            // The budget is the category followed by 00: category 2 gives "200", and the row shows
            // "￥200".
            v<View>(R.id.et_budget).type("${category}00")
            for ((id, day) in listOf(R.id.tv_start_time to 5, R.id.tv_end_time to 8)) {
                click(id)
                (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2026, 0, day) }.getButton(BUTTON_POSITIVE).performClick()
            }
            // Row position equals the type number, following DetailedListData.
            v<RecyclerView>(R.id.rv_classes).row(category).performClick()
            val items = v<RecyclerView>(R.id.rv_items)
            // Row 1 is the second preset. It gets checked and its count raised twice, from 1 to 3,
            // as the later edit check expects.
            if (preset) for (id in listOf(R.id.iv_check, R.id.iv_add_count, R.id.iv_add_count)) items.row(1).click(id)
            v<View>(R.id.et_item).type(own)
            click(R.id.bt_add_item)
            // The own item lands at row 3, after the three presets.
            items.row(3).click(R.id.iv_check)
        }
    }

    private fun DetailedListEditActivity.checked() = (v<RecyclerView>(R.id.rv_items).adapter as DetailedListItemAdapter).getCheckItem().map { it.name to it.count }

    private fun checkRow(position: Int, title: String, category: Int, items: String) {
        val row = plans.row(position)
        // Expected row texts in order: title, budget with ￥, start date, end date, the checked
        // item names joined by 、, and the more button's ⋯.
        assertEquals(listOf(title, "￥${category}00", "2026-01-05", "2026-01-08", items, "⋯"), row.texts())
        assertEquals(DetailedListData.getClasses()[category].resId, shadowOf(row.requireViewById<ImageView>(R.id.iv).drawable).createdFromResId)
    }

    private fun more(row: Int, entry: Int) {
        plans.row(row).click(R.id.iv_more)
        // Entry 0 is edit and entry 1 is delete, matching the order of the dialog's items.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(entry)
    }

    @Test
    fun plansAreAddedListedEditedAndDeleted() {
        list.get().content.children[0].performClick()
        assertFalse(save().isFinishing)
        assertEquals("请输入标题", toast())
        addPlan("杭州三日", 2, "雨伞")
        addPlan("露营", 3, "帐篷", false)
        assertEquals(2, plans.adapter!!.itemCount)
        // Unchecked presets are absent; only 充电器 and the own item were checked.
        checkRow(0, "杭州三日", 2, "充电器、雨伞")
        checkRow(1, "露营", 3, "帐篷")
        more(0, 0)
        save {
            assertEquals(2, (v<RecyclerView>(R.id.rv_classes).adapter as DetailedListClasssesAdapter).getSelectedData().type)
            // The editor restores type 2 and the checked items with their counts.
            assertEquals(listOf("充电器" to 3, "雨伞" to 1), checked())
            v<View>(R.id.et_title).type("杭州五日")
        }
        more(1, 0)
        // The second plan had no preset checked, so only its own item comes back.
        save { assertEquals(listOf("帐篷" to 1), checked()) }
        more(1, 1)
        assertEquals(1, plans.adapter!!.itemCount)
        checkRow(0, "杭州五日", 2, "充电器、雨伞")
        assertEquals(1, DetailedListItemAdapter(main, null, 0).apply { setData(mutableListOf(DetailedListEntity.ItemBean())) }.itemCount)
    }
}

class NoteTest : AppTest() {
    /** Fills and saves the editor; a finished one hands its result back. */
    private fun save(title: String, text: String) = shadowOf(main).nextStartedActivityForResult.let { request ->
        Robolectric.buildActivity(NoteEditActivity::class.java, request.intent).setup().get().apply {
            // Children 0, 1 and 2 are title, content and save, in the order NoteEditActivity adds
            // them.
            content.children.let { it[0].type(title); it[1].type(text); it[2].performClick() }
            // Only a finished editor hands its result to main, as the platform would on return.
            if (isFinishing) shadowOf(main).receiveResult(request.intent, shadowOf(this).resultCode, null)
        }
    }

    /**
     * Waits for the text to appear, then returns the TextView's parent view, which the test clicks
     * as the row.
     */
    private fun note(text: String) = main.v<View>(R.id.rv).run { idle { find(text) != null }; find(text)!!.parent as View }

    @Test
    fun notesAreAddedEditedAndDeleted() {
        tab("笔记")
        assertEquals(View.VISIBLE, main.v<View>(R.id.tv_data_empty).visibility)
        main.click(R.id.iv_add)
        // A title of one space and empty content both count as blank, so the editor stays open.
        assertFalse(save(" ", "").isFinishing)
        assertEquals("请输入标题或内容", toast())
        main.click(R.id.iv_add)
        save("行李", "带伞")
        main.click(R.id.tv_add)
        save("美食", "吃面")
        note("行李").performClick()
        // Saving over an existing note updates it in place and renews its time.
        save("行李", "带伞和外套")
        note("带伞和外套")
        assertEquals(View.INVISIBLE, main.v<View>(R.id.tv_data_empty).visibility)
        note("美食").performLongClick()
        // The negative button cancels, so both notes stay in the database.
        press(BUTTON_NEGATIVE)
        assertEquals(2, DatabaseManager.getInstance(main).noteEntityDao.all().size)
        note("美食").performLongClick()
        press(BUTTON_POSITIVE)
        idle { main.v<RecyclerView>(R.id.rv).adapter!!.itemCount == 1 }
        assertEquals(listOf("行李", "带伞和外套"), main.v<View>(R.id.rv).texts().take(2))
        assertEquals("删除成功", toast())
    }
}

class WallpaperTest : AppTest() {
    @Test
    fun gridHoldsTheLandscapesAndATapOpensOne() {
        tab("壁纸")
        val rv = main.v<RecyclerView>(R.id.rv)
        idle { rv.adapter!!.itemCount > 0 }
        // Only the three seeded rows of the first kind, wp_0 to wp_2, are expected.
        assertEquals((0..2).map { "file:///android_asset/wp_$it.png" }, rv.items().map { (it as WallpaperEntity).url })
        for (i in 0..2) assertShown(rv.row(i))
        rv.row(1).performClick()
        val detail = main.next<WallpaperDetailActivity>()
        assertEquals("file:///android_asset/wp_1.png", detail.intent.getStringExtra("url"))
        assertShown(detail.content)
    }
}

class MineTest : AppTest() {
    init {
        // Kotlin runs AppTest's initializer first, so main already exists; the 2 MiB file is
        // written before the tab opens, so its label reads 2MB.
        File(main.cacheDir, "cached.bin").writeBytes(ByteArray(2 * 1024 * 1024))
        tab("我的")
    }

    @Test
    fun cacheIsClearedOnlyAfterTheConfirm() {
        // The negative button must leave 2MB, and the positive one clears to 0KB.
        for ((button, size) in listOf(BUTTON_NEGATIVE to "2MB", BUTTON_POSITIVE to "0KB")) {
            assertEquals("2MB", main.v<TextView>(R.id.tv_cache).text)
            main.click(R.id.ll_mine_clear)
            press(button)
            assertEquals(size, main.v<TextView>(R.id.tv_cache).text)
        }
        assertEquals(0, main.cacheDir.list()!!.size)
    }

    @Test
    fun recommendationSwitchKeepsItsState() {
        assertTrue(main.v<Switch>(R.id.st_gxh).isChecked)
        main.click(R.id.st_gxh)
        // Reopening the tab builds a new fragment, so the off state has to survive outside the
        // fragment instance.
        tab("我的")
        assertFalse(main.v<Switch>(R.id.st_gxh).isChecked)
    }

    @Test
    fun feedbackAboutAgreementAndPrivacyPagesOpen() {
        main.click(R.id.ll_mine_message)
        val feedback = main.next<FeedbackActivity>()
        val form = feedback.content.children
        // form[0] is the text field and form[1] the submit button.
        form[1].performClick()
        assertEquals("请输入反馈内容", toast())
        form[0].type("很好用")
        form[1].performClick()
        assertTrue(feedback.isFinishing)
        assertEquals("很好用\n", File(feedback.filesDir, "feedback.txt").readText())
        main.click(R.id.ll_mine_about_us)
        assertEquals(listOf("鲸鱼旅行\n版本 1.0"), main.next<AboutActivity>().content.texts())
        for ((row, title, text) in listOf(Triple(R.id.ll_mine_tiaokuan, "用户协议", App.agreement), Triple(R.id.ll_mine_yinsi, "隐私政策", App.privacy))) {
            main.click(row)
            val page = main.next<UserPrivacyOrAgreementActivity>()
            assertEquals(title, page.title)
            // Each page shows its title and one text block: a fixed heading, a blank line, and
            // then the App string.
            assertEquals(listOf("鲸鱼旅行 · 示例软件工作室\n\n$text"), page.content.texts())
        }
    }
}
