/*
 * Privacy settings list screen. The personalization row is shown only when AdManager reports the
 * "personalized_switch" key on, and its switch mirrors the stored PERSONALIZATION_ENABLED flag.
 * Taps on the back button and four items go to PrivacyListClickListener, each with its own index,
 * while switch changes go to CheckedChangeListener.
 */
package com.dream.common.ui.activity

import android.view.View
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.utils.MmkvUtils
import com.dream.common.adn.AdManager
import com.dream.common.databinding.ActivityCommonPrivacyListBinding

class CommonPrivacyListActivity : BaseActivity<ActivityCommonPrivacyListBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun initData() {
        val personalizedStatus = AdManager.queryKeyState("personalized_switch")

        // When the key state is false the whole row is GONE, so the switch inside it cannot be
        // reached.
        binding.layoutPersonalization.visibility = if (personalizedStatus) View.VISIBLE else View.GONE
    }

    override fun initView() {
        // With no stored value the default true applies, so the switch starts checked; a null mmkv
        // throws here.
        val personalizedEnabled = MmkvUtils.mmkv!!.decodeBool("PERSONALIZATION_ENABLED", true)
        binding.personalizedSwitch.isChecked = personalizedEnabled
    }


    override fun initObserver() {
    }

    override fun getInsetsView(): View? {
        return binding.main
    }

    override fun initListener() {
        binding.backButton.setOnClickListener(PrivacyListClickListener(this, 0))
        binding.itemLayout5.setOnClickListener(PrivacyListClickListener(this, 1))
        binding.itemLayout3.setOnClickListener(PrivacyListClickListener(this, 2))
        binding.itemLayout1.setOnClickListener(PrivacyListClickListener(this, 3))
        binding.itemLayout4.setOnClickListener(PrivacyListClickListener(this, 4))

        binding.personalizedSwitch.setOnCheckedChangeListener(CheckedChangeListener(this, 0))
    }

    override fun initExtra() {
    }


}
