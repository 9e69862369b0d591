/*
 * Measures and empties the app's internal and external cache directories, leaving out the external
 * one when it is unavailable.
 */
package com.prilania.newlvxing5.utils

import android.content.Context
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

object CacheUtils {
    /** e.g. "0KB", "12.5KB", "1.2MB" */
    @JvmStatic
    fun getTotalCacheSize(context: Context): String {
        // Example: one 2 MiB file gives 2048.0 KB, the loop divides once to 2.0 MB, and
        // stripTrailingZeros turns that into "2MB". No files give "0KB", and sizes past 1024 GB
        // stay in GB.
        var size = dirs(context).sumOf { dir -> dir.walk().filter(File::isFile).sumOf(File::length) } / 1024.0
        var unit = 0
        while (size >= 1024 && unit < 2) {
            size /= 1024
            unit++
        }
        return BigDecimal(size).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + listOf("KB", "MB", "GB")[unit]
    }

    @JvmStatic
    fun clearAllCache(context: Context) = dirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }

    private fun dirs(context: Context) = listOfNotNull(context.cacheDir, context.externalCacheDir)
}
