/*
 * Opens the game's preferences store and wraps its keys in typed properties, each of which flushes
 * on assignment. Every construction adds one to openCount. The new-game counters can be reached
 * directly or through their Alt names, which point at the same objects.
 */
package com.dalbetec.games.solitaire

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.Preferences
import core.Log
import com.dalbetec.games.liblz.prefs.BooleanProperty
import com.dalbetec.games.liblz.prefs.IntProperty
import com.dalbetec.games.liblz.prefs.LongProperty

class GamePrefs {


    val prefs: Preferences = Gdx.app.getPreferences(SolitaireGame.packageName)
    val openCount = IntProperty(prefs, "kpbrjoilokurigi", 0)
    val versionPlayCount = IntProperty(prefs, "CurrentVersioPlayCount", 0)
    @Suppress("UNUSED_VARIABLE")
    private val earnedRebate = LongProperty(prefs, "rebshdfykoiufhw2", 0)
    @Suppress("UNUSED_VARIABLE")
    private val eykind = LongProperty(prefs, "eykindlong0", prefs.b("eykind0", 100).toLong())
    @Suppress("UNUSED_VARIABLE")
    private val eykkumon = IntProperty(prefs, "eykkumon", 0)
    @Suppress("UNUSED_VARIABLE")
    private val purchaseEligibiligy = IntProperty(prefs, "mobcuiodk2dghj", 0)
    val newGameCount = IntProperty(prefs, "jonewGamedg2f", 0)
    val newGameCount3 = IntProperty(prefs, "jonewGame3fsdg2f", 0)
    /**
     * These are newGameCount and newGameCount3 under a second name, so the stored key of each is
     * written from one cached value and no increment is lost.
     */
    val newGameCountAlt = newGameCount
    val newGameCount3Alt = newGameCount3
    val drawThree = BooleanProperty(prefs, "sirkoinoprtdgs2", false)
    val leftLayout = BooleanProperty(prefs, "leftsirkoifgrts3", false)



    init{
        // Reading then assigning flushes the bumped count at once, so a stored 4 becomes 5.
        openCount.value = openCount.value + 1
        Log.log("open count:"+openCount.value)
    }

    /**
     * Touches the same properties as incrementCount, so calling both for one game adds two to that
     * count.
     */
    fun incrementAltCount(threeCard: Boolean) {
        when {
            threeCard -> newGameCount3Alt.value = newGameCount3Alt.value + 1
            else -> newGameCountAlt.value = newGameCountAlt.value + 1
        }
    }

    fun incrementCount(threeCard:Boolean) {
        when {
            threeCard -> newGameCount3.value = newGameCount3.value + 1
            else -> newGameCount.value = newGameCount.value + 1
        }

    }

}
