package com.jalrotia.yjkjsp.receiver

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.jalrotia.yjkjsp.R

/**
 * Foreground service that keeps the floating ball above other apps: dragging moves it, a tap locks the
 * screen (through the home tab).
 */
class FloatingBallService : Service() {

    lateinit var windowManager: WindowManager
    lateinit var layoutParams: WindowManager.LayoutParams
    lateinit var floatingView: View

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Called first, because a service started in the foreground must call startForeground
        // promptly or the system stops it.
        startForeground(NOTIFICATION_ID, notification())

        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        // This is 48 dp in pixels; for example, 132 px at density 2.75. The same size also sets
        // the starting offset.
        val size = (48 * resources.displayMetrics.density).toInt()
        // From API 26 apps must use TYPE_APPLICATION_OVERLAY. Without the overlay permission,
        // addView throws.
        layoutParams = WindowManager.LayoutParams(
            size, size,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply {
            // With TOP or START, x and y are counted from the top-left corner.
            gravity = Gravity.TOP or Gravity.START
            // The ball starts four ball heights below the top edge.
            y = size * 4
        }
        floatingView = ImageView(this).apply {
            setImageResource(R.drawable.ic_floating_ball)
            contentDescription = getString(R.string.floating_ball)
            setOnTouchListener(FloatingBallTouchListener(this@FloatingBallService))
            // If the touch listener returns true, onClick is not called, so a tap reaches this
            // listener only when the touch is not consumed.
            setOnClickListener(FloatingBallClickListener())
        }
        windowManager.addView(floatingView, layoutParams)
    }

    override fun onDestroy() {
        // Removed before super so the overlay does not outlive the service.
        windowManager.removeView(floatingView)
        super.onDestroy()
    }

    private fun notification(): Notification {
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists only updates its name, so repeated starts
            // leave one channel.
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.floating_ball), NotificationManager.IMPORTANCE_LOW)
            )
            Notification.Builder(this, CHANNEL_ID)
        } else @Suppress("DEPRECATION") Notification.Builder(this)
        return builder.setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.floating_ball))
            .build()
    }

    companion object {
        private const val CHANNEL_ID = "floating_ball"
        /**
         * Must be nonzero, because startForeground rejects id 0.
         */
        private const val NOTIFICATION_ID = 1
    }
}
