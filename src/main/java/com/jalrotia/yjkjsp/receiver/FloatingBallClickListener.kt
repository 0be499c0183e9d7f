/*
 * Turns a tap on the floating ball into an event posted with no payload under a fixed tag, and
 * logs the tap only in debug builds.
 */
package com.jalrotia.yjkjsp.receiver

import android.view.View
import com.jalrotia.yjkjsp.BuildConfig
import com.dream.baselib.eventbus.EventBus
import com.orhanobut.logger.Logger

class FloatingBallClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        if (BuildConfig.DEBUG)
            Logger.e("setOnClickListener")
        EventBus.post<String?>(null, "action_float_ball_click")
    }
}
