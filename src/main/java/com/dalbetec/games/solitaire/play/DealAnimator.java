/*
 * Animates the opening deal. start records each tableau card's final position and face, then
 * stacks all cards face down at the stock top card's position. Cards then fly out one at a time,
 * and each move's onFinish chains the next. After the last card, finish re-enables HUD input,
 * clears the steps and fans the tableau. start(true) waits until the next update to do this setup.
 */
package com.dalbetec.games.solitaire.play;

import com.badlogic.gdx.math.e_2;
import com.badlogic.gdx.utils.Array;
import com.dalbetec.games.solitaire.play.pile.Card;
import com.dalbetec.games.solitaire.play.pile.PileMoveTask;
import com.dalbetec.games.solitaire.play.pile.TableauPile;

import updatable.AbstractUpdatable;
import app.geom.Point;

public class DealAnimator extends AbstractUpdatable {

	int dealIndex;
	boolean dealing, paused;
	StBoard board;
	Point dealPos;
	/** ordered deal steps.*/
	Array<DealStep> steps = new Array<DealStep>();
	private PileMoveTask currentMove;
	
	/**
	 * Reports the running move while one exists; before the first move it reports whether steps
	 * remain.
	 */
	public boolean isBusy() {
		if(currentMove != null) {
			return currentMove.isRunning();
		} else return dealIndex < steps.size; 
	}
	
	class DealStep {
		Card card;
		Point position;
		boolean faceUp;

		public DealStep(Card card) {
			this.card = card;
			// Captured before start moves the card to dealPos, so this is the card's dealt
			// position.
			this.position = card.getPositionVector();
			this.faceUp = card.isFaceUp();
		}

		public void apply() {
			card.setFaceUp(faceUp);
		}
	}

	public DealAnimator(StBoard stBoard) {
		super(false);
		this.board = stBoard;
		dealPos = new Point();
	}

	private void finish() {
		setActive(false);
		board.getHud().input.setEnabled(true);
		currentMove = null;
		dealing = false;
		steps.clear();
		for (TableauPile pile : board.getTableau()) {
			pile.setFanned(true);
		}
	}

	@Override
	public void update(float timeDelta) {
		// A deferred start runs here: start(false) clears paused and sets up the deal.
		if (paused) {
			start(false);
		}
		if (!dealing) {
			return;
		} else {
			if (currentMove == null) {
				dealNext();
			}		
		}
		currentMove.update(timeDelta);
	}

	void start(boolean pauseFirst) {
		setActive(true);
		paused = pauseFirst;
		if (paused) {
			return;
		}
		// Every card starts its flight from the stock's top card rect.
		dealPos.set(board.getStock().getTopCard().getRect().a, board.getStock().getTopCard().getRect().b);
		dealIndex = 0;
		board.getHud().input.setEnabled(false);		

		// Steps follow tableau order, pile by pile and bottom to top within a pile, which is also
		// the deal order.
		for (TableauPile pile : board.getTableau()) {
			pile.setFanned(false);
			for (Card c : pile.getCards()) {
				steps.add(new DealStep(c));
				c.setPosition(dealPos.x, dealPos.y);
				c.setFaceUp(false);
			}
		}
		dealing = true;
	}

	/**
	 * The card's face is restored before its 66 ms flight begins; running out of steps ends the
	 * deal.
	 */
	void dealNext() {
		if (dealIndex < steps.size) {
			steps.get(dealIndex).apply();
			currentMove = new PileMoveTask(board, steps.get(dealIndex).card, e_2.a, 66f/1000f) {
				@Override
				public void onFinish() {
					super.onFinish();
					DealAnimator.this.dealNext();
				}
			};
			currentMove.setRange(dealPos,
					steps.get(dealIndex).position);
			dealIndex++;
		} else {
			finish();
		}
	}
}
