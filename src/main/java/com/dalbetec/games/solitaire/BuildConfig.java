package com.dalbetec.games.solitaire;

/**
 * Build constants; VERSION_CODE matches GameRemoteConfig's default security version code.
 */
public final class BuildConfig {
    public static final int VERSION_CODE = 12;
}
