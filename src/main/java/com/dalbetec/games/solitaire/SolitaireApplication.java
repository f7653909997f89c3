/*
 * Application subclass with no members, adding nothing to Application.
 */
package com.dalbetec.games.solitaire;

import android.app.Application;

public class SolitaireApplication extends Application {
}
