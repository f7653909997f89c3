/*
 * Picks a stored game whose move count falls in a difficulty band. Each bounds array holds cut
 * points, and a game type's ordinal selects the band between two neighbouring points. loadAll must
 * run first; a failure is reported under "pg-l" and swallowed, and if normalMeta fails, altMeta is
 * not loaded.
 */
package com.dalbetec.games.solitaire;

import com.dalbetec.games.solitaire.fs.GameData;
import com.dalbetec.games.solitaire.fs.MetaData;
import com.dalbetec.games.solitaire.play.StBoard;

import core.Log;

public class GameDataStore {
    int normalBounds[] = {59, 73, 79, 83, 88, 95, 130};
    int altBounds[] = {64, 76, 80, 84, 89, 93, 123};
    MetaData normalMeta = new MetaData(false);
    MetaData altMeta = new MetaData(true);

    public GameDataStore() {

    }

    public void loadAll() {
        try {
            normalMeta.load();
            altMeta.load();
        } catch (Exception e) {
            Log.reportError(e,"pg-l");
        }
    }

    public GameData getGameData(StBoard.NewGameType type, boolean alternative) {
        int[] bounds;
        if (alternative) {
            bounds = altBounds;

        } else {
            bounds = normalBounds;
        }
        MetaData meta = alternative ? altMeta : normalMeta;

        // The band is (bounds[k-1], bounds[k]] for ordinal k, so k must be 1 to 6: ordinal 2 with
        // normal bounds gives 74 to 79 moves.
        int minMoves = bounds[type.ordinal() - 1] + 1;
        int maxMoves = bounds[type.ordinal()];

        Log.logInt("minMoves:", minMoves);
        Log.logInt("maxMoves:", maxMoves);
        Log.logInt("ordinal:", type.ordinal());

        return meta.pickGame(minMoves, maxMoves);


    }
}
