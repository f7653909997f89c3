package kotlin.text

fun String.toFloatOrNull(): Float? {
    // The regex screens out non-matching text, which gives null. The catch covers strings that
    // pass the check but still fail toFloat.
    try {
        return if (b_2.a.matches(this))
            this.toFloat()
        else
            null
    } catch (e: NumberFormatException) {
        return null
    }
}
