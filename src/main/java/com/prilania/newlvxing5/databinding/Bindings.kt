// By hand, as no data-binding compiler runs here; clicks go to the ids onClickCallback takes.
package com.prilania.newlvxing5.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lsrklhj.gysd.R

/**
 * Keeps the root view and the ids that share one click listener. Subclasses look up every field
 * eagerly in their constructors, so requireViewById throws at construction if the layout lacks any
 * of the ids.
 */
open class Binding(private val root: View, private vararg val clickIds: Int) {
    /**
     * Puts the same listener on each id in clickIds, looking each view up again on every call;
     * with no ids, as in FraMainThreeBinding, nothing happens.
     */
    fun setOnClickListener(listener: View.OnClickListener) = clickIds.forEach { v<View>(it).setOnClickListener(listener) }

    protected fun <T : View> v(id: Int): T = root.requireViewById(id)
}

/**
 * The three image ids appear both as click ids and as fields; both lookups return the same views.
 */
class FraMainOneBinding(root: View) : Binding(
    root, R.id.iv_02, R.id.iv_03, R.id.iv_04, R.id.tv_001, R.id.tv_002, R.id.tv_003, R.id.tv_004, R.id.tv_005, R.id.tv_more_02
) {
    @JvmField val rv: RecyclerView = v(R.id.rv)
    @JvmField val container5: FrameLayout = v(R.id.container5)
    @JvmField val iv02: View = v(R.id.iv_02)
    @JvmField val iv03: View = v(R.id.iv_03)
    @JvmField val iv04: View = v(R.id.iv_04)
    @JvmField val tvTitle01: TextView = v(R.id.tv_title_01)
    @JvmField val tvTitle02: TextView = v(R.id.tv_title_02)
    @JvmField val tvTitle03: TextView = v(R.id.tv_title_03)
    @JvmField val tvContent01: TextView = v(R.id.tv_content_01)
    @JvmField val tvContent02: TextView = v(R.id.tv_content_02)
    @JvmField val tvContent03: TextView = v(R.id.tv_content_03)
}

class FraMainTwoBinding(root: View) : Binding(root, R.id.iv_add, R.id.tv_add) {
    @JvmField val rv: RecyclerView = v(R.id.rv)
    @JvmField val tvDataEmpty: TextView = v(R.id.tv_data_empty)
    @JvmField val container: FrameLayout = v(R.id.container)
}

class FraMainThreeBinding(root: View) : Binding(root) {
    @JvmField val rv: RecyclerView = v(R.id.rv)
    @JvmField val container: FrameLayout = v(R.id.container)
}

/**
 * Only the five rows take the shared listener; the cache text and the switch are exposed as fields
 * for the caller to fill or read.
 */
class FraMainMyBinding(root: View) : Binding(
    root, R.id.ll_mine_message, R.id.ll_mine_clear, R.id.ll_mine_about_us, R.id.ll_mine_tiaokuan, R.id.ll_mine_yinsi
) {
    @JvmField val tvCache: TextView = v(R.id.tv_cache)
    @JvmField val stGxh: Switch = v(R.id.st_gxh)
}
