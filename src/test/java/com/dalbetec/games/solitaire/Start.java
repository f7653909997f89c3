package com.dalbetec.games.solitaire;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The program's start (see README): launches AndroidLauncher, runs past the splash screen and prints the board.
 * -Dmoves="tap X Y; drag X Y X2 Y2; back; wait MS; stop" plays touches in world units first (the world is
 * 36 wide and 60 high, y up), printing the board after each; -Dlog=true also prints what the stand-ins log.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        if (Boolean.getBoolean("log"))
            ShadowLog.stream = System.out;
        GameDriver game = new GameDriver();
        System.out.print(game.describe());
        for (String move : System.getProperty("moves", "").split(";")) {
            String[] word = move.trim().split("\\s+");
            switch (word[0]) {
                case "tap": game.tap(Float.parseFloat(word[1]), Float.parseFloat(word[2])); break;
                case "drag": game.drag(Float.parseFloat(word[1]), Float.parseFloat(word[2]),
                        Float.parseFloat(word[3]), Float.parseFloat(word[4])); break;
                case "back": game.back(); break;
                case "wait": GameDriver.idle(Long.parseLong(word[1])); break;
                case "stop": game.controller.pause().stop(); break;
                default: continue;
            }
            System.out.println("> " + move.trim());
            System.out.print(game.describe());
        }
    }
}
