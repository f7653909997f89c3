// Stand-in for libGDX's AndroidApplicationConfiguration (obfuscated name c_2): the one option the code sets.
package b.a.a.s.a;

public class c_2 {
    /** useImmersiveMode; there is no window to hide bars of here */
    public boolean s;
}
