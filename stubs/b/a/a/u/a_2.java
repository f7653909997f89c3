// Stand-in for libGDX's Camera (engine, obfuscated name a_2): position, viewport size and unproject.
package b.a.a.u;

import b.a.a.g;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.n;

public class a_2 {
    public final n position = new n();
    public float viewportWidth, viewportHeight;
    /** combined; here it maps normalised device coordinates back to the world */
    public final Matrix4 f = new Matrix4();

    /** update */
    public void a() {
        f.scaleX = viewportWidth / 2;
        f.scaleY = viewportHeight / 2;
        f.x = position.a;
        f.y = position.b;
    }

    /** unproject: screen pixels (y down) to world coordinates, over the whole screen */
    public n a(n screen) {
        screen.a = (2 * screen.a / g.b.getWidth() - 1) * f.scaleX + f.x;
        screen.b = (1 - 2 * screen.b / g.b.getHeight()) * f.scaleY + f.y;
        return screen;
    }
}
