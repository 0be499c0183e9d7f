package app.net

import com.dream.baselib.utils.AppGlobals
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the headers that every request to the app's backend carries: which app and version sends it. */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val context = AppGlobals.getGlobalContext()
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        return chain.proceed(
            chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("App-Package", context.packageName)
                .header("App-Version", version)
                .build()
        )
    }
}
