// Stand-in for the rich-editor library (not served): a confirm dialog whose OK calls the callback.
package com.yuruiyin.richeditor.richEdit.lIiu4e28I

import android.app.AlertDialog
import android.content.Context

interface I1I {
    fun IL1Iii()
}

class Iu4e28L(context: Context, message: String, callback: I1I) {
    private val builder = AlertDialog.Builder(context).setMessage(message)
        .setPositiveButton(android.R.string.ok) { _, _ -> callback.IL1Iii() }
        .setNegativeButton(android.R.string.cancel, null)

    fun show() {
        builder.show()
    }
}
