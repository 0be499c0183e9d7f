/*
 * Reacts to a compound button being toggled, choosing its behaviour from the action code given at
 * construction. For the one handled code it shows a toast with the new state and saves that state
 * under a fixed MMKV key.
 */
package com.dream.common.ui.activity

import android.view.KeyEvent
import android.widget.CompoundButton
import com.dream.baselib.utils.MmkvUtils
import com.dream.baselib.utils.ToastUtils

class CheckedChangeListener(val owner: KeyEvent.Callback, val action: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (action) {
            TYPE_PRIVACY -> {
                // The cast throws if the owner is any other Callback, so TYPE_PRIVACY may only be
                // paired with CommonPrivacyListActivity.
                val activity = owner as CommonPrivacyListActivity
                if (isChecked) {
                    ToastUtils.showToast("个性化推荐已打开", activity)
                } else {
                    ToastUtils.showToast("个性化推荐已关闭", activity)
                }

                // Every toggle writes the key, even when the value is unchanged.
                MmkvUtils.putValue(isChecked, "PERSONALIZATION_ENABLED")
            }

            // No other action is used.
            else -> Unit
        }

    }

    companion object {
        private const val TYPE_PRIVACY = 0
    }
}
