package com.dalbetec.games.solitaire.play

import com.dalbetec.games.solitaire.SolitaireGame

/**
 * Passes the draw-three and left-hand layout switches straight through to the game's settings and
 * keeps no state of its own.
 */
class SettingsHelper(
    private val game: SolitaireGame
) {
    fun isDrawThree(): Boolean {
        return game.prefsManager.drawThree.value
    }

    fun setDrawThree(drawThree: Boolean) {
        game.prefsManager.drawThree.value = drawThree
    }

    fun setLeftLayout(leftLayout: Boolean) {
        game.prefsManager.leftLayout.value = leftLayout
    }

    fun isLeftLayout(): Boolean {
        return game.prefsManager.leftLayout.value
    }

}
