/*
 * Callers enqueue CardFutures and call update every frame, which advances the running PileMoveTask
 * or, when nothing is running, starts the next future. Each start applies the recorded flip, plays
 * the pile's start sound and moves the card from its current position to the future's point. On
 * finish the pile is notified and the next future starts at once, so moves chain with no idle
 * frame. isEmpty counts only waiting entries, not the move in progress.
 */
package com.dalbetec.games.solitaire.play.anim;

import com.badlogic.gdx.utils.Array;
import com.dalbetec.games.solitaire.play.StBoard;
import com.dalbetec.games.solitaire.play.pile.PileMoveTask;

/**
 * Plays queued card moves one after another.
 */
public class FutureQueue
{
    private PileMoveTask current;
    Array<CardFuture> queue;
    StBoard board;

    public FutureQueue(StBoard board)
    {
        this.board = board;
        this.queue = new Array<>();
    }

    private void startNext()
    {
        if (this.queue.size == 0)
        {
            finish();
            return;
        }
        // removeIndex(0) keeps first-in, first-out order.
        CardFuture future = this.queue.removeIndex(0);
        this.current = new PileMoveTask(this.board, future.getCard(), future.velocity, 50.0F, true)
        {
            @Override
            public void onFinish()
            {
                super.onFinish();
                this.card.getPile().onCardPlaced(this.card);
                FutureQueue.this.startNext();
            }

            @Override
            public void update(float delta)
            {
                super.update(delta);
                this.card.getPile().onCardReleased(this.card, getValue());
            }
        };
        // The face state is set before the card starts moving.
        future.applyFlip();
        this.current.setRange(future.getCard().getPositionVector(), future.getPos());

        this.current.card.getPile().playStartSound();
    }

    public void enqueue(CardFuture future)
    {
        this.queue.add(future);
    }

    public void update(float delta)
    {
        if ((this.current != null) && (this.current.isRunning()))
        {
            this.current.update(delta);
        }
        else if (this.queue.size > 0)
        {
            startNext();
        }
    }

    public boolean isEmpty()
    {
        return this.queue.size == 0;
    }

    private void finish()
    {
    }
}
