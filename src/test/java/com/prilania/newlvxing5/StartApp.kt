package com.prilania.newlvxing5

import android.graphics.*
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.FileOutputStream

/** The app's start under Robolectric: launches MainActivity, prints the texts on screen and saves target/start.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {
    @Test
    fun show() {
        val root = main.window.decorView
        println(root.texts().joinToString("\n"))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        FileOutputStream("target/start.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
