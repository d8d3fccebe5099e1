/*
 * Keeps game scores in a SQLite table and reads them back ranked by touch count. The helper
 * creates the table the first time a database is opened, and both addScore and getAllScores open
 * it through this helper.
 */
package com.valmetec.touchcount;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {
	public DatabaseHandler(Context context) {
		// Schema version 1; onUpgrade is empty, so raising this number alone leaves the existing
		// table unchanged.
		super(context, "scores.db", null, 1);
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		// id is the integer primary key, so SQLite assigns it on insert; addScore supplies only
		// name and touch_count.
		db.execSQL("CREATE TABLE scores (id INTEGER PRIMARY KEY, name TEXT, touch_count INTEGER)");
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	public void addScore(Score score) {
		ContentValues values = new ContentValues();
		values.put("name", score.getName());
		values.put("touch_count", score.getTouchCount());
		getWritableDatabase().insert("scores", null, values);
	}
	// Highest touch count first: the list is ranked.
	public List<Score> getAllScores() {
		List<Score> scores = new ArrayList<Score>();
		Cursor cursor = getReadableDatabase().query("scores", new String[] {"name", "touch_count"}, null, null, null, null, "touch_count DESC");
		while (cursor.moveToNext())
			scores.add(new Score(cursor.getString(0), cursor.getInt(1)));
		// Rows with equal touch counts come back in an order the query leaves unspecified.
		cursor.close();
		return scores;
	}
}
