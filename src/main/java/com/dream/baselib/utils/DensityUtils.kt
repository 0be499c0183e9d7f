package com.dream.baselib.utils

import android.content.Context

object DensityUtils {
    /**
     * The result is not rounded: 16 dp at density 2.75 gives 44.0 px.
     */
    fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density
}
