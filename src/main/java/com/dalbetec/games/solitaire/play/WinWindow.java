/*
 * Shows the end-of-game overlay: a title, three separated rows labelled score, moves and time, and
 * a done button. The constructor lays out the static sprites once relative to windowArea and
 * registers the button for input. Each time the window becomes active, it captures the board's
 * elapsed time as text and plays the win sound. draw paints the overlay, then writes score and
 * user moves live from the board's game state and the stored time text into their rows. Closing by
 * the button or by dismissal goes through tryDeactivate, which hands the actual deactivate to the
 * platform as a callback.
 */
package com.dalbetec.games.solitaire.play;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.math.m;
import com.dalbetec.games.liblz.parallax.LibGdxUtils;
import com.dalbetec.games.solitaire.SolitaireGame;
import actor.SpriteActor;
import actor.TextureQuadActor;
import callbacks.Callback;
import app.font.DigitFont;
import app.font.TextFont;
import app.geom.Rect;
import input.InputTarget;
import lib.base.app.kit.ui.IconButton;

public class WinWindow extends OverlayScreen {

	/**
	 * The window is inset 3 units from each side, its height follows a 235 by 231 proportion of
	 * that width, and its bottom sits where a 30-unit-tall box would be vertically centred.
	 */
	static final Rect windowArea = new Rect(3, (SolitaireGame.Companion.getCardHeight() - 30) / 2,//
		SolitaireGame.Companion.getCardWidth() - 6, (SolitaireGame.Companion.getCardWidth() - 6) * 231f / 235f);

	IconButton doneButton;

	String movesText;
	StBoard board;

	/**
	 * Four equal rows share the height minus 6 units of margin; counting from the bottom, rows 1
	 * to 3 hold time, moves and score, with a separator at each of their lower edges, and row 0
	 * holds the done button.
	 */
	float lineHeight = (windowArea.height - 6) / 4;

	DigitFont scoreLabel;
	TextFont timeLabel;

	float labelX, labelHeight, labelY;

	public WinWindow (TextureAtlas atlas, StBoard board) {
		super(atlas, windowArea, board.getPlay().getStage());
		this.board = board;

		SpriteActor title = new SpriteActor(atlas.b("wind_title"));
		i titleReg = title.getSprite();

		LibGdxUtils.drawRegionByHeightAligned(titleReg, SolitaireGame.Companion.getCardWidth() / 2, windowArea.y + windowArea.height - 1,
			1.8f, 1, 4);

		TextureQuadActor separator = new TextureQuadActor(atlas.c("wind_separator"));
		separator.addRegion(windowArea.x + 4, windowArea.y + lineHeight, windowArea.width - 8, .2f);
		separator.addRegion(windowArea.x + 4, windowArea.y + lineHeight * 2, windowArea.width - 8, .2f);
		separator.addRegion(windowArea.x + 4, windowArea.y + lineHeight * 3, windowArea.width - 8, .2f);

		// Row labels start 1 unit inside the separators' 4-unit left inset, and labelX below ends
		// the numbers 1 unit inside the 4-unit right inset.
		float digitLeft = windowArea.x + 4 + 1;

		SpriteActor scoreText = new SpriteActor(atlas.b("wind_scoretxt"));
		LibGdxUtils.drawRegionByHeightAligned(scoreText.getSprite(), digitLeft, windowArea.y + (lineHeight * 3) + 1, 1.5f, 16, 2);

		SpriteActor movesText = new SpriteActor(atlas.b("wind_movestxt"));
		LibGdxUtils.drawRegionByHeightAligned(movesText.getSprite(), digitLeft, windowArea.y + (lineHeight * 2) + 1, 1.5f, 16, 2);

		SpriteActor timeText = new SpriteActor(atlas.b("wind_timetxt"));
		LibGdxUtils.drawRegionByHeightAligned(timeText.getSprite(), digitLeft, windowArea.y + (lineHeight * 1) + 1, 1.5f, 16, 2);

		doneButton = new IconButton(atlas, "btn_donetxt");
		doneButton.place(SolitaireGame.Companion.getCardWidth() / 2, windowArea.y, 5, 0.39f, 1, 1);

		com.badlogic.gdx.graphics.g2d.d_2 archiveBG = atlas.a("wbtnbg");
		doneButton.setBackground(archiveBG, doneButton.getWidth() + 3, 13, 4);
		addActors(true, separator, scoreText, movesText, timeText, title, doneButton);

		scoreLabel = new DigitFont(atlas, "i");
		// The time text built in onActiveChanged uses only digits and d, the characters listed for
		// this font.
		timeLabel = new TextFont(atlas, "d0123456789", "i", .2f);

		labelX = windowArea.x + windowArea.width - 4 - 1;
		labelHeight = 1.5f;

		// labelY is the vertical centre of the 1.5-unit label in the time row, 1 unit above the
		// row base plus half the label height; draw adds one and two lineHeights to reach the
		// moves and score rows.
		labelY = windowArea.y + 1 + labelHeight / 2 + lineHeight;

		registerInputs(new IconButton[] {doneButton});
	}

	@Override
	public void onGesture (InputTarget target, m position) {
		if (target == doneButton) {
			tryDeactivate();
		}
	}

	@Override
	public void onActiveChanged (boolean active) {
		super.onActiveChanged(active);
		if (active) {
			// Seconds below 10 get a leading zero, e.g. 3 minutes 7 seconds becomes 3d07 and 3
			// minutes 42 seconds becomes 3d42.
			String secondPrefix = board.getSeconds() < 10 ? "d0" : "d";
			// The field movesText, not the constructor's local, gets the time-row text: minutes,
			// prefix, then seconds.
			movesText = board.getMinutes() + secondPrefix + board.getSeconds();
			board.getPlay().soundManager.playSound("sounds/win_b.mp3");
		}
	}

	@Override
	public boolean tryDeactivate () {
		if (isActive()) {
			// While active, true is returned at once but the window stays active until the
			// platform runs this callback; when inactive nothing is queued and false is returned.
			board.getStorage().getPlatform().setCallback(new Callback() {
				@Override
				public void run () {
					deactivate();
				}
			});
			return true;
		}
		return false;
	}

	@Override
	public void onDismiss () {
		tryDeactivate();
	}

	@Override
	public void draw (j batch) {
		super.draw(batch);
		// Score and moves are read from the game state on every frame, while the time is the text
		// frozen when the window became active.
		scoreLabel.draw(batch, board.getGameState().score, labelX, labelY + lineHeight * 2, labelHeight, 8);
		scoreLabel.draw(batch, board.getGameState().getUserMoves(), labelX, labelY + lineHeight, labelHeight, 8);
		timeLabel.draw(batch, movesText, labelX, labelY, labelHeight, 8);
	}
}
