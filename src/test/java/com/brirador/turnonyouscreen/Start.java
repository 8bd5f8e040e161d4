/*
 * Sends the battery broadcast a phone would keep and starts MainActivity. Then, three times, it
 * lets a real second and a looper second pass and prints the date, lunar, battery and time lines.
 */
package com.brirador.turnonyouscreen;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does, with Robolectric as its host, and prints what the screen shows
 * while the clock runs. Run by name: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() throws InterruptedException {
		// A phone's battery service keeps this sticky broadcast; here the host sends it.
		RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra("level", 80).putExtra("scale", 100));
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (int second = 0; second < 3; second++) {
			// The real sleep lets system time pass along with the looper's virtual second. idleFor
			// then runs the update the activity posted for that second.
			Thread.sleep(1000);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			// Time and seconds are joined without a separator, because the seconds text carries
			// its own leading space or colon.
			System.out.println(text(activity, R.id.text) + " | " + text(activity, R.id.text3) + " | "
					+ text(activity, R.id.text4) + " | " + text(activity, R.id.text1) + text(activity, R.id.text2));
		}
	}

	private static CharSequence text(MainActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText();
	}
}
