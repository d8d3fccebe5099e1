/*
 * Runs a timed tap-counting round for one player. The play-again button resets the count, hides
 * the ads and starts a countdown. Each touch-down raises the count while a round is on. When time
 * runs out, the result is shown as taps per second and the raw count is saved to the database. The
 * playing flag ties the button, touch handler and timer together, so taps before the first start
 * or after time out are ignored.
 */
package com.valmetec.touchcount;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.concurrent.TimeUnit;

public class SinglePlayer extends Activity {
	TextView play;
	Button playAgain;
	TextView text1;
	TextView text2;
	TextView text3;
	String player1;
	boolean playing = false;
	boolean blink = false;
	int count = 0;
	int timeout = 30;
	private AdView adView;
	DatabaseHandler db;
	LinearLayout ads;
	CountDownTimer cdt;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.single_player);
		db = new DatabaseHandler(this);
		adView = this.findViewById(R.id.adView);
		adView.loadAd(new AdRequest());
		ads = this.findViewById(R.id.ads);
		SharedPreferences settings = getSharedPreferences("GameSetting", MODE_PRIVATE);
		
		player1 = settings.getString("Player1", "Player 1");
		// With no stored TimeOut the round lasts 15 seconds, replacing the field's initial 30.
		timeout = settings.getInt("TimeOut", 15);
		
		text2 = findViewById(R.id.textView2);
		text3 = findViewById(R.id.textView3);
		play = findViewById(R.id.play);
		playAgain = findViewById(R.id.play_again);
		play.setText("");
		playAgain.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				count = 0;
				playing = true;
				text2.setText("0");
				play.setText("Tap here now !!");
				playAgain.setVisibility(View.GONE);
				// timeout is in seconds, so 15 becomes 15000 ms, with a tick every 80 ms.
				cdt = new MyCount(timeout*1000, 80).start();
				ads.setVisibility(View.GONE);
			}
		});
	}
	public class MyCount extends CountDownTimer {
		 
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
	 
		@Override
		public void onFinish() {
			text3.setText("Time out !!");
			// toSeconds gives back timeout, and the division is integral: 100 taps in 15 s shows
			// 6, with the fraction dropped.
			play.setText(String.valueOf((count /TimeUnit.MILLISECONDS.toSeconds(timeout*1000)))+ " Tap/ Seconds");
			playAgain.setVisibility(View.VISIBLE);
			playing = false;
			// The stored score is the raw tap count, not the per-second rate shown on screen.
			db.addScore(new Score(player1,count));
			ads.setVisibility(View.VISIBLE);
		}
		@Override
		public void onTick(long millisUntilFinished) {
			// Shows minutes within the hour, seconds within the minute, and leftover milliseconds
			// divided by 10; 12345 ms shows as 00:12:34.
			String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) ),((TimeUnit.MILLISECONDS.toMillis(millisUntilFinished)-TimeUnit.SECONDS.toMillis(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))))/10);
			// Blink the timer during the last seconds
			if(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) )< 2){
	    		// Runs when fewer than 2 whole seconds remain in the current minute. Each tick
	    		// flips blink, so the time appears only on every other tick.
	    		text3.setText("");
    			blink = !blink;
    			if(blink)
    				text3.setText(hms);
    		}
    		else
    			text3.setText(hms);
		}
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final int eventaction = event.getAction();
		int touchX = (int) event.getX();
		int touchY = (int) event.getY();
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		int x = size.x;
		int y = size.y;
		switch (eventaction) {
		case MotionEvent.ACTION_DOWN:
			// Touches only count while a round is running.
			if(playing){
				count++;
        		text2.setText(String.valueOf(count));
			}
			break;
		}
		// Every touch event is consumed, whatever its action.
		return true;
	}
	@Override
    public void onDestroy() {
        if (adView != null) {
              adView.destroy();
        }
        // Cancelling stops a pending onFinish from updating views or adding a score after the
        // activity is gone.
        if (cdt != null) {
              cdt.cancel();
        }
        super.onDestroy();
    }
}
