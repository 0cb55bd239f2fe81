// Stand-in for the support library's ViewPager: shows its adapter's page for the current item, one page at a time.
package android.support.v4.view;

import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
	private FragmentPagerAdapter adapter;
	private int currentItem;
	private f listener;

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(FragmentPagerAdapter adapter) {
		this.adapter = adapter;
		currentItem = 0;
		showCurrentItem();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** Shows that page; the listener hears of it only when the page changes. */
	public void setCurrentItem(int item) {
		item = Math.max(0, Math.min(item, adapter.getCount() - 1));
		if (item == currentItem)
			return;
		currentItem = item;
		showCurrentItem();
		if (listener != null)
			listener.a(item);
	}

	public void setOnPageChangeListener(f listener) {
		this.listener = listener;
	}

	/**
	 * Only the current page's fragment is attached here, with no scrolling; the support library's
	 * ViewPager also keeps neighbouring pages and scrolls between them.
	 */
	private void showCurrentItem() {
		if (adapter.getCount() > 0)
			adapter.fragmentManager.a(getId(), adapter.getItem(currentItem));
	}

	/** Page change listener: a(page) is called when another page is selected. */
	public interface f {
		void a(int page);
	}
}
