package com.dream.common.manager

import com.dream.common.privacy.PrivacyManager

// Falls back to the locally stored policy links
object LoadStoredPolicyLinks : (String) -> Unit {
    /**
     * Overwrites any links PrivacyManager already holds, even with null.
     */
    override fun invoke(msg: String) {
        // Ignores msg; if nothing was ever stored, policyLinks becomes null.
        PrivacyManager.policyLinks = PolicyLinksStore.load()
    }
}
