/*
 * A timer that starts inactive and, once restart arms it, counts down by each update's delta,
 * calling onExpired once when the countdown reaches zero.
 */
package animation

import updatable.AbstractUpdatable

abstract class Countdown(countdown : Float= 0f) : AbstractUpdatable(false) {
    private var countdown: Float = 0f

    private fun consume(deltatime: Float) {
        countdown -= deltatime
        // Deactivates before onExpired so the callback may call restart; for example, 1.0 left
        // with deltas 0.6 then 0.5 gives 0.4, then -0.1, which is clamped to 0.
        if(countdown <= 0) {
            countdown= 0f
            active= false
            onExpired()
        }
    }

    override fun update(deltatime: Float) {
        if(active) {
            consume(deltatime=deltatime)
        }
    }

    /**
     * Set remaining counter and activate Countdown.
     */
    fun restart(remainingTime: Float) {
        this.countdown= remainingTime
        active = true
        // The hook runs after arming, so a subclass sees the new time already active.
        reset()
    }

    abstract fun onExpired()

    /**
     * Hook for sub-class.
     */
    open fun reset() {
    }
}
