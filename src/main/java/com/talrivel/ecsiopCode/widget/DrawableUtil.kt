/*
 * Builds solid, rounded-corner backgrounds as state-list drawables. The three convenience methods
 * take a color resource, a color string or a raw int, use that one color for every state, and
 * apply an 8 dp radius. createSelector makes one GradientDrawable per state through createShape.
 */
package com.talrivel.ecsiopCode.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import androidx.core.content.ContextCompat
import com.talrivel.ecsiopCode.utils.KtViewUtils

object DrawableUtil {
    private const val defRadius = 8

    fun createDrawable(colorResId: Int, context: Context): Drawable {
        val colorValue = ContextCompat.getColor(context, colorResId)
        return createSelector(colorValue, colorValue, colorValue, defRadius)
    }

    fun createShapeDrawable(colorStr: String): Drawable {
        // Color.parseColor throws IllegalArgumentException on an unrecognised string.
        val colorValue = Color.parseColor(colorStr)
        return createSelector(colorValue, colorValue, colorValue, defRadius)
    }

    fun createShapeDrawable(colorValue: Int): Drawable {
        return createSelector(colorValue, colorValue, colorValue, defRadius)
    }

    fun createSelector(enabledColor: Int, normalColor: Int, pressedColor: Int, radius: Int): Drawable {
        val enabled = createShape(enabledColor, radius)
        val pressed = createShape(pressedColor, radius)
        val normal = createShape(normalColor, radius)

        val drawable = StateListDrawable()
        // A StateListDrawable uses the first entry that matches, so pressed must come first and
        // the empty set must come last as the fallback for disabled views. Note that enabledColor
        // is used for that fallback, while normalColor is used for the enabled state.
        drawable.addState(intArrayOf(android.R.attr.state_pressed), pressed)
        drawable.addState(intArrayOf(android.R.attr.state_enabled), normal)
        drawable.addState(intArrayOf(), enabled)

        return drawable
    }

    fun createShape(color: Int, radius: Int): GradientDrawable {

        val drawable = GradientDrawable()
        // radius is given in dp and converted to pixels by KtViewUtils.dip2px.
        drawable.cornerRadius = KtViewUtils.dip2px(radius).toFloat()
        drawable.setColor(color)

        return drawable
    }
}
