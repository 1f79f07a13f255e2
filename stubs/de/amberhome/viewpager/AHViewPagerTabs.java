// Stand-in for the AHViewPager library: a strip of the page titles; tapping one shows its page.
package de.amberhome.viewpager;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AHViewPagerTabs extends ViewWrapper<LinearLayout> {
	private ViewPager pager;
	private int textColor, textColorCenter, lineColorCenter, lineHeight;
	private boolean upperCase;

	public void Initialize(BA ba, AHViewPager viewPager) {
		pager = viewPager.getObject();
		final Paint line = new Paint();
		// the current page's title has a line under it
		LinearLayout strip = new LinearLayout(ba.context) {
			@Override
			protected void dispatchDraw(Canvas canvas) {
				super.dispatchDraw(canvas);
				View current = getChildAt(pager.getCurrentItem());
				line.setColor(lineColorCenter);
				if (current != null)
					canvas.drawRect(current.getLeft(), getHeight() - lineHeight, current.getRight(), getHeight(), line);
			}
		};
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			final int page = i;
			TextView title = new TextView(ba.context);
			title.setGravity(Gravity.CENTER);
			title.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					pager.setCurrentItem(page);
				}
			});
			strip.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
		}
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				refresh();
			}
		});
		innerInitialize(ba, "", strip);
		refresh();
	}

	private void refresh() {
		for (int i = 0; i < getObject().getChildCount(); i++) {
			TextView title = (TextView) getObject().getChildAt(i);
			String text = String.valueOf(pager.getAdapter().getPageTitle(i));
			title.setText(upperCase ? text.toUpperCase(BA.cul) : text);
			title.setTextColor(i == pager.getCurrentItem() ? textColorCenter : textColor);
		}
		getObject().invalidate();
	}

	public void setUpperCaseTitle(boolean upperCase) {
		this.upperCase = upperCase;
		refresh();
	}

	public void setTextColor(int color) {
		textColor = color;
		refresh();
	}

	public void setTextColorCenter(int color) {
		textColorCenter = color;
		refresh();
	}

	public void setLineColorCenter(int color) {
		lineColorCenter = color;
		refresh();
	}

	public void setLineHeight(int height) {
		lineHeight = height;
		refresh();
	}
}
