/*
 * Animates a point from one endpoint to another, writing each step into its own current point
 * rather than into the endpoints. setRange starts a run with the duration given to the
 * constructor.
 */
package animation;

import app.geom.Point;
import com.badlogic.gdx.math.e_2;

public class VectorAnimator extends Animator {
    private float duration2;
    protected Point current = new Point();
    protected Point to;
    boolean useDistance;
    private Point from;

    public VectorAnimator(e_2 interpolator, float duration, boolean trueDurationBetweenPoints) {
        super(interpolator);
        this.duration2 = duration;
        this.useDistance = trueDurationBetweenPoints;

    }

    /**
     * With useDistance set, the returned duration is the from-to distance divided by the given
     * value, so that value acts as a speed: points 100 apart with 50 give 2. A zero value returns
     * zero instead of dividing.
     */
    private float normalize(float duration) {
        if (!useDistance)
            return duration;
        if (duration == 0)
            return 0;
        float distance = from.distance(to);
        return distance / duration;
    }

    public void setRange(Point from, Point to) {
        startBetween(duration2, from, to);
    }

    @Override
    public void update(float delta) {
        super.update(delta);

        current.x = from.x + ((to.x - from.x) * getValue());
        current.y = from.y + ((to.y - from.y) * getValue());

    }

    public void startBetween(float duration, Point from, Point to) {
        this.from = from;
        this.to = to;
        // The endpoints must be stored before this call because normalize reads them.
        super.start(normalize(duration));
    }


}
