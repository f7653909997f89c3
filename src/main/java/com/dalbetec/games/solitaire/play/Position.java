/*
 * Snapshot of the board for history and comparison. order holds the 52 card ids in a fixed pile
 * order: foundations, waste, stock, then tableau. count stores each pile's size by pile depth.
 * revealIndex holds the first face-up card of each tableau column. sameAs compares only these
 * three arrays.
 */
package com.dalbetec.games.solitaire.play;

import com.dalbetec.games.solitaire.play.pile.Card;
import com.dalbetec.games.solitaire.play.pile.Pile;

import java.io.Serializable;

/** board snapshot kept in the game history */
public class Position implements Serializable {

	private static final long serialVersionUID = 1L;
	
	int[] order = new int[52];
	int[] count  = new int[13];
	int[] revealIndex = new int[7];
	/** board-score */
	int score;
	
	public Position(StBoard b) {
		score = b.getGameState().score;
		int k = 0;
		for(int i = 0; i<b.getFoundations().length; i++){
			// k carries on from pile to pile, so the pile order must match wherever order is read
			// back.
			k = copyColumn(b.getFoundations()[i], k);
		}
		k = copyColumn(b.getWaste(), k);
		k = copyColumn(b.getStock(), k);
		for(int i = 0; i<b.getTableau().length; i++) {
			k = copyColumn(b.getTableau()[i], k);
		}		
		for(int i = 0; i<b.getTableau().length; i++) {
			Pile p = b.getTableau()[i];
			for(int j = 0; j<p.getCardCount(); j++) {
				Card c = p.getCard(j);
				if(c.isFaceUp()){
					// Columns with no face-up card, including empty ones, keep 0.
					revealIndex[i] = j;
					break;
				}
			}
		}
	}
	private int copyColumn(Pile pile, int startIndex){
		int k = startIndex;
		// Indexed by pile depth, so each pile's depth must be between 0 and 12 and unique.
		count[pile.getDepth()] = pile.getCardCount();
		for(int i = 0; i<pile.getCardCount(); i++) {
			Card card = pile.getCard(i);
			order[k++] = card.getCardId();
		}
		return k;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		for(int i = 0; i<count.length; i++) {
			if(i!=0) builder.append(",");
			builder.append(count[i]);
		}
		for(int i = 0; i<order.length; i++) {
			builder.append(",");
			builder.append(order[i]);
		}
		for(int i = 0; i<revealIndex.length; i++) {
			builder.append(",");
			builder.append(revealIndex[i]);
		}
		builder.append(",");
		builder.append(score);
		return builder.toString();
	}

	/**
	 * The score is not compared, so positions with different scores can still match.
	 */
	public boolean sameAs(Position b, StBoard auth) {
		return sameValues(b.order, order) &&
				sameValues(b.count, count) && 
				sameValues(b.revealIndex, revealIndex);
	}
	
	private static boolean sameValues(int[] a1, int[] a2) {
		// Null arrays or arrays of different lengths never match.
		if(a1==null||a2==null||a1.length != a2.length) return false;
		for(int i = 0; i<a1.length; i++) {
			if(a1[i] != a2[i]) return false;
		}
		return true;
	}
}
