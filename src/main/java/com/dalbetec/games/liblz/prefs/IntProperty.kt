/*
 * Caches one Int preference; each assignment updates the field, passes it to prefs.a, flushes,
 * then runs listner, whose exceptions are logged under the key and swallowed.
 */
package com.dalbetec.games.liblz.prefs

import com.badlogic.gdx.Preferences
import core.Log

class IntProperty(private val prefs: Preferences, private val key: String, defaultValue:Int, private val listner: (() -> Unit) = {}) {

    var value: Int = prefs.b(key, defaultValue)
        set(value) {
            field = value
            prefs.a(key, value)
            prefs.flush()
            try{
                listner.invoke()
            }catch (ex:Exception){
                Log.logError("prefs-Property listner-" + key, ex)
            }


        }


}
