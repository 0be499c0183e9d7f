package com.dream.baselib.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dream.baselib.BuildConfig
import com.orhanobut.logger.Logger

open class BaseViewModel : ViewModel() {
    private val tag: String = javaClass.simpleName

    /**
     * 加载状态
     * true: 加载中
     * false: 加载完成
     */
    val loadingState = MutableLiveData<Boolean>()
    /**
     * isLoading and error are the same LiveData objects as loadingState and errorMessage, so
     * observers of either name see the same values.
     */
    val isLoading: MutableLiveData<Boolean> = loadingState

    /**
     * 错误信息
     */
    val errorMessage = MutableLiveData<String?>()
    val error: MutableLiveData<String?> = errorMessage

    private val eventData = MutableLiveData<Any>()

    private val exceptionHandler = ViewModelExceptionHandler(this)

    /**
     * Final so subclasses cannot skip the debug log; the message is only written when
     * BuildConfig.DEBUG is true.
     */
    final override fun onCleared() {
        super.onCleared()
        val message = "ViewModel onCleared: ${this.javaClass.simpleName}"
        if (BuildConfig.DEBUG) {
            Logger.d(message)
        }
    }
}
