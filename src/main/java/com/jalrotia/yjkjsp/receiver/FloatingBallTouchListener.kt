/*
 * Lets the user drag the floating ball while still passing plain taps on as clicks. On ACTION_DOWN
 * it saves the window position from the service's layout params and the raw touch point. A move of
 * more than 10 pixels on either axis shifts the saved position by the finger's travel and pushes
 * the new params to the window manager. On ACTION_UP, a gesture that never crossed the threshold
 * is replayed through performClick.
 */
package com.jalrotia.yjkjsp.receiver

import android.view.MotionEvent
import android.view.View

class FloatingBallTouchListener(private val service: FloatingBallService) :
    View.OnTouchListener {

    private var mInitialX = 0
    private var mInitialY = 0
    private var mInitialTouchX = 0f
    private var mInitialTouchY = 0f
    private var mIsDragging = false
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mInitialX = service.layoutParams.x
                mInitialY = service.layoutParams.y
                mInitialTouchX = event.rawX
                mInitialTouchY = event.rawY
                mIsDragging = false
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = (event.rawX - mInitialTouchX).toInt()
                val dy = (event.rawY - mInitialTouchY).toInt()

                // Example: a touch at (100,100) that moves to (105,108) stays a tap, but a move to
                // (112,100) gives dx 12 and places the ball 12 pixels right of its start.
                if (Math.abs(dx) > 10 || Math.abs(dy) > 10) {
                    mIsDragging = true
                    service.layoutParams.x = mInitialX + dx
                    service.layoutParams.y = mInitialY + dy
                    service.windowManager.updateViewLayout(
                        service.floatingView,
                        service.layoutParams
                    )
                    return true
                }
            }

            MotionEvent.ACTION_UP -> {
                if (!mIsDragging) {
                    v.performClick()
                    return false
                }
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                mIsDragging = false
            }
        }
        return false

    }
}
