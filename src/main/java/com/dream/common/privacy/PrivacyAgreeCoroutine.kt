/*
 * Suspending step that requests the ad configuration from NetDataManager.
 */
package com.dream.common.privacy

import com.dream.common.manager.NetDataManager

internal suspend fun privacyAgreeCoroutine() {
    //更新拉取广告配置接口
    NetDataManager.getAdConfig()
}
