/*
 * Handles clicks on the profile rows, using the index given at construction. Index 0 copies a
 * fixed contact address to the clipboard and shows a confirming toast. Index 1 opens
 * ContactUsActivity, index 2 opens CommonPrivacyListActivity, and any other index shows a fixed
 * version-status toast.
 */
package com.jalrotia.yjkjsp.splash.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.dream.baselib.utils.AppGlobals
import com.dream.common.ui.activity.CommonPrivacyListActivity
import com.dream.common.ui.activity.ContactUsActivity
import com.dream.baselib.ext.showToast

class MineClickListener(
    val fragment: MineFragment,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                // The clipboard and its toast use the global context rather than the fragment's
                // context.
                val clipboard = AppGlobals.getGlobalContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("邮箱", "support@app.example")
                clipboard.setPrimaryClip(clip)
                "邮箱已复制: support@app.example".showToast(AppGlobals.getGlobalContext())
            }

            1 -> {
                val context = fragment.requireContext()
                context.startActivity(Intent(context, ContactUsActivity::class.java))
            }

            2 -> {
                // Launches from the hosting activity, so the fragment must be attached when this
                // runs.
                val activity = fragment.requireActivity()
                activity.startActivity(Intent(activity, CommonPrivacyListActivity::class.java))
            }

            else -> {
                val context = fragment.requireContext()
                "暂无新版本".showToast(context)
            }
        }
    }
}
