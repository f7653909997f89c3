/*
 * Sets up and draws the main play view. The constructor takes the batch, renderer, sound manager
 * and atlas from the game, routes input through an InputRouter bound to this screen, builds the
 * StBoard and then asks it to load the saved game. Each frame the board is updated first. Then the
 * background, the felt band behind the pile row, and the deck row's band (only while a win is
 * pending) are drawn, and finally the board paints its cards inside one batch pass. getDeckY gives
 * the piles a lower limit that also depends on the pending win.
 */
package com.dalbetec.games.solitaire.play;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.dalbetec.games.solitaire.Colors;
import com.dalbetec.games.solitaire.SolitaireGame;
import com.dalbetec.games.solitaire.SoundManager;
import app.ui.base.ColorParser;
import app.ui.base.ViewportScreen;
import app.geom.Rect;
import input.Activatable;
import input.InputHandler;
import input.InputRouter;
import b.a.a.g;
import b.a.a.u.b_2;

public class PlayScreen extends ViewportScreen implements Activatable {

	private static final b_2 backgroundColor = Colors.green;
	private static final b_2 feltColor = ColorParser.parseColor("05360c");

	SolitaireGame game;

	j batch;
	public SettingsHelper settings;
	InputHandler stage2;

	public StBoard board;
	public SoundManager soundManager;
	TextureAtlas atlas;

	ShapeRenderer shapeRenderer;

	Rect pileArea;
	Rect deckArea;

	public PlayScreen (SolitaireGame game) {
		super(SolitaireGame.Companion.getCardWidth(), SolitaireGame.Companion.getCardHeight());
		this.game = game;
		this.batch = game.batch;
		initialize();

		this.settings = new SettingsHelper(game);

		this.stage2 = new InputHandler(new InputRouter(this), camera);
		g.d.setInputProcessor(stage2);
		soundManager = game.getSoundManager();
		atlas = game.getAssets().get("playscreen.atlas");
		board = new StBoard(this);
		this.shapeRenderer = game.renderer;
		// Both bands span the full world width and are 3.5 units high; the pile band starts at y 0
		// and the deck band at y 7, so the deck band covers y 7 to 10.5.
		pileArea = new Rect(0, 0, worldWidth, 3.5f);
		deckArea = new Rect(0, 7f, worldWidth, 3.5f);

		// The board and both areas are all set before the saved game is loaded.
		board.loadSavedGame();
	}

	@Override
	public void O () {
		super.O();
		// onHide turns the same tools off again.
		game.getFirebaseTools().setEnabled(true);
	}

	@Override
	public void onHide () {
		super.onHide();
		game.getFirebaseTools().setEnabled(false);
	}

	@Override
	public boolean isEnabled () {
		return true;
	}

	@Override
	protected void resizeWorld (float widthAddition, float heightAddition) {
		// The extra width and height go straight to the board's onPan; this screen keeps no copy
		// of them.
		board.onPan(widthAddition, heightAddition);
	}

	@Override
	public void a (float delta) {
		super.a(delta);

		board.update(delta);

		setClearColor(backgroundColor);
		// clear the color buffer
		g.f.s(16384);

		camera.a();
		shapeRenderer.a(camera.f);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(feltColor);
		// The band is shifted left and down by half of extendX and extendY and widened by extendX
		// so it stays centred while spanning the extra width; its height is not grown by extendY.
		shapeRenderer.a(pileArea.x - extendX / 2, pileArea.y - extendY / 2, pileArea.width + extendX, pileArea.height);
		// The deck band is painted only while a win is pending, the same case in which getDeckY
		// returns the higher limit.
		if (board.isWinPending()) {
			shapeRenderer.a(deckArea.x - extendX / 2, deckArea.y - extendY / 2, deckArea.width + extendX, deckArea.height);
		}
		shapeRenderer.l();
		batch.a(camera.f);
		batch.b();
		board.draw(batch);
		batch.c();
	}

	public float getDeckY () {
		// While a win is pending the limit is the top of the deck band, otherwise three quarters
		// of the way up it; with extendY 0 that is 7 + 3.5 = 10.5 or 7 + 2.625 = 9.625.
		if (board.isWinPending()) {
			return deckArea.y - extendY / 2 + deckArea.height;
		} else {
			return deckArea.y - extendY / 2 + deckArea.height * 3 / 4;
		}
	}
}
