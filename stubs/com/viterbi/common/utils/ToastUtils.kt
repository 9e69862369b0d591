// Stand-in, the maker's base library (not served): hands on to blankj's ToastUtils.
package com.viterbi.common.utils

object ToastUtils {
    @JvmStatic
    fun showShort(text: String) = com.blankj.utilcode.util.ToastUtils.showShort(text)
}
