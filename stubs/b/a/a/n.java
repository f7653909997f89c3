// Stand-in for libGDX's Preferences (engine, obfuscated name n): the float and boolean accessors.
package b.a.a;

public interface n {
    float a(String key, float defValue);

    boolean a(String key, boolean defValue);

    n b(String key, float value);

    n b(String key, boolean value);

    void flush();
}
