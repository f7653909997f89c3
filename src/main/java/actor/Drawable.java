/*
 * Contract for elements that can be switched active and drawn to a batch.
 */
package actor;

import com.badlogic.gdx.graphics.g2d.j;

public interface Drawable {

    void setActive(boolean active);

    /**
     * draw to given batch
     */
    void draw(j spriteBatch);

    boolean isActive();
}
