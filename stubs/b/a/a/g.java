// Stand-in for libGDX's Gdx (engine, obfuscated name g): the static holder the backend fills in.
package b.a.a;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;

public class g {
    public static a_2 a;
    public static Graphics b;
    public static Input d;
    public static Files e;
    public static GL20 f;
}
