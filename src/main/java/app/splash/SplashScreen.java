/*
 * Shows a logo and a progress bar on a fixed 36 by 60 world while the game's assets load, then
 * calls game.update(). The constructor builds a camera shared by a viewport and a stage, and reads
 * its regions from the splash atlas. O() takes the game's batch before calling the subclass hook
 * onLoaded. Each a(float) frame draws the progress before testing whether to leave.
 */
package app.splash;

import core.BaseScreen;
import core.Log;
import b.a.a.p;
import b.a.a.q.e_2;
import b.a.a.u.i;
import b.a.a.w.a.g;

import com.badlogic.gdx.graphics.g2d.d_2;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.utils.q0.b_2;
import com.dalbetec.games.liblz.parallax.LibGdxUtils;

public abstract class SplashScreen<T extends BaseScreen> extends p {
	private final T game;
	private final e_2 assets;
	private i camera;
	private b_2 viewport;
	private g stage;
	private d_2 progressFill;
	private d_2 progressBar;
	private com.badlogic.gdx.graphics.g2d.i logo;
	private float elapsed;
	private float barX;
	private float barY;
	private j batch;
	
	private float width = 36;
	private float height = 60;
	
	/**
	 * For how long should this screen remain visible before jumping to the next screen, in sec
	 */
	private float fadeDuration = 1.5f;
	
	public SplashScreen(T game) {
		this.game = game;
		assets = game.getAssets();
		
		camera = new i();
		camera.a(width / 2, height / 2);
		viewport = new b_2(width, height, camera);
		stage = new g(new com.badlogic.gdx.utils.q0.a_2(width, height, camera));
		
		k atlasi = new k(b.a.a.g.e.b("splashscreen.atlas"));
		progressFill = atlasi.a("progressfill");
		progressBar = atlasi.a("progressbar");
		LibGdxUtils.setWidthScale(progressBar, 0.45f);
		LibGdxUtils.setWidthScale(progressFill, 0.45f);
		
		logo = atlasi.b("logo");
		LibGdxUtils.drawCenteredHorizontally(logo, height * 0.65f, width * 0.3f, width);
		
		elapsed = 0;
		barX = (width  - 24) / 2;
		barY = (height * 0.2f) ;
		
		// With logging on, the elapsed term counts as full, so leaving waits only for assets.p()
		// and one frame.
		if (Log.enabled)
			fadeDuration = 0f;
	}
	
	private void drawProgress() {
		b.a.a.g.f.a(0, 0, 0, 1);
		// GL_COLOR_BUFFER_BIT
		b.a.a.g.f.s(16384);
		
		// Progress blends the asset loading progress with the time elapsed on this screen
		float progress = Math.min(1f, (assets.o() * 1.25f + (fadeDuration > 0 ? elapsed / fadeDuration : 1f) * 0.75f) / 2);
		
		/////  Progress Background Graphic  ////// 
		batch.a(camera.f);
		batch.b();
		// The bar is 24 by 0.9, and barX = (36 - 24) / 2 = 6 centres it; for example, assets.o() =
		// 0.8 halfway through 1.5 s gives (1.0 + 0.375) / 2 = 0.6875, so the fill spans 16.5.
		progressBar.a(batch, barX, barY, 24, 0.9f);
		progressFill.a(batch, barX, barY, 24 * progress, 0.9f);
		
		logo.a(batch);
		batch.c();
	}
	
	@Override
	public void O() {
		super.O();
		batch = game.batch;
		LibGdxUtils.alignViewport(camera, width, height, 0.6f);
		onLoaded();
	}
	
	public abstract void onLoaded();
	
	@Override
	public void a(int x, int y) {
		viewport.a(x, y);
		stage.n().a(x, y);
	}
	
	@Override
	public void a(float delta) {
		super.a(delta);
		drawProgress();
		if (assets.p() && elapsed > fadeDuration)
			game.update();
		
		// Advanced after the check, so the first frame never leaves, since elapsed is still 0
		// then.
		elapsed += delta;
	}	
}
