/*
 * Places the view that the activity builds from an actor and a config into a layout group found by
 * id. The superclass constructor resolves the container first, then the view is built, given full
 * width and wrapped height, and added.
 */
package app.ui.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import b.a.a.f_2;
import b.a.a.s.a.a_2;
import b.a.a.s.a.c_2;

public class ActorContainer<G extends f_2> extends ViewContainer {
	G actor;
	View view;
	public ActorContainer(
		int actorContainerId,
		c_2 config,
		G actor,
		a_2 activity) {

		super(actorContainerId, activity);

		this.actor = actor;
		// buildView fills the view field that addView reads next, and the actor must be assigned
		// first because buildView passes it to activity.a.
		buildView(config, activity);
		addView(view);
	}

	private View buildView(c_2 config, a_2 activity) {
		view = activity.a(actor, config);

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		);

		// The view is full width and pinned bottom-centre, but these
		// rules apply only if the container is a RelativeLayout.
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		view.setLayoutParams(layoutParams);

		return view;
	}
}
