// Stand-in for libGDX's Color (engine, obfuscated name b_2): r, g, b, a.
package b.a.a.u;

public class b_2 {
    public float a, b, c, d;

    public b_2(float r, float g, float b, float a) {
        this.a = r;
        this.b = g;
        this.c = b;
        this.d = a;
    }

    /** set */
    public b_2 b(b_2 color) {
        a = color.a;
        b = color.b;
        c = color.c;
        d = color.d;
        return this;
    }
}
