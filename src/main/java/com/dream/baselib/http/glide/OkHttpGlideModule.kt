package com.dream.baselib.http.glide

import com.bumptech.glide.module.AppGlideModule

/**
 * Declares no members of its own; all behavior comes from AppGlideModule.
 */
class OkHttpGlideModule : AppGlideModule()
