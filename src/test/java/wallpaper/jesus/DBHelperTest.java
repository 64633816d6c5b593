/*
 * Robolectric tests of DBHelper's favorites storage: storing, counting and lookup, removal of
 * duplicates, and that an upgrade clears what was stored.
 */
package wallpaper.jesus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

	/**
	 * Each test method gets its own instance of this helper.
	 */
	private final DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());

	@Test
	public void favoritesAreStoredCountedAndFound() {
		assertTrue(db.favoriteImage("3"));
		assertTrue(db.favoriteImage("7"));
		assertEquals(new HashSet<String>(Arrays.asList("3", "7")), new HashSet<String>(db.getFavoritesIds()));
		assertEquals(2, db.getFavoritesCount());
		assertTrue(db.isFavorite("3"));
		assertTrue(db.isFavorite("7"));
		assertFalse(db.isFavorite("5"));
	}

	@Test
	public void unfavoriteRemovesEveryCopyAndAnswersFalseForUnknownIds() {
		db.favoriteImage("3");
		// Favoriting "3" twice stores two copies, so the count below is 3, not 2.
		db.favoriteImage("3");
		db.favoriteImage("7");
		assertFalse(db.unfavoriteImage("5"));
		assertEquals(3, db.getFavoritesCount());
		// One call removes both copies of "3", leaving only "7".
		assertTrue(db.unfavoriteImage("3"));
		assertFalse(db.isFavorite("3"));
		assertEquals(Arrays.asList("7"), db.getFavoritesIds());
	}

	@Test
	public void upgradeDropsStoredFavorites() {
		db.favoriteImage("3");
		// Calls onUpgrade directly with a version one past VERSION to exercise the upgrade path.
		db.onUpgrade(db.getWritableDatabase(), DBHelper.VERSION, DBHelper.VERSION + 1);
		assertEquals(0, db.getFavoritesCount());
	}

}
