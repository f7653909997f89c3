/*
 * Launches the game once, then checks the first deal and that a tap on the stock reaches the
 * board.
 */
package com.dalbetec.games.solitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dalbetec.games.solitaire.play.StBoard;
import com.dalbetec.games.solitaire.play.pile.TableauPile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launchDealsABoardAndEnablesTouch() {
        GameDriver game = new GameDriver();
        assertNotNull(game.activity.findViewById(R.id.bannerAdView));
        // A first launch records one open.
        assertEquals(1, game.activity.gameManager.prefsManager.getOpenCount().getValue());
        StBoard board = game.board();
        for (int i = 0; i < 7; i++) {
            TableauPile pile = board.getTableau()[i];
            // Pile i holds i + 1 cards with only its top one face up, 28 cards in all.
            assertEquals(i + 1, pile.getCardCount());
            for (int j = 0; j <= i; j++)
                assertEquals(j == i, pile.getCard(j).isFaceUp());
        }
        // The other 24 of the 52 cards stay in the stock.
        assertEquals(24, board.getStock().getCardCount());
        assertTrue(board.getWaste().isEmpty());
        assertFalse(board.isGameOver());
        // One tap on the stock turns a single card onto the waste, which shows that touch input
        // reaches the board.
        game.tap(board.getStock().getTopCard());
        assertEquals(1, board.getWaste().getCardCount());
    }
}
