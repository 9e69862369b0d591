package com.prilania.newlvxing5

import android.app.AlertDialog.*
import android.app.DatePickerDialog
import android.view.*
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.lsrklhj.gysd.R
import com.prilania.newlvxing5.common.App
import com.prilania.newlvxing5.dao.DatabaseManager
import com.prilania.newlvxing5.entitys.ArticleEntity
import com.prilania.newlvxing5.ui.adapter.*
import com.prilania.newlvxing5.ui.article.*
import com.prilania.newlvxing5.ui.detailedlist.*
import com.prilania.newlvxing5.ui.mime.main.fra.*
import com.prilania.newlvxing5.ui.note.NoteEditActivity
import com.prilania.newlvxing5.ui.wallpaper.WallpaperDetailActivity
import com.viterbi.common.baseUi.*
import org.junit.*
import org.junit.Assert.*
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.io.File

class MainActivityTest : AppTest() {
    @Test
    fun eachTabShowsItsFragment() {
        val shown = { main.supportFragmentManager.findFragmentById(android.R.id.tabcontent) }
        assertTrue(shown() is OneMainFragment)
        for ((label, type) in listOf("笔记" to TwoMainFragment::class, "壁纸" to ThreeMainFragment::class, "我的" to MyMainFragment::class, "首页" to OneMainFragment::class)) {
            tab(label)
            assertTrue(label, type.isInstance(shown()))
        }
    }
}

class ArticleTest : AppTest() {
    /** The category-0 articles and their first text paragraph. */
    private val home = mapOf("三天玩转杭州" to "清晨去西湖边散步，人少风轻。", "成都慢生活" to "在人民公园喝一杯盖碗茶。", "厦门海边一日" to "沿环岛路骑车看海。")

    private fun RecyclerView.titles() = (adapter as ArticleAdapter).let { a -> (0 until a.itemCount).map { a.getItem(it).title } }

    @Test
    fun homeListAndCardsShowTheCategoryZeroArticles() {
        assertEquals(home.keys.toList(), main.requireViewById<RecyclerView>(R.id.rv).titles())
        val cards = listOf(R.id.iv_02 to listOf(R.id.tv_title_01, R.id.tv_content_01), R.id.iv_03 to listOf(R.id.tv_title_02, R.id.tv_content_02),
            R.id.iv_04 to listOf(R.id.tv_title_03, R.id.tv_content_03))
        assertEquals(home.keys, cards.map { (card, texts) ->
            val title = (main.requireViewById<View>(card).tag as ArticleEntity).title
            assertEquals(listOf(title, home[title]), texts.map(main::text))
            title
        }.toSet())
    }

    @Test
    fun rowAndCardOpenTheirArticle() {
        main.requireViewById<RecyclerView>(R.id.rv).row(0).performClick()
        val detail = main.next<ArticleDetailActivity>()
        assertEquals("三天玩转杭州", detail.title)
        val paragraphs = (detail.content as ViewGroup).getChildAt(0) as ViewGroup
        assertEquals(listOf("清晨去西湖边散步，人少风轻。", "傍晚到河坊街吃小吃。"), paragraphs.texts())
        assertShown(paragraphs.getChildAt(1))
        main.click(R.id.iv_03)
        assertEquals((main.requireViewById<View>(R.id.iv_03).tag as ArticleEntity).title, main.next<ArticleDetailActivity>().title)
    }

    @Test
    fun categoryOpensItsListWhoseRowOpensTheDetail() {
        main.click(R.id.tv_003)
        val list = main.next<ArticleListActivity>()
        assertEquals("国际游", list.title)
        val rv = list.content as RecyclerView
        assertEquals(listOf("京都赏枫", "清迈小住"), rv.titles())
        rv.row(1).performClick()
        assertEquals("清迈小住", list.next<ArticleDetailActivity>().title)
    }
}

class DetailedListTest : AppTest() {
    private val controller by lazy {
        main.click(R.id.tv_004)
        Robolectric.buildActivity(DetailedListActivity::class.java, shadowOf(main).nextStartedActivity).setup()
    }
    private val plans get() = (controller.get().content as ViewGroup).getChildAt(1) as RecyclerView

    private fun newEditor(): DetailedListEditActivity {
        controller.get().window.decorView.find("新建清单")!!.performClick()
        return controller.get().next()
    }

    /** Saves, then comes back to the list, which the finished editor resumes. */
    private fun DetailedListEditActivity.save() {
        click(R.id.bt_save)
        controller.pause().resume()
    }

    /** Adds a plan: the preset of that row checked and raised to 3, and one's own item checked. */
    private fun addPlan(title: String, budget: String, category: Int, preset: Int, own: String) = newEditor().run {
        type(R.id.et_title, title)
        type(R.id.et_budget, budget)
        for ((id, day) in listOf(R.id.tv_start_time to 5, R.id.tv_end_time to 8)) {
            click(id)
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2026, 0, day) }.getButton(BUTTON_POSITIVE).performClick()
        }
        requireViewById<RecyclerView>(R.id.rv_classes).row(category).performClick()
        val items = requireViewById<RecyclerView>(R.id.rv_items)
        for (id in listOf(R.id.iv_check, R.id.iv_add_count, R.id.iv_add_count)) items.row(preset).click(id)
        type(R.id.et_item, own)
        click(R.id.bt_add_item)
        items.row(3).click(R.id.iv_check)
        save()
    }

    private fun checkRow(position: Int, title: String, budget: String, items: String, icon: Int) {
        val row = plans.row(position)
        assertEquals(listOf(title, budget, "2026-01-05", "至", "2026-01-08", items, "⋯"), row.texts())
        assertEquals(icon, shadowOf(row.requireViewById<ImageView>(R.id.iv).drawable).createdFromResId)
    }

    @Test
    fun addedPlansAreListedAndAnEmptyTitleIsRefused() {
        val editor = newEditor()
        editor.save()
        assertFalse(editor.isFinishing)
        assertEquals("请输入标题", toast())
        addPlan("杭州三日", "500", 0, 1, "雨伞")
        addPlan("露营", "80", 3, 0, "帐篷")
        assertEquals(2, plans.adapter!!.itemCount)
        checkRow(0, "杭州三日", "￥500", "充电器、雨伞", R.mipmap.ic_type_0)
        checkRow(1, "露营", "￥80", "身份证、帐篷", R.mipmap.ic_type_3)
    }

    @Test
    fun aPlanIsEditedOrDeletedFromItsMoreButton() {
        addPlan("杭州三日", "500", 2, 1, "雨伞")
        addPlan("露营", "80", 3, 0, "帐篷")
        plans.row(0).click(R.id.iv_more)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        val editor = controller.get().next<DetailedListEditActivity>()
        assertEquals(2, (editor.requireViewById<RecyclerView>(R.id.rv_classes).adapter as DetailedListClasssesAdapter).getSelectedData().type)
        val items = editor.requireViewById<RecyclerView>(R.id.rv_items)
        assertEquals(listOf("充电器" to 3, "雨伞" to 1), (items.adapter as DetailedListItemAdapter).getCheckItem().map { it.name to it.count })
        assertEquals("3", items.row(1).requireViewById<TextView>(R.id.tv_count).text)
        editor.type(R.id.et_title, "杭州五日")
        editor.save()
        plans.row(1).click(R.id.iv_more)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        assertEquals(1, plans.adapter!!.itemCount)
        checkRow(0, "杭州五日", "￥500", "充电器、雨伞", R.mipmap.ic_type_2)
    }
}

class NoteTest : AppTest() {
    /** Fills the editor that the fragment launched and saves; a finished editor hands its result back. */
    private fun save(title: String, content: String): NoteEditActivity {
        val request = shadowOf(main).nextStartedActivityForResult
        val editor = Robolectric.buildActivity(NoteEditActivity::class.java, request.intent).setup().get()
        val form = editor.content as ViewGroup
        form.type(0, title)
        form.type(1, content)
        form.getChildAt(2).performClick()
        if (editor.isFinishing) shadowOf(main).receiveResult(request.intent, shadowOf(editor).resultCode, null)
        return editor
    }

    private fun RecyclerView.note(text: String): View {
        idle { find(text) != null }
        return find(text)!!.parent as View
    }

    @Test
    fun notesAreAddedEditedAndDeleted() {
        tab("笔记")
        val rv = main.requireViewById<RecyclerView>(R.id.rv)
        val empty = main.requireViewById<View>(R.id.tv_data_empty)
        assertEquals(View.VISIBLE, empty.visibility)
        main.click(R.id.iv_add)
        assertFalse(save(" ", "").isFinishing)
        assertEquals("请输入标题或内容", toast())
        main.click(R.id.iv_add)
        save("行李", "带伞")
        main.click(R.id.tv_add)
        save("美食", "吃面")
        idle { rv.adapter!!.itemCount == 2 }
        assertEquals(View.INVISIBLE, empty.visibility)

        rv.note("行李").performClick()
        save("行李", "带伞和外套")
        rv.note("带伞和外套")
        assertEquals(2, rv.adapter!!.itemCount)

        rv.note("美食").performLongClick()
        press(BUTTON_NEGATIVE)
        assertEquals(2, DatabaseManager.getInstance(main).noteEntityDao.IL1Iii().size)
        rv.note("美食").performLongClick()
        press(BUTTON_POSITIVE)
        idle { rv.adapter!!.itemCount == 1 }
        assertEquals(listOf("行李", "带伞和外套"), rv.texts().take(2))
        assertEquals("删除成功", toast())
    }
}

class WallpaperTest : AppTest() {
    @Test
    fun gridHoldsTheLandscapesAndATapOpensOne() {
        tab("壁纸")
        val rv = main.requireViewById<RecyclerView>(R.id.rv)
        idle { rv.adapter!!.itemCount > 0 }
        val adapter = rv.adapter as WallpaperListAdapter
        assertEquals((0..2).map { "file:///android_asset/wp_$it.png" }, (0 until adapter.itemCount).map { adapter.getItem(it).url })
        for (i in 0..2) assertShown(rv.row(i))
        rv.row(1).performClick()
        val detail = main.next<WallpaperDetailActivity>()
        assertEquals("file:///android_asset/wp_1.png", detail.intent.getStringExtra("url"))
        assertShown(detail.content)
    }
}

class MineTest : AppTest() {
    @Before
    fun openMine() {
        File(main.cacheDir, "cached.bin").writeBytes(ByteArray(2 * 1024 * 1024))
        tab("我的")
    }

    @Test
    fun cacheIsClearedOnlyAfterTheConfirm() {
        assertEquals("2MB", main.text(R.id.tv_cache))
        main.click(R.id.ll_mine_clear)
        press(BUTTON_NEGATIVE)
        assertEquals("2MB", main.text(R.id.tv_cache))
        main.click(R.id.ll_mine_clear)
        press(BUTTON_POSITIVE)
        assertEquals("0KB", main.text(R.id.tv_cache))
        assertEquals(0, main.cacheDir.list()!!.size)
    }

    @Test
    fun recommendationSwitchKeepsItsState() {
        assertTrue(main.requireViewById<Switch>(R.id.st_gxh).isChecked)
        main.click(R.id.st_gxh)
        tab("首页")
        tab("我的")
        assertFalse(main.requireViewById<Switch>(R.id.st_gxh).isChecked)
    }

    @Test
    fun feedbackAboutAgreementAndPrivacyPagesOpen() {
        main.click(R.id.ll_mine_message)
        val feedback = main.next<FeedbackActivity>()
        val form = feedback.content as ViewGroup
        form.getChildAt(1).performClick()
        assertFalse(feedback.isFinishing)
        assertEquals("请输入反馈内容", toast())
        form.type(0, "很好用")
        form.getChildAt(1).performClick()
        assertTrue(feedback.isFinishing)
        assertEquals("很好用\n", File(feedback.filesDir, "feedback.txt").readText())

        main.click(R.id.ll_mine_about_us)
        assertEquals("鲸鱼旅行\n版本 1.0", (main.next<AboutActivity>().content as TextView).text.toString())
        for ((row, title, text) in listOf(Triple(R.id.ll_mine_tiaokuan, "用户协议", App.I1I), Triple(R.id.ll_mine_yinsi, "隐私政策", App.ILil))) {
            main.click(row)
            val page = main.next<UserPrivacyOrAgreementActivity>()
            assertEquals(title, page.title)
            assertEquals("鲸鱼旅行 · 示例软件工作室\n\n$text", (page.content as TextView).text.toString())
        }
    }
}
