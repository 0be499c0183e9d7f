/*
 * Caches fetched policy links in PrivacyManager and persists them through PolicyLinksStore only
 * when the stored copy is missing or different.
 */
package com.dream.common.manager

import com.dream.common.BuildConfig
import com.dream.common.api.model.PolicyLinksResponse
import com.dream.common.privacy.PrivacyManager
import com.orhanobut.logger.Logger

/**
 * 持久化隐私政策/协议链接并更新内存缓存
 */
object StorePolicyLinks : (PolicyLinksResponse) -> Unit {
    override fun invoke(it: PolicyLinksResponse) {
        PrivacyManager.policyLinks = it
        val cache = PolicyLinksStore.load()
        // A missing or unequal stored copy triggers a save; an equal one leaves storage untouched.
        when {
            cache == null -> PolicyLinksStore.save(it)
            cache != it -> PolicyLinksStore.save(it)
        }
        if (BuildConfig.DEBUG) {
            Logger.t("NetDataManager").d("getPolicyLinks: $it ")
        }
    }
}
