// Stand-in for libGDX's InputAdapter (engine, obfuscated name j): an input processor that handles nothing.
package b.a.a;

public class j {
    /** touchDragged */
    public boolean a(int x, int y, int pointer) {
        return false;
    }

    /** touchDown */
    public boolean a(int x, int y, int pointer, int button) {
        return false;
    }

    /** touchUp */
    public boolean b(int x, int y, int pointer, int button) {
        return false;
    }

    /** keyDown */
    public boolean b(int keycode) {
        return false;
    }
}
