/*
 * Runs the solitaire game's lifecycle on top of BaseScreen and hands the platform object to the
 * base. create builds the preferences, the drawing objects and a splash screen whose onLoaded
 * passes the atlas and seven sound files to assets.b, then starts the platform. prefsManager is
 * set only in create, so getSoundManager and anything touching prefs must wait for it; hasPrefs
 * lets callers check first. updateState makes a fresh PlayScreen each time and remembers it so
 * saveBoard can reach its board.
 */
package com.dalbetec.games.solitaire

import b.a.a.q.e_2
import b.a.a.r.b_2
import com.badlogic.gdx.Application
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.g2d.TextureAtlas
import com.badlogic.gdx.graphics.g2d.j
import core.BaseScreen
import core.Log
import app.splash.SplashScreen
import com.dalbetec.games.solitaire.play.PlayScreen

class SolitaireGame(val firebaseTools: GameScreen<*>) : BaseScreen(firebaseTools) {

    private val assets: e_2 = e_2()
    val gameDataStore = GameDataStore()
    private var soundManager: SoundManager? = null
    lateinit var prefsManager: GamePrefs
    private var playScreen: PlayScreen? = null

    init{
        Log.tag = packageName
    }

    override fun getAssets(): e_2 {
        return assets
    }

    fun hasPrefs(): Boolean {
        return this::prefsManager.isInitialized
    }

    fun getSoundManager(): SoundManager {
        // Built on first use from prefsManager, so a call before create throws
        // UninitializedPropertyAccessException.
        if (soundManager === null) {
            soundManager = SoundManager(assets, prefsManager.prefs)
        }
        return soundManager!!
    }

    fun saveBoard() {
        // Does nothing until updateState has produced a play screen with a board.
        playScreen?.board?.saveGame()
    }

    override fun updateState() {
        val screen = PlayScreen(this)
        playScreen = screen
        a(screen)
    }

    override fun create() {
        if (Log.enabled) {
            Gdx.app.setLogLevel(Application.LOG_DEBUG)
        }
        prefsManager = GamePrefs()
        batch = j()
        renderer = com.badlogic.gdx.graphics.glutils.q()
        super.a(object : SplashScreen<SolitaireGame>(this) {
            override fun onLoaded() {
                assets.b("playscreen.atlas", TextureAtlas::class.java)
                gameDataStore.loadAll()
                assets.b("sounds/shufflem.mp3", b_2::class.java)
                assets.b("sounds/cardmove0b.mp3", b_2::class.java)
                assets.b("sounds/win_b.mp3", b_2::class.java)
                assets.b("sounds/cardmovestart.wav", b_2::class.java)
                assets.b("sounds/cardmove_endc.wav", b_2::class.java)
                assets.b("sounds/auto_move1b.wav", b_2::class.java)
                assets.b("sounds/card_shuffle.mp3", b_2::class.java)
            }
        })
        firebaseTools.getPlatform().start()
    }

    override fun resume() {
        super<BaseScreen>.resume()
    }

    override fun dispose() {
        batch.a()
        assets.a()
        // The sound manager is released only if getSoundManager ever built it.
        soundManager?.a()
    }

    companion object {

        val cardWidth = 36.0F
        val cardHeight = 60.0F
        val packageName = "com.dalbetec.games.solitaire"
    }
}
