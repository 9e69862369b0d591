package com.prilania.newlvxing5

import android.app.Activity
import android.graphics.*
import android.os.Looper.getMainLooper
import android.view.*
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.prilania.newlvxing5.dao.DatabaseManager
import com.prilania.newlvxing5.ui.mime.main.MainActivity
import com.viterbi.common.base.BaseRecylerAdapter
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.*
import java.io.File
import java.time.Duration

/** Each test starts the app at MainActivity. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val main: MainActivity = Robolectric.setupActivity(MainActivity::class.java)

    /** The database singleton would outlive the test's application. */
    @After
    fun closeDatabase() = DatabaseManager::class.java.getDeclaredField("instance").run { isAccessible = true; (get(null) as DatabaseManager?)?.close(); set(null, null) }

    fun tab(label: String) = main.window.decorView.find(label)!!.performClick().also { idle() }
}

/** The start command: launches MainActivity, prints the texts on screen and saves target/start.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {
    @Test
    fun show() {
        val root = main.window.decorView
        println(root.texts().joinToString("\n"))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/** Runs the main looper until the condition holds (Rx and Glide answer from other threads), 2 s at most. */
fun idle(done: () -> Boolean = { true }) = repeat(200) {
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20))
    if (done()) return
    Thread.sleep(10)
}

inline fun <reified T : Activity> Activity.next(): T {
    val intent = shadowOf(this).nextStartedActivity
    assertEquals(T::class.java.name, intent.component!!.className)
    return Robolectric.buildActivity(T::class.java, intent).setup().get()
}

val Activity.content: View get() = requireViewById<ViewGroup>(android.R.id.content).getChildAt(0)
val View.children get() = (this as ViewGroup).let { g -> List(g.childCount, g::getChildAt) }
fun View.click(id: Int) = requireViewById<View>(id).performClick()
fun Activity.click(id: Int) = window.decorView.click(id)
fun <T : View> Activity.v(id: Int): T = requireViewById(id)
fun View.type(text: String) = (this as EditText).setText(text)
fun Activity.type(id: Int, text: String) = requireViewById<EditText>(id).setText(text)

fun RecyclerView.row(position: Int): View {
    scrollToPosition(position)
    idle { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

fun RecyclerView.items() = (adapter as BaseRecylerAdapter<*>).run { (0 until itemCount).map { getItem(it) } }

fun View.find(text: String): View? = if (this is TextView && this.text.toString() == text) this
    else if (this is ViewGroup) children.firstNotNullOfOrNull { it.find(text) } else null

fun View.texts(): List<String> = if (visibility != View.VISIBLE) emptyList()
    else if (this is ViewGroup) children.flatMap { it.texts() } else listOfNotNull((this as? TextView)?.text?.toString()?.ifEmpty { null })

fun press(button: Int) = ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick().also { idle() }

fun toast() = ShadowToast.getLatestToast().view!!.requireViewById<TextView>(android.R.id.message).text.toString()

fun assertShown(image: View) {
    idle { (image as ImageView).drawable != null }
    assertNotNull((image as ImageView).drawable)
}
