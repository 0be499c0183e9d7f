/*
 * Hosts the main screen with a MainViewModel from viewModels, kept across configuration changes;
 * every BaseActivity hook shown here is left empty.
 */
package com.jalrotia.yjkjsp.splash.ui

import androidx.activity.viewModels
import com.dream.baselib.base.BaseActivity
import com.jalrotia.yjkjsp.databinding.ActivtyMainBinding
import com.jalrotia.yjkjsp.splash.vm.MainViewModel

class MainActivity : BaseActivity<ActivtyMainBinding>() {

    override val viewModel: MainViewModel by viewModels<MainViewModel>()

    override fun initView() {

    }

    override fun initData() {

    }

    override fun initObserver() {

    }

    override fun initListener() {

    }

    override fun initExtra() {

    }
}
