/*
 * Plays a won-pending game to the end. After start, each frame with no animation running first
 * recomputes what every foundation accepts. It then moves the first tableau top card that fits. If
 * none fits, it draws from the stock, refilling it once it is empty, until the waste top card
 * fits. Each move is done by board.tryAutoDrop and animated by a PileMoveTask. The handler stops
 * once the game is won and the last animation has ended.
 */
package com.dalbetec.games.solitaire.play;

import com.badlogic.gdx.math.e_2;
import com.dalbetec.games.solitaire.play.pile.Card;
import com.dalbetec.games.solitaire.play.pile.Pile;
import com.dalbetec.games.solitaire.play.pile.PileMoveTask;
import com.dalbetec.games.solitaire.play.pile.TableauPile;

import updatable.AbstractUpdatable;
import core.Log;
import app.geom.Point;

public class AutoWinHandler extends AbstractUpdatable {

    StBoard board;
    /** next card id each foundation accepts; 0: empty, -1: king on top */
    int[] columnTops = new int[4];
    Point endPos;
    Point startPos;
    boolean moved;
    boolean running;
    PileMoveTask autoMove;

    public AutoWinHandler(StBoard stBoard) {
        super(false);
        this.board = stBoard;
    }

    /**
     * Deactivates this updatable and then notifies the board.
     */
    private void finish(){
        setActive(false);
        board.onAutoWinFinish();
    }

    @Override
    public void update(float timeDelta) {
        if (running) {
            if (autoMove == null || !autoMove.isRunning()) {
                for (int i = 0; i < board.getFoundations().length; i++) {
                    Pile f = board.getFoundations()[i];
                    if (f.isEmpty()) {
                        columnTops[i] = 0;
                    } else {
                        // A non-empty foundation expects the card id after its top card; a king
                        // stores -1.
                        columnTops[i] = f.getTopCard().isKing() ? -1 : f.getTopCard().getCardId() + 1;
                    }
                }
                // Cleared each round so the waste loop runs only when no tableau pile moved a
                // card.
                moved = false;
                for (TableauPile tap : board.getTableau()) {
                    if (tryMove(tap)) {
                        break;
                    }
                }
                // tryMove sets moved on success, so the loop ends as soon as the waste top card
                // goes up.
                while (!moved && !tryMove(board.getWaste())) {
                    if (board.getStock().isEmpty()) {
                        board.reshuffleDeck();
                    } else {
                        board.drawCard();
                    }
                }
            }
            // The new task is advanced in the frame it was created as well as in later frames.
            if(autoMove !=null) {
                autoMove.update(timeDelta);
                // Stops only after the win is flagged and the final animation has finished.
                if(board.getGameState().gameWon && !autoMove.isRunning()) {
                    Log.log("AutowinHandler stopping");
                    running = false;
                    finish();
                }
            }
        }
    }

    void start() {
        Log.log("AutowinHandler starting...");
        running = true;
        board.cancelAutoWin();
        setActive(true);
    }

    /**
     * A top card fits a foundation whose expected id equals its id, or an empty foundation when
     * its rank is 1. Only the first fitting foundation is used. The card's rect is read before and
     * after tryAutoDrop, giving the animation its start and end points.
     */
    private boolean tryMove(Pile pile) {
        if (!pile.isEmpty()) {
            Card tc = pile.getTopCard();
            boolean done = false;
            for (int i = 0; i < columnTops.length; i++) {
                if (columnTops[i] == tc.getCardId() || (columnTops[i] == 0 && tc.getRank() == 1)) {
                    done = true;
                    autoMove = new PileMoveTask(board, tc, e_2.a, 0.16f, false) {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            AutoWinHandler.this.board.getPlay().soundManager.playSound("sounds/auto_move1b.wav");
                        }
                    };
                    // Both points are created once and reused for every later move.
                    if (startPos == null) {
                        startPos = new Point();
                    }
                    startPos.set(tc.getRect());
                    board.tryAutoDrop(tc,false);
                    if (endPos == null) {
                        endPos = new Point();
                    }
                    endPos.set(tc.getRect());
                    autoMove.setRange(startPos, endPos);
                    moved = true;
                    break;
                }
            }
            return done;
        } else {
            return false;
        }
    }

}
