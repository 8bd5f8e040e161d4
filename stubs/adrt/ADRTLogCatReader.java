// Stand-in for the log hook of the IDE the app was written in: that host program is neither part
// of this project nor served by a registry, so this does nothing.
package adrt;

import android.content.Context;

public class ADRTLogCatReader {
	public static void onContext(Context context, String ideName) {
	}
}
