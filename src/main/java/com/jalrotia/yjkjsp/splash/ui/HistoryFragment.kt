/*
 * The history screen's fragment, bound to FragmentHistoryBinding; every lifecycle hook it
 * overrides is empty, so it adds nothing beyond BaseFragment.
 */
package com.jalrotia.yjkjsp.splash.ui

import com.dream.baselib.base.BaseFragment
import com.jalrotia.yjkjsp.databinding.FragmentHistoryBinding

class HistoryFragment: BaseFragment<FragmentHistoryBinding>()  {
    override fun initView() {

    }

    override fun initObserver() {

    }

    override fun initListener() {

    }

    override fun initData() {

    }

}
