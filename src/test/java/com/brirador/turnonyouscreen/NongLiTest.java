/*
 * Checks the lunar text NongLi builds for fixed days: leap months, the last day of a lunar year,
 * the next new year, and a calendar whose zone is ahead of the default.
 */
package com.brirador.turnonyouscreen;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.TimeZone;
import org.junit.Test;

public class NongLiTest {
	private static String lunar(String day) throws Exception {
		// As the clock does: the day's text parsed back into a calendar.
		Calendar calendar = Calendar.getInstance();
		// Parsed in the default zone, so the calendar holds local midnight of that day.
		calendar.setTime(NongLi.chineseDateFormat.parse(day));
		return new NongLi(calendar).toString();
	}

	@Test
	public void givesLeapMonthsAndTheYearBoundary() throws Exception {
		assertEquals("庚子(鼠)年一月初一", lunar("1900/01/31"));
		assertEquals("癸卯(兔)年闰二月初一", lunar("2023/03/22"));
		assertEquals("庚子(鼠)年闰四月初一", lunar("2020/05/23"));
		assertEquals("癸卯(兔)年十二月三十", lunar("2024/02/09"));
		assertEquals("甲辰(龙)年一月初一", lunar("2024/02/10"));
	}

	@Test
	public void countsTheLocalDayInAZoneAheadOfTheDefault() {
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
		// clear() zeroes every field, so this is midnight on 10 February in Shanghai, which is
		// still 9 February, 16:00, in UTC. The new-year result shows that the calendar's own zone
		// decides the day.
		calendar.clear();
		calendar.set(2024, Calendar.FEBRUARY, 10);
		assertEquals("甲辰(龙)年一月初一", new NongLi(calendar).toString());
	}
}
