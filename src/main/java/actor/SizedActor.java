/*
 * Abstract Actor subclass whose constructors take a width and height; the no-argument one passes
 * zero for both.
 */
package actor;

public abstract class SizedActor extends Actor {

    public SizedActor() {
        this(0, 0);
    }

    public SizedActor(float width, float height) {
    }


}
