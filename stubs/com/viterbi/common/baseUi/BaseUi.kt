// Stand-in, the maker's base library (not served): about, feedback (kept in a file) and agreement/privacy pages.
package com.viterbi.common.baseUi

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.viterbi.common.utils.ToastUtils
import java.io.File

class AboutActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        setContentView(TextView(this).apply { text = "${applicationInfo.loadLabel(packageManager)}\n版本 $version" })
    }
}

class FeedbackActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input = EditText(this).apply { hint = "请输入您的意见" }
        val submit = Button(this).apply { text = "提交" }
        submit.setOnClickListener {
            if (input.text.isBlank()) {
                ToastUtils.showShort("请输入反馈内容")
            } else {
                File(filesDir, "feedback.txt").appendText(input.text.toString() + "\n")
                ToastUtils.showShort("感谢您的反馈")
                finish()
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
            addView(submit)
        })
    }
}

class UserPrivacyOrAgreementActivity : Activity() {
    enum class PRIVACY { agreement, privacy }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val agreement = intent.getStringExtra("type") == PRIVACY.agreement.name
        title = if (agreement) "用户协议" else "隐私政策"
        val names = intent.getStringExtra("replayAppName") + " · " + intent.getStringExtra("replayCompanyName")
        setContentView(TextView(this).apply { text = names + "\n\n" + intent.getStringExtra(if (agreement) "app_terms" else "app_privacy") })
    }
}
