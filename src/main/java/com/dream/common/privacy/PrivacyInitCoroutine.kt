/*
 * Launched by OaidSaveLambda after both IDs are stored; requests ad configuration.
 */
package com.dream.common.privacy

import com.dream.common.manager.NetDataManager

internal suspend fun privacyInitCoroutine() {
 
    //更新拉取广告配置接口
    NetDataManager.getAdConfig()
}
