/*
 * Construction only hands the key and default to prefs.a, and no value is kept.
 */
package com.dalbetec.games.liblz.prefs

import com.badlogic.gdx.Preferences

class LongProperty(private val prefs: Preferences, private val key: String, defaultValue:Long) {

    init {
        prefs.a(key, defaultValue)
    }

}
