/*
 * Plays the end of a game and checks what a win does, then checks the move counting and the limits
 * that decide which results are kept and uploaded. Each test launches through GameDriver. deal
 * builds a known board by replaying a crafted order, and logged searches the Robolectric log under
 * a tag.
 */
package com.dalbetec.games.solitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dalbetec.games.solitaire.fs.GameData;
import com.dalbetec.games.solitaire.play.StBoard;
import com.dalbetec.games.solitaire.play.WinWindow;
import com.dalbetec.games.solitaire.play.pile.Card;
import com.dalbetec.games.solitaire.play.pile.FoundationPile;
import com.dalbetec.games.solitaire.play.pile.Pile;
import com.dalbetec.games.solitaire.play.pile.TableauPile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WinTest {
    static boolean logged(String tag, String start) {
        // True when any message logged under the tag starts with the given text.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.startsWith(start));
    }

    @Test
    public void lastKingOnAFoundationWinsAndRecordsTheWin() throws Exception {
        GameDriver game = new GameDriver();
        StBoard board = game.board();
        Card[] cards = new Card[52];
        for (Pile pile : board.getAllPiles())
            for (Card card : pile.getCards())
                cards[card.getCardId()] = card;
        board.clearBoard();
        FoundationPile[] foundations = board.getFoundations();
        // Cards 0 to 50 go face up onto foundation id / 13, so foundation 4 ends with ids 39 to
        // 50; card 51 goes face down onto tableau 1 and is turned up after the loop.
        for (int id = 0; id < 52; id++) {
            Pile pile = id < 51 ? foundations[id / 13] : board.getTableau()[0];
            cards[id].setFaceUp(id < 51);
            // Unfanned, the card snaps to its place (as when StBoard fills the stock).
            pile.setFanned(false);
            pile.addCard(cards[id]);
            pile.setFanned(true);
        }
        cards[51].setFaceUp(true);
        GameDriver.idle(500);
        int games = game.activity.gameManager.prefsManager.getNewGameCount().getValue();

        // Dragging card 51 onto foundation 4 fills the last foundation and ends the game.
        game.drag(cards[51], foundations[3]);
        assertTrue(board.isGameOver());
        assertTrue(logged("FirebaseAnalytics", "logEvent post_score Bundle[{level=1, score=10}]"));
        String order = board.getTableauOrder();
        // The uploaded record is keyed by the tableau order and carries score 10, ver 12
        // (BuildConfig.VERSION_CODE is 12) and a random origin.
        assertTrue(ShadowLog.getLogsForTag("Firestore").stream().anyMatch(log -> log.msg.startsWith("set gamedata/" + order
                + " {") && log.msg.contains("score=10") && log.msg.contains("ver=12") && log.msg.contains("origin=random")));
        assertEquals(games + 1, game.activity.gameManager.prefsManager.getNewGameCount().getValue());
        WinWindow window = board.getWinWindow();
        assertTrue(window.isActive());
        assertTrue(logged("Sound", "play sounds/win_b.mp3"));
        Field time = WinWindow.class.getDeclaredField("movesText");
        time.setAccessible(true);
        // The window's text is the time with a d between minutes and seconds, such as 3d07 for
        // 3:07.
        assertEquals(String.format("%dd%02d", board.getMinutes(), board.getSeconds()), time.get(window));
        int seconds = board.getMinutes() * 60 + board.getSeconds();
        GameDriver.idle(3000);
        // The clock stops at the win: three more seconds of idling leave it unchanged.
        assertEquals(seconds, board.getMinutes() * 60 + board.getSeconds());

        // A tap at (18 15) closes the win window, and by then an interstitial exists.
        game.tap(18, 15);
        assertFalse(window.isActive());
        assertNotNull(game.activity.adManager.interstitialAd);
        board.startNewGame(StBoard.NewGameType.Random);
        GameDriver.idle(6000);
        game.tap(board.getStock().getTopCard());
        assertEquals(1, board.getWaste().getCardCount());
    }

    /** Replays a deal whose tableau piles 1 to 4 show 5H, 6S, 6C and KD on top. */
    static GameData deal(StBoard board) {
        // Ids for 5H, 6S, 6C and KD; suits follow HDCS indexed by id / 13, so id 44 falls in block
        // 3, the S.
        int[] tops = {4, 44, 31, 25};
        List<Integer> rest = new ArrayList<>();
        for (int id = 0; id < 52; id++)
            rest.add(id);
        for (int id : tops)
            rest.remove((Integer) id);
        StringBuilder order = new StringBuilder();
        // Pile p takes p + 1 codes from the lowest remaining ids, with its last code forced to
        // tops[p] on piles 1 to 4; the 24 ids left follow as the stock.
        for (int pile = 0; pile < 7; pile++)
            for (int i = 0; i <= pile; i++)
                order.append(Card.Companion.encode(i == pile && pile < 4 ? tops[pile] : rest.remove(0)));
        for (int id : rest)
            order.append(Card.Companion.encode(id));
        GameData data = new GameData();
        data.setOrder(order.toString());
        data.setMoves(80);
        data.setVer(36);
        board.loadInitialGame(data);
        // The replay deals the loaded order, and the 6000 ms idle lets the deal finish.
        board.startNewGame(StBoard.NewGameType.Replay);
        GameDriver.idle(6000);
        return data;
    }

    @Test
    public void effectiveMovesLeaveOutDeckMovesKingsToEmptyPilesAndRepeats() {
        GameDriver game = new GameDriver();
        StBoard board = game.board();
        deal(board);
        TableauPile[] tableau = board.getTableau();
        Card five = tableau[0].getTopCard(), king = tableau[3].getTopCard();
        game.tap(board.getStock().getTopCard());
        game.tap(board.getStock().getTopCard());
        // After two deck taps the 5H and the KD are dropped in turn: the king lands on the emptied
        // pile 1, and the 5H ends on the 6S of pile 2. Of all six moves, one counts as effective.
        board.tryAutoDrop(five, false);
        board.tryAutoDrop(king, false);
        board.tryAutoDrop(five, false);
        assertSame(tableau[2], five.getPile());
        board.tryAutoDrop(five, false);
        assertSame(tableau[1], five.getPile());
        assertSame(tableau[0], king.getPile());
        assertEquals(1, board.countEffectiveMoves());
    }

    @Test
    public void moveLimitPassesRandomDealsOldDrawThreeDataAndFewerMoves() {
        GameDriver game = new GameDriver();
        StBoard board = game.board();
        // A random deal passes any limit; the replayed deal's 80 moves fail a limit of 80 but pass
        // 79.
        assertTrue(board.checkMoveLimit(1000));
        GameData data = deal(board);
        assertTrue(board.checkMoveLimit(79));
        assertFalse(board.checkMoveLimit(80));
        // In draw three, data of version 36 passes the limit of 80, while version 37 fails it.
        game.screen().settings.setDrawThree(true);
        assertTrue(board.checkMoveLimit(80));
        data.setVer(37);
        assertFalse(board.checkMoveLimit(80));
    }

    @Test
    public void uploadNeedsTheVersionWithinTheRemoteLimit() {
        GameDriver game = new GameDriver();
        AndroidFirebaseTools tools = game.activity.platform;
        GameRemoteConfig config = GameRemoteConfig.INSTANCE;
        // With limits 12 and 11 and this build at 12, draw one may upload and draw three may not.
        config.getUgdv().setValue(12L);
        config.getUgdv3().setValue(11L);
        assertTrue(tools.isUploadAllowed(false));
        assertFalse(tools.isUploadAllowed(true));
        game.screen().settings.setDrawThree(true);
        tools.postScore(game.board());
        // The score still reaches analytics, but no record is written.
        assertTrue(logged("FirebaseAnalytics", "logEvent post_score Bundle[{level=3"));
        assertFalse(logged("Firestore", "set "));
        config.getUgdv().setValue(11L);
        config.getUgdv3().setValue(12L);
        assertFalse(tools.isUploadAllowed(false));
        tools.postScore(game.board());
        // With the limits swapped, draw three may upload, and its record goes to gamedata3.
        assertTrue(logged("Firestore", "set gamedata3/" + game.board().getTableauOrder() + " {"));
    }
}
