/*
 * Maps the coordinates given to its a and b overrides through viewport.a into screenPos. It offers
 * that point to the router's drag, down or up handler and defers to the superclass only when the
 * router returns false. It also keeps a stack of actions, and keycode 4 pops and runs the newest
 * one. While catchBackKey is false, g.d.a(true) is called when the stack gains its first entry and
 * g.d.a(false) when it empties.
 */
package input;

import core.Log;
import b.a.a.g;
import b.a.a.j;
import com.badlogic.gdx.math.m;
import com.badlogic.gdx.math.n;
import com.badlogic.gdx.utils.Array;

public class InputHandler extends j implements ActionHost {
    Array<Action> actions = new Array<>();
    InputRouter router;
    b.a.a.u.a_2 viewport;
    m screenPos;
    n rawPos;
    private boolean catchBackKey;


    public InputHandler(InputRouter router, b.a.a.u.a_2 viewport) {
        this.router = router;
        this.viewport = viewport;
        this.screenPos = new m();
        new m();
        new m();
        this.rawPos = new n();
    }


    /**
     * Pops and runs the most recently added action.
     * Back key catching is turned off once no actions remain.
     */
    private boolean runNextAction() {
        // The empty check keeps pop from being reached on an empty stack. The result of act
        // becomes the return value; for example, an Actor's tryDeactivate reports true only if the
        // actor was still active.
        boolean handled = actions.size > 0 && actions.pop().act();
        if (!catchBackKey && actions.size == 0) {
            g.d.a(false);
        }
        return handled;

    }

    public void addHandler(InputTarget buttonGroup) {
        router.addHandler(buttonGroup);

    }

    /**
     * rawPos and screenPos are reused across calls, so the point handed to the router is
     * overwritten by the next event.
     */
    public void updatePointer(int x, int y) {
        rawPos.a = x;
        rawPos.b = y;
        viewport.a(rawPos);
        screenPos.a(rawPos.a, rawPos.b);
    }

    @Override
    public boolean a(int x, int y, int pointer) {
        updatePointer(x, y);
        if (router.touchDragged(screenPos))
            return true;
        return super.a(x, y, pointer);
    }

    @Override
    public boolean a(int x, int y, int pointer, int button) {
        updatePointer(x, y);
        if (router.touchDown(screenPos))
            return true;
        return super.a(x, y, pointer, button);
    }

    @Override
    public boolean b(int keycode) {
        // back key
        if (keycode == 4) {
            if (runNextAction())
                return true;
            else return router.isBlocked();
        }
        return false;
    }


    @Override
    public boolean b(int x, int y, int pointer, int button) {

        updatePointer(x, y);
        if (router.touchUp(screenPos)) {
            return true;
        }

        return super.b(x, y, pointer, button);
    }




    @Override
    public void addAction(Action action) {
        actions.add(action);
        if (!catchBackKey && actions.size == 1) {
            g.d.a(true);
        }
    }

    @Override
    public boolean removeAction(Action action) {
        boolean removed = actions.c(action, true);

        if (!catchBackKey && actions.size == 0) {
            g.d.a(false);
        }
        Log.logInt("ackActions.size", actions.size);
        return removed;
    }
}
