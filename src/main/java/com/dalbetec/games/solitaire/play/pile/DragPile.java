/*
 * Turns one press, drag and release over the rectangle from getPosition into onPickUp, onDrag and
 * onDrop hooks for subclasses. touchDown arms pressed. The first touchDragged inside the rectangle
 * calls onPickUp once, and every move then calls onDrag. touchUp inside calls onDrop. Any drag
 * that leaves the rectangle clears pressed, so a later release does nothing. isLocked blocks all
 * three events.
 */
package com.dalbetec.games.solitaire.play.pile;

import com.badlogic.gdx.math.k;
import com.badlogic.gdx.math.Vector2;
import actor.SizedActor;

public abstract class DragPile extends SizedActor {

	boolean pressed;
	public boolean pickedUp;
	Vector2 dragOffset;
	protected boolean dragging;

	public DragPile () {
		pressed = false;
		dragOffset = new Vector2();
	}

	public abstract k getPosition ();

	public boolean touchDown (Vector2 position) {
		if (isLocked())
			return false; // locked
		if (getPosition().contains(position)) {
			pressed = true;
			// The offset is recorded only when dragging is set, the same flag that gates the move
			// in onDrag.
			if (dragging) {
				dragOffset.a(position);
				dragOffset.b(getPosition().a, getPosition().b);
			}
			return true;
		}
		return false;
	}

	public boolean isLocked () {
		return false;
	}

	public boolean touchUp (Vector2 position) {
		if (isLocked())
			return false; // locked
		if (pressed) {
			// Releasing ends a pick-up even outside the rectangle, but then pressed stays set and
			// onDrop is skipped.
			if (pickedUp)
				pickedUp = false;
			if (getPosition().contains(position)) {
				pressed = false;
				onDrop();
				return true;
			}
		}
		return false;
	}

	public boolean touchDragged (Vector2 position) {
		if (isLocked())
			return false; // locked
		if (pressed && getPosition().contains(position)) {
			if (!pickedUp) {
				onPickUp(position);
				pickedUp = true;
			}
			onDrag(position);
			return true;
		}
		pressed = false;
		return false;
	}

	public void onPickUp (Vector2 position) {

	}

	public void onDrag (Vector2 target) {
		if (dragging) {
			k pos = getPosition();
			target.b(dragOffset);
			pos.e(target);
		}
	}

	public void onDrop () {

	}

}
