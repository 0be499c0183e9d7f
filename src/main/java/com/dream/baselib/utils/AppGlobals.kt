package com.dream.baselib.utils

import android.content.Context
import coroutine.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The application context, set by the Application, and the app-wide coroutine scope.
 */
object AppGlobals {
    @get:JvmName("globalContext")
    lateinit var globalContext: Context

    fun getGlobalContext(): Context = globalContext

    /** Runs on the app-wide scope, so the work outlives the screen that started it. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job =
        CoroutineLauncher.launch(EmptyCoroutineContext, block)
}
