/*
 * A click listener that runs the action only when more than intervalMillis have passed since the
 * last accepted click on the same view.
 */
package com.dream.baselib.ext

import android.view.View

class DebounceClickListener(
    private val intervalMillis: Long,
    private val action: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        val last = v.getTag(-10086) as? Long ?: 0L
        // The comparison is strict. With an interval of 500 and a last click at 1000, a click at
        // 1500 is dropped and one at 1501 runs. The first click reads a last time of 0.
        if (now - last > intervalMillis) {
            v.setTag(-10086, now) // 使用特殊 key 避免和其他设置 Tag 的逻辑冲突
            action(v)
        }
    }
}
