package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object CoroutineLauncher {
    /** App-wide scope: one failing job does not cancel the others. */
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    suspend fun <T> runOn(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        withContext(context, block)

    suspend fun <T> runOnDispatcher(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        runOn(context, block)

    fun launch(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        appScope.launch(context, block = block)

    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job = scope.launch(context, block = block)
}
