package com.prilania.newlvxing5

import android.app.Activity
import android.os.Looper.getMainLooper
import android.view.*
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.prilania.newlvxing5.dao.DatabaseManager
import com.prilania.newlvxing5.ui.mime.main.MainActivity
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.time.Duration

/** Starts the app at MainActivity for each test; helpers to wait, follow it from screen to screen and read it. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var main: MainActivity

    @Before
    fun start() {
        main = Robolectric.setupActivity(MainActivity::class.java)
    }

    /** The database is a singleton that would outlive the test's application. */
    @After
    fun closeDatabase() {
        val field = DatabaseManager::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as DatabaseManager?)?.close()
        field.set(null, null)
    }

    fun tab(label: String) {
        main.window.decorView.find(label)!!.performClick()
        idle()
    }
}

/** Runs the main looper (Rx and Glide answer from other threads) until the condition holds, two seconds at most. */
fun idle(done: () -> Boolean = { true }) {
    repeat(200) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        Thread.sleep(10)
    }
}

/** Starts the activity that this one asked for last, checking its type. */
inline fun <reified T : Activity> Activity.next(): T {
    val intent = shadowOf(this).nextStartedActivity
    assertEquals(T::class.java.name, intent.component!!.className)
    return Robolectric.buildActivity(T::class.java, intent).setup().get()
}

val Activity.content: View get() = requireViewById<ViewGroup>(android.R.id.content).getChildAt(0)
fun Activity.click(id: Int) = requireViewById<View>(id).performClick()
fun View.click(id: Int) = requireViewById<View>(id).performClick()
fun Activity.text(id: Int) = requireViewById<TextView>(id).text.toString()
fun Activity.type(id: Int, text: String) = requireViewById<EditText>(id).setText(text)
fun ViewGroup.type(index: Int, text: String) = (getChildAt(index) as EditText).setText(text)

fun RecyclerView.row(position: Int): View {
    scrollToPosition(position)
    idle { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

fun View.find(text: String): View? = if (this is TextView && this.text.toString() == text) this
    else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(text) } }

/** The texts of the visible text views under this view, in layout order. */
fun View.texts(): List<String> = if (visibility != View.VISIBLE) emptyList() else
    listOfNotNull((this as? TextView)?.text?.toString()?.ifEmpty { null }) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } } ?: emptyList())

/** Presses a button of the dialog on screen; its listener runs from the main looper. */
fun press(button: Int) {
    ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
    idle()
}

fun toast() = ShadowToast.getLatestToast().view!!.requireViewById<TextView>(android.R.id.message).text.toString()

fun assertShown(image: View) {
    idle { (image as ImageView).drawable != null }
    assertNotNull((image as ImageView).drawable)
}
