/*
 * Handles a click on one of the fragment's two switches, with mode choosing which one. Mode 0
 * keeps FloatingBallService in step with the floating-ball checkbox. When overlay permission is
 * missing, it asks for that permission and passes the granted case to HomeViewAction with mode 4.
 * Every other mode reads the desktop checkbox and either calls the fragment's lock-screen handler
 * with 1 or clears the dynamic wallpaper.
 */
package com.jalrotia.yjkjsp.splash.ui

import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.dream.baselib.utils.OverlayPermission
import com.dream.baselib.utils.PermissionUtils
import com.dream.common.adn.AdnListener
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.jalrotia.yjkjsp.receiver.FloatingBallService

class FloatingBallSwitchListener(
    val fragment: HomeFragment,
    val mode: Int
) : AdnListener {
    override fun handleClick() {
        when (mode) {
            0 -> {
                // Checked means the ball should run; unchecked falls to the branch that stops the
                // service.
                if (fragment.binding.levitatedSphereCheckBoxHomeFrag.isChecked) {
                    // Start the floating ball only when overlay permission is granted, otherwise ask for it
                    if (PermissionUtils.checkPermission(fragment.requireContext(), OverlayPermission.FLOATING_WINDOW)
                        && Settings.canDrawOverlays(fragment.requireContext())
                    ) {
                        val intent = Intent(fragment.context, FloatingBallService::class.java)
                        // From Android O on, the service is started as a foreground service; older
                        // versions use a plain startService.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            fragment.requireContext().startForegroundService(intent)
                        } else {
                            fragment.requireContext().startService(intent)
                        }
                    } else {
                        // Unchecks first so the switch never shows on while permission is missing;
                        // the granted path is handled by HomeViewAction mode 4.
                        fragment.binding.levitatedSphereCheckBoxHomeFrag.isChecked = false
                        val context = fragment.requireContext()
                        val onAgree = HomeViewAction(fragment, 4)
                        // The system alert window permission goes through PermissionUtils, with
                        // HomeViewAction as the callback for when the user agrees.
                        val permission: IPermission = PermissionLists.getSystemAlertWindowPermission()
                        PermissionUtils.requestPermission(context, permission, onAgree)
                    }
                } else {
                    val intent = Intent(fragment.requireContext(), FloatingBallService::class.java)
                    // Stopping needs no permission check, and stopService on a service that isn't
                    // running has no effect.
                    fragment.requireContext().stopService(intent)
                }
            }
            else -> {
                // Any mode other than 0 lands here, so an unexpected mode value drives the desktop
                // checkbox instead of being rejected.
                if (fragment.binding.clickDesktopCheckBoxHomeFrag.isChecked) {
                    fragment.onLockScreenClick(1)
                } else {
                    fragment.clearDynamicWallpaper()
                }
            }
        }
    }
}
