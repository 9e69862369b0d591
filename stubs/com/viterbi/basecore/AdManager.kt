// Stand-in for the ad service (not rebuilt): shows no ad; keeps the recommendation setting, on by default.
package com.viterbi.basecore

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

object AdManager {
    @JvmStatic
    fun getInstance() = this

    fun showPageAd(activity: Activity?, page: String) {}

    fun showBanner(activity: Activity?, container: ViewGroup) {}

    fun showHomeBanner(activity: Activity?, container: ViewGroup) {}

    fun isRecommendEnabled(activity: Activity) = prefs(activity).getBoolean("recommend", true)

    fun setRecommendEnabled(activity: Activity, enabled: Boolean) = prefs(activity).edit().putBoolean("recommend", enabled).apply()

    private fun prefs(activity: Activity) = activity.getSharedPreferences("ad", Context.MODE_PRIVATE)
}

object AdPage {
    const val HOME = "home"
    const val NOTE = "note"
    const val WALLPAPER = "wallpaper"
    const val MINE = "mine"
}
