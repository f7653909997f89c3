/*
 * Maps animator progress onto a float range. startBetween stores both endpoints before starting,
 * and each update sets current to from + (to - from) × progress; for example, 10 to 20 at progress
 * 0.5 gives 15.
 */
package animation;

import com.badlogic.gdx.math.e_2;

public class FloatAnimator extends Animator {
    float from, to;
    public float current;

    public FloatAnimator(e_2 interpolator) {
        super(interpolator);
    }

    public void startBetween(float duration, float from, float to) {
        this.from = from;
        this.to = to;
        super.start(duration);
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        current = from + ((to - from) * getValue());
    }

    public float getCurrent() {
        return current;
    }

    public float getTarget() {
        return to;
    }

}
