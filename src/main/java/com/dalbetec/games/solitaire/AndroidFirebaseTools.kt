/*
 * Backs the game's platform hooks on Android: it shows or hides the banner through the launcher's
 * ad manager, keeps one GameState on disk by Java serialization in the private file gs.jbo, and
 * sends finished scores to Firebase. postScore always logs an Analytics event, then uploads to
 * Firestore only when two checks pass: the build version is within the remote-config ceiling from
 * isUploadAllowed, and the board accepts its effective move count. saveGameState and loadGameState
 * must stay paired, because history is folded into the state before writing and restored after
 * reading. Exceptions in each path are caught and logged or reported, not thrown to the caller.
 */
package com.dalbetec.games.solitaire

import android.content.Context
import android.os.Bundle
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import core.Log
import app.ui.base.activity.ReportingLogger
import com.dalbetec.games.solitaire.play.GameState
import com.dalbetec.games.solitaire.play.StBoard
import java.io.FileNotFoundException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class AndroidFirebaseTools(private val launcher: AndroidLauncher) : GameScreen<ReportingLogger>(ReportingLogger(launcher)) {
    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(launcher)
    private val db: FirebaseFirestore = FirebaseFirestore.getInstance()

    init {
        // Logging is switched off when this object is built, so the debug field in postScore is
        // added only if logging is turned back on later.
        Log.enabled = false
        val settings: FirebaseFirestoreSettings = FirebaseFirestoreSettings.Builder()
                .a(false)
                .build()
        // Firestore rejects new settings once the instance is in use, so they are applied here in
        // init, before postScore can touch db.
        db.setFirestoreSettings(settings)
    }

    override fun setEnabled(visible: Boolean) {
        launcher.adManager.setBannerVisible(visible)
    }

    fun isUploadAllowed(draw3: Boolean): Boolean {
        val value: Long
        if (draw3) {
            value = GameRemoteConfig.ugdv3.value
        } else {
            value = GameRemoteConfig.ugdv.value
        }
        // The remote value is the highest version code allowed to upload; with the default ugdv of
        // 25, build 25 may upload and build 26 may not.
        return BuildConfig.VERSION_CODE <= value
    }

    override fun loadGameState(): GameState? {
        // Stays null when the file is missing, so callers must handle having no saved game.
        var state: GameState? = null
        try {
            launcher.openFileInput("gs.jbo").use { input ->
                ObjectInputStream(input).use { ois ->
                    state = ois.readObject() as GameState
                    // Pairs with saveHistory in saveGameState, which runs before the object is written.
                    state!!.restoreHistory()
                }
            }
        } catch (e: FileNotFoundException) {
            // If the file being read does not exist, don't do anything, just return null
            Log.logObjects("gs.jbo", " does not exist")
        } catch (e: Exception) {
            // Other failures, such as a stored object that is not a GameState, are reported here;
            // state is still null unless the failure came from restoreHistory after the cast.
            Log.reportError(e, "fb-lgs")
        }
        return state

    }

    override fun postScore(board: StBoard) {
        try {
            val draw3 = board.isDrawThree2()
            // The Analytics event is sent for every score, before and regardless of the upload
            // checks; level is 3 for draw-three games and 1 otherwise.
            val bundle = Bundle()
            bundle.putLong("score", board.getScore().toLong())
            bundle.putLong("level", if (draw3) 3L else 1L)
            analytics.logEvent("post_score", bundle)

            var allowed = isUploadAllowed(draw3)

            // Stays -1 when the version check fails, since the effective moves are then never
            // counted.
            var moves = -1
            if (allowed) {
                moves = board.countEffectiveMoves()
                // The move count is checked only after the version check passes, and a rejected
                // count also blocks the upload.
                allowed = board.checkMoveLimit(moves)
            }
            if (allowed) {
                val tOrder = board.getTableauOrder()
                val post = HashMap<String, Any>()
                post["order"] = tOrder
                post["moves"] = moves
                post["totalmoves"] = board.getGameState().userMoves
                post["score"] = board.getScore()
                post["ver"] = BuildConfig.VERSION_CODE
                post["origin"] = board.getGameKey()
                if (Log.enabled) {
                    post["debug"] = true
                }

                val cN = collectionName(draw3)

                // The tableau order is both a field and the document id, so every upload of the
                // same deal in the same mode addresses one document.
                val dfd = db.collection(cN).document(tOrder).a(post)
                // The write completes after postScore returns, so its failures reach
                // UploadFailureListener and never the catch below.
                dfd.addOnSuccessListener(UploadSuccessListener(tOrder))

                dfd.addOnFailureListener(UploadFailureListener(tOrder))
            } else {
                Log.log("upload disabled")
            }
        } catch (ex: Exception) {
            Log.report(ex, "fb-s", true)
        }

    }

    override fun saveGameState(gs: GameState) {
        try {
            // History is saved into the state before serialization; loadGameState restores it
            // after reading.
            gs.saveHistory()
            // MODE_PRIVATE replaces any earlier gs.jbo, so only the latest saved state is kept on
            // disk.
            launcher.openFileOutput("gs.jbo", Context.MODE_PRIVATE).use { output ->
                ObjectOutputStream(output).use { oos ->
                    // write the object to file
                    oos.writeObject(gs)
                }
            }
        } catch (e: Exception) {
            // A failed save is reported under fb-sgs and not rethrown.
            Log.reportError(e, "fb-sgs")
        }

    }

    /**
     * Draw-three scores go to gamedata3 and draw-one scores to gamedata.
     */
    private fun collectionName(draw3: Boolean): String {
        var cN = "gamedata"
        if (draw3) {
            cN += "3"
        }
        return cN
    }

    override fun getLevel(): Int = BuildConfig.VERSION_CODE

    override fun getVersionName(): String = "0.0.47"

    /**
     * Both listeners hold the document id only so the asynchronous result can be logged against
     * it.
     */
    inner class UploadSuccessListener(private val documentId:String):OnSuccessListener<Void>{

        override fun onSuccess(void: Void?) {
            Log.log("DocumentSnapshot added with ID: " + documentId)
        }

    }

    inner class UploadFailureListener(private val documentId:String): OnFailureListener {

        override fun onFailure(e: Exception) {
            Log.logError("Error adding document:"+documentId, e)
        }

    }



}
