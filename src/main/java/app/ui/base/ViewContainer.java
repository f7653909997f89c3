/*
 * Looks up a ViewGroup by id in the activity once, then adds views to it.
 */
package app.ui.base;

import android.view.View;
import android.view.ViewGroup;

import b.a.a.s.a.a_2;

public class ViewContainer {
	protected ViewGroup container;
	public ViewContainer(int containerId, a_2 activity) {
		container = activity.findViewById(containerId);
	}

	public void addView(View view) {
		container.addView(view);
	}
}
