/*
 * Loads card-face art from the atlas: a 13-frame indexed set under the w prefix, one SuitImage per
 * suit, and the card background. Suit indices are 0 hearts, 1 diamonds, 2 clubs and 3 spades, and
 * getSuitImage returns null for any other value.
 */
package com.dalbetec.games.solitaire.play.pile;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.dalbetec.games.liblz.parallax.LibGdxUtils;
import com.dalbetec.games.solitaire.Colors;
import app.font.IndexedFrames;

public class SuitImages {

	IndexedFrames wildcardFont;
	SuitImage spadesImage, clubsImage, heartsImage, diamondsImage;
	com.badlogic.gdx.graphics.g2d.d_2 cardBackground;

	public SuitImages (TextureAtlas atlas) {
		wildcardFont = new IndexedFrames(atlas, "w", 1, 13);
		wildcardFont.setScale(12, 1.11f);

		// Red suits use indices 0 and 1 and black suits 2 and 3, the same numbers getSuitImage
		// switches on.
		heartsImage = new SuitImage(0, atlas.c("whearts"), 0.57f, Colors.red);
		clubsImage = new SuitImage(2, atlas.c("wclubs"), 0.6f, Colors.black);
		diamondsImage = new SuitImage(1, atlas.c("wdiamonds"), 0.470f, Colors.red);
		spadesImage = new SuitImage(3, atlas.c("wspades"), 0.470f, Colors.black);

		cardBackground = atlas.a("cardbg");
		LibGdxUtils.setHeightScale(cardBackground, 1.0f);
	}

	SuitImage getSuitImage (int suit) {
		switch (suit) {
		case 0:
			return heartsImage;
		case 1:
			return diamondsImage;
		case 2:
			return clubsImage;
		case 3:
			return spadesImage;
		}
		return null;
	}

}
