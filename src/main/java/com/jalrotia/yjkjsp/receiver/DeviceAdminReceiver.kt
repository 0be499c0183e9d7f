package com.jalrotia.yjkjsp.receiver

/**
 * The device-admin component whose force-lock policy (res/xml/device_admin.xml) lets the app lock the
 * screen.
 */
class DeviceAdminReceiver : android.app.admin.DeviceAdminReceiver()
