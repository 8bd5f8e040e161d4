/*
 * Runs a full-screen clock that keeps the screen on and shows the date, time, seconds, a lunar
 * date and the battery level. onCreate reads every setting from the "setting" SharedPreferences.
 * It then applies sizes, colours, font, background and layout, and starts three things: a
 * one-second clock loop on handler, an optional loop on moveHandler that moves the text block to a
 * random spot, and a battery receiver. A tap on the text opens the options menu, whose items
 * either toggle a setting or open a dialog; each confirm listener updates the fields, applies the
 * change to the views and commits it, so the next onCreate restores it. Sizes are kept in separate
 * landscape and portrait groups chosen by isNowLandscape, and onDestroy stops both loops and
 * unregisters the receiver.
 */
package com.brirador.turnonyouscreen;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The activity is its own click listener for the main layout and the colour dialog's buttons, and
 * its own TextWatcher for both colour fields, so those handlers reach the dialog's views through
 * fields that the colour menu item fills.
 */
public class MainActivity extends Activity implements View.OnClickListener,TextWatcher{

	
	// 时间日期控件
	TextView dateTextView,timeTextView,secondTextView, lunarTextView, batteryTextView;
	// 定义主要布局
	LinearLayout backLayout,mainLayout;
	// 存放设置的SharedPreferences
	SharedPreferences myShare;
	// 设置的编辑器
	SharedPreferences.Editor editor;
	// 背景图片存储地址
	String imagePath;
	
	
	// 各个参数、比如是否字体颜色和日期等等
	boolean isLocked, isDate, isMilitary, isImageBack, isSystemFont, isMove;
	// backc背景，fontc字体颜色
	String backColorText, fontColorText, dateFormat, timeFormat;
	/**
	 * Text sizes in sp, one landscape and one portrait value per text view; as setAllTextSize
	 * shows, "Nong" sizes lunarTextView and "Elect" sizes batteryTextView.
	 */
	int portraitDateSize, landscapeDateSize, portraitNongSize, landscapeNongSize;
	int portraitElectSize, landscapeElectSize, portraitHourSize, landscapeHourSize;
	/**
	 * gravityIndex picks a textGravity entry from 0 to 2, and moveTime is the number of seconds
	 * between moves of the text block.
	 */
	int portraitSecondSize, landscapeSecondSize, gravityIndex, moveTime;	
	
	// 退出的时候是否是横屏的情况保存
	boolean isExitLandScape;
	
	
	// 用来存放随机正中，位置
	static int[] gravity = {Gravity.TOP, Gravity.CENTER_HORIZONTAL, Gravity.TOP | Gravity.RIGHT,
		Gravity.CENTER_VERTICAL, Gravity.CENTER, Gravity.CENTER_VERTICAL | Gravity.RIGHT,
		Gravity.BOTTOM, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, Gravity.BOTTOM | Gravity.RIGHT};
	// 字体gravity对这个数组下标绑定
	static int[] textGravity = {Gravity.CENTER_VERTICAL | Gravity.LEFT, Gravity.CENTER, Gravity.CENTER_VERTICAL | Gravity.RIGHT};
	// 用来做gravity选项的
	final RadioButton[] gravityRadios = new RadioButton[3];
	
	
	// 经常会使用的颜色
	int backColor,fontColor; 
	// A colour field's text is accepted, and its swatch follows it, only as six hex digits.
	static String RGB = "[0-9a-fA-F]{6}";
	
	// MD颜色选择用的颜色值
	static String[] colors =  {   
												"00968c",
												"0fb452",
												"1992f5",
												"f182a3",
												"e82201",											
												"f44336",                                      
												"e91e63",                                      
												"9c27b0",                                      
												"673ab7",                                      
												"03a9f4",                                      
												"00bcd4",                                      
												"8bc34a",                                      
												"cddc39",                                      
												"ffeb3b",                                      
												"ffc107",                                      
												"ff9800",                                      
												"ff5722",                                      
												"795548",                                      
												"9e9e9e",                                      
												"607d8b"                                        
											} ;
	
	// 图片预览对象和 select layout里面的背景或者字体的小图
	ImageView previewImageView,  backImageView, fontImageView ;

	// backColor,fontColor的编辑框
	EditText  backColorInput, fontColorInput;
	
	//处理时间和移动布局的handler
	Handler handler, moveHandler;
	// 用来判断是否是新的一天，
	String nowDay = "";
	// 是否是横屏
	boolean isNowLandscape = false;
	// 各种格式的SimpleDateFormat
	SimpleDateFormat dateFormatter, timeFormatter, secondFormatter, dayFormatter ;
	// 用时间线程的类
	public Runnable runnable = new ClockRunnable(); 
	// 使用移动布局的runnable
	public Runnable moveRunnable = new MoveRunnable();
	
	// 用于测电量的广播接收器
	private BroadcastReceiver broadcastReceiver = new BatteryReceiver();
	// 字体种类
	Typeface typeface;
	// 关于内容
	static String ABOUT = "Kiro\n\n\t\t这是一款小巧的伪屏保时钟，软件使用中不会熄屏（所以是假装嘛）\n\t\tA屏加黑色背景食用更佳！*٩(๑´∀`๑)ง*\n\n\t\t*修复：修复评论中设置图片后再次打开闪退的问题\n\n\t\t厚颜无耻加个捐赠，有木有小伙伴支援下_(:з)∠)_\n\t\t支付宝：donate@mail.example\n\n\t\t版本号：1.8";
	
	
	
	
	/**
	 * Items come from R.menu.menu; their checkmarks are set later by onPrepareOptionsMenu, not
	 * here.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Toggle items flip their checkmark, apply the new state at once and commit it; dialog
		// items build a view, preload it with current values and leave the work to their confirm
		// listeners. Returning true marks every selection as handled.
		switch (item.getItemId()) {
		case R.id.isLocked:
			// The new value is the negation of the item's current checkmark, which
			// onPrepareOptionsMenu keeps equal to the field.
			isLocked = !item.isChecked();
			item.setChecked(isLocked);
			// Locking pins the orientation the screen is in now and saves it as isExitLandScape,
			// which onCreate reads to pin the same orientation on the next start; unlocking hands
			// rotation back to the sensor.
			if (isLocked) {
				if (isNowLandscape) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				} else {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
				
				editor.putBoolean("isExitLandScape", isNowLandscape);
			} else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
			}
			
			editor.putBoolean("isLocked", isLocked);
			editor.commit();
			break;
		case R.id.isDate:
			isDate = !item.isChecked();
			item.setChecked(isDate);
			// The date and lunar views are shown or hidden together; GONE also frees their space
			// so the remaining text closes up.
			if (isDate) {
				dateTextView.setVisibility(View.VISIBLE);
				lunarTextView.setVisibility(View.VISIBLE);
			} else {
				dateTextView.setVisibility(View.GONE);
				lunarTextView.setVisibility(View.GONE);
			}
			editor.putBoolean("isDate", isDate);
			editor.commit();
			break;
		case R.id.isMilitary:
			isMilitary = !item.isChecked();
			item.setChecked(isMilitary);
			if (isMilitary) {
				timeFormat = "HH:mm";
			} else {
				timeFormat = "hh:mm";
			}
			// timeFormatter is rebuilt so the next tick uses the new pattern. "hh" is the 12-hour
			// form and the pattern has no AM/PM marker.
			timeFormatter = new SimpleDateFormat(timeFormat);
			editor.putBoolean("isMilitary", isMilitary);
			editor.commit();
			
			break;
		case R.id.setLayout:
			// gravityRadios is refilled with this dialog's buttons on every open, because
			// GravityConfirmListener reads the buttons from that field after the dialog closes.
			View gravityLayout = getLayoutInflater().inflate(R.layout.gravity, null);
			gravityRadios[0] = gravityLayout.findViewById(R.id.gravityRadio1);
			gravityRadios[1] = gravityLayout.findViewById(R.id.gravityRadio2);
			gravityRadios[2] = gravityLayout.findViewById(R.id.gravityRadio3);
			// gravityIndex indexes both this array and textGravity, so it must stay 0 to 2, one per
			// radio button.
			gravityRadios[gravityIndex].setChecked(true);
			new AlertDialog.Builder(this).setTitle("设置文字布局").setView(gravityLayout)
			.setPositiveButton("确定",new GravityConfirmListener())
			.setNegativeButton("取消",new GravityCancelListener())
			.create().show();
			break;
		case R.id.sizeMenu:
			View view = getLayoutInflater().inflate(R.layout.size,null);
			EditText dateSizeInput = view.findViewById(R.id.size);
			EditText nongSizeInput = view.findViewById(R.id.size3);
			EditText electSizeInput = view.findViewById(R.id.size4);
			EditText hourSizeInput = view.findViewById(R.id.size1);
			EditText secondSizeInput = view.findViewById(R.id.size2);
			// The five fields show the size group of the current orientation, and
			// SizeConfirmListener writes them back into that same group through setAndSave.
			if (isNowLandscape) {
				dateSizeInput.setText(String.valueOf(landscapeDateSize));
				nongSizeInput.setText(String.valueOf(landscapeNongSize));
				electSizeInput.setText(String.valueOf(landscapeElectSize));
				hourSizeInput.setText(String.valueOf(landscapeHourSize));
				secondSizeInput.setText(String.valueOf(landscapeSecondSize));
			} else {
				dateSizeInput.setText(String.valueOf(portraitDateSize));
				nongSizeInput.setText(String.valueOf(portraitNongSize));
				electSizeInput.setText(String.valueOf(portraitElectSize));
				hourSizeInput.setText(String.valueOf(portraitHourSize));
				secondSizeInput.setText(String.valueOf(portraitSecondSize));
			}
			// The neutral button runs SizeResetListener, which restores defaults for the current
			// orientation only.
			new AlertDialog.Builder(this).setTitle("设置字体大小").setView(view)
			.setPositiveButton("确定",new SizeConfirmListener(dateSizeInput, 
					nongSizeInput, electSizeInput, hourSizeInput, secondSizeInput))
			.setNegativeButton("取消",new SizeCancelListener())
			.setNeutralButton("恢复默认", new SizeResetListener()).create().show();
			break;
			
		case R.id.setColor:
			// These views are kept in fields so that afterTextChanged, onClick, onActivityResult
			// and ColorConfirmListener can reach them while this dialog is open.
			View colorLayout = getLayoutInflater().inflate(R.layout.color,null);
			backImageView = colorLayout.findViewById(R.id.backImage);
			fontImageView = colorLayout.findViewById(R.id.fontImage);
			previewImageView = colorLayout.findViewById(R.id.preImage);
			backColorInput = colorLayout.findViewById(R.id.color1);
			fontColorInput = colorLayout.findViewById(R.id.color2);
			Button backSelect = colorLayout.findViewById(R.id.backSelect);
			Button fontSelect = colorLayout.findViewById(R.id.fontSelect);
			Button imageSelect = colorLayout.findViewById(R.id.backImageChoose);
			CheckBox image = colorLayout.findViewById(R.id.isImageBack);
			// The watchers are attached before the setText calls below, so filling the fields
			// fires afterTextChanged and paints both swatches with the saved colours.
			backColorInput.addTextChangedListener(this);
			fontColorInput.addTextChangedListener(this);
			backSelect.setOnClickListener(this);
			fontSelect.setOnClickListener(this);
			imageSelect.setOnClickListener(this);
			
			// An empty imagePath means no image has been picked, so the preview stays blank.
			if(imagePath.length() > 0) {
				try (InputStream imageStream = getContentResolver().openInputStream(Uri.parse(imagePath))) {
					previewImageView.setImageDrawable(Drawable.createFromStream(imageStream, null));
				} catch (Exception e) {
					newToast("啊哦，打开图片失败");
				}
			}
			backColorInput.setText(backColorText);
			fontColorInput.setText(fontColorText);
			image.setChecked(isImageBack);
			new AlertDialog.Builder(this).setTitle("设置背景及字体颜色")
			.setMessage("\n")
			.setView(colorLayout)
			.setPositiveButton("确定",new ColorConfirmListener(image))
			.setNegativeButton("取消",new ColorCancelListener())
			.create().show();
			break;
		case R.id.setFont:
			// 字体选择dialog
			View fontLayout = getLayoutInflater().inflate(R.layout.font,null);
			RadioButton systemFontButton = fontLayout.findViewById(R.id.fontRadio1);
			RadioButton mineFontButton = fontLayout.findViewById(R.id.fontRadio2);
			TextView text = fontLayout.findViewById(R.id.fontText);
			// The digital font is loaded on each open and handed to FontConfirmListener, which
			// installs it only when the second radio button is chosen.
			Typeface typeface = Typeface.createFromAsset(getAssets(), "Digiface Regular.TTF");
			text.setTypeface(typeface);
			if (isSystemFont) {
				systemFontButton.setChecked(true);
			} else {
				mineFontButton.setChecked(true);
			}
			new AlertDialog.Builder(this).setTitle("设置字体")
			.setView(fontLayout)
			.setPositiveButton("确定",new FontConfirmListener(systemFontButton , typeface))
			.setNegativeButton("取消",new FontCancelListener())
			.create().show();
			break;
		case R.id.setDateFormat:
			// 日期格式
			View dateLayout = getLayoutInflater().inflate(R.layout.date,null);
			EditText dateFormatInput = dateLayout.findViewById(R.id.dateFormat);
			// Prefilled from the saved pattern, with the same default that onCreate falls back to.
			dateFormatInput.setText(myShare.getString("dateFormat", "yyyy/MM/dd EEEE"));
			new AlertDialog.Builder(this).setTitle("设置日期格式")
			.setView(dateLayout)
			.setPositiveButton("确定",new DateFormatConfirmListener(dateFormatInput))
			.setNegativeButton("取消",new DateFormatCancelListener())
			.create().show();
			break;
		case R.id.moveTime:
			View moveLayout = getLayoutInflater().inflate(R.layout.move,null);
			CheckBox isCheck = moveLayout.findViewById(R.id.isMove);
			EditText moveTimeInput = moveLayout.findViewById(R.id.setMoveTime);
			isCheck.setChecked(isMove);
			// The field shows the current interval in seconds.
			moveTimeInput.setText(String.valueOf(moveTime));
			new AlertDialog.Builder(this).setTitle("设置防烧屏时间")
			.setView(moveLayout)
			.setPositiveButton("确定",new MoveTimeConfirmListener(isCheck , moveTimeInput))
			.setNegativeButton("取消",new MoveTimeCancelListener())
			.create().show();
			break;
		case R.id.createQuick:
			// 创建桌面快捷方式
			Intent addShortcut = new  Intent( "com.android.launcher.action.INSTALL_SHORTCUT" ) ;
		
			Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(
			this, R.drawable.quick_ic );
			Intent startActivity = new  Intent(this, MainActivity.class) ;
			
			addShortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME , "一键熄屏" ) ;
			addShortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE , iconResource ) ;
			addShortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT , startActivity ) ;
			sendBroadcast(addShortcut ) ;
			// The toast follows the send at once, because sendBroadcast returns no result to wait
			// for.
			newToast("创建快捷方式成功");
			break;
		case R.id.about:
			new AlertDialog.Builder(this).setTitle("关于")
			.setMessage(ABOUT)
			.setPositiveButton("好的",new AboutOkListener())
			.setNegativeButton("捐赠",new DonateListener())
			.create()
			.show();
			
			
			
			break;
		
		}
		
		return true;
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// 同步菜单勾选状态
		menu.findItem(R.id.isLocked).setChecked(isLocked);
		menu.findItem(R.id.isDate).setChecked(isDate);
		menu.findItem(R.id.isMilitary).setChecked(isMilitary);
		return super.onPrepareOptionsMenu(menu);
	}
	
	
	
	
	
	/*************************************接口监听实现类**********************************/
	
	// 捐赠点击监听
	class DonateListener implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Puts the account text on the clipboard through android.text.ClipboardManager so it
			// can be pasted elsewhere.
			ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			cmb.setText("donate@mail.example");
			newToast("支付宝账号已复制到剪切板");
		}
		
	}
	
	// about点击监听
	class AboutOkListener implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// 不做啥
		}

	}
	
	// 设置防烧屏的时间监听
	class MoveTimeConfirmListener implements DialogInterface.OnClickListener {
		/**
		 * Empty text and "0" are refused with a toast. For example, "30" sets moveTime to 30 and
		 * restarts the loop, which then moves the text every 30000 ms. Unticking turns moving off
		 * and puts the text block back in the centre, the same state onCreate sets when isMove is
		 * false.
		 */
		@Override
	  	
		 public void onClick(DialogInterface dialog, int which) {
		 		if(checkBox.isChecked()) {
					String time = timeInput.getText().toString();
					if (time.length() > 0&&!time.equals("0")) {
						moveTime = Integer.valueOf(time);
						isMove = true;
						newToast("设置成功哦");
						editor.putInt("moveTime", moveTime);
						editor.putBoolean("isMove", isMove);
						editor.commit();
						// Restart the move loop, which stopped if the move was off, at the new pace.
						moveHandler.removeCallbacks(moveRunnable);
						moveHandler.post(moveRunnable);
					} else {
						newToast("参数错误，设置失败");
					}
				} else {
					backLayout.setGravity(Gravity.CENTER);
					isMove = false;
					editor.putBoolean("isMove", isMove);
					editor.commit();
				}
				
			}
		/**
		 * The dialog's checkbox and time field, read only when the confirm button is pressed.
		 */
		CheckBox checkBox;
		EditText timeInput;
		public MoveTimeConfirmListener(CheckBox checkBox, EditText timeInput) {
			this.checkBox = checkBox;
			this.timeInput = timeInput;
		}		
		
	}
	
	
	//设置防烧屏时间取消监听
	class MoveTimeCancelListener implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// 不做任何事
		}
		
	}
	
	// 日期格式修改——确定监听器
	class DateFormatConfirmListener implements DialogInterface.OnClickListener {
		/**
		 * An empty pattern is refused before anything changes. Otherwise the pattern is tried as a
		 * SimpleDateFormat, and the clock shows it from its next tick.
		 */
		@Override
		public void onClick(DialogInterface dialog, int which) {
			String format = dateFormatInput.getText().toString();
			if (format.length() > 0) {
				dateFormat = format;
				try {
					// The SimpleDateFormat constructor throws IllegalArgumentException on a bad
					// pattern, so dateFormatter and the saved pattern change only when the
					// pattern is valid.
					dateFormatter = new SimpleDateFormat(dateFormat);
					editor.putString("dateFormat", dateFormat);
					editor.commit();
					newToast("设置成功！");
				} catch (IllegalArgumentException e) {
					newToast("格式错误，设置失败");
				}
				
			} else {
				newToast("请输入日期格式");
			}
		}
		EditText dateFormatInput;
		public DateFormatConfirmListener(EditText dateFormatInput) {	
			this.dateFormatInput = dateFormatInput;
		}
		
		
		
	}
	
	// 日期格式修改——取消监听器
	class DateFormatCancelListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// 不做任何改变
		}

	}

	
	
	
	
	// 字体选择——确定监听器
	class FontConfirmListener implements DialogInterface.OnClickListener {
		/**
		 * A null Typeface gives the text views the default font, while the else branch installs
		 * the digital font loaded when the dialog opened. isSystemFont is saved in both branches
		 * so onCreate takes the same branch on the next start.
		 */
		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (systemFontButton.isChecked()) {
				MainActivity.this.typeface = null;
				setAllTypeface(MainActivity.this.typeface);
				isSystemFont = true;
				editor.putBoolean("isSystemFont", isSystemFont);
			} else {
				MainActivity.this.typeface = this.typeface;
				setAllTypeface(MainActivity.this.typeface);
				isSystemFont = false;
				editor.putBoolean("isSystemFont", isSystemFont);
			}
			
			editor.commit();
		}
		
		private RadioButton systemFontButton;
		private Typeface typeface;
		FontConfirmListener(RadioButton systemFontButton, Typeface typeface) {
			this.systemFontButton = systemFontButton;
			this.typeface = typeface;
		}
		
		
	}
	
	// 取消字体设置
	// 不做任何改变
	class FontCancelListener implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			
		}
		
	}
	
	// 大小设置==恢复默认监听器
	class SizeResetListener implements DialogInterface.OnClickListener {
		/**
		 * The first five arguments are the landscape defaults and the last five the portrait ones,
		 * the same numbers onCreate falls back to. setAndSave keeps only the group for the current
		 * orientation, so in portrait the sizes become 30, 20, 20, 100 and 40 and the landscape
		 * sizes stay as they were.
		 */
		@Override
		public void onClick(DialogInterface dialog, int which) {
			setAndSave(48,32,32,160,64,30,20,20,100,40);
		}	
	}
	
	// 大小设置==取消监听器
	class SizeCancelListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// 不做任何改变
		}
		
	}

	// 颜色选择——确定监听器
	class ColorConfirmListener implements DialogInterface.OnClickListener {

		/**
		 * The colour dialog's "image background" checkbox.
		 */
		private CheckBox imageCheckBox;
		
 		public ColorConfirmListener(CheckBox imageCheckBox) {
 			this.imageCheckBox = imageCheckBox;
		}

		/**
		 * Both fields must match RGB or nothing changes; for example "1992f5" becomes
		 * Color.parseColor("#1992f5") and is applied to all five text views. With the box ticked
		 * the picked image becomes the background, or the plain colour when none was picked. Both
		 * colour texts are saved in every accepted case, so unticking later falls back to the
		 * chosen colour.
		 */
		@Override
		public void onClick(DialogInterface dialog, int which) {
 			// 得到输入值
			String back = backColorInput.getText().toString();
			String font = fontColorInput.getText().toString();
			// 判断值是不是正确
			if (back.matches(RGB)&&font.matches(RGB)) {
				backColorText = back;
				fontColorText = font;
				backColor = Color.parseColor("#"+backColorText);
				fontColor = Color.parseColor("#"+fontColorText);
				setAllTextColor(fontColor);
				// 设置背景
				//checkbox的选择是否设置图片作为背景
				if(imageCheckBox.isChecked()) {
					if(imagePath.length() == 0) {
						newToast("未选择背景图片，图片背景设置失败");
						backLayout.setBackgroundColor(backColor);
					} else {
						try (InputStream imageStream = getContentResolver().openInputStream(Uri.parse(imagePath))) {
							backLayout.setBackground(Drawable.createFromStream(imageStream, null));
						} catch (Exception e) {
							newToast("啊哦，打开图片失败");
						}
					}
					isImageBack = true;
					// imagePath is written to preferences only here, so a picked image is kept
					// across restarts only when it is confirmed with the box ticked.
					editor.putString("imagePath",imagePath);
					editor.putBoolean("isImageBack",isImageBack);
				} else {
					backLayout.setBackgroundColor(backColor);
					isImageBack = false;
					editor.putBoolean("isImageBack", isImageBack);
				}
				
				editor.putString("backColor", backColorText);
				editor.putString("fontColor", fontColorText);
				editor.commit();
			} else {
				newToast("请输入正确的RGB值");
			}
		}    
	
	}
		
	// 颜色选择——取消监听器
	class ColorCancelListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// 不做任何改变
		}

	}
	
	// 大小设置——确定监听器
		class SizeConfirmListener implements DialogInterface.OnClickListener {
			/**
			 * All five fields must parse as integers. Any failure, such as an empty field, shows a
			 * toast and leaves every size unchanged.
			 */
			@Override
			public void onClick(DialogInterface dialog, int which) {
				int dateSize;
				int nongSize;
				int electSize;
				int hourSize;
				int secondSize;
				try {
					dateSize = Integer.valueOf(dateSizeInput.getText().toString());
				    nongSize = Integer.valueOf(nongSizeInput.getText().toString());
				    electSize = Integer.valueOf(electSizeInput.getText().toString());
				    hourSize = Integer.valueOf(hourSizeInput.getText().toString());
				    secondSize = Integer.valueOf(secondSizeInput.getText().toString());
				   
				} catch (Exception e) {
				    newToast("参数错误，设置失败");
				    return ;
				}
			    //根据当前横屏或者竖屏来决定write参数 
			    setAndSave(dateSize, nongSize, electSize, hourSize, secondSize, dateSize, nongSize, electSize, hourSize, secondSize);
			}
			
			EditText dateSizeInput;
			EditText nongSizeInput;
			EditText electSizeInput;
			EditText hourSizeInput;
			EditText secondSizeInput;
			public SizeConfirmListener(EditText dateSizeInput, EditText nongSizeInput, EditText electSizeInput,
					EditText hourSizeInput, EditText secondSizeInput) {
				this.dateSizeInput = dateSizeInput;
				this.nongSizeInput = nongSizeInput;
				this.electSizeInput = electSizeInput;
				this.hourSizeInput = hourSizeInput;
				this.secondSizeInput = secondSizeInput;
			}
			
			
			
		}
			
		// 布局设置取消监听器
		class GravityCancelListener implements DialogInterface.OnClickListener {

			@Override	
			public void onClick(DialogInterface dialog, int which) {
				// 不做任何改变
			}
					
		}
		
		// 布局设置确定监听器
		class GravityConfirmListener implements DialogInterface.OnClickListener {

			/**
			 * Stores the checked button's index and saves it under "gravityState". For example,
			 * the second button gives 1, which lays the text out with Gravity.CENTER.
			 */
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				// 拿到勾选， 并设置和保存
				for (int i = 0; i < 3; i++) {
					if (gravityRadios[i].isChecked()) {
						gravityIndex = i;
						mainLayout.setGravity(textGravity[gravityIndex]);
						editor.putInt("gravityState",gravityIndex);
						editor.commit();
						
					}
				}
				
			}
		}

	

		

	
	/**
	 * Order matters here: preferences are read before any view is styled, the text views are found
	 * before setOrientationTextSize uses them, and every formatter exists before handler first
	 * runs ClockRunnable.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//*************ADRT的日志收集代码***************//
		  ADRTLogCatReader.onContext(this, "com.aide.ui");
		//*************日志收集代码结束********************//
		
		super.onCreate(savedInstanceState);
		
		// 添加一个FLAG让屏幕长亮
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// 判断是否大于19，加入是否隐藏软件导航键
		// 以及更改成沉浸模式
		int uiFlags;
		// From KitKat on, sticky immersive mode re-hides the bars after a swipe reveals them;
		// older versions get low-profile mode instead.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			uiFlags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar    
					| View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar   
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
					| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
		} else {
			uiFlags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar    
					| View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar   
					| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LOW_PROFILE;
		}
		
		getWindow().getDecorView().setSystemUiVisibility(uiFlags);
		
		setContentView(R.layout.main);

		// All settings live in the private "setting" file. The single editor is shared by every
		// listener, and each one calls commit after its puts.
		myShare = getSharedPreferences("setting",Context.MODE_PRIVATE);
		editor = myShare.edit();
		
		// With nothing saved, sizes default to 30, 20, 20, 100 and 40 in portrait and 48, 32, 32,
		// 160 and 64 in landscape, the same numbers SizeResetListener restores.
		portraitDateSize = myShare.getInt("pDate", 30);
		portraitNongSize = myShare.getInt("pNong", 20);
		portraitElectSize = myShare.getInt("pElect", 20);
		portraitHourSize = myShare.getInt("pHour", 100);
		portraitSecondSize = myShare.getInt("pSecond", 40);
		landscapeDateSize = myShare.getInt("lDate", 48);
		landscapeNongSize = myShare.getInt("lNong", 32);
		landscapeElectSize = myShare.getInt("lElect", 32);
		landscapeHourSize = myShare.getInt("lHour", 160);
		landscapeSecondSize = myShare.getInt("lSecond", 64);
		// The default 1 picks the middle of the three textGravity layouts and radio buttons.
		gravityIndex = myShare.getInt("gravityState", 1);
		moveTime = myShare.getInt("moveTime", 60);
		// Colours are stored as six hex digits without "#", which is added before Color.parseColor
		// below; the defaults give a black background and grey text.
		backColorText = myShare.getString("backColor", "000000");
		fontColorText = myShare.getString("fontColor", "9e9e9e");
		imagePath = myShare.getString("imagePath", "");
		dateFormat = myShare.getString("dateFormat", "yyyy/MM/dd EEEE");
		isLocked = myShare.getBoolean("isLocked", false);
		// isExitLandScape is written only when locking, and it is read here only to choose the
		// pinned orientation.
		isExitLandScape = myShare.getBoolean("isExitLandScape", false);
		isDate = myShare.getBoolean("isDate", true);
		isMilitary = myShare.getBoolean("isMilitary", true);
		isImageBack = myShare.getBoolean("isImageBack", false);
		isSystemFont = myShare.getBoolean("isSystemFont", true);
		// Moving is on by default, once every 60 seconds according to the moveTime default.
		isMove = myShare.getBoolean("isMove", true);
		
		backColor = Color.parseColor("#"+backColorText);
		fontColor = Color.parseColor("#"+fontColorText);
		// Null here means the default font, matching the system branch of FontConfirmListener.
		if (isSystemFont) {
			typeface = null;
		} else {
			typeface = Typeface.createFromAsset(getAssets(), "Digiface Regular.TTF");
		}
		
		
		
		// 初始化控件
		dateTextView = findViewById(R.id.text);
		timeTextView = findViewById(R.id.text1);
		secondTextView = findViewById(R.id.text2);
		lunarTextView = findViewById(R.id.text3);
		batteryTextView = findViewById(R.id.text4);
		
		backLayout = findViewById(R.id.backLayout);
		mainLayout = findViewById(R.id.mainLayout);
		// 设置字体大小
		isNowLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		setOrientationTextSize();
		// 设置字体颜色
		setAllTextColor(fontColor);
		// 设置字体
		setAllTypeface(typeface);
		// 设置背景
		if (isImageBack && imagePath.length() > 0) {
			// The image is reopened from its saved content Uri, which onActivityResult made
			// persistable. If opening fails, a toast is shown and no background is set here.
			try (InputStream imageStream = getContentResolver().openInputStream(Uri.parse(imagePath))) {
				backLayout.setBackground(Drawable.createFromStream(imageStream, null));
			} catch (Exception e) {
				newToast("啊哦，打开图片失败");
			}
		} else {
			backLayout.setBackgroundColor(backColor);
		}
		
		// 设置监听事件
		
		mainLayout.setOnClickListener(this);
		// 判断是否锁定屏幕
		if (isLocked) {
			// The saved orientation applies only when locked; otherwise the requested orientation
			// is left alone.
			if (isExitLandScape) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			} else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
			
		}
		// 判断是否需要日期时间显示
		if (isDate) {
			dateTextView.setVisibility(View.VISIBLE);
			lunarTextView.setVisibility(View.VISIBLE);
		} else {
			dateTextView.setVisibility(View.GONE);
			lunarTextView.setVisibility(View.GONE);
		}
		// 判断是否24时制
		if (isMilitary) {
			timeFormat = "HH:mm";
		} else {
			timeFormat = "hh:mm";
		}
		// 设置文字布局
		mainLayout.setGravity(textGravity[gravityIndex]);
		// 初始化时间格式设置
		dateFormatter = new SimpleDateFormat(dateFormat);
		timeFormatter = new SimpleDateFormat(timeFormat);
		// secondFormatter was set by setAllTextSize above, from the sizes of the starting
		// orientation.
		dayFormatter = new SimpleDateFormat("yyyy/MM/dd");
		// 初始一下handler并运行
		handler = new Handler();
		// The first post shows the time at once, and ClockRunnable reposts itself every second
		// after that.
		handler.post(runnable);
		// 初始一下moveHandler并运行
		moveHandler =new Handler();
		// With moving off, the text block stays centred, and moveRunnable is not posted until
		// MoveTimeConfirmListener posts it.
		if(isMove) {
			moveHandler.post(moveRunnable);
		} else {
			backLayout.setGravity(Gravity.CENTER);
		}
		 // 注册广播接收器
		IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// The receiver gets each battery-changed broadcast and updates batteryTextView until
		// onDestroy unregisters it.
		registerReceiver(broadcastReceiver, intentFilter);
		
	}
	
	@Override
	protected void onDestroy() {
		// The clock, the move and the battery receiver would otherwise outlive the activity.
		handler.removeCallbacks(runnable);
		moveHandler.removeCallbacks(moveRunnable);
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}
	
	
	

	
	/**
	 * The picked Uri is kept in imagePath as a string and shown in the dialog's preview. It
	 * reaches preferences only through ColorConfirmListener, and results for any request code are
	 * handled the same way.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    // 取消选择时没有返回数据
	    if (data != null && data.getData() != null) {
	        Uri uri = data.getData();
	        // The document picker's grant ends with this process unless it is kept, and the saved
	        // imagePath is opened again at the next start.
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
	            getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
	        }
	        previewImageView.setImageURI(uri);
	        imagePath = uri.toString();
	    }
	    super.onActivityResult(requestCode, resultCode, data);
	}
	
	
	// 项设置时候的监听
		@Override
		public void onClick(View v) {
			
			// Only mainLayout belongs to the main screen; the other three ids are buttons of the
			// colour dialog.
			switch(v.getId()) {
			case R.id.mainLayout:
				openOptionsMenu();
				// 状态栏和软件导航栏隐藏
				hideStatusNavigationBar();
				break;
			case R.id.backSelect:
				// 背景颜色选择Input监听事件
				selectColor(backColorInput);
				break;
			case R.id.fontSelect:
				// 字体颜色选择Input监听事件
				selectColor(fontColorInput);
				break;
			case R.id.backImageChoose:
				// 图片选择
				Intent intent;
			    // ACTION_OPEN_DOCUMENT, available from KitKat, returns a Uri that onActivityResult
			    // can make persistable; older versions use ACTION_GET_CONTENT.
			    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			        intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
			    } else {
			        intent = new Intent(Intent.ACTION_GET_CONTENT);
			    }
			    intent.setType("image/*");
			    intent.addCategory(Intent.CATEGORY_OPENABLE);
			    // 启动一个activity结果
			    startActivityForResult(intent, 100);
				break;
			}
			
		}
	
	
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		
		// onCreate sets isNowLandscape from the starting orientation, and it changes only here
		// after that.
		isNowLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
		// Switches the text views to the other size group; setOrientationTextSize also rebuilds
		// secondFormatter to suit the new hour and second sizes.
		setOrientationTextSize();
		super.onConfigurationChanged(newConfig);
	}
	

	
	/***************颜色的输入和选择*********************/
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	
	/**
	 * Only afterTextChanged does any work for the colour fields.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	
	@Override
	public void afterTextChanged(Editable s) {
		// Both fields are read on every change because one watcher serves both inputs and the
		// Editable alone does not tell which field changed.
		String backColor = backColorInput.getText().toString();
		String fontColor = fontColorInput.getText().toString();
		// The swatches update only when a field holds exactly six hex digits; other text while
		// typing leaves the last colour.
		if (backColor.matches(RGB)) {
			// The cast requires the swatch's background to be a GradientDrawable; setColor then
			// tints that shape in place.
			GradientDrawable myGrad = (GradientDrawable) backImageView.getBackground();
			myGrad.setColor(Color.parseColor("#"+backColor));   
		}
		if (fontColor.matches(RGB)) {
			GradientDrawable myGrad = (GradientDrawable) fontImageView.getBackground();
			myGrad.setColor(Color.parseColor("#"+fontColor));  
		}
	}


	
	/******
	 * 选中颜色后填入backColorInput或fontColorInput的框
	 */
	
	class ColorItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// position indexes colors, the same array ColorAdapter draws from. setText fires
			// afterTextChanged, so the colour dialog's swatch follows the pick before the grid
			// dialog closes.
			colorInput.setText(colors[position]);
			dialog.dismiss();
		}
		
		/**
		 * The colour field to fill and the grid dialog to dismiss after a pick.
		 */
		EditText colorInput;
		AlertDialog dialog;

		public ColorItemClickListener(EditText colorInput, AlertDialog dialog) {
			this.colorInput = colorInput;
			this.dialog = dialog;
		}
		
	}
	/* 定义adapter */
	
	
	class ColorAdapter extends BaseAdapter{

		private Context context;
		
		ColorAdapter(Context context){
			this.context = context;
		}

		@Override
		public int getCount() {
			// One grid cell for each entry in colors.
			return colors.length;
		}

		@Override
		public Object getItem(int position) {
			return new Integer(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// New cells are 120 by 120 pixels, and a recycled cell is reused as is. Every call
			// sets an oval background and tints it with colors[position], so a reused cell takes
			// the colour of its new position.
			ImageView imageView;
			if(convertView == null){
				imageView = new ImageView(context);
				imageView.setLayoutParams(new AbsListView.LayoutParams(120, 120));
				imageView.setAdjustViewBounds(false);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			}else {
				imageView = (ImageView)convertView;
			}
			
			imageView.setBackground(getResources().getDrawable(R.drawable.oval)); 
			GradientDrawable myGrad = (GradientDrawable) imageView.getBackground();
			myGrad.setColor(Color.parseColor("#"+colors[position]));
			return imageView;
		}
		
	}
	
	/**
 	* 每秒刷新时间，日期变化时更新农历
 	*/
	class ClockRunnable implements Runnable {
		@Override
		public void run() {
			// Each tick formats the current time three ways. When the "yyyy/MM/dd" day text
			// differs from nowDay, it also rebuilds the lunar date. nowDay starts empty, so the
			// first tick always computes it, and after that it is recomputed once per day, at the
			// first tick of a new day.
			dateTextView.setText(dateFormatter.format(new Date()));
			timeTextView.setText(timeFormatter.format(new Date()));
			secondTextView.setText(secondFormatter.format(new Date()));
			String now = dayFormatter.format(new Date());
			if ((nowDay.length() == 0 || !nowDay.equals(now))) {
				// 是新的一天了。该更新农历了
				Calendar calendar = Calendar.getInstance();
				try {
					// dayFormatter writes "yyyy/MM/dd" text that NongLi.chineseDateFormat then
					// parses. The two patterns must agree, or every tick shows the exception text
					// instead of the lunar date.
					calendar.setTime(NongLi.chineseDateFormat.parse(now));
					// calendar holds the day parsed back from its text, so NongLi gets that date
					// at its start rather than the current time of day.
					NongLi nongLi = new NongLi(calendar);
					lunarTextView.setText(nongLi.toString());
					// nowDay is advanced only after success, so a failed conversion is retried on
					// the next tick.
					nowDay = now;
				} catch (Exception e) {
					lunarTextView.setText(e.toString());
				}
			}
				
			// Each run posts itself again after 1000 ms, so the single post in onCreate keeps the
			// clock ticking until onDestroy removes it; every text update runs on the main
			// thread.
			handler.postDelayed(this, 1000);
		}
	
	}
	
	/**
	 * Moves the whole text block: backLayout's gravity places mainLayout at one of nine spots.
	 */
	class MoveRunnable implements Runnable {
		@Override
		public void run() {
			// Once isMove is false the loop ends on its next run; only a new post of moveRunnable
			// starts it again.
			if (isMove) {
				// Math.random() lies in [0, 1), so the index runs from 0 to 8, one per gravity
				// entry; for example 0.5 gives 4, which is Gravity.CENTER. The same spot can be
				// drawn twice in a row.
				backLayout.setGravity(gravity[(int)(Math.random() * 9)]);
				// moveTime is in seconds, so the default of 60 waits 60000 ms before the next
				// move.
				moveHandler.postDelayed(this, moveTime * 1000);
			}
			
		}

	}
	
	class BatteryReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// 获取当前电量
			int level = intent.getIntExtra("level", 0);
			int total = intent.getIntExtra("scale", 100);
			// The percentage uses integer division and truncates; for example level 45 of scale 50
			// gives 45 * 100 / 50 = 90.
			batteryTextView.setText("电量" + (level * 100 / total) + "%");
		}
		
	}
	 
		

	
	
	
	
	
	
	
	/**
	 * 选择颜色弹出框。
	 */
	public void selectColor(EditText edit) {
	 //提供grid布局，放入image
		View someView = getLayoutInflater().inflate(R.layout.mdcolor, null);
		GridView gv = someView.findViewById(R.id.someGridView);
		gv.setAdapter(new ColorAdapter(this));
		// 编写alertDialog
		AlertDialog.Builder builder = new AlertDialog.Builder(this); 
		builder.setTitle("MD颜色"); 
		builder.setView(someView);
		builder.create();
		// show() creates and shows the dialog, and the item listener is attached afterwards
		// because it needs that dialog in order to dismiss it.
		AlertDialog dialog = builder.show();
		gv.setOnItemClickListener(new ColorItemClickListener(edit, dialog));
	}
	
	
	/*****************setting**********************/
	// 同时设置和保存
	public void setAndSave(int dateSize, int nongSize, int electSize, int hourSize, int secondSize, 
			int pDateSize, int pNongSize, int pElectSize, int pHourSize, int pSecondSize) {
		// The first five arguments are landscape sizes and the last five portrait sizes. Only the
		// group matching isNowLandscape is stored, applied to the views and committed; the other
		// five arguments are ignored.
		if (isNowLandscape) {
			landscapeDateSize = dateSize;
			landscapeNongSize = nongSize;
			landscapeElectSize = electSize;
			landscapeHourSize = hourSize;
			landscapeSecondSize = secondSize;
			setAllTextSize(landscapeDateSize, landscapeNongSize, landscapeElectSize, landscapeHourSize, landscapeSecondSize);
			editor.putInt("lDate", landscapeDateSize);
			editor.putInt("lNong", landscapeNongSize);
			editor.putInt("lElect", landscapeElectSize);
			editor.putInt("lHour", landscapeHourSize);
			editor.putInt("lSecond", landscapeSecondSize);
			editor.commit();
		} else {
			portraitDateSize = pDateSize;
			portraitNongSize = pNongSize;
			portraitElectSize = pElectSize;
			portraitHourSize = pHourSize;
			portraitSecondSize = pSecondSize;
			setAllTextSize(portraitDateSize, portraitNongSize, portraitElectSize, portraitHourSize, portraitSecondSize);
			editor.putInt("pDate", portraitDateSize);
			editor.putInt("pNong", portraitNongSize);
			editor.putInt("pElect", portraitElectSize);
			editor.putInt("pHour", portraitHourSize);
			editor.putInt("pSecond", portraitSecondSize);
			editor.commit();
		}
	}
	
	// 按当前横竖屏设置字体大小
	public void setOrientationTextSize() {
		// Called at start and on each orientation change, so the views always carry the sizes of
		// the current orientation.
		if (isNowLandscape) {
			// 横屏
			setAllTextSize(landscapeDateSize, landscapeNongSize, landscapeElectSize, landscapeHourSize, landscapeSecondSize);
		} else {
			// 竖屏
			setAllTextSize(portraitDateSize, portraitNongSize, portraitElectSize, portraitHourSize, portraitSecondSize);
		}
	}
	
	// 设置字体大小
	public void setAllTextSize(int dateSize, int nongSize, int electSize, int hourSize, int secondSize) {
		// setTextSize with a bare number uses sp units.
		dateTextView.setTextSize(dateSize);
		lunarTextView.setTextSize(nongSize);
		batteryTextView.setTextSize(electSize);
		timeTextView.setTextSize(hourSize);
		secondTextView.setTextSize(secondSize);
		// 两个时间相等，说明两个时间内容是一样。
		if (hourSize == secondSize) {
			secondFormatter = new SimpleDateFormat(":ss");
		} else {
			secondFormatter = new SimpleDateFormat(" ss");
		}
	}
	
	/**
	 * One colour for all five text views; the background is set separately by the callers.
	 */
	public void setAllTextColor(int fontColor) {
		dateTextView.setTextColor(fontColor);
		timeTextView.setTextColor(fontColor);
		secondTextView.setTextColor(fontColor);
		lunarTextView.setTextColor(fontColor);
		batteryTextView.setTextColor(fontColor);
	}
	
	// 设置字体，农历不使用该字体
	public void setAllTypeface(Typeface typeface) {
		// A null typeface resets these four views to the default font.
		dateTextView.setTypeface(typeface);
		timeTextView.setTypeface(typeface);
		secondTextView.setTypeface(typeface);
		batteryTextView.setTypeface(typeface);
		
	}
	/**Toast 提示框*/
	public void newToast(String string){
		// A short toast, used for every status and error message in this activity.
		Toast.makeText(getApplicationContext(),string, Toast.LENGTH_SHORT).show();
	}

	// 状态栏和导航栏隐藏，需要时调用
	public void hideStatusNavigationBar() {
		// Before Jelly Bean the window's fullscreen flag hides the status bar; from Jelly Bean on,
		// the decor view's flags hide both bars. setSystemUiVisibility replaces the whole flag
		// set, and this set leaves out the sticky immersive flag that onCreate adds on KitKat and
		// up.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
	      getWindow().setFlags(
	           WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	           WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    } else { // Jellybean and up
	    	getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
	    }
	}
}
