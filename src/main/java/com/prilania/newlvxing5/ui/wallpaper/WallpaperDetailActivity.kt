package com.prilania.newlvxing5.ui.wallpaper

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.ILil_2

class WallpaperDetailActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val image = ImageView(this)
        setContentView(image)
        ILil_2.iIi1(this).l丨Li1LL().丨1丨iIl(intent.getStringExtra("url")).i丨1I1I1l(image)
    }
}
