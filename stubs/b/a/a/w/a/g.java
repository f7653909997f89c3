// Stand-in for libGDX's Stage (engine, obfuscated name g): only its viewport is used.
package b.a.a.w.a;

import com.badlogic.gdx.utils.q0.a_2;

public class g {
    private final a_2 viewport;

    public g(a_2 viewport) {
        this.viewport = viewport;
    }

    /** getViewport */
    public a_2 n() {
        return viewport;
    }
}
