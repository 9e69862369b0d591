// Stand-in, the maker's base library (not served): a two-button confirm dialog.
package com.viterbi.common.widget.dialog

import android.app.AlertDialog
import android.content.Context

class ConfirmDialog {
    interface OnDialogClickListener {
        fun confirm()

        fun cancel()
    }
}

object DialogUtil {
    @JvmStatic
    fun showConfirmRreceiptDialog(context: Context, title: String, message: String, listener: ConfirmDialog.OnDialogClickListener) {
        AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener.confirm() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> listener.cancel() }
            .show()
    }
}
