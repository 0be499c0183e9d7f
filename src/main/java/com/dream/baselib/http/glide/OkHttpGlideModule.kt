package com.dream.baselib.http.glide

import DebugConfig.DebugConfig

/**
 * Declares no members of its own; all behavior comes from DebugConfig.
 */
class OkHttpGlideModule : DebugConfig()
