/*
 * Loads the page named by the intent's url extra into a WebView with JavaScript on, shows the
 * title extra above it, and closes when the back image is tapped.
 */
package com.dream.common.ui.activity

import android.view.View
import android.webkit.WebViewClient
import com.dream.baselib.base.BaseActivity
import com.dream.common.databinding.ActivityWebCommonBinding

class WebActivity : BaseActivity<ActivityWebCommonBinding>() {

    override fun initData() {
        // 获取传递的数据
        val url = intent.getStringExtra("url")
        val title = intent.getStringExtra("title")

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        // Without a url extra nothing loads and the page stays blank. A missing title leaves the
        // title text empty.
        if (url != null) {
            binding.webView.loadUrl(url)
        }
        binding.titleTextView.text = title
    }

    override fun initView() {
    }

    override fun initObserver() {
    }

    override fun initListener() {
        binding.backImage.setOnClickListener {
            finish()
        }
    }

    override fun getInsetsView(): View {
        return binding.mainLayout
    }

    override fun initExtra() {
    }
}
