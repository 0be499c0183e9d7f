package com.dream.common.manager

import com.dream.baselib.utils.GsonUtils
import com.dream.baselib.utils.MmkvUtils
import com.dream.common.api.model.PolicyLinksResponse

/** The last policy links from the server, kept across launches. */
object PolicyLinksStore {
    /**
     * This key is shared by load and save; renaming it loses the links stored by earlier launches.
     */
    private const val KEY = "POLICY_LINKS"

    /**
     * An empty entry or JSON that fails to parse reads as null instead of throwing.
     */
    fun load(): PolicyLinksResponse? =
        MmkvUtils.getString(KEY).takeIf { it.isNotEmpty() }
            ?.let { runCatching { GsonUtils.gson.fromJson(it, PolicyLinksResponse::class.java) }.getOrNull() }

    /**
     * Replaces the previous entry.
     */
    fun save(links: PolicyLinksResponse) = MmkvUtils.putValue(GsonUtils.gson.toJson(links), KEY)
}
