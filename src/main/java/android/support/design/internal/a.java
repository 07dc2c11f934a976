/*
 * Menu builder that rejects submenus, refuses more than five items, and makes each added
 * MenuItemImpl exclusive-checkable so at most one item in its group is checked.
 */
package android.support.design.internal;

import android.content.Context;
import android.support.annotation.RestrictTo;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuItemImpl;
import android.view.MenuItem;
import android.view.SubMenu;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class a extends MenuBuilder {
	public static final int a = 5;

	public a(Context context) {
		super(context);
	}

	public SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
		throw new UnsupportedOperationException("BottomNavigationView does not support submenus");
	}

	protected MenuItem a(int group, int id, int categoryOrder, CharSequence title) {
		// With five items present, 1 + 5 = 6 exceeds the cap and the sixth add throws.
		if (1 + size() > 5)
			throw new IllegalArgumentException("Maximum number of items supported by BottomNavigationView is 5. Limit can be checked with BottomNavigationView#getMaxItemCount()");
		// Change dispatch is paused around the add and the checkable flag, then resumed.
		stopDispatchingItemsChanged();
		MenuItem item = super.a(group, id, categoryOrder, title);
		if ((item instanceof MenuItemImpl))
			((MenuItemImpl) item).setExclusiveCheckable(true);
		startDispatchingItemsChanged();
		return item;
	}
}
