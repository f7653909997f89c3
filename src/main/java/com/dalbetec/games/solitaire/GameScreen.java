package com.dalbetec.games.solitaire;

import com.dalbetec.games.solitaire.play.GameState;
import com.dalbetec.games.solitaire.play.StBoard;

import platform.Platform;
import platform.ServiceWrapper;

/**
 * Subclasses supply the version name, saving and loading the game state and posting scores. The platform T is handed to ServiceWrapper.
 */
public abstract class GameScreen<T extends Platform> extends ServiceWrapper<T> {

	public GameScreen(T game) {
		super(game);
	}

	abstract public void saveGameState(GameState state);

	abstract public void postScore(StBoard newBoard);

	abstract public String getVersionName();

	abstract public GameState loadGameState();
}
