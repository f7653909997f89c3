/*
 * Animates one card toward a target vector through VectorAnimator, copying the animator's current
 * point to the card after each update. While the move runs, the card is the board's hover card;
 * onFinish clears it.
 */
package com.dalbetec.games.solitaire.play.pile;

import com.dalbetec.games.solitaire.play.StBoard;
import animation.VectorAnimator;

public class PileMoveTask extends VectorAnimator {

	public Card card;
	StBoard board;

	public PileMoveTask (StBoard board, Card card, com.badlogic.gdx.math.e_2 target, float priority) {
		this(board, card, target, priority, false);
	}

	public PileMoveTask (StBoard board, Card card, com.badlogic.gdx.math.e_2 target, float priority, boolean canRemove) {
		super(target, priority, canRemove);
		this.card = card;
		this.board = board;
	}

	@Override
	public void update (float delta) {
		super.update(delta);
		// super.update runs first so the card takes this frame's point rather than the previous
		// one.
		card.setPosition(this.current.x, this.current.y);
	}

	@Override
	public void onStart () {
		board.setHoverCard(card);
	}

	@Override
	public void onFinish () {
		board.setHoverCard(null);
	}

	@Override
	public String toString () {
		return "running:" + this.isRunning() + ",code:" + card.getCodeText();
	}
}
