/*
 * Declares restart() and getActivity(); GameActivity supplies getActivity() by returning itself.
 */
package app.remoteconfig;

import b.a.a.s.a.a_2;

public interface ScreenHost {
    void restart();
    a_2 getActivity();
}
