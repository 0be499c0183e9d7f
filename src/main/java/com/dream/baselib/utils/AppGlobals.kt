package com.dream.baselib.utils

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The application context, set by the Application, and the app-wide coroutine scope.
 */
object AppGlobals {
    /**
     * Java sees the getter as globalContext(), which avoids a clash with the getGlobalContext()
     * function below.
     */
    @get:JvmName("globalContext")
    lateinit var globalContext: Context

    /** App-wide scope: one failing job does not cancel the others. */
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Throws UninitializedPropertyAccessException if called before the Application sets
     * globalContext.
     */
    fun getGlobalContext(): Context = globalContext

    /** Runs on the app-wide scope, so the work outlives the screen that started it. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = appScope.launch(block = block)
}
