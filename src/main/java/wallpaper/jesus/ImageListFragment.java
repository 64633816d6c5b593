/*
 * Shows every entry of Constants.IMAGES as a row with its asset thumbnail, its category label and
 * a star when favorited, using the list index as the image id stored in DBHelper. A tap toggles
 * that id's favorite state, then refresh reloads the favorite ids, redraws the rows and puts the
 * favorite count in the activity title.
 */
package wallpaper.jesus;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Lists Constants.IMAGES with their category and favorite mark; a tap toggles the favorite.
 */
public class ImageListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

	private DBHelper db;
	/**
	 * Snapshot of stored favorite ids read by getView; refresh replaces it, so it must be set
	 * before any row is drawn.
	 */
	private ArrayList<String> favoritesIds;
	private ArrayAdapter<String> adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		db = new DBHelper(getActivity());
		adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, Constants.IMAGES) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView row = (TextView) super.getView(position, convertView, parent);
				// A favorited position 3 in the Cat1 range reads "Cat1 ★"; contains still matches
				// if an id is stored more than once.
				row.setText(category(position) + (favoritesIds.contains(String.valueOf(position)) ? " \u2605" : ""));
				try {
					String asset = Constants.IMAGES[position].substring("assets://".length());
					BitmapDrawable image = new BitmapDrawable(getResources(), BitmapFactory.decodeStream(getContext().getAssets().open(asset)));
					row.setCompoundDrawablesWithIntrinsicBounds(image, null, null, null);
				} catch (IOException e) {
					// A missing asset fails the row outright instead of showing it without a
					// picture.
					throw new IllegalStateException(e);
				}
				return row;
			}
		};
		ListView list = new ListView(getActivity());
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		// Runs only after the adapter exists, since refresh notifies it, and fills favoritesIds
		// before the list first draws.
		refresh();
		return list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String imageId = String.valueOf(position);
		// Checking first means a tap never stores the same id twice.
		if (db.isFavorite(imageId)) {
			db.unfavoriteImage(imageId);
		} else {
			db.favoriteImage(imageId);
		}
		refresh();
	}

	private void refresh() {
		favoritesIds = db.getFavoritesIds();
		adapter.notifyDataSetChanged();
		// The title counts stored rows, so duplicate ids would each add to it.
		getActivity().setTitle("Favorites: " + db.getFavoritesCount());
	}

	/** The label of the Constants.CATEGORIES entry whose inclusive range holds position, else "". */
	private static String category(int position) {
		for (String category : Constants.CATEGORIES) {
			// parts[0] and parts[1] are the inclusive index bounds and parts[2] the label; the
			// first matching entry wins, and a position in no range, such as 50, gets "".
			String[] parts = category.split("[:;]");
			if (position >= Integer.parseInt(parts[0]) && position <= Integer.parseInt(parts[1])) {
				return parts[2];
			}
		}
		return "";
	}

}
