package com.dalbetec.games.solitaire;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.geom.Rect;
import b.a.a.g;
import com.dalbetec.games.solitaire.play.PlayScreen;
import com.dalbetec.games.solitaire.play.StBoard;
import com.dalbetec.games.solitaire.play.pile.Card;
import com.dalbetec.games.solitaire.play.pile.Pile;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Runs AndroidLauncher under Robolectric as the program runs it: frames on the main looper, touches as
 * MotionEvents on the game view (given here in world units), the back key as a key event.
 */
public class GameDriver {
    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher activity;

    /** Launches and runs past the splash screen and the deal. */
    public GameDriver() {
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
        idle(6000);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public PlayScreen screen() {
        try {
            java.lang.reflect.Field field = SolitaireGame.class.getDeclaredField("playScreen");
            field.setAccessible(true);
            return (PlayScreen) field.get(activity.gameManager);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public StBoard board() {
        return screen().board;
    }

    public void touch(int action, float x, float y) {
        Rect world = screen().getStage();
        float screenX = (x - world.x) / world.width * g.b.getWidth();
        float screenY = (1 - (y - world.y) / world.height) * g.b.getHeight();
        ViewGroup layout = activity.findViewById(R.id.gameLayout);
        View view = layout.getChildAt(layout.getChildCount() - 1);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, screenX, screenY, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        idle(1500);
    }

    /** Presses at (x, y), moves in steps to (toX, toY) and releases there. */
    public void drag(float x, float y, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        int steps = 4 + (int) (4 * Math.hypot(toX - x, toY - y));
        for (int step = 1; step <= steps; step++)
            touch(MotionEvent.ACTION_MOVE, x + (toX - x) * step / steps, y + (toY - y) * step / steps);
        touch(MotionEvent.ACTION_UP, toX, toY);
        idle(1500);
    }

    /** The middle of a card's top strip, which stays visible under a fan. */
    public static float[] grip(Card card) {
        return new float[] {card.getX() + Card.Companion.getCardWidth() / 2, card.getY() + Card.Companion.getCardHeight() - 0.6f};
    }

    public void tap(Card card) {
        float[] at = grip(card);
        tap(at[0], at[1]);
    }

    /** Drags a card by its top strip onto the middle of a pile's top card, or its slot when empty. */
    public void drag(Card card, Pile target) {
        float[] from = grip(card);
        Card top = target.getTopCard();
        float toX = top == null ? target.getPosition().a + Card.Companion.getCardWidth() / 2 : top.getX() + Card.Companion.getCardWidth() / 2;
        float toY = top == null ? target.getPosition().b + Card.Companion.getCardHeight() / 2 : top.getY() + Card.Companion.getCardHeight() / 2;
        drag(from[0], from[1], toX, toY);
    }

    public void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(500);
    }

    public static String name(Card card) {
        String text = "A23456789TJQK".charAt(card.getRank() - 1) + "" + "HDCS".charAt(card.getCardId() / 13);
        return card.isFaceUp() ? text : "-" + text;
    }

    /** A pile's cards bottom to top, and where to touch its top card (or its empty slot). */
    public static String describe(Pile pile) {
        Card top = pile.getTopCard();
        float[] at = top == null ? new float[] {pile.getPosition().a + Card.Companion.getCardWidth() / 2,
                pile.getPosition().b + Card.Companion.getCardHeight() / 2} : grip(top);
        StringBuilder text = new StringBuilder(String.format("(at %.1f %.1f)", at[0], at[1]));
        for (int i = 0; i < pile.getCardCount(); i++)
            text.append(' ').append(name(pile.getCard(i)));
        return text.toString();
    }

    /** The board as text: each pile bottom to top (face-down cards marked -), score, moves and time. */
    public String describe() {
        StBoard board = board();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++)
            text.append("foundation ").append(i + 1).append(": ").append(describe(board.getFoundations()[i])).append('\n');
        text.append("stock: ").append(describe(board.getStock())).append('\n');
        text.append("waste: ").append(describe(board.getWaste())).append('\n');
        for (int i = 0; i < 7; i++)
            text.append("tableau ").append(i + 1).append(": ").append(describe(board.getTableau()[i])).append('\n');
        return text.append(String.format("score %d, moves %d, time %d:%02d%n", board.getScore(),
                board.getGameState().getUserMoves(), board.getMinutes(), board.getSeconds())).toString();
    }
}
