/*
 * Caches one Boolean preference; each assignment updates the field, passes the value to prefs.b,
 * then flushes.
 */
package com.dalbetec.games.liblz.prefs

import com.badlogic.gdx.Preferences

class BooleanProperty(private val prefs: Preferences, private val key: String, defaultValue:Boolean) {

    var value: Boolean = prefs.a(key, defaultValue)
        set(value) {
            field = value
            prefs.b(key, value)
            prefs.flush()
        }
}
