/*
 * Shows a three-tab home screen whose lock tab locks the device through DevicePolicyManager once
 * device admin rights are held, and whose desktop box sets or clears a live wallpaper served by
 * MyWallpaperService. initView must run before onLockScreenClick, since it fills
 * devicePolicyManager and componentName. The chosen tab id lives in checkedId, survives recreation
 * through the saved state, and updateByCheckedId turns it into labels and the favorite box state.
 * onResume re-syncs the desktop box with the real wallpaper through setDesktopBox, so that sync
 * never starts the chooser or a clear.
 */
package com.jalrotia.yjkjsp.splash.ui

import android.app.WallpaperManager
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dream.baselib.base.BaseFragment
import com.dream.baselib.ext.throttleClick
import com.dream.baselib.utils.AccessibilityServiceBinding
import com.dream.baselib.utils.DeviceAdminBinding
import com.dream.baselib.utils.PermissionUtils
import com.dream.baselib.utils.SpecialPermission
import com.dream.common.adn.AdManager
import com.hjq.permissions.permission.special.BindDeviceAdminPermission
import com.orhanobut.logger.Logger
import com.jalrotia.yjkjsp.BuildConfig
import com.jalrotia.yjkjsp.R
import com.jalrotia.yjkjsp.databinding.FragmentHomeBinding
import com.jalrotia.yjkjsp.receiver.DeviceAdminReceiver
import com.jalrotia.yjkjsp.receiver.MyWallpaperService
import com.dream.baselib.eventbus.EventBus
import com.dream.baselib.eventbus.IEventBus

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    companion object {
        /**
         * Request code for the device admin prompt started from onLockScreenClick.
         */
        private const val REQUEST_CODE_DEVICE_ADMIN = 1
    }

    /**
     * Tab id that initListener and onViewStateRestored apply to the radio group;
     * onSaveInstanceState stores it under "current_checked_id".
     */
    var checkedId = R.id.radio_lock

    /** True while the code, not the user, sets the desktop box; its listener then does nothing. */
    private var settingDesktopBox = false

    /**
     * Set in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var devicePolicyManager: DevicePolicyManager
    lateinit var componentName: ComponentName


    // Float ball click triggers the lock screen action
    private val floatBallListener = object : IEventBus {
        override fun receiveEvent(key: String?, value: Any?) {
            // Key and value are ignored, so every event delivered here acts as a lock request
            // (position 0).
            onLockScreenClick(0)
        }
    }

    override fun initView() {
        // Paired with removeEvent in onDestroy, so the bus stops calling a destroyed fragment.
        EventBus.registerEvent(floatBallListener, "action_float_ball_click")

        componentName = ComponentName(requireActivity(), DeviceAdminReceiver::class.java)
        devicePolicyManager = requireActivity().getSystemService(
            Context.DEVICE_POLICY_SERVICE
        ) as DevicePolicyManager

        // The favorite box starts by showing whether device admin is granted, matching the default
        // lock tab.
        binding.favoriteCheckBox.isChecked = hasDeviceAdminPermission()
    }

    override fun initData() {

        AdManager.showInforStreamAd(
            "Interstitial_Ad_Home_Advertising_Space",
            requireActivity(),
            binding.frameContainer,
            null
        )
    }

    override fun initListener() {
        // The listener is detached before check(checkedId) so restoring the tab does not run
        // HomeTabCheckListener, then attached again.
        binding.radioGroup.setOnCheckedChangeListener(null)

        binding.radioGroup.check(checkedId)

        binding.radioGroup.setOnCheckedChangeListener(HomeTabCheckListener(this@HomeFragment))

        binding.levitatedSphereLockScreenImgHomeFrag.throttleClick {
            onLockScreenClick(0)
        }

        binding.avatarImage.setOnClickListener {
            startFragment(MineFragment())
        }

        binding.levitatedSphereCheckBoxHomeFrag.run {
            throttleClick {
                HomeViewAction(this@HomeFragment, 1)(it)
            }
            setOnCheckedChangeListener { _, isChecked ->

            }
        }
        binding.clickDesktopClHomeFrag.throttleClick {

            startFragment(ReplenishmentFragment())
        }

        binding.clickDesktopCheckBoxHomeFrag.throttleClick { }

        // Checking opens the live wallpaper chooser and unchecking clears the wallpaper, unless
        // setDesktopBox is driving the change.
        binding.clickDesktopCheckBoxHomeFrag.setOnCheckedChangeListener { buttonView, isChecked ->
            if (settingDesktopBox) {
                return@setOnCheckedChangeListener
            }
            if (isChecked) {
                onLockScreenClick(1)
            } else {
                clearDynamicWallpaper()

            }

        }
    }


    /** Sets the desktop box from code: its listener neither opens the chooser nor clears the wallpaper. */
    private fun setDesktopBox(checked: Boolean) {
        // The flag wraps only the assignment because the listener runs synchronously inside it.
        settingDesktopBox = true
        binding.clickDesktopCheckBoxHomeFrag.isChecked = checked
        settingDesktopBox = false
    }

    /** Shows the fragment over the whole screen; back returns here. */
    fun startFragment(fragment: Fragment) {
        // add keeps this fragment underneath the new one.
        requireActivity().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment).addToBackStack(null).commit()
    }

    /**
     * Clears the wallpaper on the device; any exception is caught and only logged in debug builds,
     * so callers get no failure signal.
     */
    fun clearDynamicWallpaper() {
        val wallpaperManager = WallpaperManager.getInstance(requireContext())
        try {
            wallpaperManager.clear() // 清除所有壁纸，包括动态壁纸
            if (BuildConfig.DEBUG) {
                Logger.d("已清除动态壁纸")
            }
        } catch (e: Exception) {
            if (BuildConfig.DEBUG) {
                Logger.e("清除动态壁纸失败: ${e.message}")
            }
        }
    }


    override fun initObserver() {

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Key must match the one read in onViewStateRestored.
        outState.putInt("current_checked_id", checkedId)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            // The key is always written by onSaveInstanceState, so this reads the last tab id
            // rather than the default 0.
            val id = it.getInt("current_checked_id")
            checkedId = id
            binding.radioGroup.check(id)
            updateByCheckedId(id)
        }
    }

    /**
     * Each tab sets its own title, description and the permission shown in the favorite box:
     * device admin for lock, MANAGE_EXTERNAL_STORAGE for system, the accessibility service for
     * file; any other id changes nothing.
     */
    fun updateByCheckedId(id: Int) {
        when (id) {
            R.id.radio_lock -> {
                binding.nameText.text = getString(R.string.home_screen_lock_app)
                binding.titleText.text = getString(R.string.lock_screen_description)
                binding.favoriteCheckBox.isChecked = hasDeviceAdminPermission()


            }

            R.id.radio_system -> {
                binding.nameText.text = getString(R.string.system_control_app)
                binding.titleText.text = getString(R.string.system_control_description)
                binding.favoriteCheckBox.isChecked = PermissionUtils.checkPermission(
                    requireContext(),
                    SpecialPermission.MANAGE_EXTERNAL_STORAGE
                )
            }

            R.id.radio_file -> {
                binding.nameText.text = getString(R.string.clean_app)
                binding.titleText.text = getString(R.string.clean_description)
                binding.favoriteCheckBox.isChecked = PermissionUtils.checkPermission(
                    requireContext(),
                    AccessibilityServiceBinding()
                )
            }
        }
    }

    /**
     * Device admin check shared by initView, updateByCheckedId, onLockScreenClick and onResume.
     */
    fun hasDeviceAdminPermission(): Boolean {
        return PermissionUtils.checkPermission(
            requireContext(),
            DeviceAdminBinding(getString(R.string.device_admin_description))
        )
    }

    /**
     * position 0 locks the screen (lock image, float ball event), any other value opens the
     * wallpaper chooser (desktop box passes 1); both need device admin first.
     */
    fun onLockScreenClick(position: Int) {


        if (hasDeviceAdminPermission()) {

            if (position == 0) {
                // isAdminActive is checked again before lockNow, which needs an active admin;
                // otherwise the system's add-admin screen is shown for componentName.
                if (devicePolicyManager.isAdminActive(componentName)) {
                    devicePolicyManager.lockNow()
                } else {
                    // 请求设备管理器权限
                    val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
                    intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, componentName)
                    intent.putExtra(
                        DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                        "请授权设备管理器以使用锁屏功能"
                    )
                    startActivityForResult(intent, REQUEST_CODE_DEVICE_ADMIN)
                }

            } else {

                // The extra preselects this app's MyWallpaperService in the system chooser.
                val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
                    putExtra(
                        WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        ComponentName(
                            requireActivity(),
                            MyWallpaperService::class.java
                        )

                    )
                }

                startActivity(intent)
            }

        } else {
            // Without device admin both boxes are reset so they do not show a feature as on.
            binding.favoriteCheckBox.isChecked = false

            // setDesktopBox keeps this reset from reaching clearDynamicWallpaper through the box
            // listener.
            setDesktopBox(false)

            val context = requireContext()
            val description = getString(R.string.device_admin_description)
            val permission = BindDeviceAdminPermission(
                DeviceAdminReceiver::class.java.name,
                description
            )
            // The device admin request goes through PermissionUtils with HomeViewAction(this, 5)
            // as its callback.
            PermissionUtils.requestPermission(
                context,
                permission,
                HomeViewAction(this@HomeFragment, 5)
            )

        }
    }


    override fun onResume() {
        super.onResume()

        val wallpaperManager = WallpaperManager.getInstance(requireContext())
        // wallpaperInfo is null when a static image or the default wallpaper is active, so the
        // desktop box shows unchecked.
        val wallpaperInfo = wallpaperManager.wallpaperInfo
        if (wallpaperInfo == null) {
            // 当前是纯图片壁纸或默认壁纸
            if (BuildConfig.DEBUG) {
                Logger.d("当前没有设置动态壁纸")
            }
            setDesktopBox(false)
        } else {
            val packageName = wallpaperInfo.packageName
            val serviceName = wallpaperInfo.component.className
            if (BuildConfig.DEBUG) {
                Logger.d("当前动态壁纸包名: $packageName, 类名: $serviceName")
            }
            // The box is checked only if both the package and the service class match this app's
            // MyWallpaperService.
            if (packageName == requireContext().packageName
                && serviceName == MyWallpaperService::class.java.name
            ) {
                setDesktopBox(true)
            } else {
                setDesktopBox(false)
            }
        }


        // The favorite box is refreshed on return, since a permission may have been granted in
        // system settings meanwhile.
        if (binding.firstRadioButton.isChecked) {
            binding.favoriteCheckBox.isChecked = hasDeviceAdminPermission()
        }

        if (binding.secondRadioButton.isChecked) {
            binding.favoriteCheckBox.isChecked = PermissionUtils.checkPermission(
                requireContext(),
                SpecialPermission.MANAGE_EXTERNAL_STORAGE
            )
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener registered in initView.
        EventBus.removeEvent(floatBallListener)
    }


}
