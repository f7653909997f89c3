/*
 * Groups a suit index with its atlas region, drawing scale and color, as SuitImages builds them.
 */
package com.dalbetec.games.solitaire.play.pile;

import com.badlogic.gdx.graphics.g2d.l;
import b.a.a.u.b_2;

public class SuitImage {

	int suit;
	l region;
	float scale;
	b_2 color;

	public SuitImage (int suit, l region, float scale, b_2 color) {
		this.suit = suit;
		this.region = region;
		this.scale = scale;
		this.color = color;
	}
}
