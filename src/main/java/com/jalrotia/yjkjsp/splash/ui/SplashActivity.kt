/*
 * Splash screen that creates a lazy progress coroutine, then asks the privacy manager to check
 * consent with a starter. When finished, it cancels that job, opens the home screen unless the
 * intent type is Foreground, and closes itself.
 */
package com.jalrotia.yjkjsp.splash.ui

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.jalrotia.yjkjsp.splash.SplashStarter
import com.dream.baselib.base.BaseActivity
import com.dream.common.privacy.PrivacyManager
import com.jalrotia.yjkjsp.databinding.ActivitySplashBinding
import com.jalrotia.yjkjsp.splash.HomeActivity
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Assigned in startSplash from initView, so onSplashFinished must not run before initView.
     */
    lateinit var progressJob: Job


    // 创建进度任务（LAZY，不会立即执行）
    private fun startSplash() {
        // With LAZY the block runs only after something starts or joins the job.
        progressJob = lifecycleScope.launch(
            start = CoroutineStart.LAZY,
            block = { SplashProgressCoroutine(this@SplashActivity).run() }
        )
    }

    override fun initView() {
        // 1. 创建业务加载及进度条任务
        startSplash()
        
        // 2. 检查隐私协议
        PrivacyManager.checkAndShowPrivacy(this, SplashStarter(this, 1))
    }

    override fun initData() {}

    override fun initListener() {}

    override fun initObserver() {}

    override fun initExtra() {}

    fun onSplashFinished() {
        progressJob.cancel(null)
        // With no extra the value is null, which is not Foreground, so home still opens.
        if (intent.getStringExtra("type") != "Foreground") {
            startActivity(Intent(this@SplashActivity, HomeActivity::class.java))
        }

        finish()
    }


}
