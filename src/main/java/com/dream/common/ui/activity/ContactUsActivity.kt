/*
 * Feedback screen: the submit button sends feedback through SubmitClickLambda behind a debounce,
 * and ContactTextWatcher, which receives the whole binding, watches the phone field. apiService is
 * built from the shared Retrofit instance, and the submitFeedbackCoroutine extension uses it to
 * post the request.
 */
package com.dream.common.ui.activity

import android.view.View
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.ext.DebounceClickListener
import com.dream.baselib.ext.setRoundedBackground
import com.dream.baselib.network.NetworkClient
import com.dream.common.api.ApiService
import com.dream.common.databinding.ActivityContactUsBinding

class ContactUsActivity : BaseActivity<ActivityContactUsBinding>() {

    /**
     * The property initializer runs when the activity object is constructed, before any view
     * exists, so each activity instance gets its own service.
     */
    val apiService = NetworkClient.retrofit.create(ApiService::class.java)

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun initData() {
    }

    override fun initView() {
        binding.btnSubmit.setRoundedBackground("#C8C8C9", 24f, null)
    }


    override fun initObserver() {
    }

    override fun getInsetsView(): View? {
        return binding.main
    }

    override fun initListener() {
        binding.imageView.setOnClickListener { finish() }
        // A 3000 ms debounce blocks repeat submissions from rapid taps.
        // SubmitClickLambda validates the feedback, then submits it.
        binding.btnSubmit.setOnClickListener(DebounceClickListener(3000, SubmitClickLambda(this)))

        binding.phoneEditText.addTextChangedListener(ContactTextWatcher(binding))

    }

    override fun initExtra() {
    }

}
