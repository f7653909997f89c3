package com.dalbetec.games.solitaire.play.pile;

import com.badlogic.gdx.graphics.g2d.l;
import lib.gdx.core.graphics.Color;

/**
 * Suit index, image, scale and colour for one suit, as set in SuitImages.
 */
public class SuitImage {

	int suit;
	l region;
	float scale;
	Color color;

	public SuitImage (int suit, l region, float scale, Color color) {
		this.suit = suit;
		this.region = region;
		this.scale = scale;
		this.color = color;
	}
}
