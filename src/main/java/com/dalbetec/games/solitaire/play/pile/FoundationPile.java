/*
 * Builds up a single-suit pile: an empty pile takes only rank 1, and each later card must match
 * the top card's suit and be one rank higher. Touches go only to the top card, and a successful
 * drag on it makes that card the board's selected card.
 */
package com.dalbetec.games.solitaire.play.pile;

import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.math.Vector2;
import com.dalbetec.games.solitaire.play.StBoard;

public class FoundationPile extends Pile {

	public FoundationPile (int row, int column, StBoard board, int depth) {
		super(row, column, board, depth);
		// Being fanned makes Pile.layoutCard queue an animated move to the slot instead of setting
		// the position directly.
		setFanned(true);
	}

	@Override
	protected void drawBackground (j batch) {
		drawRegion(batch, layout.groundRegion);
	}

	public boolean canStackOn (Card card) {
		Pile pile = card.getPile();
		if (pile == this)
			return false;
		if (isEmpty())
			return card.getRank() == 1;
		Card myTop = getTopCard();
		return (myTop.getSuit() == card.getSuit() && myTop.getRank() + 1 == card.getRank());
	}

	@Override
	public boolean touchDown (Vector2 pos) {
		if (isEmpty())
			return false;
		return getTopCard().touchDown(pos);
	}

	@Override
	public boolean touchDragged (Vector2 pos) {
		if (isEmpty())
			return false;
		if (getTopCard().touchDragged(pos)) {
			board.setSelectedCard(getTopCard());
			return true;
		}
		return false;
	}

	@Override
	public boolean touchUp (Vector2 pos) {
		if (isEmpty())
			return false;
		return getTopCard().touchUp(pos);
	}

}
