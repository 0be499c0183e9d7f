/*
 * Exposes the activity's ViewModelStore as a no-argument function, so ViewModels resolved through
 * it live in the activity's scope.
 */
package com.jalrotia.yjkjsp.splash.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
