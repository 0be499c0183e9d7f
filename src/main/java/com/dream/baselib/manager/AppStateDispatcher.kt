package com.dream.baselib.manager

/** Runs an item that waits for the app to change between foreground and background. */
object AppStateDispatcher {
    /**
     * Anything that is not a no-argument function is dropped without an error.
     */
    fun dispatch(item: Any?) {
        (item as? Function0<*>)?.invoke()
    }
}
