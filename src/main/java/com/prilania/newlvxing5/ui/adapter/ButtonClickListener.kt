/*
 * Callback for a tap on a button inside a list row, given the row's position and item.
 */
package com.prilania.newlvxing5.ui.adapter

import android.view.View

fun interface ButtonClickListener<T> {
    fun onButtonClick(view: View, position: Int, data: T)
}
