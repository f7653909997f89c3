/*
 * Checks that a stopped game comes back in a new GameDriver with its history, and that a save
 * unfit to resume gives a fresh random game instead. game.controller.pause().stop() ends each run,
 * and the next GameDriver restores from what that left; boards are compared through
 * DialogTest.text.
 */
package com.dalbetec.games.solitaire.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.badlogic.gdx.utils.Array;
import com.dalbetec.games.solitaire.GameDriver;
import com.dalbetec.games.solitaire.play.StBoard.NewGameType;
import com.dalbetec.games.solitaire.play.pile.TableauPile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;

/** Taps as in DialogTest; HUD undo at (2 1.5). */
@RunWith(RobolectricTestRunner.class)
public class SaveRestoreTest {
    @Test
    public void stoppedGameComesBackWithItsHistory() {
        GameDriver game = new GameDriver();
        StBoard board = game.board();
        game.tap(32, 2);
        game.tap(18, 17);
        GameDriver.idle(3000);
        // Every stored draw-one Hard deal has a tableau top that scores when tapped.
        for (TableauPile pile : board.getTableau())
            game.tap(pile.getTopCard());
        // One stock tap before each snapshot leaves the earlier and saved states one undo apart.
        game.tap(board.getStock().getTopCard());
        String earlier = DialogTest.text(game);
        game.tap(board.getStock().getTopCard());
        String saved = DialogTest.text(game);
        // The score is nonzero, so matching text also shows the score came back.
        assertNotEquals(0, board.getScore());
        game.controller.pause().stop();

        GameDriver again = new GameDriver();
        assertEquals(saved, DialogTest.text(again));
        assertEquals(NewGameType.Hard, again.board().getGameType());
        assertEquals(board.getGameState().initialGameData.getOrder(), again.board().getGameState().initialGameData.getOrder());
        // The HUD undo on the restored game must take back the second draw, so the history came
        // back too.
        again.tap(2, 1.5f);
        assertEquals(earlier, DialogTest.text(again));
    }

    /** A won save, an unreadable file and a save that fails to restore each give a new random game. */
    @Test
    public void wonOrUnreadableSaveGivesANewRandomGame() throws Exception {
        GameDriver game = new GameDriver();
        for (int step = 0; step < 3; step++) {
            StBoard board = game.board();
            // Hard plus one draw make a resumed save differ from a new random game in type, moves
            // and stock size.
            board.setGameType(NewGameType.Hard);
            game.tap(board.getStock().getTopCard());
            board.getGameState().gameWon = step == 0;
            game.controller.pause().stop();
            // This is written after stop(), so it replaces the save left by that run.
            if (step == 1)
                try (OutputStream file = game.activity.openFileOutput("gs.jbo", 0)) {
                    file.write("not a saved game".getBytes());
                }
            if (step == 2) {
                // A bare GameState with an empty history is saved over the real game.
                GameState broken = new GameState();
                broken.history = new Array<>();
                board.getStorage().saveGameState(broken);
            }
            // Each new driver is the game for the next step, so each step starts from the last
            // step's fresh game.
            game = new GameDriver();
            assertEquals(NewGameType.Random, game.board().getGameType());
            assertEquals(0, game.board().getGameState().getUserMoves());
            assertEquals(24, game.board().getStock().getCardCount());
        }
    }
}
