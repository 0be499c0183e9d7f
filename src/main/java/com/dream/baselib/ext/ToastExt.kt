package com.dream.baselib.ext

import android.content.Context
import com.dream.baselib.utils.ToastUtils

/**
 * The receiver string is the message, and the context is passed on as given.
 */
fun String.showToast(context: Context) = ToastUtils.showToast(this, context)
