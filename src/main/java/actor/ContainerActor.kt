/*
 * Base for actors that draw by delegating to their shared ActorGroup.
 */
package actor

import com.badlogic.gdx.graphics.g2d.j

abstract class ContainerActor : SizedActor() {
    protected val group= ActorGroup()

    override fun draw(batch: j) {
        group.drawAll(batch)
    }
}
