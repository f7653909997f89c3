/*
 * Touch listener with empty down and drag handlers, leaving touchUp to subclasses.
 */
package input;

import com.badlogic.gdx.math.m;

public abstract class TouchAdapter implements TouchListener {
    @Override
    public void touchDown(m v) {
        // no-op
    }

    @Override
    public void touchDragged(m v) {
        // no-op
    }
}
