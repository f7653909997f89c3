// Stand-in for libGDX's OrthographicCamera (engine, obfuscated name i).
package b.a.a.u;

import com.badlogic.gdx.math.m;

public class i extends a_2 {
    /** translate */
    public void a(float x, float y) {
        position.a += x;
        position.b += y;
    }

    /** translate */
    public void a(m v) {
        a(v.a, v.b);
    }
}
