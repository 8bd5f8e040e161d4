/*
 * Converts a Gregorian Calendar date into a Chinese lunar year, month, leap flag and day, then
 * renders them as text. The constructor counts whole days since 1900/1/31, subtracts lunar year
 * lengths and then month lengths read from lunarInfo, and keeps the remainder as the day. The
 * static helpers index lunarInfo by year minus 1900, so each year they touch must fall inside the
 * table. toString combines the stem-branch name, zodiac animal, leap marker, month numeral and day
 * text.
 */
package com.brirador.turnonyouscreen;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class NongLi {
	private int day;
	private boolean leap;
	private int month;
	private int year;
	static SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy/MM/dd");
	/**
	 * Indexed by month minus one in toString and by a zero-based ones digit in getChinaDayString.
	 */
	final static String[] chineseNumber = { "一", "二", "三", "四", "五", "六", "七",
			"八", "九", "十", "十一", "十二" };
	// 农历数据
	final static long[] lunarInfo = { 0x004BD8, 0x004AE0, 0x00A570, 0x0054D5,
			0x00D260, 0x00D950, 0x016554, 0x0056A0, 0x009AD0, 0x0055D2,
			0x004AE0, 0x00A5B6, 0x00A4D0, 0x00D250, 0x01D255, 0x00B540,
			0x00D6A0, 0x00ADA2, 0x0095B0, 0x014977, 0x004970, 0x00A4B0,
			0x00B4B5, 0x006A50, 0x006D40, 0x01AB54, 0x002B60, 0x009570,
			0x0052F2, 0x004970, 0x006566, 0x00D4A0, 0x00EA50, 0x006E95,
			0x005AD0, 0x002B60, 0x0186E3, 0x0092E0, 0x01C8D7, 0x00C950,
			0x00D4A0, 0x01D8A6, 0x00B550, 0x0056A0, 0x01A5B4, 0x0025D0,
			0x0092D0, 0x00D2B2, 0x00A950, 0x00B557, 0x006CA0, 0x00B550,
			0x015355, 0x004DA0, 0x00A5D0, 0x014573, 0x0052D0, 0x00A9A8,
			0x00E950, 0x006AA0, 0x00AEA6, 0x00AB50, 0x004B60, 0x00AAE4,
			0x00A570, 0x005260, 0x00F263, 0x00D950, 0x005B57, 0x0056A0,
			0x0096D0, 0x004DD5, 0x004AD0, 0x00A4D0, 0x00D4D4, 0x00D250,
			0x00D558, 0x00B540, 0x00B5A0, 0x0195A6, 0x0095B0, 0x0049B0,
			0x00A974, 0x00A4B0, 0x00B27A, 0x006A50, 0x006D40, 0x00AF46,
			0x00AB60, 0x009570, 0x004AF5, 0x004970, 0x0064B0, 0x0074A3,
			0x00EA50, 0x006B58, 0x0055C0, 0x00AB60, 0x0096D5, 0x0092E0,
			0x00C960, 0x00D954, 0x00D4A0, 0x00DA50, 0x007552, 0x0056A0,
			0x00ABB7, 0x0025D0, 0x0092D0, 0x00CAB5, 0x00A950, 0x00B4A0,
			0x00BAA4, 0x00AD50, 0x0055D9, 0x004BA0, 0x00A5B0, 0x015176,
			0x0052B0, 0x00A930, 0x007954, 0x006AA0, 0x00AD50, 0x005B52,
			0x004B60, 0x00A6E6, 0x00A4E0, 0x00D260, 0x00EA65, 0x00D530,
			0x005AA0, 0x0076A3, 0x0096D0, 0x004BD7, 0x004AD0, 0x00A4D0,
			0x01D0B6, 0x00D250, 0x00D520, 0x00DD45, 0x00B5A0, 0x0056D0,
			0x0055B2, 0x0049B0, 0x00A577, 0x00A4B0, 0x00AA50, 0x01B255,
			0x006D20, 0x00ADA0, };

	/**
	 * Returns 0 when the year has no leap month; otherwise bit 0x10000 picks 30 days over 29.
	 */
	private static final int leapDays(int year) {
		if (leapMonth(year) != 0) {
			if ((lunarInfo[(year - 1900)] & 0x10000) != 0)
				return 30;
			return 29;
		}
		return 0;
	}

	/**
	 * The low four bits hold the leap month number, with 0 meaning none.
	 */
	private static final int leapMonth(int year) {
		long info = lunarInfo[(year - 1900)];
		return (int) (info & 0xF);
	}

	private static final int monthDays(int year, int month) {
		long info = lunarInfo[(year - 1900)];
		// Month 1 tests bit 0x8000 and month 12 tests bit 0x10; a set bit means a 30-day month.
		long mask = 65536 >> month;
		if ((info & mask) == 0L)
			return 29;
		return 30;
	}

	private static final int yearDays(int year) {
		// 348 is twelve 29-day months; the loop tests the twelve bits 0x8000 down to 0x10 and adds
		// a day for each set bit. For example, seven set bits and a 29-day leap month give 348 + 7
		// + 29 = 384.
		int i = 348;
		for (int j = 32768; j > 8; j >>= 1) {
			long info = lunarInfo[(year - 1900)];
			if ((info & j) != 0L)
				i++;
		}

		return i + leapDays(year);
	}

	public NongLi(Calendar calendar) {
		Date date = null;
		try {
			date = chineseDateFormat.parse("1900/1/31");
		} catch (ParseException e) {
			e.printStackTrace();
		}
		int daysInYear;
		boolean isLeap;
		daysInYear = 0;
		int monthCycle = 14;
		// Both ends are taken as local wall-clock time, so a summer-time hour or an old local mean
		// time between them does not cost a day.
		long millis = calendar.getTime().getTime() + calendar.get(Calendar.ZONE_OFFSET)
				+ calendar.get(Calendar.DST_OFFSET) - date.getTime()
				- chineseDateFormat.getTimeZone().getOffset(date.getTime());
		// Division truncates, so a date on or before the epoch gives an offset of 0 or less and
		// the year loop stops at 1900.
		int offset = (int) (millis / 86400000L);
		int lunarYear;

		int lunarMonth;
		for (lunarYear = 1900; lunarYear < 2050; lunarYear++) {

			if (offset <= 0)
				break;
			daysInYear = yearDays(lunarYear);

			offset -= daysInYear;
			monthCycle += 12;
		}

		// A negative offset means the last year was subtracted once too often, so that year is
		// restored.
		if (offset < 0) {
			offset += daysInYear;
			lunarYear--;
			monthCycle -= 12;
		}
		this.year = lunarYear;
		int leapMonthNumber = leapMonth(lunarYear);
		isLeap = false;
		int daysInMonth = 0;
		lunarMonth = 1;
		while (true) {

			if (lunarMonth >= 13)
				break;
			if (offset <= 0)
				break;
			if ((leapMonthNumber > 0) && (lunarMonth == leapMonthNumber + 1) && (!isLeap)) {
				lunarMonth--;
				isLeap = true;
				daysInMonth = leapDays(this.year);
			} else {
				daysInMonth = monthDays(this.year, lunarMonth);
			}

			offset -= daysInMonth;
			if ((isLeap) && (lunarMonth == leapMonthNumber + 1))
				isLeap = false;
			if (!isLeap)
				monthCycle++;
			lunarMonth++;

		}

		// An exact month boundary at leap+1 is either day 1 of the month after the leap month, or
		// day 1 of the leap month itself if only the regular month was counted.
		if ((offset == 0) && (leapMonthNumber > 0) && (lunarMonth == leapMonthNumber + 1)) {
			if (isLeap) {
				isLeap = false;
			} else {
				isLeap = true;
				lunarMonth--;
				monthCycle--;
			}
		}
		// An overshoot by the last month is added back, and the remainder becomes a 1-based day.
		if (offset < 0) {
			offset += daysInMonth;
			lunarMonth--;
			monthCycle--;
		}
		this.month = lunarMonth;
		this.leap = isLeap;
		this.day = (offset + 1);
	}

	public static String getChinaDayString(int day) {
		String chineseTen[] = { "初", "十", "廿", "卅" };
		// Example: 15 gives "十五", 20 gives "二十" and 21 gives "廿一".
		int n = day % 10 == 0 ? 9 : day % 10 - 1;
		if (day > 30)
			return "";
		if (day == 10)
			return "初十";
		else if (day == 20 || day == 30)
			return chineseNumber[day / 10 - 1] + "十";
		else
			return chineseTen[day / 10] + chineseNumber[n];
	}

	private static final String cyclicalm(int num) {
		final String[] Gan = new String[] { "甲", "乙", "丙", "丁", "戊", "己", "庚",
				"辛", "壬", "癸" };
		final String[] Zhi = new String[] { "子", "丑", "寅", "卯", "辰", "巳", "午",
				"未", "申", "酉", "戌", "亥" };
		// For 1900, cyclical passes 36, which picks Gan[6] and Zhi[0], giving "庚子".
		return Gan[num % 10] + Zhi[num % 12];
	}

	public final String animalsYear() {
		final String[] Animals = new String[] { "鼠", "牛", "虎", "兔", "龙", "蛇", "马",
				"羊", "猴", "鸡", "狗", "猪" };
		// For 1900, (1900 - 4) % 12 = 0, which selects "鼠".
		return Animals[(year - 4) % 12];
	}

	public final String cyclical() {
		int num = year - 1900 + 36;
		return (cyclicalm(num));
	}

	@Override
	public String toString() {
		// month must be 1 to 12 for the chineseNumber lookup.
		return cyclical() + "(" + animalsYear() + ")" + "年" + (leap ? "闰" : "")
				+ chineseNumber[month - 1] + "月" + getChinaDayString(day);
	}
}
