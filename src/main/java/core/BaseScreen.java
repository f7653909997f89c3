/*
 * Abstract screen that keeps the given service wrapper in a static field, where Log reaches it,
 * and routes update to updateState.
 */
package core;

import platform.ServiceWrapper;
import b.a.a.f_2;
import b.a.a.q.e_2;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.graphics.glutils.q;

public abstract class BaseScreen extends f_2 {
    public static ServiceWrapper platform;
    public j batch;
    public q renderer;

    public BaseScreen(ServiceWrapper platform) {
        this.platform = platform;
    }


    public void update() {
        updateState();
    }

    public abstract e_2 getAssets();

    public abstract void updateState();


}
