/*
 * Gameplay heads-up display: undo, new game, settings and info buttons, plus an auto-win button,
 * with digit readouts for moves, score and time. An InputRouter sends touch-ups to one listener,
 * which calls the board. layout places everything against the viewport height. draw reads the
 * board's live values each frame, so nothing needs updating between frames.
 */
package com.dalbetec.games.solitaire.play;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.math.m;
import com.dalbetec.games.liblz.parallax.LibGdxUtils;
import com.dalbetec.games.solitaire.SolitaireGame;

import actor.SizedActor;
import app.font.DigitFont;
import input.InputEventAdapter;
import input.InputRouter;
import input.InputTarget;
import lib.base.app.kit.ui.IconButton;

/** hud for gameplay screen */
public class GameHud extends SizedActor {
	
	/**
	 * Static, so every instance shares the row set by the last layout call.
	 */
	private static float rowY = 5f;
	
	InputRouter input;	
	IconButton infoButton;
	IconButton autowinButton;
	IconButton settingsButton;
	IconButton newButton;
	IconButton undoButton;
	i timeLabel, scoreLabel,movesLabel;
	DigitFont timeText,movesScoreText;
	l timeDot;
	private float timeWidth;
	float movesX=6f, timeX=31f, textOffset = 0.3f;
	StBoard board;
	
	GameHud(TextureAtlas atlas, StBoard b) {
		board = b;
		input = new InputRouter(this);
		undoButton = new IconButton(atlas, "undob2");
		newButton = new IconButton(atlas, "newb2");
		settingsButton = new IconButton(atlas, "settingsb","settingsb");
		infoButton = new IconButton(atlas, "infob");
		movesLabel=atlas.b("movetxt");
		scoreLabel=atlas.b("scoretxt");
		timeLabel=atlas.b("timetxt");
	    movesScoreText = new DigitFont(atlas, "s");
		timeText = new DigitFont(atlas, "s", 0.2f, 2);
		timeDot = atlas.c("timedot");
		autowinButton = new IconButton(atlas, "autowintxt","autowintxt");
		// Initial placement for a zero-sized viewport; later calls with the real size move
		// everything.
		layout(0,0);
		input.addHandlers(undoButton,newButton,settingsButton,autowinButton,infoButton);
		input.setListener(new InputEventAdapter() {
			@Override
			public void onTouchUp(InputTarget t, m event) {
				if (t == undoButton) {
					// Undo is ignored once the game is over.
					if(!board.isGameOver()){
						board.undoMove();
					}
				} else if (t == newButton) {
					board.showNewGameDialog();
				} else if (t == settingsButton) {
					board.getOptionsPanel().activate();
				} else if(t == autowinButton && board.isWinPending()) {
					board.getAutoWinHandler().start();
				} else if (t == infoButton) {
					board.getInfoDialog().activate();
				}
			}
		});
	}
	
	void layout(float viewPortWidth, float viewPortHeight){
		// Both rows are offset by half the viewport height: with height 20, buttons sit at y=-9.5
		// and the text row at rowY=-5.
		float aHalfHeight= 0.5f - viewPortHeight/2f;
		rowY = 5f - viewPortHeight/2f;
		undoButton.place(2f,aHalfHeight,2.8f,.30f, 0, 0);
		undoButton.setTouchMargin(5f,4f);
		newButton.place(SolitaireGame.Companion.getCardWidth() - 7f,aHalfHeight,5.9f,.30f, 0, 0);
		// bs is the gap between the new button and the undo button's right edge less 3. A third of
		// it, bp, spaces the settings and info buttons across that gap.
		float bs = newButton.getLeft() - (undoButton.getRight()-3f);
		float bp = bs/3;
		settingsButton.place(undoButton.getRight()-3f+bp+1.1f,aHalfHeight,2.2f,.30f, 0, 0);
		settingsButton.setTouchMargin(4.5f,4.5f);
		infoButton.place(settingsButton.getCenterX()+bp-0.6f,aHalfHeight,1.2f,.3f, 0, 0);
		infoButton.setTouchMargin(4f,4f);
		LibGdxUtils.drawRegionByWidth(movesLabel, movesX - textOffset, rowY, 4.35f, 8, 1);
		LibGdxUtils.drawRegionByWidth(scoreLabel, SolitaireGame.Companion.getCardWidth() / 2f - textOffset, rowY, 3.9f, 8, 1);
		LibGdxUtils.drawRegionByWidth(timeLabel, timeX - textOffset, rowY, 3.31f, 8, 1);
		autowinButton.place(SolitaireGame.Companion.getCardWidth()/2f,8.75f - viewPortHeight/2f, 7f,.25f,1,1);
	}

	@Override
	public void draw(j batch) {
		undoButton.draw(batch);
		newButton.draw(batch);
		settingsButton.draw(batch);
		infoButton.draw(batch);
		movesLabel.a(batch);
		// The shown count is getUserMoves, so it includes waste shuffles and recycles.
		movesScoreText.draw(batch, board.getGameState().getUserMoves(), movesX, rowY, 1f, 16);
		movesScoreText.draw(batch, board.getGameState().score, SolitaireGame.Companion.getCardWidth()/2f, rowY, 1f, 16);
		// The width of the minutes digits places both the seconds and the separator dot.
		timeWidth = timeText.draw(batch, board.getMinutes(),timeX, rowY, 1f, 16);
		timeText.draw(batch, board.getSeconds(), timeX+timeWidth+textOffset*2f, rowY, 1f, 16);
		batch.a(timeDot,0.2f + (timeX + timeWidth),rowY-0.339f,.179f,.678f);
		scoreLabel.a(batch);
		timeLabel.a(batch);
		// The auto-win button is hidden unless a win is pending.
		if(board.isWinPending())autowinButton.draw(batch);
	}
}
