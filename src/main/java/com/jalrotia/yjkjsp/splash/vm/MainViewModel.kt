/*
 * View model that creates a repository when built and holds a private live data field.
 */
package com.jalrotia.yjkjsp.splash.vm

import androidx.lifecycle.MutableLiveData
import com.dream.baselib.base.BaseViewModel

class MainViewModel:BaseViewModel() {
    init {
        MainRepository()
    }
    private val mLiveData = MutableLiveData<Any>()

}
