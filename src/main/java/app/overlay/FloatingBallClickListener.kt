package app.overlay

import android.view.View
import config.DebugConfig
import eventbus.EventBus
import com.orhanobut.logger.Logger

class FloatingBallClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        if (DebugConfig.isDebug)
            Logger.e("setOnClickListener")
        // Sends the same event name as a wallpaper tap command, so both follow one handling path.
        EventBus.post<String?>(null, "action_float_ball_click")
    }
}
