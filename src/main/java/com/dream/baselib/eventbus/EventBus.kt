package com.dream.baselib.eventbus

import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus

interface IEventBus {
    fun receiveEvent(key: String?, value: Any?)
}

/**
 * The app's event bus, on LiveEventBus: listeners receive on the main thread the events posted after they
 * registered, including those that LiveEventBus users post (app_foreground, app_background...).
 */
object EventBus {
    /**
     * Per listener, there is one observer per key. They are kept so that removeEvent can detach
     * exactly the observers this object added.
     */
    private val observers = mutableMapOf<IEventBus, MutableMap<String, Observer<Any?>>>()

    fun <T> post(value: T, key: String) {
        LiveEventBus.get<T>(key).post(value)
    }

    fun registerEvent(listener: IEventBus?, key: String) {
        listener ?: return
        val byKey = observers.getOrPut(listener) { mutableMapOf() }
        // A repeated registration for the same key is ignored, so a listener never receives one
        // event twice.
        if (key in byKey) return
        val observer = Observer<Any?> { listener.receiveEvent(key, it) }
        byKey[key] = observer
        // observeForever is not tied to a lifecycle, so the observer stays attached until
        // removeEvent is called.
        LiveEventBus.get<Any?>(key).observeForever(observer)
    }

    fun removeEvent(listener: IEventBus?) {
        observers.remove(listener ?: return)?.forEach { (key, observer) ->
            LiveEventBus.get<Any?>(key).removeObserver(observer)
        }
    }
}
