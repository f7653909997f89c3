package com.dalbetec.games.solitaire;

import com.dalbetec.games.solitaire.play.GameState;
import com.dalbetec.games.solitaire.play.StBoard;

import platform.Platform;
import platform.ServiceWrapper;

/**
 * Subclasses supply title, state and board handling. The platform T is handed to ServiceWrapper.
 */
public abstract class GameScreen<T extends Platform> extends ServiceWrapper<T> {

	public GameScreen(T game) {
		super(game);
	}

	abstract public void setState(GameState state);

	abstract public void setBoard(StBoard newBoard);

	abstract public String getTitle();

	abstract public GameState createGameState();
}
