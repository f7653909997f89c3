/*
 * Base for modal overlays. It builds a nine-patch panel and a background sprite, plus an
 * InputRouter that swallows unhandled touches. A touch-up through the bounds adapter calls
 * onDismiss, and a touch-up on a registered target calls onGesture. Subclasses implement both
 * callbacks and register their buttons with registerInputs.
 */
package com.dalbetec.games.solitaire.play;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.m;
import com.dalbetec.games.liblz.parallax.LibGdxUtils;

import actor.ContainerActor;
import actor.Drawable;
import actor.NinePatchActor;
import actor.SpriteActor;
import app.geom.Rect;
import input.InputEventAdapter;
import input.InputRouter;
import input.InputTarget;
import input.TouchAdapter;
import lib.base.app.kit.ui.IconButton;

public abstract class OverlayScreen extends ContainerActor {
	
	SpriteActor background;
	InputRouter input;

	public abstract void onDismiss();
	
	public abstract void onGesture(InputTarget t, m e);
	
	public void addActors(boolean clear, Drawable... items){
		getGroup().addActors(clear, items);
	}
	
	public void registerInputs(IconButton... targets){
		input.addHandlers(targets);
	}

	public OverlayScreen(TextureAtlas atlas,Rect worldRect, Rect ninePatchRect) {
		NinePatchActor paper = new NinePatchActor(atlas.a("overlay"), 1f, ninePatchRect);
		background = new SpriteActor(atlas.b("wind_bg"));
		LibGdxUtils.drawRegionWithWidth(background.getSprite(), worldRect.x, worldRect.y, worldRect.width);
		input = new InputRouter(this);
		// Consumes unhandled touches so they do not fall through to actors under the overlay.
		input.setConsumeUnhandled(true);
		input.setBounds(worldRect, new TouchAdapter() {
			@Override
			public void touchUp(m point) {
				onDismiss();
			}
		});
		input.setListener(new InputEventAdapter(){
			@Override
			public void onTouchUp(InputTarget t, m p) {
				onGesture(t, p);
			}
		});
		// Clearing first makes the panel and background the group's only contents, with the panel
		// added before the background.
		addActors(true, paper,background);
	}
}
