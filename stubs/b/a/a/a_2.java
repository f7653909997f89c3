// Stand-in for libGDX's Application (engine, obfuscated name a_2): only the error log the code calls.
package b.a.a;

public interface a_2 {
    /** error(tag, message, exception) */
    void a(String tag, String message, Exception e);
}
