// Stand-in for the AHViewPager library: shows a container's pages one at a time, through the support library's ViewPager.
package de.amberhome.viewpager;

import android.support.v4.view.ViewPager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AHViewPager extends ViewWrapper<ViewPager> {
	/**
	 * The eventName is ignored in this stub, so the pager raises no page events of its own, unlike
	 * the AHViewPager library.
	 */
	public void Initialize(BA ba, AHPageContainer container, String eventName) {
		ViewPager pager = new ViewPager(ba.context);
		pager.setAdapter(container.getObject());
		innerInitialize(ba, "", pager);
	}
}
