/*
 * Runs one of two splash flows when invoked as a function, chosen by mode. Mode 0 needs the App
 * context and starts SplashActivity only when the privacy flag is set and the background splash
 * key query passes. Any other mode needs the SplashActivity itself: it starts the progress job,
 * then either runs the first-launch ad coroutine in the activity's lifecycle scope or shows the
 * splash full-screen ad.
 */
package com.jalrotia.yjkjsp.splash

import android.content.ContextWrapper
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.dream.baselib.utils.MmkvUtils
import com.dream.common.adn.AdManager
import com.jalrotia.yjkjsp.App
import com.jalrotia.yjkjsp.splash.ui.SplashActivity
import com.jalrotia.yjkjsp.splash.ui.SplashAdCoroutine
import com.jalrotia.yjkjsp.splash.ui.SplashAdResultListener
import kotlinx.coroutines.launch

class SplashStarter(private val context: ContextWrapper, private val mode: Int) :
    () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // In mode 0 the context must be the App, because any other type makes this cast
                // throw.
                val ctx = context as App
                if (MmkvUtils.getBoolean("privacy_agreed", false) && AdManager.queryKeyState(
                        "bg_splash_ad"
                    )
                ) {
                    val intent = Intent(ctx, SplashActivity::class.java)
                    // 因为不是 Activity 环境，必须加 FLAG_ACTIVITY_NEW_TASK
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Shown over the running app, so the splash only closes when it is done.
                    intent.putExtra("type", "Foreground")
                    ctx.startActivity(intent)
                }

            }

            else -> {
                val ctx = context as SplashActivity
                ctx.progressJob.start()

                // 检查是否是首次启动
                if (MmkvUtils.getBoolean("FirstLaunch", true)) {
                    ctx.lifecycleScope.launch { SplashAdCoroutine(ctx).run() }
                } else {
                    // 显示开屏广告
                    if (!AdManager.showFullScreenAd(
                            "splash_ad",
                            ctx,
                            SplashAdResultListener(ctx)
                        )
                    ) {
                        // If showFullScreenAd returns false, the splash is ended immediately.
                        ctx.onSplashFinished()
                    }
                }
            }
        }
    }
}
