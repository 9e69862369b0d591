package com.prilania.newlvxing5.ui.mime.main

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.prilania.newlvxing5.ui.mime.main.fra.MyMainFragment
import com.prilania.newlvxing5.ui.mime.main.fra.OneMainFragment
import com.prilania.newlvxing5.ui.mime.main.fra.ThreeMainFragment
import com.prilania.newlvxing5.ui.mime.main.fra.TwoMainFragment

/** The four tabs over a bottom bar; a tap on a tab shows a new instance of its fragment. */
class MainActivity : FragmentActivity() {
    private val tabs = listOf<Pair<String, () -> Fragment>>(
        "首页" to OneMainFragment::newInstance,
        "笔记" to TwoMainFragment::newInstance,
        "壁纸" to ThreeMainFragment::newInstance,
        "我的" to MyMainFragment::newInstance
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(FrameLayout(this).apply { id = android.R.id.tabcontent }, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
        val bar = LinearLayout(this).apply { setBackgroundColor(Color.rgb(230, 236, 245)) }
        tabs.forEachIndexed { index, tab ->
            bar.addView(TextView(this).apply {
                text = tab.first
                gravity = Gravity.CENTER
                setPadding(0, 32, 0, 32)
                setOnClickListener { show(index) }
            }, LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f))
        }
        root.addView(bar)
        setContentView(root)
        if (savedInstanceState == null) show(0)
    }

    private fun show(index: Int) {
        supportFragmentManager.beginTransaction().replace(android.R.id.tabcontent, tabs[index].second()).commit()
    }
}
