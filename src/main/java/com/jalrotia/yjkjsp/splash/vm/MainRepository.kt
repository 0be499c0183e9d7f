package com.jalrotia.yjkjsp.splash.vm

/** Data source of MainActivity's view model, which holds no data yet. */
class MainRepository
