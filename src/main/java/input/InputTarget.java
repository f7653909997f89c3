package input;

import com.badlogic.gdx.math.m;

/**
 * Returning true stops InputRouter from offering the event to later targets.
 */
public interface InputTarget {
    /**
     * InputTargets are interactive ui
     * components that receive touch input
     */

    boolean isEnabled();

    boolean touchDown(m v);

    boolean touchUp(m v);

    boolean touchDragged(m v);
}
