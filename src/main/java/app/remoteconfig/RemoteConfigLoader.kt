/*
 * Binds a list of typed properties to Firebase Remote Config: the properties supply the defaults,
 * and the current config values are written back into them. Construction sets the defaults,
 * applies the values synchronously, then starts a fetch. On success the fetched set is activated
 * and re-applied, and the parent is restarted on the UI thread. Each assignment to a property's
 * value fires that property's listener.
 */
package app.remoteconfig

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.dalbetec.games.liblz.fb.RemoteConfig

class RemoteConfigLoader<T : ScreenHost>(private val properties: ArrayList<RemoteConfig.Property<out Any>>, val parent: T,
                            private val developerMode : Boolean) {
    protected val remoteConfig : FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    init {
        remoteConfig.setConfigSettings(buildSettings(developerMode))
        // Defaults go in before applyValues, so keys that were never fetched read as their
        // declared default values.
        remoteConfig.setDefaults(toMap())
        applyValues(false)
        fetch()
    }

    fun buildSettings(developerMode: Boolean): FirebaseRemoteConfigSettings {
        val ret= FirebaseRemoteConfigSettings.Builder().apply {
            setDeveloperModeEnabled(developerMode)
        }.build()
        return ret
    }

    /**
     * Property types other than these four are skipped; with needsRestart true, restart runs on
     * the calling thread, unlike refreshOnUiThread.
     */
    fun applyValues(needsRestart: Boolean) {
        properties.forEach {
            if(it is RemoteConfig.LongProperty)  {
                it.value = remoteConfig.getLong(it.key)
            }
            else if(it is RemoteConfig.BooleanProperty) {
                // Only the text true, in any case, gives true; any other string, including empty,
                // gives false.
                it.value = remoteConfig.getString(it.key).toBoolean()
            }
            else if(it is RemoteConfig.IntProperty2) {
                it.value = remoteConfig.readInt(it.key)
            }
            else if(it is RemoteConfig.FloatProperty) {
                val stringValue= remoteConfig.getString(it.key)
                // An empty or unparsable string leaves the float property at its previous value.
                if(stringValue != null && stringValue.isNotEmpty()) {
                    val floatValue= stringValue?.toFloatOrNull()
                    if(floatValue != null) {
                        it.value= floatValue
                    }
                }
            }
        }

        if(needsRestart) {
            parent.restart()
        }
    }

    fun fetch() {
        val configSettings: FirebaseRemoteConfigSettings= remoteConfig.info.configSettings
        //Fetching interval: if DeveloperMode is ON, then we'll always fetch, if it's OFF we'll fetch once
        //every 2 hours (value in seconds)
        val expiration = if(configSettings.isDeveloperModeEnabled) 0L else 7200L
        // Only success is handled, so a failed fetch leaves the properties as they were applied at
        // construction.
        remoteConfig.fetch(expiration).addOnSuccessListener(parent.activity, object: OnSuccessListener<Void?> {
            override fun onSuccess(result: Void?) {
                remoteConfig.activateFetched()
                applyValues(false)
                refreshOnUiThread()
            }
        })
    }

    /**
     * Read property on RemoteConfig.
     */
    private fun FirebaseRemoteConfig.readInt(key: String): Int {
        // toInt keeps the low 32 bits, so a stored value beyond Int range wraps.
        return getLong(key).toInt()
    }

    fun toMap(): HashMap<String,Any?> {
        val ret= HashMap<String, Any?>()
        properties.forEach {
            // If two properties share a key, the later one's default wins in the map.
            ret[it.key] = it.defaultValue
        }
        return ret
    }

    fun refreshOnUiThread() {
        parent.activity.runOnUiThread {
            parent.restart()
        }
    }
}
