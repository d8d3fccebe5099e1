/*
 * Drives the single-player activity under Robolectric. Taps are sent as touch-down events, the
 * main looper is advanced past the round, and the saved scores are read back through
 * DatabaseHandler.
 */
package com.valmetec.touchcount;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SinglePlayerTest {
	/**
	 * setup() takes each test's fresh activity through create, start and resume before any tap.
	 */
	private ActivityController<SinglePlayer> controller = Robolectric.buildActivity(SinglePlayer.class).setup();
	private SinglePlayer game = controller.get();

	private String text(int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}
	private void tap(int times) {
		for (int i = 0; i < times; i++)
			game.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
	}
	@Test
	public void roundCountsTapsFromPlayUntilTimeOutAndSavesThem() {
		// These taps come before play_again is clicked, so they must not count and the score view
		// stays empty.
		tap(3);
		assertEquals("", text(R.id.textView2));
		game.findViewById(R.id.play_again).performClick();
		tap(47);
		// Advancing the main looper 16 seconds runs the round's delayed callbacks, so time-out and
		// saving happen without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
		assertEquals("47", text(R.id.textView2));
		assertEquals("Time out !!", text(R.id.textView3));
		assertEquals("3 Tap/ Seconds", text(R.id.play));
		assertEquals(View.VISIBLE, game.findViewById(R.id.play_again).getVisibility());
		List<Score> scores = new DatabaseHandler(game).getAllScores();
		// Exactly one row is expected, because Robolectric starts each test with an empty database
		// and the three early taps were never saved.
		assertEquals(1, scores.size());
		assertEquals("Player 1", scores.get(0).getName());
		assertEquals(47, scores.get(0).getTouchCount());
	}
	@Test
	public void leavingMidRoundSavesNoScore() {
		game.findViewById(R.id.play_again).performClick();
		tap(5);
		// The activity is destroyed before the round can end; idling afterwards checks that no
		// late callback still stores a score.
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
		assertEquals(0, new DatabaseHandler(game).getAllScores().size());
	}
}
