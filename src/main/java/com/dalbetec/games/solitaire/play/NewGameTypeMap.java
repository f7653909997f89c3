/*
 * Lookup from each NewGameType ordinal to a switch case number from 1 to 8; any ordinal not set
 * here stays 0.
 */
package com.dalbetec.games.solitaire.play;

/** switch case number for each NewGameType ordinal */
public final class NewGameTypeMap {
	/**
	 * Sized by the enum, so a newly added constant fits the table and maps to 0.
	 */
	public static final int[] newGameTypeCases = new int[StBoard.NewGameType.values().length];

	static {
		newGameTypeCases[StBoard.NewGameType.Random.ordinal()] = 1;
		newGameTypeCases[StBoard.NewGameType.Easy.ordinal()] = 2;
		newGameTypeCases[StBoard.NewGameType.Medium.ordinal()] = 3;
		newGameTypeCases[StBoard.NewGameType.Hard.ordinal()] = 4;
		newGameTypeCases[StBoard.NewGameType.Expert.ordinal()] = 5;
		newGameTypeCases[StBoard.NewGameType.Master.ordinal()] = 6;
		newGameTypeCases[StBoard.NewGameType.GrandMaster.ordinal()] = 7;
		newGameTypeCases[StBoard.NewGameType.Replay.ordinal()] = 8;
	}
}
