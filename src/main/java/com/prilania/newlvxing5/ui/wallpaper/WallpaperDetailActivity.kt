/*
 * Shows the image at the "url" extra as the whole content view, loaded asynchronously by Glide.
 */
package com.prilania.newlvxing5.ui.wallpaper

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.Glide

class WallpaperDetailActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val image = ImageView(this)
        setContentView(image)
        Glide.with(this).asDrawable().load(intent.getStringExtra("url")).into(image)
    }
}
