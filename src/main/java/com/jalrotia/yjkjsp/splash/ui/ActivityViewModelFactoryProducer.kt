/*
 * Wraps the activity's default ViewModel factory as a no-argument function, read from the activity
 * on every call.
 */
package com.jalrotia.yjkjsp.splash.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
