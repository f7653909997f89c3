package kotlin.jvm.internal

import java.io.Serializable

/**
 * The base class for all lambda function implementations.
 */
public abstract class Lambda<out R>(public val arity: Int) : b_2<R>, Serializable {
    /**
     * Lambda text comes from Reflection, not from Object's class@hash form.
     */
    override fun toString(): String =
        Reflection.renderLambdaToString(this)
}
