package kotlin.text

import java.io.Serializable
import java.util.regex.Pattern

/**
 * Represents an immutable regular expression.
 */
class Regex
/**
 * Returns a regular expression with the given native [nativePattern].
 */
constructor(nativePattern: Pattern) : Serializable {

    // Pattern.compile throws PatternSyntaxException on an invalid pattern, so a bad string fails
    // here, not at match time.
    constructor(pattern: String) : this(Pattern.compile(pattern))

    /** The native [Pattern] representing this regular expression. */
    private val nativePattern: Pattern = nativePattern

    /**
     * Indicates whether the regular expression matches the entire [input].
     */
    fun matches(input: CharSequence): Boolean = nativePattern.matcher(input).matches()

    override fun toString(): String = nativePattern.toString()

    // Left empty so that functions can be attached as Regex.Companion extensions.
    companion object
}
