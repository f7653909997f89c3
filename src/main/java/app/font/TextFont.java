package app.font;

import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.utils.w;
import com.badlogic.gdx.utils.z;
import com.dalbetec.games.liblz.parallax.LibGdxUtils;

/** 
 * Font built from atlas regions, one region per character
 */
public class TextFont {
	
	public static float defaultSpacing = 0.1f;
	w<Character, l> glyphs;

	/**
	 * One run per distinct string content, never evicted.
	 */
	w<String, GlyphRun> runCache = new w<String, GlyphRun>();
	
	public TextFont(k decal, CharSequence chars, String prefix) {
		this(decal, chars, prefix, defaultSpacing);
	}
	
	
	public TextFont(k decal, CharSequence chars, String prefix, float spacing) {
		this(decal, chars, prefix, spacing, false);
	}
	
	/**
	 * Initializes the font from a given atlas and prefix
	 * @param atlas decal from which to extract the chars
	 * @param chars character set that the font must support 
	 * @param prefix prefix of the region
	 * @param spacing distance between letters, in % of font height. Negative values mean overlap
	 * @param lowercaseIncluded if set, uppercase characters use regions with an extra "u" before the character
	 */
	public TextFont(k atlas, CharSequence chars, String prefix, float spacing, boolean lowercaseIncluded) {
		this.spacing = spacing;
		glyphs = new w<Character, l>();
		
		for (int i = 0; i < chars.length(); i++) {
			char c = chars.charAt(i);
			// A space first tries the font's own region, then falls back to the shared "txtspace"
			// region.
			if (c == ' ') {
				k.b_2 region = atlas.c(prefix + "space");
				if (region == null)
					region = atlas.c("txtspace");
				glyphs.b(' ', region);
				continue;
			}
			
			// Only when lowercaseIncluded is set do uppercase letters use the "u" regions.
			// Otherwise every character maps directly to prefix plus the character.
			if (lowercaseIncluded && Character.isUpperCase(c)) {
				glyphs.b(c, atlas.c(prefix + "u" + c));
			} else
				glyphs.b(c, atlas.c(prefix + c));
		}
	
		
	}
	
	private final float spacing; 
	
	/**
	 * @param batch the sprite batch to draw with
	 * @param str the string to draw
	 * @param x horizontal anchor of the string: its center for align 1, its right end for align 8, else its left end
	 * @param y position of the string's center
	 * @param glyphHeight height of the glyph
	 * @return real width of the entire string, in gl units
	 */
	public float draw(j batch, String str, float x, float y, float glyphHeight, int align) {
		return drawWithOffset(batch, str, x, y, glyphHeight, align, 0f);
	}
	
	/**
	 * @param x horizontal anchor of the string: its center for align 1, its right end for align 8, else its left end
	 * @param y position of the string's center
	 * @param glyphHeight height of the glyph
	 * @return real width of the entire string, in gl units
	 */
	public float drawWithOffset(j batch, String str, float x, float y, float glyphHeight, int align, float offset) {
		GlyphRun layout = runCache.b(str);
		if (layout == null) {
			layout = new GlyphRun(str);
			runCache.b(str, layout);
		}

		float print = offset;
		// The run width is in glyph-height units, so it is scaled by glyphHeight. offset is
		// excluded again in the return value.
		float totalLength = layout.width * glyphHeight + offset;

		for (int i = 0; i < layout.glyphs.length; i++) {
			l region = layout.glyphs[i];
			float w2 = LibGdxUtils.toScaledWidth(glyphHeight, region);
			
			switch (align) {
				case 1:
					// Example: totalLength 10 and x 50 put the first glyph at 45.
					batch.a(region, x - (totalLength / 2 - print), y - glyphHeight / 2, w2, glyphHeight); break;
				case 8:
					batch.a(region, x - (totalLength - print), y - glyphHeight / 2, w2, glyphHeight); break;
				default:
					batch.a(region, x + print, y - glyphHeight / 2, w2, glyphHeight);
			}

			// The gap advanced here matches the gaps counted into the run width in layout.
			print += w2 + glyphHeight * spacing;
		}
		
		return totalLength - offset;
	}
	
	class GlyphRun implements z.a_2 {
		/**
		 * Holds the run's total width in glyph-height units, gaps included, not the spacing
		 * between letters.
		 */
		float width;
		l[] glyphs;
		
		public GlyphRun(String string) {
			layout(string);
		}

		void layout(String str) {
			glyphs = new l[str.length()];
			width = 0;
			for (int i = 0; i < glyphs.length; i++) {
				// Each character is looked up among the glyphs registered in the constructor.
				l reg = TextFont.this.glyphs.b(str.charAt(i));
				glyphs[i] = reg;
				float scaledWidth = (float) reg.b() / reg.a();
				width += scaledWidth;
			}
			
			float customSpacing = TextFont.this.spacing;
			
			/// Adding space between the symbols
			if (glyphs.length > 1) {
				// Example: 4 glyphs with spacing 0.1 add 0.3.
				width += customSpacing * (glyphs.length - 1);
			}
		}

		@Override
		public void a() {
		}
	}
}
