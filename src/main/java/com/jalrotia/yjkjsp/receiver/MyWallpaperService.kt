package com.jalrotia.yjkjsp.receiver

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.service.wallpaper.WallpaperService
import android.view.MotionEvent
import android.view.SurfaceHolder
import com.dream.baselib.eventbus.EventBus

/**
 * Live wallpaper that shows the device's built-in wallpaper; a tap on it locks the screen (through the home
 * tab).
 */
class MyWallpaperService : WallpaperService() {
    /**
     * Each engine gets the service so it can reach the application context.
     */
    override fun onCreateEngine(): Engine = WallpaperEngine(this)

    /**
     * Draws the device's built-in wallpaper stretched to fill the surface, and forwards wallpaper tap
     * commands as float-ball clicks.
     */
    inner class WallpaperEngine(private val service: MyWallpaperService) : Engine() {

        private var visible = false
        private var wallpaperBitmap: Bitmap? = null

        init {
            // This enables delivery to onTouchEvent; the tap that locks the screen arrives
            // separately through onCommand.
            setTouchEventsEnabled(true)
            // The bitmap is loaded here and again on surface creation, redraw and every return to
            // visibility.
            loadBuiltInWallpaper()
        }

        fun loadBuiltInWallpaper() {
            val wallpaperManager = WallpaperManager.getInstance(service.applicationContext)
            val drawable = wallpaperManager.builtInDrawable

            // Only a BitmapDrawable is kept; any other drawable leaves the previous bitmap, or null,
            // so drawFrame draws nothing.
            if (drawable is BitmapDrawable) {
                wallpaperBitmap = drawable.bitmap
            }
        }

        private fun drawFrame() {
            // A hidden engine draws nothing; the frame is drawn again when it becomes visible.
            if (!visible) return
            val bitmap = wallpaperBitmap ?: return
            val holder = surfaceHolder
            // lockCanvas can return null while the surface is not ready; the frame is then skipped.
            holder.lockCanvas()?.let { canvas ->
                try {
                    // Black goes down first, so transparent pixels in the bitmap show black rather
                    // than the previous frame.
                    canvas.drawColor(Color.BLACK)

                    // The whole bitmap is scaled to the canvas, ignoring aspect ratio: a 1080x1920
                    // bitmap on a 1440x2560 canvas fills it edge to edge.
                    val destRect = Rect(0, 0, canvas.width, canvas.height)
                    val srcRect = Rect(0, 0, bitmap.width, bitmap.height)
                    canvas.drawBitmap(bitmap, srcRect, destRect, null)
                } finally {
                    // Unlocking in finally keeps the surface usable even if a draw call throws.
                    holder.unlockCanvasAndPost(canvas)
                }
            }
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            loadBuiltInWallpaper()
            // The surface exists only from this callback on, so the first frame can be drawn here.
            drawFrame()
        }

        override fun onSurfaceRedrawNeeded(holder: SurfaceHolder) {
            super.onSurfaceRedrawNeeded(holder)
            loadBuiltInWallpaper()
            drawFrame()
        }

        override fun onSurfaceChanged(
            holder: SurfaceHolder, format: Int, width: Int,
            height: Int
        ) {
            super.onSurfaceChanged(holder, format, width, height)
            // A size change redraws at the new size without reloading the bitmap.
            drawFrame()
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            // drawFrame reads this flag, so it must be set before redrawing.
            this.visible = visible
            if (visible) {
                loadBuiltInWallpaper()
                drawFrame()
            }
        }

        override fun onTouchEvent(event: MotionEvent?) {
            super.onTouchEvent(event)
            if (event?.action == MotionEvent.ACTION_DOWN) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return
                event.x
                event.y
            }
        }

        override fun onCommand(
            action: String?, x: Int, y: Int, z: Int,
            extras: Bundle?, resultRequested: Boolean
        ): Bundle? {
            super.onCommand(action, x, y, z, extras, resultRequested)
            // Taps arrive as COMMAND_TAP commands, so the float-ball click event is posted from
            // here rather than from onTouchEvent.
            if (action == WallpaperManager.COMMAND_TAP) {
                EventBus.post<String?>(null, "action_float_ball_click")
            }
            // A non-null empty Bundle is returned for every command, including non-tap ones.
            return Bundle()
        }

        override fun onWallpaperFlagsChanged(flags: Int) {
            super.onWallpaperFlagsChanged(flags)
        }

        override fun onDestroy() {
            super.onDestroy()
            // After recycle the bitmap must not be drawn again, so the reference is cleared.
            wallpaperBitmap?.recycle()
            wallpaperBitmap = null
        }
    }
}
