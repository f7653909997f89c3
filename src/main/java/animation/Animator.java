/*
 * Runs a timed animation. start resets the elapsed time and value and sets running. Each update
 * then adds delta, passes the fraction time/duration to interpolation.a, stores the result and
 * hands it to apply. When the elapsed time reaches the duration, the fraction 1 is used instead,
 * running clears and onFinish fires.
 */
package animation;

import core.Log;
import com.badlogic.gdx.math.e_2;

public class Animator {
    e_2 interpolation;
    private float time;
    private float duration;

    private boolean running;
    private float value;

    public Animator(e_2 interpolator) {
        this.interpolation = interpolator;
    }

    /**
     * get current interpolated value
     */
    public float getValue() {
        return value;
    }

    /**
     * start animation with given duration
     */
    public final void start(float duration) {
        this.time = 0;
        this.duration = duration;
        this.value = 0;
        this.running = true;
        onStart();
        if (duration == 0)
            Log.log("SimpleAnimator2:totalDuration==0");
    }

    // advances the animation by delta and applies the interpolated value
    public void update(float delta) {
        if (!this.running)
            return;
        time += delta;
        // A zero duration finishes on the first update without dividing. With duration 0.5, deltas
        // of 0.3 and 0.3 finish on the second call.
        if (time >= duration) {
            value = interpolation.a(1);
            apply(value);
            running = false;
            onFinish();
        } else {
            value = interpolation.a(time / duration);
            apply(value);
        }

    }

    public boolean isRunning() {
        return running;
    }


    public void apply(float progress) {
    }

    public void onStart() {
    }

    public void onFinish() {
    }

}
