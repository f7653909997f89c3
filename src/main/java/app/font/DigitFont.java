package app.font;

import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.utils.k0;
import com.badlogic.gdx.utils.m;
import com.badlogic.gdx.utils.z;
import com.dalbetec.games.liblz.parallax.LibGdxUtils;

/**
 * Digit font, rendered using atlas regions
 */
public class DigitFont {
	
	public static float defaultSpacing = 0.1f;
	l[] regions;

	/**
	 * One layout per distinct number, never evicted. It grows with every new value drawn.
	 */
	m<Number> cache = new m<Number>();
	
	static {
		new k0();
	}

	public DigitFont(k decal, String prefix) {
		this(decal, prefix, defaultSpacing, 0);
	}
	
	/**
	 * Initializes the digit set from a given atlas and prefix
	 * @param atlas decal from which to extract the numbers
	 * @param prefix the number set's prefix from the atlas
	 * @param spacing spacing between the digits, as a fraction from digit height
	 * @param minDigits minimum amount of digits to print. you can specify 3 to print "001", 4 to print "0001" etc
	 */
	public DigitFont(k atlas, String prefix, float spacing, int minDigits) {
		this.spacing = spacing;
		regions = new l[10];
		
		/// Initializing number regions
		for (int i = 0; i < 10; i++) {
			regions[i] = atlas.c(prefix + i);
		}
		this.minDigits = minDigits;
	}
	
	int minDigits;
	
	public class Number implements z.a_2 {
		float width;
		l[] regions;
		
		public Number(int n) {
			build(n);
		}

		/**
		 * num must be zero or positive. A negative num leaves the digit count at 0, and num % 10
		 * would be negative.
		 */
		void build(int num) {
			int digitCount = 0;
			int remaining = num;
			while (remaining > 0) {
				remaining /= 10;
				digitCount++;
			}
			
			// The loop above never runs for 0, so it still needs one digit.
			if (num == 0) {
				digitCount = 1;
			}
			
			// Pads to minDigits. The extra leading positions get digit 0 because num has already
			// been divided down to 0. Example: 7 with minDigits 3 prints "007".
			int tempDigitCount = digitCount < minDigits ? minDigits : digitCount;
			
			regions = new l[tempDigitCount];

			width = 0;
			// Fills from the right, least significant digit first.
			for (int i = regions.length; i > 0; i--) {
				int digit = num % 10;
				l reg = DigitFont.this.regions[digit];
				regions[i - 1] = reg;
				float scaledWidth = (float) reg.b() / reg.a();
				// width is kept in digit-height units, and drawWithOffset multiplies it by
				// digitSize.
				width += scaledWidth;
				num /= 10;
			}
			
			float customSpacing = spacing;
			
			/// Adding space between the symbols
			if (regions.length > 1) {
				// Adds one gap between each pair of digits. Example: 3 digits with spacing 0.1 add
				// 0.2.
				width += customSpacing * (regions.length - 1);
			}
			
		}

		@Override
		public void a() {
		}

	}
	
	private final float spacing; 
	
	/**
	 * Draws a number with specified digit size
	 * @param batch the sprite batch to draw with
	 * @param num number to draw
	 * @param x horizontal anchor of the number: its center for align 1, its right end for align 8, else its left end
	 * @param y position of the number's center
	 * @param digitSize height of the digit
	 * @param align horizontal alignment flag
	 * @return real width of the number drawn, in gl units
	 */
	public float draw(j batch, int num, float x, float y, float digitSize, int align) {
		return drawWithOffset(batch, num, x, y, digitSize, align, 0);
	}
	
	
	public float drawWithOffset(j batch, int num, float x, float y, float digitSize, int align, float offset) {
		Number layout = cache.get(num);
		if (layout == null) {
			layout = new Number(num);
			cache.b(num, layout);
		} 

		float print = offset;
		// Includes offset so that alignment accounts for it. The returned width subtracts it
		// again.
		float totalLength = layout.width * digitSize + offset;
		
		for (int i = 0; i < layout.regions.length; i++) {
			l region = layout.regions[i];
			float w2 = LibGdxUtils.toScaledWidth(digitSize, region);
			
			// 1 centres the number on x, 8 ends it at x, and any other value starts it at x.
			switch (align) {
				case 1:
					batch.a(region, x - (totalLength / 2 - print), y - digitSize / 2, w2, digitSize); break;
				case 8:
					batch.a(region, x - (totalLength - print), y - digitSize / 2, w2, digitSize); break;
				default:
					batch.a(region, x + print, y - digitSize / 2, w2, digitSize);
			}


			print += w2 + digitSize * spacing;
		}
		
		return totalLength - offset;
	}
	
	
}
