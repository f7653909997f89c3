/*
 * Wraps a Sprite as an actor that draws through the sprite itself, with two chainable helpers that
 * place and size the sprite through LibGdxUtils.
 */
package actor

import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.graphics.g2d.j
import com.dalbetec.games.liblz.parallax.LibGdxUtils

/**
 * For use with sprites.
 */
class SpriteActor(val sprite: Sprite) : Actor() {
    override fun draw(batch: j) {
        sprite.draw(batch)
    }

    /**
     * Sizes the sprite from a width and alignment, and returns this so the call can follow
     * construction directly.
     */
    fun configure(x: Float, y: Float, width: Float, horizontalAlign: Int, verticalAlign: Int): SpriteActor {
        LibGdxUtils.drawRegionByWidth(sprite, x, y, width, horizontalAlign, verticalAlign)

        return this
    }

    /**
     * Same as configure, but driven by a height instead of a width.
     */
    fun configureChained(x: Float, y: Float, height: Float, horizontalAlign: Int, verticalAlign: Int): SpriteActor {
        LibGdxUtils.drawRegionByHeightAligned(sprite, x, y, height, horizontalAlign, verticalAlign)

        return this
    }
}
