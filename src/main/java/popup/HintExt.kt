package popup

import android.content.Context
import com.dream.baselib.utils.ToastUtils

/** Shows a request's error message to the user. */
fun String.showHint(context: Context) = ToastUtils.showToast(this, context)
