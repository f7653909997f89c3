/*
 * Draws a nine-patch stretched over a rectangle, with the scale applied to the nine-patch once,
 * when the actor is constructed.
 */
package actor

import app.geom.Rect
import com.badlogic.gdx.graphics.g2d.d_2 as NinePatch
import com.badlogic.gdx.graphics.g2d.j
import com.dalbetec.games.liblz.parallax.LibGdxUtils

open class NinePatchActor(private val ninePatch: NinePatch, private val scale: Float, val dimension: Rect) : Actor() {
    init {
        LibGdxUtils.setWidthScale(ninePatch, scale)
    }

    /**
     * Builds the Rect from raw coordinates plus the alignment values, which Rect itself
     * interprets.
     */
    constructor(ninePatch: NinePatch, scale: Float, x: Float, y: Float,
        width: Float, height: Float, horizontalAlign: Int, verticalAlign: Int) : this(ninePatch, scale,
        Rect(x, y, width, height, horizontalAlign, verticalAlign))

    override fun draw(batch: j) {
        // Position and size are read from dimension at every draw call.
        ninePatch.draw(batch, dimension.x, dimension.y, dimension.width, dimension.height)
    }
}
