package com.jalrotia.yjkjsp.splash

import com.orhanobut.logger.Logger
import com.dream.baselib.eventbus.IEventBus

/** HomeActivity's listener for the app going to the background. */
class BackgroundWatcher(private val activity: HomeActivity, private val flag: Int) : IEventBus {
    override fun receiveEvent(key: String?, value: Any?) {
        // Only logs the key, the activity class and the flag; the event value is ignored.
        Logger.t("HomeActivity").d("$key: ${activity.javaClass.simpleName} flag=$flag")
    }
}
