// Stand-in for libGDX's AssetManager (engine, obfuscated name e_2): a load queue of internal files.
package b.a.a.q;

import b.a.a.g;
import com.badlogic.gdx.files.FileHandle;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class e_2 {
    private final Map<String, Object> assets = new HashMap<>();
    private final ArrayDeque<Object[]> queue = new ArrayDeque<>();

    /** load: assets are built by their type's FileHandle constructor on update. */
    public void b(String fileName, Class<?> type) {
        queue.add(new Object[] {fileName, type});
    }

    /** update: loads everything queued; true when nothing is left. */
    public boolean p() {
        while (!queue.isEmpty()) {
            Object[] next = queue.poll();
            try {
                Object asset = ((Class<?>) next[1]).getConstructor(FileHandle.class).newInstance(g.e.b((String) next[0]));
                assets.put((String) next[0], asset);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Couldn't load " + next[0], e);
            }
        }
        return true;
    }

    /** getProgress */
    public float o() {
        return queue.isEmpty() ? 1f : assets.size() / (float) (assets.size() + queue.size());
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String fileName) {
        T asset = (T) assets.get(fileName);
        if (asset == null)
            throw new RuntimeException("Asset not loaded: " + fileName);
        return asset;
    }

    public <T> T a(String fileName) {
        return get(fileName);
    }

    /** dispose */
    public void a() {
        assets.clear();
        queue.clear();
    }
}
