/*
 * Opens the app's first screen and prints the application class, the screen class and the server's
 * base URL. It then walks the visible view tree, printing every TextView that has text or a hint.
 * Finally it draws the decor view into a bitmap and saves it as a PNG under target. NATIVE
 * graphics mode makes that drawing produce real pixels.
 */
package com.talrivel.ecsiopCode

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not part of `mvn test`): starts the app from its launcher against the
 * stand-in server, prints what the first screen holds and saves a screenshot to target/login-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp : StandInTest() {

    @Test
    fun start() {
        val login = launch().get()
        val root = login.window.decorView
        println("App: ${login.application.javaClass.name}; screen: ${login.javaClass.simpleName}; stand-in server: ${server.baseUrl()}")
        printTexts(root)
        // coerceAtLeast(1) keeps createBitmap from receiving a zero width or height when the root
        // has not been laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/login-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun printTexts(view: View) {
        // A hidden view is skipped together with all of its children.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && (view.text.isNotEmpty() || view.hint?.isNotEmpty() == true)) {
            // A view without an id falls back to android.R.id.empty, so getResourceEntryName
            // always gets a real resource id.
            println("  ${view.javaClass.simpleName} ${view.resources.getResourceEntryName(view.id.takeIf { it != View.NO_ID } ?: android.R.id.empty)}: \"${view.text}\"" + (view.hint?.let { " (hint \"$it\")" } ?: ""))
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
