/*
 * Routes clicks on the privacy list screen to one destination fixed by the action code: close the
 * screen, open the user agreement or privacy policy through PrivacyManager, or start one of two
 * detail activities.
 */
package com.dream.common.ui.activity

import android.content.Intent
import android.view.View
import com.dream.common.privacy.PrivacyManager

class PrivacyListClickListener(val activity: CommonPrivacyListActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // 返回按钮
            ACTION_BACK -> activity.finish()

            // 用户协议
            ACTION_USER_AGREEMENT -> {
                PrivacyManager.openUserAgreement(activity)
            }

            // 隐私政策
            ACTION_PRIVACY_POLICY -> {
                PrivacyManager.openPrivacyPolicy(activity)
            }

            // 收集信息
            ACTION_COLLECT_INFO -> {
                activity.startActivity(Intent(activity, GatheInformationActivity::class.java))
            }

            // 第三方信息共享
            else -> {
                activity.startActivity(Intent(activity, SdkListActivity::class.java))
            }
        }
    }

    /**
     * These codes are private, so callers outside this class must pass the raw ints that match
     * them.
     */
    companion object {
        private const val ACTION_BACK = 0
        private const val ACTION_USER_AGREEMENT = 1
        private const val ACTION_PRIVACY_POLICY = 2
        private const val ACTION_COLLECT_INFO = 3
    }
}
