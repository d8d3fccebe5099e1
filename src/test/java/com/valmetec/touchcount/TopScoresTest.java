/*
 * Checks that TopScores shows the saved scores best first, with a rank, a name and a touch count
 * in each row.
 */
package com.valmetec.touchcount;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TopScoresTest {
	@Test
	public void listsSavedScoresRankedBestFirst() {
		DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
		// Scores go in unranked, so the order checked below must come from the query rather than
		// from insertion.
		db.addScore(new Score("Ann", 20));
		db.addScore(new Score("Bob", 45));
		db.addScore(new Score("Cid", 31));
		ListView list = Robolectric.buildActivity(TopScores.class).setup().get().getListView();
		String shown = "";
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row is built straight from the adapter, so the check does not depend on
			// on-screen layout or scrolling.
			View row = list.getAdapter().getView(i, null, list);
			for (int id : new int[] {R.id.lineId, R.id.lineName, R.id.lineScore})
				shown += ((TextView) row.findViewById(id)).getText() + " ";
		}
		// Bob's 45 ranks first and Ann's 20 last, and the rank column counts from 1, not from
		// index 0.
		assertEquals("1 Bob 45 2 Cid 31 3 Ann 20 ", shown);
	}
}
