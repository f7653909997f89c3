/*
 * A base activity that serves as its own ScreenHost activity and makes subclasses supply the
 * EventHandler that ReportingLogger hands callbacks to.
 */
package app.ui.base.activity;

import android.os.Bundle;

import app.ui.base.callback.EventHandler;
import app.remoteconfig.ScreenHost;
import b.a.a.s.a.a_2;

public abstract class GameActivity extends a_2 implements ScreenHost {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public a_2 getActivity() {
        return this;
    }

    abstract public EventHandler getEventHandler();

    /**
     * Run on the UI thread by ReportingLogger.start(); does nothing by default.
     */
    public void onGameReady() {

    }
}
