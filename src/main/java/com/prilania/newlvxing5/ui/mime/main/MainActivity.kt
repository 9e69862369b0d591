/*
 * Hosts the four main tabs as a bottom row of equal-width labels under a FrameLayout whose id is
 * android.R.id.tabcontent. Each tap commits a replace with a freshly built fragment, so a tab's
 * earlier state is not kept from one tap to the next.
 */
package com.prilania.newlvxing5.ui.mime.main

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.LinearLayout.LayoutParams
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.prilania.newlvxing5.ui.mime.main.fra.MyMainFragment
import com.prilania.newlvxing5.ui.mime.main.fra.OneMainFragment
import com.prilania.newlvxing5.ui.mime.main.fra.ThreeMainFragment
import com.prilania.newlvxing5.ui.mime.main.fra.TwoMainFragment

/** The four tabs; a tap shows a new instance of the tab's fragment. */
class MainActivity : FragmentActivity() {
    /**
     * mapOf keeps insertion order, so the labels appear left to right in the order listed.
     */
    private val tabs = mapOf("首页" to OneMainFragment::newInstance, "笔记" to TwoMainFragment::newInstance,
        "壁纸" to ThreeMainFragment::newInstance, "我的" to MyMainFragment::newInstance)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bar = LinearLayout(this).apply { setBackgroundColor(Color.rgb(230, 236, 245)) }
        for ((label, fragment) in tabs) {
            bar.addView(TextView(this).apply {
                text = label
                gravity = Gravity.CENTER
                setPadding(0, 32, 0, 32)
                setOnClickListener { supportFragmentManager.beginTransaction().replace(android.R.id.tabcontent, fragment()).commit() }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(FrameLayout(context).apply { id = android.R.id.tabcontent }, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
            addView(bar)
        })
        // Opens the first tab only on a fresh start; after recreation the fragment manager
        // restores the shown fragment itself.
        if (savedInstanceState == null) bar.getChildAt(0).performClick()
    }
}
