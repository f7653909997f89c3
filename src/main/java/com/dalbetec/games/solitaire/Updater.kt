/*
 * Asks the player to open the store listing when the running build is older than the remote
 * version code, but only on some calls, paced by versionPlayCount. promptIfDue treats that count
 * as a position in a cycle of priority+1 calls: a zero count shows the dialog, and any other count
 * just advances. Choosing Update opens the store and resets the count to 0; choosing Later sets it
 * to 1.
 */
package com.dalbetec.games.solitaire

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import core.Log
import com.dalbetec.games.liblz.prefs.IntProperty

class Updater(val launcher:AndroidLauncher) {
    private val tag = "Updater"

    fun promptIfDue() {
        val cp:IntProperty = launcher.gameManager.prefsManager.versionPlayCount
        // Example: priority 2 gives a cycle of 3, so after Later the counts run 1, 2, 0 and the
        // third call prompts again; a priority below 0 clamps to 1, and then every call prompts.
        var dly = GameRemoteConfig.priorityProperty.value.toInt()+1
        if(dly <1){
            dly = 1
        }
        Log.logFormat(tag, "curr ver playCount-" + cp.value)
        Log.logFormat(tag, "priority-" + dly)
        if (cp.value % dly == 0) {
            Log.logFormat(tag, "playCount.value % priority == 0")
            val builder = AlertDialog.Builder(launcher)
            builder.setMessage(R.string.update_message)
                    .setTitle(R.string.update_title)
            builder.setPositiveButton(R.string.update) { _, id ->
                val appPackageName = launcher.packageName // getPackageName() from Context or Activity object
                try {
                    // A device with no handler for market links gets the web store page instead.
                    launcher.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
                } catch (ex: android.content.ActivityNotFoundException) {
                    launcher.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
                }

                cp.value = 0
            }
            builder.setNegativeButton(R.string.later, LaterClickListener(cp))
            // Create the AlertDialog object and show it
            builder.create().show()

        } else {
            Log.logFormat(tag, "playCount.value % priority != 0")
            cp.value = (cp.value + 1) % dly
            Log.logFormat(tag, "playCount new value-" + cp.value)


        }
    }

    class LaterClickListener(private val cp:IntProperty):DialogInterface.OnClickListener{
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
            cp.value = 1

        }

    }


    fun checkSecurityUpdate() {
        Log.logFormat(tag, "BuildConfig.VERSION_CODE-"+BuildConfig.VERSION_CODE)
        Log.logFormat(tag, "securityUpdateVersionCode-"+GameRemoteConfig.versionCodeProperty.value)
            if(BuildConfig.VERSION_CODE < GameRemoteConfig.versionCodeProperty.value){
                promptIfDue()
            }
    }

}
