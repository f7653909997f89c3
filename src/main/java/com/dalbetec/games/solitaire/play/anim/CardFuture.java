/*
 * Holds one pending card move for FutureQueue: the card, the velocity handed to its PileMoveTask,
 * the target point and the face state applied when the move starts.
 */
package com.dalbetec.games.solitaire.play.anim;

import com.badlogic.gdx.math.e_2;
import com.dalbetec.games.solitaire.play.pile.Card;
import app.geom.Point;

public class CardFuture
{
    Card card;
    e_2 velocity;
    Point pos;
    boolean reversed;

    public CardFuture(Card card)
    {
        this.card = card;
        this.velocity = e_2.f;
        // Starting from the card's current face state means applyFlip leaves the card unchanged
        // unless setReversed is called first.
        this.reversed = card.isFaceUp();
    }

    public void setVelocity(e_2 velocity)
    {
        this.velocity = velocity;
    }

    public Card getCard()
    {
        return this.card;
    }

    public Point getPos()
    {
        return this.pos;
    }

    @Override
    public String toString()
    {
        return "CardFuture(card:" + this.card.getCodeText() + ",pos:" + this.pos + ",rev:" + this.reversed + ")";
    }

    public void setReversed(boolean val)
    {
        this.reversed = val;
    }

    public void setPos(float x, float y)
    {
        this.pos = new Point(x, y);
    }

    public void applyFlip()
    {
        this.card.setFaceUp(this.reversed);
    }
}
