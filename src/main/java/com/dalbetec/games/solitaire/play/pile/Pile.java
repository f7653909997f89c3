/*
 * Base for a card slot on the board. It holds an ordered list of cards with the top card last, a
 * slot rectangle from CardLayout.cardRect for its row and column, and the board it reports to.
 * addCard appends the card, sets the card's pile and then lays it out: directly, or, when fanned,
 * through a CardFuture queued on the board. relayout recomputes the slot and snaps every card to
 * it. Subclasses override drawBackground, layoutCard and the touch and drop hooks.
 */
package com.dalbetec.games.solitaire.play.pile;

import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.math.k;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.dalbetec.games.solitaire.play.StBoard;
import com.dalbetec.games.solitaire.play.anim.CardFuture;
import app.geom.Point;

public abstract class Pile extends DragPile {

	k position;
	int row, column;
	CardLayout layout;
	Vector2 tmpVector = new Vector2();
	StBoard board;
	Array<Card> cards;

	boolean fanned;
	int depth;

	public Pile (int row, int column, StBoard board, int depth) {
		new Point();
		this.column = column;
		this.row = row;
		this.board = board;
		this.layout = board.getCardLayout();
		cards = new Array<Card>();
		this.depth = depth;
		relayout(0.0f, 0.0f);
	}

	private void drawCards (j batch) {
		for (Card card : cards) {
			card.draw(batch, layout);
		}
	}

	@Override
	public void draw (j batch) {
		drawBackground(batch);
		drawCards(batch);
	}

	/*** fans out the cards lying above the given card */
	public void fanCardsFrom (Card card) {
		Array<Card> cards = getCards();
		int startIndex = cards.b(card, true);

		for (int i = startIndex + 1; i < getCardCount(); i++) {
			Card child = getCard(i);
			// Each card above the given one sits 2.25 units lower per step, e.g. the second card
			// above sits 4.5 below it.
			child.setPosition(card.getX(), card.getY() - (i - startIndex) * 2.25f);
		}
	}

	/*** removes the card from this pile without any layout */
	public void removeCardSilently (Card card) {
		// Only the list changes; the card's pile reference and position are left to the caller, as
		// TableauPile.transferCard does after adding the card to its new pile.
		cards.c(card, true);
	}

	/***
	 * Positions a newly added card, animated when the pile is fanned.
	 */
	protected void layoutCard (Card card) {
		if (fanned)
			moveCardTo(card, position.a, position.b);
		else
			card.setPosition(position.a, position.b);
	}

	@Override
	public k getPosition () {
		return position;
	}

	public void clearCards () {
		this.cards.clear();
	}

	public int getCardCount () {
		return cards.size;
	}

	public Array<Card> getCards () {
		return cards;
	}

	public int getDepth () {
		return depth;
	}

	public Card getTopCard () {
		if (isEmpty())
			return null;
		// The top is the last element, which drawCards also paints last, so it appears above the
		// rest.
		return cards.peek();
	}

	public boolean isFanned () {
		return fanned;
	}

	public boolean isEmpty () {
		return cards.size == 0;
	}

	public void playEndSound () {
		board.getPlay().soundManager.playSound("sounds/cardmove_endc.wav");
	}

	public void playStartSound () {
		board.getPlay().soundManager.playSound("sounds/cardmovestart.wav");
	}

	public void reverseCards () {
		this.cards.e();
	}

	public void setLocation (int row, int column) {
		this.column = column;
		this.row = row;
		relayout(0.0f, 0.0f);
	}

	public void setFanned (boolean fanned) {
		this.fanned = fanned;
	}

	public void onCardPlaced (Card card) {
		playEndSound();
	}

	public void relayout (float width, float height) {
		// The width and height arguments are not used; the slot depends only on row and column.
		this.position = CardLayout.cardRect(row, column);
		position.c(tmpVector);
		for (Card card : cards) {
			card.setPosition(position.a, position.b);
		}
	}

	/*** adds a card and lays it out */
	public void addCard (Card card) {
		cards.add(card);
		card.setPile(this);
		layoutCard(card);
	}

	public Card getCard (int index) {
		return cards.get(index);
	}

	public void drawRegion (j batch, l region) {
		batch.a(region, position.a, position.b, position.c, position.d);
	}

	public void moveCardTo (Card card, Point target) {
		moveCardTo(card, target.x, target.y);
	}

	public void moveCardTo (Card card, float x, float y) {
		// The move is queued on the board rather than applied, so the card's position changes only
		// as the board runs its animations.
		CardFuture future = new CardFuture(card);
		future.setPos(x, y);
		future.setReversed(card.isFaceUp());
		board.addAnimation(future);
	}

	public void onCardReleased (Card card, float velocity) {
	}

	protected void drawBackground (j batch) {
	}
}
