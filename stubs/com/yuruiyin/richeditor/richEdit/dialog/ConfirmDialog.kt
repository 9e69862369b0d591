// Stand-in for the rich-editor library (not served): a confirm dialog whose OK calls the callback.
package com.yuruiyin.richeditor.richEdit.dialog

import android.app.AlertDialog
import android.content.Context

interface OnConfirmListener {
    fun onConfirm()
}

class ConfirmDialog(context: Context, message: String, callback: OnConfirmListener) {
    private val builder = AlertDialog.Builder(context).setMessage(message)
        .setPositiveButton(android.R.string.ok) { _, _ -> callback.onConfirm() }
        .setNegativeButton(android.R.string.cancel, null)

    fun show() {
        builder.show()
    }
}
