/*
 * Turns elapsed time against a duration into progress through an Interpolation; it does nothing
 * until reset starts it, and it stops itself once time runs out.
 */
package app.tween

import com.badlogic.gdx.math.Interpolation

abstract class Tween(private var interpolation: Interpolation, private var duration: Float) {
    var progress: Float=0f
        private set
    private var running: Boolean= false
    private var elapsed= 0f

    fun setInterpolation(interpolation: Interpolation) {
        this.interpolation= interpolation
    }

    fun isRunning(): Boolean {
        return running
    }

    open fun reset() {
        progress=0f
        elapsed=0f
        running=true
    }

    open fun stop() {
        running= false
    }

    fun setDuration(duration: Float) {
        this.duration= duration
    }

    open fun update(deltatime: Float) {
        if(running) {
            elapsed += deltatime
            // The test is strictly greater, so elapsed equal to duration gives apply(1) and the
            // stop comes on a later update; for example, duration 2 with elapsed 0.5 gives
            // apply(0.25).
            if(elapsed > duration) {
                progress= 1f
                stop()
            }
            else {
                progress= interpolation.apply(elapsed / duration)
            }
        }
    }
}
