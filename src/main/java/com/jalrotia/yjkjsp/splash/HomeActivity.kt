/*
 * Wires the NavHostFragment's controller to navView so that selecting an item switches
 * destinations. In initData it creates a BackgroundWatcher and registers it with EventBus. The
 * field keeps that watcher until onDestroy unregisters it and clears the field.
 */
package com.jalrotia.yjkjsp.splash

import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController

import com.dream.baselib.base.BaseActivity
import com.jalrotia.yjkjsp.R
import com.jalrotia.yjkjsp.databinding.ActivityHomeBinding

import com.dream.baselib.eventbus.EventBus

class HomeActivity : BaseActivity<ActivityHomeBinding>() {

    @JvmField
    var backgroundWatcher: BackgroundWatcher? = null
    override fun initView() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        val navController = navHostFragment.navController

        binding.navView.setupWithNavController(navController)
        navController.addOnDestinationChangedListener { controller, destination, _ ->
        }
    }

    override fun initData() {
        // Created per activity instance with DEFAULT_FLAG, then registered under "app_background".
        backgroundWatcher = BackgroundWatcher(this, DEFAULT_FLAG)
        EventBus.registerEvent(backgroundWatcher, "app_background")
    }

    override fun initObserver() {

    }

    override fun initListener() {

    }

    override fun initExtra() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // This must run before the field is nulled, so that EventBus gets the same instance it
        // registered.
        EventBus.removeEvent(backgroundWatcher)
        backgroundWatcher = null
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
