package app.font;

import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.graphics.g2d.l;
import com.dalbetec.games.liblz.parallax.LibGdxUtils;

/** 
 * Represents an array of indexed atlas regions,
 * which will be drawn accordingly 
 */
public class IndexedFrames {
	l[] regions;

	int firstIndex;
	float[] scales;
	
	public void setScale(int num, float scale) {
		// Scales that frame's drawn height. Every frame starts at 1.
		scales[num - firstIndex] = scale; 
	}
	
	/**
	 * Covers min to max inclusive, and num must stay in that range. Example: min 5, max 9 gives 5
	 * regions, and num 7 sits at index 2.
	 */
	public IndexedFrames(k atlas, String prefix, int min, int max) {
		firstIndex = min;
		regions = new l[max - firstIndex + 1];
		scales = new float[regions.length];
		for (int i = min; i <= max; i++){
			regions[i - firstIndex] = atlas.c(prefix + i);
			scales[i - firstIndex] = 1f;
		}
	}
	
	public float draw(j batch, int num, float x, float y, float height, int align) {
		height *= scales[num - firstIndex];
		l reg = regions[num - firstIndex];
		float w = LibGdxUtils.toScaledWidth(height, reg);
		
		// 1 centres on x, 8 ends the frame at x, and any other value starts it at x. Returns the
		// scaled width.
		switch (align) {
			case 1:
				batch.a(reg, x - w / 2, y - height / 2, w, height); break;
			case 8:
				batch.a(reg, x - w, y - height / 2, w, height); break;
			default:
				batch.a(reg, x, y - height / 2, w, height);
		}
		
		return w;
	}
	
}
