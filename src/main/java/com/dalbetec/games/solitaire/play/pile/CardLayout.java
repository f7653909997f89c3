/*
 * Holds the pile background regions taken from the atlas and computes each card slot's rectangle
 * in a fixed grid. Despite its name, cardWidth is the horizontal gap between slots: what is left
 * of a 5.142857-unit column after the card width.
 */
package com.dalbetec.games.solitaire.play.pile;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.math.k;

public class CardLayout {

	public static final float cardWidth = 5.142857f - Card.Companion.getCardWidth();

	public static float fanSpacing = 2.5f;
	public static float topOffset = 0f;

	l backRegion;
	l groundRegion;
	l reloadRegion, deckRegion;

	public CardLayout (TextureAtlas atlas) {
		backRegion = atlas.c("back");
		groundRegion = atlas.c("fpground");
		reloadRegion = atlas.c("deckreload");
		deckRegion = reloadRegion;
	}

	/** returns the rectangle of the card slot at the given row and column */
	static k cardRect (int row, int column) {
		// Row 0 sits at y 48 and every other row at y 40, both lowered by topOffset; column 0
		// starts at half a gap and each further column adds card width plus gap, i.e. 5.142857
		// units.
		float y = (row == 0 ? 48 : 40) - CardLayout.topOffset;
		return new k(cardWidth / 2 + column * (Card.Companion.getCardWidth() + cardWidth), y, Card.Companion.getCardWidth(),
			Card.Companion.getCardHeight());
	}
}
