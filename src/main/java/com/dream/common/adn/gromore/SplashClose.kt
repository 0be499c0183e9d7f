package com.dream.common.adn.gromore

/**
 * Keep the order: each constant's position matches the SDK's code from 1 to 4.
 */
object SplashClose {
    /** Why a splash ad closed; the SDK reports it as 1 to 4 in this order. */
    enum class SplashCloseType { CLICK_SKIP, COUNT_DOWN_OVER, CLICK_JUMP, VIDEO_PLAYER_COMPLETE }
}
