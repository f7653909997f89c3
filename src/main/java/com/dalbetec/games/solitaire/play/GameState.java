package com.dalbetec.games.solitaire.play;

import com.badlogic.gdx.utils.Array;
import com.dalbetec.games.solitaire.fs.GameData;

import java.io.Serializable;

/**
 * Serialized save of a running game. serialVersionUID 2 must change whenever a change in fields
 * breaks older saves.
 */
public class GameState implements Serializable  {

	private static final long serialVersionUID = 2L;

	int score, gameType;
    boolean drawThree;
    int version;

	String tableauOrder;
	GameData initialGameData;

	public void capture(StBoard b) {
		drawThree = b.isDrawThree2();
		gameType = b.getGameType().ordinal();
		version = b.getPlay().game.getFirebaseTools().getLevel();
	}

	public void restore(StBoard b) {
		// Draw three is restored only for games not yet won.
		if(!gameWon) {
			b.getPlay().settings.setDrawThree(drawThree);
		}
        // gameType is stored as an ordinal, so reordering NewGameType restores saves as another
        // type; an out-of-range value throws.
        b.setGameType(StBoard.NewGameType.values()[gameType]);
    }

    /** number of moves - excluding waste shuffles, and waste redeals */
	int moves;
	int wasteShuffles;
	int wasteRecycles;
	int undoes;

	/** actual time spent in the game*/
	float totaltime;
	
	/** game history */
	transient Array<Position> history;

	/** positions array */
	private Position[] historyArray;
	
	/** 'won' flag */
	boolean gameWon;
	boolean revealedToWin;

    void resetCounters() {
		moves = 0;
		wasteShuffles =0;
		wasteRecycles=0;
		undoes=0;
		totaltime=0f;
		score=0;
		gameWon = false;
		revealedToWin = false;
    }

	public int getUserMoves() {
		// Counts waste shuffles and recycles as user moves; undoes are not included.
		return moves +wasteShuffles + wasteRecycles;
	}

	/**
	 * history is transient. Call saveHistory before serializing and restoreHistory after loading.
	 */
	public void restoreHistory(){
		if(history==null){
			history = new Array<Position>();
		} else {
			history.clear();
		}
		if(historyArray!=null){
			history.addAll(historyArray);
		}
	}
	
	public void saveHistory(){
		// history must be non-null here.
		historyArray = history.toArray(Position.class);
	}
}
