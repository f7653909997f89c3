/*
 * Mutable float 2D point with copy constructors, setters from another point or a k vector, and
 * straight-line distance.
 */
package app.geom;

import com.badlogic.gdx.math.k;

public class Point {
	public float x;
	public float y;
	
	public Point() {
	}
	
	public Point(float x, float y) {
		this.x = x;
		this.y = y;
	}
	
	public Point(Point initial) {
		this.x = initial.x;
		this.y = initial.y;
	}
	
	public Point copy() {
		return new Point(this);
	}
	
	public void set(float x, float y) {
		this.x = x;
		this.y = y;
	}
	
	public void set(Point newPos) {
		this.x = newPos.x;
		this.y = newPos.y;
	}

	public void set(k vector) {
		set(vector.a, vector.b);
	}

	/**
	 * Gives the same result in either direction; the squares are summed in float, rooted in double
	 * by Math.sqrt and narrowed back to float.
	 */
	public float distance(Point point) {
		float deltaX = point.x - x;
		float deltaY = point.y - y;
		return (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
	}
	
	@Override
	public String toString() {
		return "(" + x + "," + y + ")";
	}
	
}
