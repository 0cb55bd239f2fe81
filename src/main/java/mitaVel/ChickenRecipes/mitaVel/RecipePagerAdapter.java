/*
 * Feeds a view pager one fragment per record. getCount follows the list's size, and getItem builds
 * a fresh RecipePage whose arguments carry that record's name and description. The page reads them
 * back in onCreateView, so it keeps no reference to the record list.
 */
package mitaVel.ChickenRecipes.mitaVel;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.a.g;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One page a record, showing its name and description.
 */
public class RecipePagerAdapter extends FragmentPagerAdapter {
	private ArrayList<DataRecord> records;

	public RecipePagerAdapter(g fragmentManager, ArrayList<DataRecord> records) {
		super(fragmentManager);
		// The list is held by reference, so getCount reflects later changes to it on its next
		// call.
		this.records = records;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Fragment getItem(int position) {
		// The text travels in the fragment's arguments Bundle, so a page recreated by the system
		// shows the same text.
		Bundle args = new Bundle();
		args.putString("name", records.get(position).name);
		args.putString("description", records.get(position).description);
		Fragment page = new RecipePage();
		page.setArguments(args);
		return page;
	}

	public static class RecipePage extends Fragment {
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			// attachToRoot is false because the pager adds the returned view itself.
			View view = inflater.inflate(R.layout.recipe_page, container, false);
			((TextView) view.findViewById(R.id.recipeName)).setText(getArguments().getString("name"));
			((TextView) view.findViewById(R.id.recipeDescription)).setText(getArguments().getString("description"));
			return view;
		}
	}
}
