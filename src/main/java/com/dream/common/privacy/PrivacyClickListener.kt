/*
 * Handles the privacy popup's buttons by type: 0 stores consent, starts Umeng and runs onAgree,
 * and any other value stores refusal and finishes the host activity.
 */
package com.dream.common.privacy

import android.view.View
import com.dream.baselib.utils.MmkvUtils
import com.orhanobut.logger.Logger
import com.dream.common.BuildConfig

class PrivacyClickListener(
    private val popup: PrivacyXPopup, private val type: Int
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // checkAndShowPrivacy reads this flag on later launches to decide whether to skip
                // the popup.
                MmkvUtils.putValue(true, "privacy_agreed")
                if (BuildConfig.DEBUG) Logger.d("隐私协议同意状态: ${true}")
                PrivacyManager.initUmeng()
                popup.onAgree.invoke()
                popup.dismiss()
            }

            else -> {
                MmkvUtils.putValue(false, "privacy_agreed")
                if (BuildConfig.DEBUG) Logger.d("隐私协议同意状态: ${false}")
                popup.activity.finish()
                popup.dismiss()
            }
        }
    }
}
