/*
 * Blends a point from a start to an end position using the base Tween's interpolated progress,
 * keeping the result in current.
 */
package app.tween

import app.geom.Point
import com.badlogic.gdx.math.Interpolation

open class PositionTween(interpolation: Interpolation= Interpolation.linear, duration: Float= 1f,
                    private val initialPosition: Point= Point(), val finalPosition: Point= Point()) : Tween(
        interpolation=interpolation, duration=duration) {
    val current: Point= Point(initialPosition)

    fun setRange(start: Point, end: Point, duration: Float) {
        this.initialPosition.set(start)
        this.finalPosition.set(end)
        setDuration(duration)
    }

    /**
     * Calling reset is what starts the tween and moves current to the start; setRange alone does
     * neither.
     */
    fun restartRange(start: Point, end: Point, duration: Float) {
        setRange(start, end, duration)
        reset()
    }

    override fun reset() {
        super.reset()
        current.set(initialPosition)
    }

    override fun update(deltatime: Float) {
        val wasRunning= isRunning()
        super.update(deltatime)
        // wasRunning is read before super.update, which stops the tween on its final frame, so
        // that frame still writes the end point: start (0,0) and end (10,20) give (10,20) at
        // progress 1 and (5,10) at 0.5.
        if(wasRunning) {
            current.x= initialPosition.x + (finalPosition.x - initialPosition.x) * progress
            current.y= initialPosition.y + (finalPosition.y - initialPosition.y) * progress
        }
    }
}
