/*
 * A base screen that creates a camera and a viewport from a fixed world size, then, on each
 * a(width, height), works out two extents and passes them to resizeWorld before updating the stage
 * rectangle in place. initialize() must run before a(width, height), since viewport is created
 * only there. A second call to initialize() only logs and returns.
 */
package app.ui.base;

import b.a.a.g;
import b.a.a.p;
import b.a.a.u.b_2;
import b.a.a.u.i;

import core.Log;
import app.geom.Rect;
import com.badlogic.gdx.math.m;
import com.badlogic.gdx.utils.q0.a_2;

public abstract class ViewportScreen extends p {
    private boolean created = false;
    private Rect stage = new Rect();
    final protected float worldWidth;
    final protected float worldHeight;
    protected i camera;
    a_2 viewport;
    protected float extendX;
    protected float extendY;
    public ViewportScreen(float worldWidth, float worldHeight) {
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
    }

    protected void setClearColor(b_2 col) {
        g.f.a(col.a, col.b, col.c, col.d);
    }

    protected void initialize() {
        if (created) {
            Log.log("super.create() called multiple times");
            return;
        }

        camera = new i();
        camera.a(new m(worldWidth / 2, worldHeight / 2));
        viewport = new a_2(worldWidth, worldHeight, camera);
        created = true;
    }

    public Rect getStage() {
        return stage;
    }

    protected abstract void resizeWorld(float worldWidth, float worldHeight);

    @Override
    public void a(int width, int height) {
        viewport.a(width, height);
        // For example, if viewport.f() returns 1000 and viewport.h() returns 800, extendX is 200,
        // and the stage is set starting at -100.
        extendX = viewport.f() - viewport.h();
        extendY = viewport.e() - viewport.g();
        Log.logInt("width-", width);
        Log.logInt("height-", height);
        Log.logFloat("widthExtend", extendX);
        Log.logFloat("heightExtend", extendY);
        resizeWorld(extendX, extendY);
        stage.set(-extendX / 2, -extendY / 2, viewport.f(), viewport.e());
    }
}
