/*
 * Shows every stored score in a list. Rows are numbered from 1 in the order the database returns
 * them, and each row's number, name and touch count are bound to three text views.
 */
package com.valmetec.touchcount;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ListAdapter;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TopScores extends ListActivity {

    private ArrayList<HashMap<String, String>> topScore = new ArrayList<HashMap<String, String>>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.top_scores);
        DatabaseHandler db = new DatabaseHandler(this);
        // Reading all scores
        List<Score> scores = db.getAllScores();
        int i = 0;
        for (Score score : scores) {
        	// The counter is raised before use, so the first row gets number 1.
        	i++;
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("ID", String.valueOf(i));
            map.put("NAME", score.getName());
            map.put("SCORE", String.valueOf(score.getTouchCount()));
            topScore.add(map);
        }

        // The key order matches the view id order, so ID goes to lineId, NAME to lineName and
        // SCORE to lineScore.
        ListAdapter adapter = new SimpleAdapter(this, topScore, R.layout.list_item, new String[] {"ID","NAME","SCORE"}, new int[] {R.id.lineId, R.id.lineName, R.id.lineScore});
        getListView();
        setListAdapter(adapter);
    }
}
