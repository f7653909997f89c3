/*
 * Declares remote-config keys with local defaults on a base built with 12L and 0L; ugdv and ugdv3
 * cap the version code allowed to upload one-card and three-card scores.
 */
package com.dalbetec.games.solitaire

import com.dalbetec.games.liblz.fb.RemoteConfig

object GameRemoteConfig: RemoteConfig.AbstractRemoteConfigProps(12L, 0L) {
    val bannerAdDelay = longProperty("banner_ad_delay", 120L)
    val bannerAdStartOpenCount = longProperty("banner_ad_start_open_count", 1L)
    val showIntAfV32 = booleanProperty("show_int_af_v32", false)
    val bannerAdHideV32 = booleanProperty("banner_ad_hide_v32", false)
    val ugdv = longProperty("ugdv", 25L)
    val ugdv3 = longProperty("ugdv3", 25L)
}
