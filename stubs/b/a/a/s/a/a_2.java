// Stand-in for libGDX's Android backend, AndroidApplication (obfuscated name a_2): an Activity that hosts the
// game in a plain View. It fills the engine's globals, gives the listener create() and resize(), then a render()
// every 16 ms on the main looper while resumed; touches on the view and the caught back key reach the input processor.
package b.a.a.s.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import b.a.a.f_2;
import b.a.a.g;
import b.a.a.j;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GL20;

public class a_2 extends Activity implements Application {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = this::frame;
    private final Graphics graphics = new Graphics();
    private final Input input = new Input();
    private f_2 listener;
    private View view;
    private boolean created, resumed;
    private long lastFrame;

    /** initializeForView */
    public View a(f_2 listener, c_2 config) {
        // The config is ignored here, unlike libGDX, which uses it to set up the view and its
        // input.
        this.listener = listener;
        g.a = this;
        Gdx.app = this;
        g.b = graphics;
        g.d = input;
        g.e = new Files();
        g.f = new GL20();
        view = new View(this) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                return touch(event);
            }
        };
        return view;
    }

    private boolean touch(MotionEvent event) {
        j processor = input.processor;
        int x = (int) event.getX(), y = (int) event.getY();
        // Events reach the processor at once on the main thread, only down, move and up, with
        // pointer and button 0. libGDX instead queues them for the render thread and tracks each
        // pointer.
        if (processor != null && created) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: processor.a(x, y, 0, 0); break;
                case MotionEvent.ACTION_MOVE: processor.a(x, y, 0); break;
                case MotionEvent.ACTION_UP: processor.b(x, y, 0, 0); break;
            }
        }
        return true;
    }

    private void frame() {
        int width = view.getWidth(), height = view.getHeight();
        if (width == 0 || height == 0) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        }
        long now = SystemClock.uptimeMillis();
        graphics.delta = created ? (now - lastFrame) / 1000f : 0f;
        lastFrame = now;
        boolean resized = width != graphics.width || height != graphics.height;
        graphics.width = width;
        graphics.height = height;
        if (!created) {
            created = true;
            listener.create();
        }
        if (resized)
            listener.resize(width, height);
        listener.render();
        handler.postDelayed(frame, 16);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        if (created)
            listener.resume();
        lastFrame = SystemClock.uptimeMillis();
        handler.post(frame);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(frame);
        if (resumed && created)
            listener.pause();
        resumed = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (created)
            listener.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && input.catchBack && input.processor != null) {
            input.processor.b(keyCode);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void a(String tag, String message, Exception e) {
        Log.e(tag, message, e);
    }

    /**
     * The level is dropped here, unlike libGDX, where it decides which messages are logged.
     */
    @Override
    public void setLogLevel(int level) {
    }

    @Override
    public Preferences getPreferences(String name) {
        return new AndroidPreferences(getSharedPreferences(name, MODE_PRIVATE));
    }

    @Override
    public Graphics getGraphics() {
        return graphics;
    }
}
