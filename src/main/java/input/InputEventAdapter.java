package input;

import com.badlogic.gdx.math.m;

/**
 * Convenience base class for {@link InputEventListener} implementations.
 * It allows implementing only the events you are interested in.
 */
public abstract class InputEventAdapter implements InputEventListener {
    /**
     * onTouchUp stays abstract, so subclasses must still implement it.
     */
    @Override
    public void onTouchDown(InputTarget inputTarget, m v) {

        // no-op
    }

    @Override
    public void onTouchDragged(InputTarget inputTarget, m v) {
        // no-op
    }

}
