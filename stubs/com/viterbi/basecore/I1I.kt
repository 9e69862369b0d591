// Stand-in for the ad service (not rebuilt): shows no ad; keeps the recommendation setting, on by default.
package com.viterbi.basecore

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

object I1I {
    @JvmStatic
    fun I丨L() = this

    fun iIlLiL(activity: Activity?, key: String) {}

    fun Ll丨1(activity: Activity?, container: ViewGroup) {}

    fun IL丨丨l(activity: Activity?, container: ViewGroup) {}

    fun lI丨lii(activity: Activity) = prefs(activity).getBoolean("recommend", true)

    fun ll丨L1ii(activity: Activity, enabled: Boolean) = prefs(activity).edit().putBoolean("recommend", enabled).apply()

    private fun prefs(activity: Activity) = activity.getSharedPreferences("ad", Context.MODE_PRIVATE)
}

object IL1Iii_2 {
    const val IL1Iii = "home"
    const val ILil = "note"
    const val I1I = "wallpaper"
    const val I丨L = "mine"
}
