package app.geom;

import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.math.k;

public class Rect {
	public float x;
	public float y;
	public float width;
	public float height;
	
	public Rect() {
		
	}
	
	public Rect(k rect) {
		x = rect.a;
		y = rect.b;
		width = rect.c;
		height = rect.d;
	}
	
	public Rect(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
	
	/**
	 * Creates a rectangle whose position is adjusted by the given alignment flags.
	 * @param x Requested x coord
	 * @param y Requested y coord
	 * @param width Width
	 * @param height height
	 * @param hOffset 1 centers the rectangle on x, 8 places it left of x, anything else starts it at x
	 * @param vOffset 1 centers the rectangle on y, 4 places it below y, anything else starts it at y
	 */
	public Rect(float x, float y, float width, float height, int hOffset, int vOffset) {

		// Example: hOffset 1 with x 10 and width 4 gives this.x 8. With hOffset 8 it gives 6.
		switch (hOffset) {
			case 1:
				this.x = x - width / 2; break;
			case 8:
				this.x = x - width; break;
			default:
				this.x = x;
		}
		
		switch (vOffset) {
			case 1:
				this.y = y - height / 2; break;
			case 4:
				this.y = y - height; break;
			default:
				this.y = y;
		}
		
		this.width = width;
		this.height = height;
	}
	
	
	/**
	 * Grows around the centre, and negative values shrink. Example: x 0, width 10, grow(4, 0)
	 * gives x -2 and width 14, so the centre stays at 5.
	 */
	public void grow(float width, float height) {
		x -= width / 2;
		y -= height / 2;
		this.width += width;
		this.height += height;
		
	}

	/**
	 * Resizes while keeping the centre, because it passes the size difference to grow.
	 */
	public void setSize(float width, float height) {
		grow(width - this.width, height - this.height);
	}
	
	/**
	 * Uses the current size, so set the size before the centre.
	 */
	public void setCenter(float x, float y) {
		this.x = x - width/2;
		this.y = y - height/2;
	}
	
	/**
	 * Edges are inclusive, so a point exactly on the right or top edge counts as inside.
	 */
	public boolean contains(float x, float y) {
		return this.x <= x && this.x + width >= x &&
			   this.y <= y && this.y + height >= y;
	}
	
	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}
	
	public k toRectangle(k rect) {
		rect.a(x, y, width, height);
		return rect;
	}
	
	public float getRight() {
		return x + width;
	}
	
	public float getTop() {
		return y + height;
	}

	@Override
	public String toString() {
		return "[" + x + "," + y + "," + width + "," + height + "]";
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public float getCenterY() {
		return y + height / 2;
	}

	public void draw(j spriteBatch, l image) {
		spriteBatch.a(image, x, y, width, height);
	}

	/**
	 * Overwrites recycle and returns it, so no new Rect is allocated.
	 */
	public Rect copyTo(Rect recycle) {
		recycle.set(this);
		return recycle; 
	}

	public void set(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		
	}

	public void set(Rect rectangle) {
		this.x = rectangle.x;
		this.y = rectangle.y;
		this.width = rectangle.width;
		this.height = rectangle.height;
	}

}
