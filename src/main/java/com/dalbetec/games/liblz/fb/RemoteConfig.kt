/*
 * Typed remote-config properties that add themselves to a given list when constructed;
 * RemoteConfigLoader then reads that list and fills in the values. Each property starts at its
 * default, and every later assignment calls its listener, whose exceptions are logged and
 * swallowed. AbstractRemoteConfigProps owns one such list and registers two security properties
 * before any subclass adds its own.
 */
package com.dalbetec.games.liblz.fb

import core.Log

class RemoteConfig {
    abstract class Property<T>(val key: String, val defaultValue: T, list: ArrayList<Property<*>>,
                                              private val listner: () -> Unit) {
        init {
            // List order is construction order, and nothing stops two entries from sharing a key.
            list.add(this)
        }

         /**
          * The initializer bypasses the setter, so no listener call happens for the default; the
          * setter calls the listener even when the value is unchanged.
          */
         var value: T = defaultValue
            set(value) {
                field= value
                try {
                    listner()
                }
                catch(e: Exception) {
                    Log.logError("AbstractProperty listner:", e)
                }
            }
    }

    class IntProperty2(key: String, defaultValue: Int, list: ArrayList<Property<*>>, listner: () -> Unit) : Property<Int>(key, defaultValue, list, listner)

    class LongProperty(key: String, defaultValue: Long, list: ArrayList<Property<*>>, listner: () -> Unit) : Property<Long>(key, defaultValue, list, listner)

    class FloatProperty(key: String, defaultValue: Float, list: ArrayList<Property<*>>, listner: () -> Unit) : Property<Float>(key, defaultValue, list, listner)

    class BooleanProperty(key: String, defaultValue: Boolean, list: ArrayList<Property<*>>, listner: () -> Unit) : Property<Boolean>(key, defaultValue, list, listner)

    companion object {
        fun newList(): ArrayList<Property<*>> {
            return ArrayList<Property<*>>()
        }
    }

    /**
     * Convenient class to reduce boilerplate when creating properties.
     */
    abstract class AbstractRemoteConfigProps(private val versionCode: Long, private val priority: Long) {
        /**
         * This must stay above the two properties below, because their helpers add to this list
         * while initializing.
         */
        val properties = RemoteConfig.newList()
        val versionCodeProperty = longProperty("security_update_version_code", versionCode)
        val priorityProperty = longProperty("security_update_priority", priority)

        /**
         * Only long and boolean helpers exist here; other property types must be built directly
         * with properties as their list.
         */
        fun longProperty(key: String, defaultValue: Long, listner: () -> Unit={}): LongProperty {
            return LongProperty(key= key, defaultValue = defaultValue, list = properties,  listner = listner)
        }

        fun booleanProperty(key: String, defaultValue: Boolean, listner: () -> Unit={}): BooleanProperty {
            return BooleanProperty(key= key, defaultValue = defaultValue, list = properties,  listner = listner)
        }

    }
}
