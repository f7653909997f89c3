/*
 * Loads seven sounds through assets.a when constructed, and playSound finds a sound by the exact
 * path it was loaded from. Muting and volume come from the inherited soundMuted and soundVolume
 * fields, and a few sounds are played at a fixed fraction of the volume.
 */
package com.dalbetec.games.solitaire;

import b.a.a.n;

import app.settings.SoundSettings;

public class SoundManager extends SoundSettings implements com.badlogic.gdx.utils.h {


    private b.a.a.r.b_2 shuffleSound;
    private b.a.a.r.b_2 cardMoveSound;
    private b.a.a.r.b_2 winSound;
    private b.a.a.r.b_2 cardShuffleSound;
    private b.a.a.r.b_2 autoMoveSound;

    private b.a.a.r.b_2 cardMoveStartSound;
    private b.a.a.r.b_2 cardMoveEndSound;

    public SoundManager(b.a.a.q.e_2 assets, n prefs) {
        super(prefs);
        shuffleSound = assets.a("sounds/shufflem.mp3");
        cardMoveSound = assets.a("sounds/cardmove0b.mp3");
        winSound = assets.a("sounds/win_b.mp3");
        cardShuffleSound = assets.a("sounds/card_shuffle.mp3");
        autoMoveSound = assets.a("sounds/auto_move1b.wav");
        cardMoveStartSound = assets.a("sounds/cardmovestart.wav");
        cardMoveEndSound = assets.a("sounds/cardmove_endc.wav");
    }


    /**
     * The id must equal a constructor path exactly; any other string plays nothing. With
     * soundVolume 1.0 the shuffle plays at 0.8, card_shuffle at 0.7 and cardmove_endc at 0.5.
     */
    public void playSound(String id) {
        if (soundMuted) {
            return;
        }

        switch (id) {
            case "sounds/shufflem.mp3":
                shuffleSound.a(0.8f * soundVolume);
                break;
            case "sounds/cardmove0b.mp3":
                cardMoveSound.a(soundVolume);
                break;

            case "sounds/win_b.mp3":
                winSound.a(soundVolume);
                break;
            case "sounds/cardmove_endc.wav":
                cardMoveEndSound.a(0.5f * soundVolume);
                break;
            case "sounds/auto_move1b.wav":
                autoMoveSound.a(soundVolume);
                break;
            case "sounds/card_shuffle.mp3":
                cardShuffleSound.a(0.7f * soundVolume);
                break;
            case "sounds/cardmovestart.wav":
                cardMoveStartSound.a(soundVolume);
                break;
        }
    }

    /**
     * Empty body, so calling a() does nothing.
     */
    @Override
    public void a() {

    }

}
