/*
 * Launches MainActivity under Robolectric, checks the list size, row labels, thumbnail and title,
 * then taps rows and checks the favorite state in DBHelper and the count in the title.
 */
package wallpaper.jesus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void listsImagesAndTogglesFavoritesOnTap() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup view = (ViewGroup) activity.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
		// The list is the first child of the fragment's root view.
		ListView list = (ListView) view.getChildAt(0);
		assertEquals(102, list.getAdapter().getCount());
		assertEquals("Favorites: 0", activity.getTitle().toString());

		TextView row = (TextView) list.getAdapter().getView(15, null, list);
		// Position 15 falls in the Cat2 range and is not favorited, so there is no star; position
		// 50 lies in no range and gets an empty label.
		assertEquals("Cat2", row.getText().toString());
		assertEquals("", ((TextView) list.getAdapter().getView(50, null, list)).getText().toString());
		BitmapDrawable image = (BitmapDrawable) row.getCompoundDrawables()[0];
		// The thumbnail is the decoded asset, placed as the row's left compound drawable.
		assertEquals(64, image.getBitmap().getWidth());

		tap(list, 3);
		assertTrue(new DBHelper(activity).isFavorite("3"));
		assertEquals("Favorites: 1", activity.getTitle().toString());
		assertEquals("Cat1 \u2605", ((TextView) list.getAdapter().getView(3, null, list)).getText().toString());
		tap(list, 7);
		assertEquals("Favorites: 2", activity.getTitle().toString());
		// A second tap on 3 unfavorites it, dropping the count back to 1.
		tap(list, 3);
		assertEquals("Favorites: 1", activity.getTitle().toString());
	}

	private static void tap(ListView list, int position) {
		// Passes position as both the position and the row id; onItemClick uses only the position.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

}
