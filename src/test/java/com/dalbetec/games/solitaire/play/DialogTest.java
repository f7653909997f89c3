/*
 * Drives the new-game dialog, the options panel and the info dialog by tapping their widget
 * places, then checks the deals, saved settings and intents that follow. It also checks that
 * stored deals for each difficulty fit their move bounds and the deal files, and that an unusable
 * deal to replay falls back to a random one. text, letters and moves put boards in forms that
 * compare across idles and relaunches.
 */
package com.dalbetec.games.solitaire.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalbetec.games.solitaire.GameDataStore;
import com.dalbetec.games.solitaire.GameDriver;
import com.dalbetec.games.solitaire.fs.GameData;
import com.dalbetec.games.solitaire.fs.MetaData;
import com.dalbetec.games.solitaire.play.StBoard.NewGameType;
import com.dalbetec.games.solitaire.play.pile.Pile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Widget places (world units) from the dialog classes: HUD new (32 2), settings (13 1.6), info (22 1.7);
 * NewGameDialog: close (30 53), Play Random (18 44.2), Easy row (18 37), Play Selected (18 17), Replay (18 12.3);
 * OptionsPanel: draw three (18 41.2), left (18 32.9), sound off (18 18.4), close (28.5 51.5); InfoDialog: share (18 24.5).
 */
@RunWith(RobolectricTestRunner.class)
public class DialogTest {
    static String text(GameDriver game) {
        String text = game.describe();
        // Cuts the text before the time, so boards can be compared after waiting.
        return text.substring(0, text.indexOf(", time"));
    }

    /** The code letters of the piles' cards, bottom to top, pile after pile. */
    static String letters(Pile... piles) {
        StringBuilder order = new StringBuilder();
        // These letters match GameData order strings: 28 for the tableau, 52 with the stock added.
        for (Pile pile : piles)
            for (int i = 0; i < pile.getCardCount(); i++)
                order.append(pile.getCard(i).getLetter());
        return order.toString();
    }

    static int moves(StBoard board) {
        return board.getGameState().getUserMoves();
    }

    @Test
    public void newGameDialogDealsRandomStoredAndReplayAndCloses() {
        GameDriver game = new GameDriver();
        StBoard board = game.board();
        game.tap(board.getStock().getTopCard());
        game.tap(32, 2);
        // Moves are still 1 after both Replay-spot taps, which shows that the close button and the
        // tap outside at (2 20) each closed the dialog before any deal.
        game.tap(30, 53);
        game.tap(18, 12.3f);
        game.tap(32, 2);
        game.tap(2, 20);
        game.tap(18, 12.3f);
        assertEquals(1, moves(board));

        game.tap(32, 2);
        // Selects the Easy row; Play Selected then deals a stored deal of 60 to 73 moves whose
        // order is the tableau's letters.
        game.tap(18, 37);
        game.tap(18, 17);
        GameDriver.idle(3000);
        GameData deal = board.getGameState().initialGameData;
        assertEquals(NewGameType.Easy, board.getGameType());
        assertTrue(deal.getMoves() >= 60 && deal.getMoves() <= 73);
        assertEquals(deal.getOrder(), letters(board.getTableau()));
        String dealt = text(game);

        game.tap(board.getStock().getTopCard());
        game.tap(32, 2);
        // Replay after a stock tap brings back the same board, with the score and moves it was
        // dealt with.
        game.tap(18, 12.3f);
        GameDriver.idle(3000);
        assertEquals(dealt, text(game));

        game.tap(32, 2);
        // Play Random clears the stored deal and deals a full 24-card stock.
        game.tap(18, 44.2f);
        GameDriver.idle(3000);
        assertEquals(NewGameType.Random, board.getGameType());
        assertNull(board.getGameState().initialGameData);
        assertEquals(24, board.getStock().getCardCount());
    }

    @Test
    public void optionsPanelSavesAndAppliesChoicesOnClose() {
        GameDriver game = new GameDriver();
        StBoard board = game.board();
        game.tap(board.getStock().getTopCard());
        assertFalse(ShadowLog.getLogsForTag("Sound").isEmpty());
        game.tap(13, 1.6f);
        // Draw three, left hand and sound off are tapped, but none applies yet: the move count
        // stays 1.
        game.tap(18, 41.2f);
        game.tap(18, 32.9f);
        game.tap(18, 18.4f);
        assertEquals(1, moves(board));
        // Closing applies them all: a new draw-three deal with moves at 0, the stock left of the
        // waste and the waste left of the foundations, and stock taps that turn three cards and
        // play no sound.
        game.tap(28.5f, 51.5f);
        GameDriver.idle(3000);
        assertTrue(board.isDrawThree2());
        assertEquals(0, moves(board));
        assertTrue(board.getStock().getPosition().a < board.getWaste().getPosition().a);
        assertTrue(board.getWaste().getPosition().a < board.getFoundations()[0].getPosition().a);
        ShadowLog.clear();
        game.tap(board.getStock().getTopCard());
        assertEquals(3, board.getWaste().getCardCount());
        assertTrue(ShadowLog.getLogsForTag("Sound").isEmpty());
    }

    @Test
    public void infoDialogShareClosesItAndSharesTheStoreAddress() {
        GameDriver game = new GameDriver();
        game.tap(22, 1.7f);
        assertTrue(game.board().getInfoDialog().isActive());
        // Share closes the dialog and starts a plain-text send of the store address.
        game.tap(18, 24.5f);
        assertFalse(game.board().getInfoDialog().isActive());
        Intent intent = shadowOf(game.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.dalbetec.games.solitaire",
                intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void eachDifficultyPicksAStoredDealWithinItsMoveBounds() throws Exception {
        GameDataStore store = new GameDriver().board().getGame().getGameDataStore();
        // One row per draw mode. A type's deal must lie above the bound at its ordinal minus 1 and
        // at most at the bound at its ordinal, so an Easy deal of ordinal 1 in draw one takes 60
        // to 73 moves.
        int[][] bounds = {{59, 73, 79, 83, 88, 95, 130}, {64, 76, 80, 84, 89, 93, 123}};
        for (int three = 0; three < 2; three++)
            for (NewGameType type : new NewGameType[] {NewGameType.Easy, NewGameType.Medium, NewGameType.Hard,
                    NewGameType.Expert, NewGameType.Master, NewGameType.GrandMaster}) {
                GameData deal = store.getGameData(type, three == 1);
                int level = deal.getMoves();
                assertTrue(type + " " + level, level > bounds[three][type.ordinal() - 1] && level <= bounds[three][type.ordinal()]);
                assertEquals(three == 1 ? 52 : 28, deal.getOrder().length());
                // The key splits on i: part 1 is the line index in the deal file, and part 2 is
                // the text after the comma on that line.
                String[] key = deal.getIkey().split("i");
                // The file is chosen by draw mode and by the deal's move count.
                BufferedReader file = new BufferedReader(new InputStreamReader(
                        getClass().getResourceAsStream("/ngd/gd" + (three == 1 ? 3 : 1) + "/" + level + "f0.gd")));
                for (int line = 0; line < Integer.parseInt(key[1]); line++)
                    file.readLine();
                assertEquals(deal.getOrder() + "," + key[2], file.readLine());
            }
        MetaData meta = new MetaData(false);
        meta.load();
        // Picking with both bounds at 71 finds no deal.
        assertNull(meta.pickGame(71, 71));
    }

    @Test
    public void aMissingShortOrUnfittingDealGivesARandomDeal() {
        StBoard board = new GameDriver().board();
        GameDataStore store = board.getGame().getGameDataStore();
        GameData drawOne = store.getGameData(NewGameType.Easy, false);
        GameData drawThree = store.getGameData(NewGameType.Easy, true);
        GameData shortDeal = new GameData();
        shortDeal.setOrder(drawOne.getOrder().substring(1));
        // In draw one a missing and a short deal; in draw three a draw-one deal, then one that fits.
        GameData[] deals = {null, shortDeal, drawOne, drawThree};
        for (int i = 0; i < deals.length; i++) {
            // Entries 0 and 1 run in draw one, 2 and 3 in draw three; only the last replays, and
            // each fallback is a random deal with a 24-card stock.
            board.getPlay().settings.setDrawThree(i >= 2);
            board.getGameState().initialGameData = deals[i];
            board.startNewGame(NewGameType.Replay);
            assertEquals(i == 3 ? NewGameType.Replay : NewGameType.Random, board.getGameType());
            assertEquals(24, board.getStock().getCardCount());
        }
        // The final deal is exactly the draw-three order, tableau first, then stock.
        assertEquals(drawThree.getOrder(), letters(board.getTableau()) + letters(board.getStock()));
    }

    @Test
    public void reopenedOptionsShowTheSavedChoicesSoAnUnchangedCloseKeepsAll() {
        GameDriver game = new GameDriver();
        game.tap(13, 1.6f);
        game.tap(18, 41.2f);
        game.tap(18, 32.9f);
        game.tap(18, 18.4f);
        game.tap(28.5f, 51.5f);
        GameDriver.idle(3000);
        // Stopped without destroy, then launched again; the second launch starts with the saved
        // choices.
        game.controller.pause().stop();
        GameDriver again = new GameDriver();
        again.tap(again.board().getStock().getTopCard());
        String before = text(again);
        again.tap(13, 1.6f);
        // Opening and closing the options unchanged leaves the board as it was and keeps draw
        // three, and the sound stays off.
        again.tap(28.5f, 51.5f);
        GameDriver.idle(3000);
        assertEquals(before, text(again));
        assertTrue(again.board().isDrawThree2());
        ShadowLog.clear();
        again.tap(again.board().getStock().getTopCard());
        assertTrue(ShadowLog.getLogsForTag("Sound").isEmpty());
    }
}
