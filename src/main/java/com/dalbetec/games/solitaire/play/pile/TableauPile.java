/*
 * Builds the column piles, where cards go down in rank with alternating colors from a king on an
 * empty slot. Touch events go to cards from the end of the list backward, so the uppermost card
 * under the point wins. A drop is checked by canDropStack and carried out by moveStack, which
 * moves the chosen card and all cards above it from their old pile. updateFan computes a target
 * point per card into fanRecords, squeezing the spacing when the column would pass the limit from
 * PlayScreen.getDeckY. refan snaps cards to those points after a card is placed or the slot is
 * laid out again.
 */
package com.dalbetec.games.solitaire.play.pile;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.dalbetec.games.solitaire.play.StBoard;
import app.geom.Point;

public class TableauPile extends Pile {

	int faceDownCount;
	Array<Point> fanRecords;

	public TableauPile (int row, int column, StBoard board, int depth) {
		super(row, column, board, depth);
	}

	@Override
	public void addCard (Card card) {
		super.addCard(card);
	}

	@Override
	protected void layoutCard (Card card) {
		if (!card.isFaceUp()) {
			// Only face-down cards are placed on add, each 1.2 units below the previous one, e.g.
			// the third card sits 2.4 below the slot; face-up cards keep their position until a
			// refan or moveStack.
			card.setPosition(position.a, position.b - (cards.size - 1) * 1.2f);
		}
	}

	public boolean canStackOn (Card card) {
		Pile pile = card.getPile();
		if (pile == this)
			return false;
		if (isEmpty())
			return card.getRank() == 13;
		Card myTop = getTopCard();
		// Needs opposite colors and a top card one rank higher, e.g. a red 7 onto a black 8.
		return (myTop.getSuit().color != card.getSuit().color && myTop.getRank() == card.getRank() + 1);
	}

	@Override
	public boolean touchDown (Vector2 pos) {
		// The index runs from size down to 1 so the last-added card, drawn on top, gets the first
		// try.
		for (int i = cards.size; i > 0; i--) {
			Card rs = cards.get(i - 1);
			if (rs.touchDown(pos))
				return true;
		}
		return false;
	}

	@Override
	public boolean touchDragged (Vector2 pos) {
		for (int i = cards.size; i > 0; i--) {
			if (cards.get(i - 1).touchDragged(pos)) {
				board.setSelectedCard(cards.get(i - 1));
				return true;
			}
		}
		return false;
	}

	@Override
	public void onCardReleased (Card card, float velocity) {
		fanCardsFrom(card);
	}

	@Override
	public boolean touchUp (Vector2 pos) {
		for (int i = cards.size; i > 0; i--) {
			if (cards.get(i - 1).touchUp(pos))
				return true;
		}
		return false;
	}

	private void transferCard (Card card) {
		Pile previousPile = card.getPile();
		// Adding before removing keeps previousPile in hand, since addCard sets the card's pile to
		// this one.
		super.addCard(card);
		previousPile.removeCardSilently(card);
	}

	/*** checks whether the dropped card lies over this pile and may be stacked here */
	public boolean canDropStack (Vector2 point, Card card) {
		if (isEmpty()) {
			if (!getPosition().a(card.getPosition()))
				return false;
		} else {
			if (!getTopCard().getPosition().a(card.getPosition()))
				return false;
		}
		return canStackOn(card);
	}

	public void moveStack (Card card) {
		Pile original = card.getPile();
		int index = original.getCards().b(card, true);

		setFanned(false);
		transferCard(card);
		// transferCard removes each card from original, so the next card slides into index;
		// picking index 3 of 6 cards moves that card, then the former cards 4 and 5 in order, and
		// the loop ends when nothing is left past index.
		while (index < original.getCardCount()) {
			transferCard(original.getCard(index));
		}
		setFanned(true);
		updateFan();
		// Only the dropped card is animated, to its fan point; the cards carried with it are not
		// moved here.
		moveCardTo(card, fanRecords.get(cards.b(card, true)));
	}

	public void updateFan () {
		// fanRecords is created on first use and emptied on every call; for an empty pile it stays
		// empty and faceDownCount keeps its previous value.
		if (fanRecords == null) {
			fanRecords = new Array<Point>();
		} else {
			fanRecords.clear();
		}
		if (isEmpty())
			return;

		faceDownCount = 0;

		for (int i = 0; i < cards.size; i++) {
			if (cards.get(i).isFaceUp())
				break;
			faceDownCount++;
		}

		int visibleCount = cards.size - faceDownCount;

		float goodLimit = board.getPlay().getDeckY();
		float down = 1.2f;
		float upSpacing = 2.25f;
		// collide is true when the lowest card at full spacing would end below the deck limit;
		// face-down steps then shrink from 1.2 to 0.6.
		boolean collide = position.b - faceDownCount * down - (visibleCount - 1) * upSpacing < goodLimit;
		if (collide)
			down = 0.6f;
		float y = 0;
		float cardSpacing;
		// y is worked out only after down may have been reduced.
		if (collide)
			y = position.b - faceDownCount * down - (visibleCount - 1) * upSpacing;
		else
			y = position.b - faceDownCount * down - ((float)visibleCount - 1) * upSpacing;
		// With the slot at 40, 3 face-down and 5 face-up cards, y is 40 - 1.8 - 9 = 29.2; for a
		// limit of 30 the spacing becomes (40 - 1.8 - 30) / 4 = 2.05, while for a limit of 28 it
		// stays 2.25.
		if (collide && y < goodLimit && visibleCount > 1) {
			cardSpacing = (position.b - faceDownCount * down - goodLimit) / (visibleCount - 1);
		} else {
			cardSpacing = upSpacing;
		}

		for (int i = 0; i < cards.size; i++) {
			Point point = new Point();
			// Face-down cards step by down; face-up cards start below the last face-down step and
			// use cardSpacing.
			if (i < faceDownCount) {
				point.set(position.a, position.b - down * i);
			} else {
				point.set(position.a, position.b - down * faceDownCount - (i - faceDownCount) * cardSpacing);
			}
			fanRecords.add(point);
		}
	}

	public void refan (boolean escape, Card movingCard) {
		updateFan();
		if (escape) {
			for (int i = 0; i < cards.size; i++) {
				Card card = cards.get(i);
				// With escape, cards are snapped only up to movingCard, leaving it and every card
				// above it where they are.
				if (card == movingCard)
					return;
				card.setPositionFrom(fanRecords.get(i));
			}
		} else {
			for (int i = 0; i < cards.size; i++) {
				cards.get(i).setPositionFrom(fanRecords.get(i));
			}
		}
	}

	@Override
	public void onCardPlaced (Card card) {
		super.onCardPlaced(card);
		// Every placed card refans the whole pile without escape, so all cards snap to their fan
		// points.
		refan(false, null);
	}

	@Override
	public void relayout (float width, float height) {
		super.relayout(width, height);
		refan(false, null);
	}
}
