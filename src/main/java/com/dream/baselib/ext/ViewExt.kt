/*
 * View extensions. One builds a rounded GradientDrawable background from color strings, optionally
 * wrapped in a StateListDrawable for the pressed and selected states. The other installs a
 * debounced click listener with a 500 ms interval.
 */
package com.dream.baselib.ext

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import com.dream.baselib.utils.AppGlobals
import com.dream.baselib.utils.DensityUtils

/**
 * 一行设置圆角 + 状态色

 * 为 View 设置圆角背景
 *
 * @param normalColor 默认颜色（例如 "#FFFFFF"）
 * @param radiusDp 圆角大小（单位 dp）
 * @param pressedColor 点击状态颜色（null 为不启用状态）
 */
fun View.setRoundedBackground(
    normalColor: String,
    radiusDp: Float = 0f,
    pressedColor: String? = null
) {
    val normal = parseColorOrDefault(normalColor)
    val pressed = pressedColor?.let { parseColorOrDefault(it) }

    // GradientDrawable.cornerRadii takes eight values, an x and a y radius for each corner. So one
    // dp value is repeated eight times, and each copy is converted to pixels with the global
    // context.
    val radius = FloatArray(8) { radiusDp }.map {
        DensityUtils.dpToPx(AppGlobals.getGlobalContext(), it)
    }.toFloatArray()

    // StateListDrawable uses the first state set that matches, so the empty set, which matches
    // every state, must be added last. Pressed and selected both show pressedColor.
    if (pressed != null) {
        val stateList = StateListDrawable()
        stateList.addState(intArrayOf(android.R.attr.state_pressed), GradientDrawable().apply {
            setColor(pressed)
            cornerRadii = radius
        })
        stateList.addState(intArrayOf(android.R.attr.state_selected), GradientDrawable().apply {
            setColor(pressed)
            cornerRadii = radius
        })
        stateList.addState(IntArray(0), GradientDrawable().apply {
            setColor(normal)
            cornerRadii = radius
        })
        background = stateList
    } else {
        background = GradientDrawable().apply {
            setColor(normal)
            cornerRadii = radius
        }
    }
}

/**
 * Trims the string first. A leading # is parsed as given, and 6 or 8 characters get # prepended;
 * any other length or a parse failure gives black. For example, " FF0000 " becomes #FF0000, while
 * "FFF" becomes black.
 */
fun parseColorOrDefault(color: String): Int {
    return try {
        val parsed = color.trim()
        when {
            parsed.startsWith("#") -> Color.parseColor(parsed)
            parsed.length == 6 -> Color.parseColor("#$parsed")
            parsed.length == 8 -> Color.parseColor("#$parsed")
            else -> Color.BLACK
        }
    } catch (e: Exception) {
        Color.BLACK
    }
}



/*---------------------------------------------------------------
 * 防抖点击（OnClick）工具，防止快速重复点击
 * 使用方式：
 *   view.setDebouncedClickListener {
 *       // 点击逻辑
 *   }
 *---------------------------------------------------------------*/
fun View.setDebouncedClickListener(action: (View) -> Unit) {
    // Replaces any click listener already set on the view.
    this.setOnClickListener(DebounceClickListener(500L, action))
}

/**
 * Same behavior under another name, with the same fixed 500 ms interval.
 */
fun View.throttleClick(action: (View) -> Unit) = setDebouncedClickListener(action)
