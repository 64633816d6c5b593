/*
 * Stores favorite image ids in one SQLite table, favoritos, in the imgbenddb database. Each method
 * opens the database through the helper, runs one query, insert or delete, and closes its cursor
 * before returning.
 */
package wallpaper.jesus;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DBHelper extends SQLiteOpenHelper {

	public static final String DBNAME = "imgbenddb";
	/**
	 * Raising this makes onUpgrade run, which drops every saved favorite.
	 */
	public static final int VERSION = 1;
	
	public DBHelper(Context context) {
		super(context, DBNAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// imageId has no unique constraint, so the same id can be stored more than once.
		String ddl = "CREATE TABLE IF NOT EXISTS favoritos(id INTEGER PRIMARY KEY AUTOINCREMENT, imageId VARCHAR(10));";
		db.execSQL(ddl);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS favoritos");
		onCreate(db);
	}

	
	public boolean isFavorite(String imageId) {

		SQLiteDatabase db = getWritableDatabase();
	    Cursor cur = db.rawQuery("SELECT * FROM favoritos WHERE imageId = ?", new String[]{imageId});
		int count = cur.getCount();
		cur.close();
		return count >= 1;
	}
		
	
	public boolean favoriteImage(String imageId) {
		SQLiteDatabase db = getWritableDatabase();

		ContentValues data = new ContentValues();
		data.put("imageId", imageId);
		// insert returns -1 on failure, otherwise a rowid from 1 upward, so > 0 means stored.
		long row = db.insert("favoritos", null, data);
		return row > 0;
	}
	
	
    public ArrayList<String> getFavoritesIds() {
		ArrayList<String> imgIds = new ArrayList<String>();
		Cursor cur = getWritableDatabase().rawQuery("SELECT imageId FROM favoritos", null);
		while (cur.moveToNext()) {
			imgIds.add(cur.getString(0));
		}
		cur.close();
		return imgIds;
	}
	
    public int getFavoritesCount() {
		Cursor cur = getWritableDatabase().rawQuery("SELECT imageId FROM favoritos", null);
		int count = cur.getCount();
		cur.close();
		return count;
	}
	
	public boolean unfavoriteImage(String imageId) {
		SQLiteDatabase db = getWritableDatabase();
		// delete returns the number of rows removed, so every duplicate row for the id goes at
		// once.
		return db.delete("favoritos", "imageId = ?", new String[]{imageId}) > 0;
	}

}
