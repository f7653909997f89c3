/*
 * Receives touch down, up and drag points; InputRouter uses it as its fallback.
 */
package input;

import com.badlogic.gdx.math.m;

public interface TouchListener {
    void touchDown(m v);

    void touchUp(m v);

    void touchDragged(m v);
}
