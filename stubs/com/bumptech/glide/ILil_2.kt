// Stand-in for the app's generated Glide entry point: with(context).asDrawable().load(url).into(view) of Glide.
package com.bumptech.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

class ILil_2 private constructor(private val manager: RequestManager) {
    private lateinit var request: RequestBuilder<Drawable>

    fun l丨Li1LL() = apply { request = manager.asDrawable() }

    fun 丨1丨iIl(url: String?) = apply { request = request.load(url) }

    fun i丨1I1I1l(view: ImageView) {
        request.into(view)
    }

    companion object {
        fun iIi1(context: Context) = ILil_2(Glide.with(context))
    }
}
