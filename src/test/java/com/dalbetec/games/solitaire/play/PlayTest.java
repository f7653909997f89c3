/*
 * Plays the board through GameDriver with taps, drags, HUD buttons and the back key, then checks
 * piles, score, moves and clock through the board's getters and GameDriver's text descriptions.
 * Most tests call start(), which replays the fixed DEAL so each card's place is known, and let
 * game time pass with GameDriver.idle between actions. The helpers read the shared fields game,
 * board and t, so start() or the same setup done inline must run first. A few tests call stacking
 * rules and a tween directly.
 */
package com.dalbetec.games.solitaire.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.math.Interpolation;
import com.dalbetec.games.solitaire.GameDriver;
import com.dalbetec.games.solitaire.fs.GameData;
import com.dalbetec.games.solitaire.play.pile.Card;
import com.dalbetec.games.solitaire.play.pile.FoundationPile;
import com.dalbetec.games.solitaire.play.pile.Pile;
import com.dalbetec.games.solitaire.play.pile.TableauPile;

import app.font.IndexedFrames;
import app.geom.Point;
import app.tween.PositionTween;
import lib.base.app.kit.ui.IconButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The board's play (JOBS.md rows 2-7 and 12) through the running game, then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    /** Tableau bottom to top, pile by pile; the stock keeps the rest in card order, QS on top. */
    static final String DEAL = "KS 2C QH 3C 4C JC 5C 6C 7C AH 8C 9C TC JH 2H QC KC AC 2D 3D KD 4D 5D 6D 7D 8D 9D 3S";
    GameDriver game;
    StBoard board;
    TableauPile[] t;

    void start(String deal) {
        game = new GameDriver();
        board = game.board();
        t = board.getTableau();
        StringBuilder order = new StringBuilder();
        // Each name becomes an id and then its encoded form, kept in deal order.
        for (String name : deal.split(" "))
            order.append(Card.Companion.encode(id(name)));
        GameData data = new GameData();
        data.setOrder(order.toString());
        board.getGameState().initialGameData = data;
        board.startNewGame(StBoard.NewGameType.Replay);
        GameDriver.idle(4000);
    }

    /**
     * Suits take blocks of 13 in HDCS order and the rank gives the place within the block: AH is
     * 0, KS is 3*13+12 = 51.
     */
    static int id(String name) {
        return "HDCS".indexOf(name.charAt(1)) * 13 + "A23456789TJQK".indexOf(name.charAt(0));
    }

    Card find(String name) {
        for (Pile pile : board.getAllPiles())
            for (Card card : pile.getCards())
                if (card.getCardId() == id(name))
                    return card;
        // Every pile is searched, face up or down; a card in none fails the test with its name.
        throw new AssertionError(name);
    }

    static String cards(Pile pile) {
        // '(at 2.6 39.0) KS QH JC' becomes 'KS QH JC'; a leading minus on a name, as in '-2C',
        // stays.
        return GameDriver.describe(pile).replaceAll("^\\(.*?\\) ?", "");
    }

    int onFoundations() {
        int count = 0;
        for (Pile pile : board.getFoundations())
            count += pile.getCardCount();
        return count;
    }

    void drag(String name, Pile target) {
        float[] from = GameDriver.grip(find(name));
        // An empty pile has no top card, so its own position is the target; the drop point adds
        // half of c and d to a and b.
        com.badlogic.gdx.math.k to = target.isEmpty() ? target.getPosition() : target.getTopCard().getPosition();
        game.drag(from[0], from[1], to.a + to.c / 2, to.b + to.d / 2);
    }

    void tap(IconButton button) {
        game.tap(button.getCenterX(), button.getBottom() + 0.3f);
    }

    @Test
    public void stockDrawsOneOrThreeAndRecyclesWhenEmpty() {
        start(DEAL);
        game.tap(board.getStock().getTopCard());
        assertEquals("QS", cards(board.getWaste()));
        assertEquals(23, board.getStock().getCardCount());
        assertEquals(1, board.getGameState().getUserMoves());
        board.getPlay().settings.setDrawThree(true);
        board.startNewGame(StBoard.NewGameType.Random);
        GameDriver.idle(4000);
        // With 24 cards, index 21 is third down from index 23; the first three-card draw must
        // leave it at waste index 2.
        Card third = board.getStock().getCard(21);
        for (int i = 1; i <= 8; i++) {
            // A fixed point still works on the ninth tap, when the stock holds no card to aim at.
            game.tap(33.4f, 51.5f);
            assertEquals(3 * i, board.getWaste().getCardCount());
        }
        assertTrue(third.isFaceUp() && board.getWaste().getCard(2) == third);
        game.tap(33.4f, 51.5f);
        assertEquals(24, board.getStock().getCardCount());
        assertTrue(board.getWaste().isEmpty());
        assertFalse(board.getStock().getTopCard().isFaceUp() || third.isFaceUp());
        assertEquals(9, board.getGameState().getUserMoves());
    }

    @Test
    public void dragDropsByKlondikeRulesAndScores() {
        start(DEAL);
        // Black JC on red QH is legal, and 4C under it turns face up.
        drag("JC", t[1]);
        assertEquals("-2C QH JC", cards(t[1]));
        assertEquals("-3C 4C", cards(t[2]));
        drag("QH", t[0]);
        assertEquals("(at 2.6 39.0) KS QH JC", GameDriver.describe(t[0]));
        assertEquals("2C", cards(t[1]));
        assertEquals(10, board.getScore());
        String before = GameDriver.describe(t[6]);
        drag("3S", t[2]);
        assertEquals(before, GameDriver.describe(t[6]));
        assertEquals("-3C 4C", cards(t[2]));
        game.tap(board.getStock().getTopCard());
        // QS can't go on 3S and stays on the waste; on KD it is taken, and the score goes from 10
        // to 15.
        drag("QS", t[6]);
        assertEquals("QS", cards(board.getWaste()));
        drag("QS", t[5]);
        assertEquals(15, board.getScore());
        // An empty second foundation takes an ace by drag; AH going up, with 7C uncovered, takes
        // the score from 15 to 30.
        drag("AH", board.getFoundations()[1]);
        assertEquals("AH", cards(board.getFoundations()[1]));
        assertEquals(30, board.getScore());
        // Moving AH back down from the foundation costs 10.
        drag("AH", t[1]);
        assertEquals("(at 7.7 41.2) 2C AH", GameDriver.describe(t[1]));
        assertEquals(20, board.getScore());
        // Refused drops count no move: two drags, the draw, QS, and AH up and down make six.
        assertEquals(6, board.getGameState().getUserMoves());
        game.tap(find("AH"));
        assertEquals(30, board.getScore());
    }

    @Test
    public void tapMovesToTheFirstFoundationElseTableau() {
        start(DEAL);
        // A tap picks the first foundation, though the drag test shows a drop on the second is
        // also allowed.
        game.tap(find("AH"));
        assertEquals("AH", cards(board.getFoundations()[0]));
        assertEquals("-5C -6C 7C", cards(t[3]));
        game.tap(board.getStock().getTopCard());
        game.tap(board.getStock().getTopCard());
        // No foundation takes JS, so the tap puts it on QH; this move adds 5 to the 15 that AH
        // brought.
        game.tap(find("JS"));
        assertEquals("-2C QH JS", cards(t[1]));
        assertEquals("QS", cards(board.getWaste()));
        assertEquals(20, board.getScore());
        float[] at = GameDriver.grip(find("2H"));
        // A drag of only 0.1 acts as a tap, sending 2H onto AH.
        game.drag(at[0], at[1], at[0] + 0.1f, at[1]);
        assertEquals("AH 2H", cards(board.getFoundations()[0]));
        // Cutting from 'time' to that line's end keeps the running clock out of the comparison.
        String before = game.describe().replaceAll("time.*", "");
        // 3S has no target here, so this tap, like the tap at a fixed point after it, must change
        // nothing in the description.
        game.tap(find("3S"));
        game.tap(7.7f, 48.8f);
        assertEquals(before, game.describe().replaceAll("time.*", ""));
    }

    @Test
    public void undoBringsBackThePreviousPositionButNeverTheDeal() {
        start(DEAL);
        // The description is cut from 'score' to that line's end; score and moves are asserted on
        // their own at the end.
        String deal = game.describe().replaceAll("score.*", "");
        game.tap(find("AH"));
        game.tap(find("QH"));
        assertEquals(20, board.getScore());
        IconButton undo = board.getHud().undoButton;
        tap(undo);
        assertEquals("-2C QH", cards(t[1]));
        assertEquals(15, board.getScore());
        tap(undo);
        // Only two moves were made, so the third undo has nothing to take back and the deal stays
        // as it was.
        tap(undo);
        assertEquals(deal, game.describe().replaceAll("score.*", ""));
        assertEquals(0, board.getScore());
        assertEquals(0, board.getGameState().getUserMoves());
    }

    /** Keeps the digits each frame draws in the HUD's moves, score and time columns. */
    static class Digits extends j {
        /**
         * Indexed by x in a(): below 18 is 0, below 31 is 1, and the rest is 2; the HUD test reads
         * these as moves, score and time.
         */
        StringBuilder[] text;

        @Override
        public void b() {
            // Each b() call starts fresh builders, so the asserts see only what a() received since
            // the last call.
            text = new StringBuilder[] {new StringBuilder(), new StringBuilder(), new StringBuilder()};
        }

        @Override
        public void a(l region, float x, float y, float width, float height) {
            // Regions that are not k.b_2 get an empty name and are skipped.
            String name = region instanceof k.b_2 ? ((k.b_2) region).name : "";
            // Only 's' followed by one digit counts: 's7' drawn at x 20 appends 7 to builder 1.
            if (name.matches("s\\d"))
                text[x < 18 ? 0 : x < 31 ? 1 : 2].append(name.charAt(1));
        }
    }

    @Test
    public void hudDrawsTheStateAndTheClockRunsOutsideTheDeal() {
        start(DEAL);
        Digits digits = new Digits();
        game.screen().batch = digits;
        game.tap(board.getStock().getTopCard());
        game.tap(find("AH"));
        GameState state = board.getGameState();
        float time = state.totaltime;
        GameDriver.idle(62000);
        assertEquals(time + 62, state.totaltime, 0.1);
        assertEquals("2", digits.text[0].toString());
        assertEquals("15", digits.text[1].toString());
        // Each value takes two digits, so 1 minute 6 seconds must read 0106.
        assertEquals(String.format("%02d%02d", board.getMinutes(), board.getSeconds()), digits.text[2].toString());
        assertEquals(1, board.getMinutes());
        // state is the GameState read above, so these asserts need the new game to reset that same
        // object.
        board.startNewGame(StBoard.NewGameType.Random);
        GameDriver.idle(1000);
        assertEquals(0, state.totaltime, 0.02);
        GameDriver.idle(3000);
        assertTrue(state.totaltime > 1);
    }

    @Test
    public void rankFramesStartAtOrEndAtTheirAnchor() {
        start(DEAL);
        float[] kingRankX = {Float.MAX_VALUE};
        game.screen().batch = new j() {
            @Override
            public void a(l region, float x, float y, float width, float height) {
                // KD is also a face-up king in this deal, so the least x is kept, which is KS in
                // the leftmost pile.
                if (region instanceof k.b_2 && ((k.b_2) region).name.equals("w13"))
                    kingRankX[0] = Math.min(kingRankX[0], x);
            }
        };
        GameDriver.idle(100);
        assertEquals(find("KS").getX() + Card.Companion.getCardWidth() * 0.08f, kingRankX[0], 0.001f);
        kingRankX[0] = Float.MAX_VALUE;
        // With anchor 10 the frame must end there, so it starts at 10 minus the returned width,
        // e.g. 7 for a width of 3.
        float width = new IndexedFrames(board.getPlay().atlas, "w", 13, 13).draw(game.screen().batch, 13, 10, 0, 1, 8);
        assertEquals(10 - width, kingRankX[0], 0.001f);
    }

    @Test
    public void autoWinShowsOnceAllIsRevealedAndPlaysOneCardAtATime() {
        start(DEAL);
        Card[] all = new Card[52];
        for (Pile pile : board.getAllPiles())
            for (Card card : pile.getCards())
                all[card.getCardId()] = card;
        board.clearBoard();
        // Hearts run to T, diamonds and clubs to Q and spades to J, 45 cards up; the seven cards
        // left go to the tableau.
        int[] up = {10, 12, 12, 11};
        for (int suit = 0; suit < 4; suit++)
            for (int rank = 0; rank < up[suit]; rank++) {
                all[suit * 13 + rank].setFaceUp(true);
                board.getFoundations()[suit].addCard(all[suit * 13 + rank]);
            }
        String[] piles = {"KS QH", "KH QS JH", "KD", "KC"};
        for (int i = 0; i < piles.length; i++) {
            for (String name : piles[i].split(" ")) {
                all[id(name)].setFaceUp(true);
                t[i].addCard(all[id(name)]);
            }
            t[i].refan(false, null);
        }
        GameDriver.idle(3000);
        // Before any move, a tap here starts nothing even with every card face up; JH going onto
        // TH, 46 up, makes the win pending.
        game.tap(18, 8.75f);
        assertEquals(45, onFoundations());
        assertFalse(board.isWinPending());
        game.tap(find("JH"));
        assertTrue(board.isWinPending());
        game.touch(MotionEvent.ACTION_DOWN, 18, 8.75f);
        game.touch(MotionEvent.ACTION_UP, 18, 8.75f);
        // The auto play moves a card at a time: one more is up after 100 ms, 47, and all 52 after
        // 1200 more.
        GameDriver.idle(100);
        assertEquals(47, onFoundations());
        GameDriver.idle(1200);
        assertEquals(52, onFoundations());
        assertTrue(board.getGameState().gameWon);
        float time = board.getGameState().totaltime;
        board.undoMove();
        GameDriver.idle(200);
        assertEquals(52, onFoundations());
        assertEquals(time, board.getGameState().totaltime, 0);
    }

    @Test
    public void backKeyClosesTheOpenDialog() {
        game = new GameDriver();
        board = game.board();
        GameHud hud = board.getHud();
        tap(hud.infoButton);
        assertTrue(board.getInfoDialog().isActive());
        game.back();
        assertFalse(board.getInfoDialog().isActive());
        tap(hud.settingsButton);
        assertTrue(board.getOptionsPanel().isActive());
        game.back();
        assertFalse(board.getOptionsPanel().isActive());
        game.back();
        game.tap(board.getStock().getTopCard());
        assertEquals(1, board.getWaste().getCardCount());
    }

    @Test
    public void tableauAndFoundationRules() {
        start(DEAL);
        Card ks = find("KS"), qh = find("QH"), qs = find("QS"), jh = find("JH"), ah = find("AH"), h2 = find("2H");
        assertTrue(t[0].canStackOn(qh));
        assertFalse(t[0].canStackOn(qs));
        assertFalse(t[0].canStackOn(jh));
        FoundationPile foundation = board.getFoundations()[0];
        assertFalse(foundation.canStackOn(h2));
        assertTrue(foundation.canStackOn(ah));
        // After AH goes up, 2H fits, but 2D of another suit and 3H out of sequence don't.
        board.tryAutoDrop(ah, false);
        assertTrue(foundation.canStackOn(h2));
        assertFalse(foundation.canStackOn(find("2D")));
        assertFalse(foundation.canStackOn(find("3H")));
        board.clearBoard();
        assertTrue(t[1].canStackOn(ks));
        assertFalse(t[1].canStackOn(qh));
    }

    @Test
    public void aMoveTweenEndsAtItsFinalPoint() {
        PositionTween tween = new PositionTween(Interpolation.linear, 1f, new Point(0, 0), new Point(10, 4));
        tween.reset();
        // Half a second past the 1-second length, a linear path would reach (15, 6); the tween
        // must stop at (10, 4).
        tween.update(1.5f);
        assertEquals(10, tween.getCurrent().x, 0);
        assertEquals(4, tween.getCurrent().y, 0);
    }

    @Test
    public void drawThreeTakesFewerWhenFewerAreLeft() {
        start(DEAL);
        board.getPlay().settings.setDrawThree(true);
        // The loop stops at two or fewer cards; the stock is in card order, so 3H lies at its
        // bottom with 4H and 5H above it.
        while (board.getStock().getCardCount() > 2)
            board.drawCard();
        GameDriver.idle(10000);
        // With two cards left, draw-three takes both: the stock empties and 3H, drawn last, tops
        // the 24 cards on the waste.
        game.tap(33.4f, 51.5f);
        assertTrue(board.getStock().isEmpty());
        assertTrue(cards(board.getWaste()).endsWith(" 5H 4H 3H"));
        assertEquals(24, board.getWaste().getCardCount());
    }
}
