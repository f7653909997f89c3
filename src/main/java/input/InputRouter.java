/*
 * Offers each touch event to the registered targets in the order they were added. It stops at the
 * first enabled target that returns true and then notifies the listener with that target. When no
 * target takes the event, the fallback receives it if no bounds are set or if the point lies
 * outside them. Down and drag then return consumeDown or consumeDrag, while up always returns
 * false. The router itself counts as enabled only while both its own flag and the host Activatable
 * are enabled.
 */
package input;

import app.geom.Rect;
import com.badlogic.gdx.math.m;
import com.badlogic.gdx.utils.Array;

public final class InputRouter implements InputTarget {
    Array<InputTarget> handlers;
    Blocker blocker;
    Rect bounds;
    InputEventListener listener;
    TouchListener fallback;
    boolean consumeDown, consumeDrag;
    private boolean enabled;
    private Activatable activatable;

    public InputRouter(Activatable host) {
        this.activatable = host;
        handlers = new Array<>();
        this.enabled = true;
    }

    // true when no bounds are set or the point lies outside them
    private boolean isOutsideBounds(m v) {
        return bounds == null || !bounds.contains(v.a, v.b);
    }

    /**
     * Sets whether unhandled down/drag events are reported as consumed
     *
     * @param value
     */
    public void setConsumeUnhandled(boolean value) {
        this.consumeDown = this.consumeDrag = value;
    }

    public void setEnabled(boolean v) {
        this.enabled = v;
    }

    @Override
    public boolean touchDragged(m v) {
        for (InputTarget button : handlers) {
            if (button.isEnabled() && button.touchDragged(v)) {
                if (listener != null)
                    listener.onTouchDragged(button, v);
                return true;

            }
        }
        // Points inside the bounds go nowhere here: with bounds set, a miss inside them reaches
        // neither a target nor the fallback.
        if (fallback != null && isOutsideBounds(v)) {
            fallback.touchDragged(v);
        }
        return consumeDrag;
    }

    public <T extends InputTarget> void addAllHandlers(Array<T> handlers) {
        this.handlers.a(handlers);
    }

    public void addHandler(InputTarget button) {
        this.handlers.add(button);
    }

    public void addHandlers(InputTarget... buttons) {
        handlers.a(buttons);
    }

    @Override
    public boolean touchDown(m v) {
        // A disabled handler is skipped without being asked, so a later handler gets the event.
        for (InputTarget button : handlers) {
            if (button.isEnabled() && button.touchDown(v)) {
                if (listener != null)
                    listener.onTouchDown(button, v);
                return true;

            }
        }
        if (fallback != null && isOutsideBounds(v)) {
            fallback.touchDown(v);
        }
        return consumeDown;
    }

    /**
     * Without a blocker the router never counts as blocked; InputHandler uses this result for an
     * unhandled keycode 4.
     */
    public boolean isBlocked() {
        return blocker != null && blocker.isBlocking();
    }

    @Override
    public boolean isEnabled() {
        // activatable comes from the constructor and is queried on every call, so it must not be
        // null.
        return enabled && activatable.isEnabled();
    }

    @Override
    public boolean touchUp(m v) {
        for (InputTarget button : handlers) {
            if (button.isEnabled() && button.touchUp(v)) {
                if (listener != null)
                    listener.onTouchUp(button, v);
                return true;

            }
        }

        if (fallback != null && isOutsideBounds(v)) {
            fallback.touchUp(v);
        }

        return false;
    }

    /**
     * Sets the listener notified when a handler consumes an event
     */
    public void setListener(InputEventListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the bounds and the listener that receives touches
     * outside them, or all touches when no bounds are set
     */
    public void setBounds(Rect bounds, TouchListener fallback) {
        this.bounds = bounds;
        this.fallback = fallback;
    }


    public interface Blocker {
        boolean isBlocking();
    }


}
