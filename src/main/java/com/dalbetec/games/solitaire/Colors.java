/*
 * Color constants shared by the game, each parsed once from a six-digit hex string.
 */
package com.dalbetec.games.solitaire;

import app.ui.base.ColorParser;

public class Colors
{
   public static final b.a.a.u.b_2 red = ColorParser.parseColor("ff0000");
   public static final b.a.a.u.b_2 black = ColorParser.parseColor("000000");
   public static final b.a.a.u.b_2 green = ColorParser.parseColor("066a1a");
}
