/*
 * Shows the text of a bundled raw resource in a screen that closes when its main layout is tapped.
 * The file is read on the IO dispatcher inside lifecycleScope, so the work is cancelled if the
 * activity is destroyed before it finishes.
 */
package com.dream.common.ui.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dream.baselib.base.BaseActivity
import com.dream.common.databinding.ActivitySdkListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.jalrotia.yjkjsp.R

class SdkListActivity : BaseActivity<ActivitySdkListBinding>() {

    /**
     * use closes the stream even if reading throws, and readText loads the whole file into one
     * string.
     */
    override fun initData() {
        // 使用协程执行异步操作（在 IO 线程执行）
        lifecycleScope.launch(Dispatchers.IO) {
            // 从 raw 资源读取文本内容（在 IO 线程执行）
            val text = resources.openRawResource(R.raw.privacy_list)
                .bufferedReader()
                .use { it.readText() }

            // 切换到主线程更新 UI
            withContext(Dispatchers.Main) {
                // Views may only be touched on the main thread, which is why the assignment
                // happens after the switch to Dispatchers.Main.
                binding.titleTextView.text = text
            }
        }
    }

    override fun initView() {
    }

    override fun initObserver() {
    }

    override fun initListener() {
        binding.mainLayout.setOnClickListener {
            finish()
        }
    }

    /**
     * Returns the inner container as the insets view, not mainLayout, which acts as the
     * tap-to-close area.
     */
    override fun getInsetsView(): View {
        return binding.containerLayout
    }

    override fun initExtra() {
    }
}
