/*
 * Callbacks told which input target consumed a touch up, down or drag.
 */
package input;

import com.badlogic.gdx.math.m;

public interface InputEventListener {
    void onTouchUp(InputTarget inputTarget, m v);

    void onTouchDown(InputTarget inputTarget, m v);

    void onTouchDragged(InputTarget inputTarget, m v);
}
