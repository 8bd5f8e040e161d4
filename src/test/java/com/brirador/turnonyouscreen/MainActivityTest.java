/*
 * Drives MainActivity under Robolectric the way a user would, through its options menu and the
 * dialogs its items open. It checks the views the activity updates, the "setting" preferences it
 * writes, and that a later start applies them. menu() fires an item through the window's options
 * panel and hands back the newest AlertDialog; type(), check() and press() then fill and submit
 * that dialog, so they must follow menu(). idle() and wait() run the main looper's posted work,
 * which is how the activity's once-a-second clock updates and timed moves happen. Robolectric
 * gives each test a fresh application, so every test begins with empty preferences.
 */
package com.brirador.turnonyouscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowGradientDrawable;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Builds and fully starts a new activity, then drains the main looper so work posted during
	 * start, including the first clock tick, has already run. Tests call it again to check what a
	 * later start reads from the saved preferences.
	 */
	private static MainActivity start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return activity;
	}

	/**
	 * Runs what is already due on the paused main looper without advancing its clock.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Advances the paused main looper's clock by the given seconds and runs every callback that
	 * falls due in that span, so a callback posted five seconds ahead runs on wait(5) but not on
	 * wait(4).
	 */
	private static void wait(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** Picks an item as the options panel does, so onOptionsItemSelected gets the real item. */
	private static AlertDialog menu(MainActivity activity, int id) {
		activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, id, 0);
		idle();
		// This is the latest dialog Robolectric saw shown. For items that open no dialog it may be
		// an older one or null, and callers toggling such items ignore the return value.
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void press(AlertDialog dialog, int button) {
		// Works only on a shown dialog, since AlertDialog builds its buttons when shown; menu()
		// returns dialogs that are already shown. The idle lets anything the click posts run
		// before the caller asserts.
		dialog.getButton(button).performClick();
		idle();
	}

	/**
	 * Setting the text fires the field's text watchers, which is what lets a colour swatch change
	 * while typing, before OK is pressed.
	 */
	private static void type(AlertDialog dialog, int id, String text) {
		((EditText) dialog.findViewById(id)).setText(text);
	}

	private static void check(AlertDialog dialog, int id, boolean checked) {
		((CompoundButton) dialog.findViewById(id)).setChecked(checked);
	}

	private static String field(AlertDialog dialog, int id) {
		return ((EditText) dialog.findViewById(id)).getText().toString();
	}

	private static TextView text(Activity activity, int id) {
		return (TextView) activity.findViewById(id);
	}

	private static SharedPreferences settings() {
		// The same file name and mode the activity is expected to write to, so the test reads what
		// the activity saved.
		return RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE);
	}

	private static int swatch(View view) {
		// Reads the colour last passed to GradientDrawable.setColor on the view's background.
		// Throws ClassCastException if that background is not a GradientDrawable.
		return ((ShadowGradientDrawable) Shadow.extract(view.getBackground())).getLastSetColor();
	}

	/** Lets the clock tick once and checks that the view shows the time in the pattern. */
	private static void assertTicks(MainActivity activity, int id, String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		String before = format.format(new Date());
		wait(1);
		String shown = text(activity, id).getText().toString();
		// The text may have been written before or after a second or minute boundary crossed
		// during the wait, so the time read before and the time read after are both accepted. The
		// shown text becomes the failure message.
		assertTrue(shown, shown.equals(before) || shown.equals(format.format(new Date())));
	}

	/** Types the value into the dialog's field, presses OK and checks the toast that refuses it. */
	private static void assertRefused(MainActivity activity, int item, int field, String value, String toast) {
		AlertDialog dialog = menu(activity, item);
		type(dialog, field, value);
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		// Only the toast is checked here; callers assert separately that the views and the
		// preferences were left as they were.
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void startKeepsTheScreenOnAndShowsTheClock() {
		// Built by hand rather than with start() because the controller is needed to destroy the
		// activity at the end.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		idle();
		// FLAG_KEEP_SCREEN_ON must be among the window flags; other flags may be set too, hence
		// the mask rather than equality.
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		// Equality, not a mask: exactly these six immersive-sticky fullscreen flags and no others.
		assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN,
				activity.getWindow().getDecorView().getSystemUiVisibility());
		assertTicks(activity, R.id.text, "yyyy/MM/dd EEEE");
		assertTicks(activity, R.id.text1, "HH:mm");
		assertTicks(activity, R.id.text2, " ss");
		String lunar = new NongLi(Calendar.getInstance()).toString();
		assertEquals(lunar, text(activity, R.id.text3).getText().toString());
		// At Robolectric's default mdpi density a size in sp and in pixels agree, so 100 is both
		// the pixel size read back and the default the size dialog shows.
		assertEquals(100f, text(activity, R.id.text1).getTextSize(), 0f);
		// Default grey time text on a default black ColorDrawable background; these are the values
		// a refused colour must leave in place.
		assertEquals(0xff9e9e9e, text(activity, R.id.text1).getCurrentTextColor());
		assertEquals(0xff000000, ((ColorDrawable) activity.findViewById(R.id.backLayout).getBackground()).getColor());
		// A new day: the lunar line is worked out again.
		activity.nowDay = "1900/01/31";
		// Blanked first, so the equality below can only pass if the next tick wrote the lunar line
		// again.
		text(activity, R.id.text3).setText("");
		wait(1);
		assertEquals(lunar, text(activity, R.id.text3).getText().toString());
		// Destroying must remove both posted runnables, or the clock and move callbacks would keep
		// running for an activity that is gone.
		controller.destroy();
		assertFalse(activity.handler.hasCallbacks(activity.runnable));
		assertFalse(activity.moveHandler.hasCallbacks(activity.moveRunnable));
	}

	@Test
	public void batteryBroadcastFillsTheLevel() {
		// Sent as sticky and before the start, so the activity's battery receiver gets it as soon
		// as it is registered: level 57 of scale 100 is shown as 57%.
		RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra("level", 57).putExtra("scale", 100));
		assertEquals("电量57%", text(start(), R.id.text4).getText().toString());
	}

	@Test
	public void tapOpensTheMenuAndHidesTheBars() {
		MainActivity activity = start();
		View decor = activity.getWindow().getDecorView();
		decor.setSystemUiVisibility(0);
		// Counts the window roots before the tap; exactly one more afterwards means the tap put up
		// one new window.
		int windows = WindowManagerGlobal.getInstance().getViewRootNames().length;
		activity.findViewById(R.id.mainLayout).performClick();
		idle();
		assertEquals(windows + 1, WindowManagerGlobal.getInstance().getViewRootNames().length);
		// The tap resets the bars to four flags: the two hide flags and their layout flags,
		// without the IMMERSIVE_STICKY and LAYOUT_STABLE flags set at start.
		assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN, decor.getSystemUiVisibility());
	}

	@Test
	public void lockPinsTheOrientationForTheNextStart() {
		// Built by hand so the same activity can be sent a configuration change later.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		// The first press locks the current orientation, portrait under the default qualifiers.
		// The second press unlocks to FULL_SENSOR and saves false.
		menu(activity, R.id.isLocked);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		menu(activity, R.id.isLocked);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR, activity.getRequestedOrientation());
		assertFalse(settings().getBoolean("isLocked", true));
		// setQualifiers turns the device to landscape for the rest of the test.
		// configurationChange passes the new configuration to the running activity, so the next
		// lock takes landscape.
		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
		menu(activity, R.id.isLocked);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertTrue(settings().getBoolean("isLocked", false));
		// A fresh activity, started with isLocked saved as true, requests landscape without any
		// menu press.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, start().getRequestedOrientation());
	}

	@Test
	public void dateItemHidesAndShowsTheDateLines() {
		MainActivity activity = start();
		// One press hides both the Gregorian date line and the lunar line and saves false; a
		// second press shows them again and saves true.
		menu(activity, R.id.isDate);
		assertEquals(View.GONE, activity.findViewById(R.id.text).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.text3).getVisibility());
		assertFalse(settings().getBoolean("isDate", true));
		menu(activity, R.id.isDate);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.text3).getVisibility());
		assertTrue(settings().getBoolean("isDate", false));
	}

	@Test
	public void militaryItemSwitchesToTwelveHours() {
		// A zone where it is now three in the afternoon, so the two forms differ.
		int offset = Math.floorMod(15 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) + 12, 24) - 12;
		TimeZone zone = TimeZone.getDefault();
		// Makes it 15:00 in the default zone. With the UTC hour at 10, floorMod(15 - 10 + 12, 24)
		// - 12 = 5 gives "GMT+5"; at 20 it gives 7 - 12 = -5, "GMT-5". The range -12..11 keeps it
		// a valid GMT offset, and 0 yields "GMT+0". At 15:00 the pattern hh shows 03 and HH shows
		// 15.
		TimeZone.setDefault(TimeZone.getTimeZone("GMT" + (offset < 0 ? "" : "+") + offset));
		try {
			MainActivity activity = start();
			menu(activity, R.id.isMilitary);
			assertTicks(activity, R.id.text1, "hh:mm");
			assertFalse(settings().getBoolean("isMilitary", true));
			menu(activity, R.id.isMilitary);
			assertTicks(activity, R.id.text1, "HH:mm");
		} finally {
			// TimeZone.setDefault changes the whole JVM, so it is restored even when an assertion
			// fails; otherwise later tests would run in the shifted zone.
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void layoutDialogSetsTheTextGravity() {
		MainActivity activity = start();
		AlertDialog dialog = menu(activity, R.id.setLayout);
		// The second radio is checked by default. Choosing the first sets the main layout's
		// gravity to 0x13, Gravity.CENTER_VERTICAL | Gravity.LEFT, and saves its index as 0.
		assertTrue(((RadioButton) dialog.findViewById(R.id.gravityRadio2)).isChecked());
		check(dialog, R.id.gravityRadio1, true);
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals(0x13, ((LinearLayout) activity.findViewById(R.id.mainLayout)).getGravity());
		assertEquals(0, settings().getInt("gravityState", -1));
	}

	@Test
	public void sizeDialogSetsRestoresAndCancels() {
		MainActivity activity = start();
		AlertDialog dialog = menu(activity, R.id.sizeMenu);
		// The date and time fields open at 30 and 100, the portrait defaults.
		assertEquals("30", field(dialog, R.id.size));
		assertEquals("100", field(dialog, R.id.size1));
		type(dialog, R.id.size, "35");
		type(dialog, R.id.size1, "64");
		type(dialog, R.id.size2, "64");
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals(35f, text(activity, R.id.text).getTextSize(), 0f);
		// The keys start with p because the device is in portrait; pHour holds the time size.
		assertEquals(64, settings().getInt("pHour", 0));
		// Time and seconds of one size read as one clock: hh:mm:ss.
		assertTicks(activity, R.id.text2, ":ss");
		dialog = menu(activity, R.id.sizeMenu);
		type(dialog, R.id.size1, "90");
		// Cancel discards the typed 90, so the time stays at the 64 saved before.
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(64f, text(activity, R.id.text1).getTextSize(), 0f);
		// The neutral button puts the defaults back both on screen and in the preferences, writing
		// 30 rather than removing pDate.
		press(menu(activity, R.id.sizeMenu), DialogInterface.BUTTON_NEUTRAL);
		assertEquals(100f, text(activity, R.id.text1).getTextSize(), 0f);
		assertEquals(30, settings().getInt("pDate", 0));
	}

	@Test
	public void colorDialogSetsColoursAndAnImageBackground() throws Exception {
		MainActivity activity = start();
		AlertDialog dialog = menu(activity, R.id.setColor);
		// color1 is the background colour and opens as six hex digits without alpha. Typing a
		// value repaints the backImage swatch at once with an opaque alpha added, so ff0000
		// becomes 0xffff0000.
		assertEquals("000000", field(dialog, R.id.color1));
		type(dialog, R.id.color1, "ff0000");
		assertEquals(0xffff0000, swatch(dialog.findViewById(R.id.backImage)));
		// fontSelect opens a second dialog with a grid of preset colours. The cell view at
		// position 2 is built fresh from the adapter only to read its swatch.
		dialog.findViewById(R.id.fontSelect).performClick();
		idle();
		AlertDialog grid = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		GridView cells = (GridView) grid.findViewById(R.id.someGridView);
		assertEquals(0xff1992f5, swatch(cells.getAdapter().getView(2, null, cells)));
		// Picking cell 2 writes its colour into color2 as 1992f5, without alpha, closes the grid
		// and repaints the font swatch.
		cells.performItemClick(null, 2, 2);
		assertEquals("1992f5", field(dialog, R.id.color2));
		assertFalse(grid.isShowing());
		assertEquals(0xff1992f5, swatch(dialog.findViewById(R.id.fontImage)));

		dialog.findViewById(R.id.backImageChoose).performClick();
		// The pick is started for a result, so the intent is taken from the started-for-result
		// queue and the reply is delivered back with receiveResult.
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
		assertEquals("image/*", pick.getType());
		Uri image = Uri.parse("content://images/1");
		// The path is relative, so this test needs the module root as its working directory. The
		// PNG is simply an image the content resolver can serve for the content URI.
		byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/quick_ic.png"));
		shadowOf(activity.getContentResolver()).registerInputStreamSupplier(image, () -> new ByteArrayInputStream(png));
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
		// The activity takes a persistable grant on the picked URI, which lets the image be opened
		// again after a restart.
		assertEquals(image, activity.getContentResolver().getPersistedUriPermissions().get(0).getUri());
		assertTrue(((ImageView) dialog.findViewById(R.id.preImage)).getDrawable() != null);
		check(dialog, R.id.isImageBack, true);
		// isImageBack must be checked for the image, rather than color1, to become the background.
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.findViewById(R.id.backLayout).getBackground() instanceof BitmapDrawable);
		assertEquals(0xff1992f5, text(activity, R.id.text1).getCurrentTextColor());
		assertEquals(image.toString(), settings().getString("imagePath", ""));
		// A fresh start reads imagePath and loads the image again.
		assertTrue(start().findViewById(R.id.backLayout).getBackground() instanceof BitmapDrawable);
		// The image's grant is gone: the dialog and its OK say so instead of failing.
		shadowOf(activity.getContentResolver()).registerInputStreamSupplier(image, () -> {
			throw new SecurityException();
		});
		// The start on this line also loads the saved image through the throwing supplier. This
		// line passing therefore shows that the start survives the failure as well as the dialog.
		press(menu(start(), R.id.setColor), DialogInterface.BUTTON_POSITIVE);
		assertEquals("啊哦，打开图片失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void fontDialogSetsTheDigitalFontButNotOnTheLunarLine() {
		MainActivity activity = start();
		AlertDialog dialog = menu(activity, R.id.setFont);
		// The first radio, the system font, is checked by default.
		assertTrue(((RadioButton) dialog.findViewById(R.id.fontRadio1)).isChecked());
		check(dialog, R.id.fontRadio2, true);
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		// The time line gets the very Typeface instance shown in the dialog's preview text, while
		// the lunar line keeps a different face.
		assertSame(((TextView) dialog.findViewById(R.id.fontText)).getTypeface(), text(activity, R.id.text1).getTypeface());
		assertNotEquals(text(activity, R.id.text1).getTypeface(), text(activity, R.id.text3).getTypeface());
		assertFalse(settings().getBoolean("isSystemFont", true));
	}

	@Test
	public void dateFormatDialogSetsAValidPattern() {
		MainActivity activity = start();
		AlertDialog dialog = menu(activity, R.id.setDateFormat);
		assertEquals("yyyy/MM/dd EEEE", field(dialog, R.id.dateFormat));
		type(dialog, R.id.dateFormat, "yyyy-MM-dd");
		// A valid pattern is confirmed with a toast, applied to the date line from the next tick,
		// and saved.
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals("设置成功！", ShadowToast.getTextOfLatestToast());
		assertTicks(activity, R.id.text, "yyyy-MM-dd");
		assertEquals("yyyy-MM-dd", settings().getString("dateFormat", ""));
	}

	@Test
	public void moveDialogMovesTheClockEveryNSecondsAndCentresItWhenOff() {
		// Saved before the start, so the activity starts with moving off and its block centred.
		settings().edit().putBoolean("isMove", false).commit();
		MainActivity activity = start();
		LinearLayout back = (LinearLayout) activity.findViewById(R.id.backLayout);
		assertEquals(Gravity.CENTER, back.getGravity());
		AlertDialog dialog = menu(activity, R.id.moveTime);
		check(dialog, R.id.isMove, true);
		type(dialog, R.id.setMoveTime, "5");
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals(5, settings().getInt("moveTime", 0));
		// FILL marks the layout so that any later move shows as a change. After 4 seconds the
		// marker is still there, and at the fifth second a move has replaced it, so the period is
		// the saved 5 seconds.
		back.setGravity(Gravity.FILL);
		wait(4);
		assertEquals(Gravity.FILL, back.getGravity());
		wait(1);
		assertNotEquals(Gravity.FILL, back.getGravity());
		dialog = menu(activity, R.id.moveTime);
		check(dialog, R.id.isMove, false);
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertFalse(settings().getBoolean("isMove", true));
		wait(5);
		// With moving off, five seconds later the block is back at CENTER, where the start put it.
		assertEquals(Gravity.CENTER, back.getGravity());
	}

	@Test
	public void createQuickBroadcastsTheShortcut() {
		MainActivity activity = start();
		menu(activity, R.id.createQuick);
		// Reads the broadcasts sent through the application; the shortcut is expected to be the
		// newest one.
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		Intent shortcut = sent.get(sent.size() - 1);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
		assertEquals("一键熄屏", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent.ShortcutIconResource icon = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
		// The icon is named by its resource, as package:type/name, so the launcher can load it
		// from the app.
		assertEquals("com.brirador.turnonyouscreen:drawable/quick_ic", icon.resourceName);
		Intent launch = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		assertEquals("创建快捷方式成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aboutDonateCopiesTheAccount() {
		MainActivity activity = start();
		AlertDialog dialog = menu(activity, R.id.about);
		// The message must match the ABOUT constant exactly. The negative button copies the
		// donation account as plain text to the clipboard and confirms with a toast.
		assertEquals(MainActivity.ABOUT, shadowOf(dialog).getMessage().toString());
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("donate@mail.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("支付宝账号已复制到剪切板", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void turningUsesAndEditsTheLandscapeSizes() {
		// Built by hand so the running activity can be turned with a configuration change.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
		// The same instance comes back: the activity handles the turn itself instead of being
		// recreated, so its views are the ones checked below.
		assertSame(activity, controller.get());
		// The landscape defaults are 160 for the time and 48 for the date.
		assertEquals(160f, text(activity, R.id.text1).getTextSize(), 0f);
		AlertDialog dialog = menu(activity, R.id.sizeMenu);
		assertEquals("48", field(dialog, R.id.size));
		type(dialog, R.id.size, "50");
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		// Landscape sizes are saved under l keys, apart from the portrait p keys, which stay
		// unwritten.
		assertEquals(50, settings().getInt("lDate", 0));
		assertFalse(settings().contains("pDate"));
		// Started while turned: the landscape sizes, and seconds set apart as theirs are.
		settings().edit().putInt("pSecond", 100).commit();
		// pSecond 100 equals the portrait time size, so a portrait start would show ":ss". Started
		// in landscape, the activity ignores it and the seconds stay apart.
		MainActivity next = start();
		assertEquals(160f, text(next, R.id.text1).getTextSize(), 0f);
		assertTicks(next, R.id.text2, " ss");
		// The size dialog opens with the saved lDate of 50.
		assertEquals("50", field(menu(next, R.id.sizeMenu), R.id.size));
	}

	@Test
	public void dialogsRefuseBadValuesWithAToast() {
		MainActivity activity = start();
		// A non-number is refused, and the time keeps its default of 100.
		assertRefused(activity, R.id.sizeMenu, R.id.size1, "big", "参数错误，设置失败");
		assertEquals(100f, text(activity, R.id.text1).getTextSize(), 0f);
		assertRefused(activity, R.id.setDateFormat, R.id.dateFormat, "", "请输入日期格式");
		// An empty pattern and a pattern SimpleDateFormat rejects ('j' is not a pattern letter)
		// each get their own toast, and the date line keeps the default pattern.
		assertRefused(activity, R.id.setDateFormat, R.id.dateFormat, "jj", "格式错误，设置失败");
		assertTicks(activity, R.id.text, "yyyy/MM/dd EEEE");
		// A move period of 0 seconds is refused.
		assertRefused(activity, R.id.moveTime, R.id.setMoveTime, "0", "参数错误，设置失败");
		// Colours need six hex digits: three digits are refused, and so are six letters that are
		// not hex.
		assertRefused(activity, R.id.setColor, R.id.color2, "fff", "请输入正确的RGB值");
		assertRefused(activity, R.id.setColor, R.id.color1, "blacks", "请输入正确的RGB值");
		assertEquals(0xff9e9e9e, text(activity, R.id.text1).getCurrentTextColor());
		// No refusal wrote anything, so the preferences are still empty.
		assertTrue(settings().getAll().isEmpty());
	}

	@Test
	public void settingsSavedByOneStartAreAppliedByTheNext() {
		MainActivity activity = start();
		// Changes each kind of setting through its menu item; a fresh start must then show every
		// one of them.
		menu(activity, R.id.isDate);
		AlertDialog dialog = menu(activity, R.id.setLayout);
		check(dialog, R.id.gravityRadio3, true);
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		dialog = menu(activity, R.id.setFont);
		check(dialog, R.id.fontRadio2, true);
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		dialog = menu(activity, R.id.setColor);
		type(dialog, R.id.color1, "123456");
		type(dialog, R.id.color2, "abcdef");
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		dialog = menu(activity, R.id.sizeMenu);
		type(dialog, R.id.size1, "90");
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		dialog = menu(activity, R.id.setDateFormat);
		type(dialog, R.id.dateFormat, "yyyy-MM-dd");
		press(dialog, DialogInterface.BUTTON_POSITIVE);

		MainActivity next = start();
		assertEquals(View.GONE, next.findViewById(R.id.text).getVisibility());
		// 0x15 is Gravity.CENTER_VERTICAL | Gravity.RIGHT, from the third radio.
		assertEquals(0x15, ((LinearLayout) next.findViewById(R.id.mainLayout)).getGravity());
		assertNotEquals(text(next, R.id.text3).getTypeface(), text(next, R.id.text1).getTypeface());
		// The background is a ColorDrawable of 123456 with opaque alpha, since the image box was
		// left unchecked.
		assertEquals(0xff123456, ((ColorDrawable) next.findViewById(R.id.backLayout).getBackground()).getColor());
		assertEquals(0xffabcdef, text(next, R.id.text1).getCurrentTextColor());
		assertEquals(90f, text(next, R.id.text1).getTextSize(), 0f);
		assertTicks(next, R.id.text, "yyyy-MM-dd");
	}
}
