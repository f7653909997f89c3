package com.dalbetec.games.solitaire.play

import com.dalbetec.games.solitaire.SolitaireGame

/**
 * Passes sound and music switches straight through to the game's settings and keeps no state of
 * its own.
 */
class SettingsHelper(
    private val game: SolitaireGame
) {
    fun isSoundOn(): Boolean {
        return game.settings().sound().isOn()
    }

    fun setSoundOn(soundOn: Boolean) {
        game.settings().sound().setOn(soundOn)
    }

    fun setMusicOn(music: Boolean) {
        game.settings().music().setOn(music)
    }

    fun isMusicOn(): Boolean {
        return game.settings().music().isOn()
    }

}
