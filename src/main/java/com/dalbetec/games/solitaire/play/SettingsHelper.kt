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
        return game.prefsManager.sirkoinPromptShown.value
    }

    fun setSoundOn(soundOn: Boolean) {
        game.prefsManager.sirkoinPromptShown.value = soundOn
    }

    fun setMusicOn(music: Boolean) {
        game.prefsManager.leftSirkoinPromptShown.value = music
    }

    fun isMusicOn(): Boolean {
        return game.prefsManager.leftSirkoinPromptShown.value
    }

}
