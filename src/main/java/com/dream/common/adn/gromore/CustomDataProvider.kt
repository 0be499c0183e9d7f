/*
 * Callable object that returns a new map on each call, holding only installUninstallListen set to
 * the string "0".
 */
package com.dream.common.adn.gromore

internal object CustomDataProvider : () -> Map<String, Any> {
    override fun invoke(): Map<String, Any> {
        val customData = mutableMapOf<String, Any>()
        customData["installUninstallListen"] = "0"
        return customData


    }

}
