// Stand-in for libGDX's Sound (engine, obfuscated name b_2): plays nothing, but logs each play with its volume.
package b.a.a.r;

import android.util.Log;
import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;

public class b_2 {
    private final String name;
    private long plays;

    public b_2(FileHandle file) throws IOException {
        file.read().close();
        name = file.path();
    }

    /** play(volume): returns the id of this playback. */
    public long a(float volume) {
        Log.i("Sound", "play " + name + " " + volume);
        return ++plays;
    }
}
