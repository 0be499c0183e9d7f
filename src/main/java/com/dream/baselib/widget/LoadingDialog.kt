/*
 * A loading dialog that inflates its own layout the first time it is created and puts the message
 * text into the text view it finds there.
 */
package com.dream.baselib.widget

import android.content.Context
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog

import com.dream.baselib.R

/**
 * Show and dismiss are made idempotent by the isShowing guards below.
 */
class LoadingDialog(context: Context) : AppCompatDialog(context) {
    /**
     * Must be assigned before the first show, because onCreate reads it then and an unassigned
     * lateinit property throws.
     */
    lateinit var message: String
    var messageView: TextView? = null

    override fun dismiss() {
        if (isShowing()) {
            super.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.loading_view)
        messageView = findViewById<TextView>(R.id.loading_message)
        messageView?.setText(message)
    }

    override fun show() {
        if (!isShowing()) {
            super.show()
        }
    }
}
