// Stand-in for libGDX's Game (engine, obfuscated name f_2): an application listener that shows one screen at a time.
package b.a.a;

public abstract class f_2 {
    protected p screen;

    public abstract void create();

    /** setScreen: hides the old screen, shows the new one and gives it the current size. */
    public void a(p screen) {
        if (this.screen != null)
            this.screen.onHide();
        this.screen = screen;
        if (screen != null) {
            screen.O();
            screen.a(g.b.getWidth(), g.b.getHeight());
        }
    }

    public void render() {
        if (screen != null)
            screen.a(g.b.a());
    }

    public void resize(int width, int height) {
        if (screen != null)
            screen.a(width, height);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void dispose() {
    }
}
