/*
 * Draws any number of rectangular regions cut from one held texture, in the order they were added.
 */
package actor

import app.geom.Rect
import com.badlogic.gdx.graphics.g2d.j
import com.badlogic.gdx.graphics.g2d.l
import com.badlogic.gdx.utils.Array as a_2

class TextureQuadActor(private val texture: l) : Actor() {
    private val regions= a_2<Rect>()

    override fun draw(batch: j) {
        regions.forEach {
            it.draw(batch, texture)
        }
    }

    /**
     * Add region to be drawn from texture.
     */
    fun addRegion(x: Float, y: Float, width: Float, height: Float) {
        // There is no duplicate check, so adding the same rectangle twice draws it twice.
        regions.add(Rect(x, y, width, height))
    }
}
