// Stand-in for libGDX's ScreenAdapter (engine, obfuscated name p): a screen whose callbacks do nothing.
package b.a.a;

public class p {
    /** show */
    public void O() {
    }

    /** resize */
    public void a(int width, int height) {
    }

    /** render */
    public void a(float delta) {
    }

    /** hide */
    public void onHide() {
    }
}
