/*
 * Date helpers built on Calendar and a yyyy-MM-dd HH:mm:ss formatter. The public static fields are
 * captured once, when the class loads. Only getDay and getHour refresh their field; the other
 * fields keep their load-time values. setAppointTime builds an appointment timestamp for today or
 * tomorrow from optional hour and minute input.
 */
package com.melbetix.dicooker.help;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateUtils {
	public static Calendar cal = Calendar.getInstance();
	public static int year = cal.get(Calendar.YEAR);
	public static int month = cal.get(Calendar.MONTH) + 1;
	public static int day_of_month = cal.get(Calendar.DAY_OF_MONTH);
	public static int hour = cal.get(Calendar.HOUR_OF_DAY);
	public static int second = cal.get(Calendar.SECOND);
	public static int ampm = cal.get(Calendar.AM_PM);
	public static int week_of_year = cal.get(Calendar.WEEK_OF_YEAR);
	public static int week_of_month = cal.get(Calendar.WEEK_OF_MONTH);
	public static int day_of_year = cal.get(Calendar.DAY_OF_YEAR);

	public static int getDay() {
		day_of_month = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		return day_of_month;
	}

	public static int getHour() {
		hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		return hour;
	}

	public static String getMinute() {
		String str = getTimeString();
		// Indices 14 to 16 of the formatted text are the two minute digits, returned as a
		// zero-padded string.
		return str.substring(14, 16);
	}
	public static String getTimeString() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		Calendar calendar = Calendar.getInstance();
		return simpleDateFormat.format(calendar.getTime());
	}
	/**
	 * @param type
	 *            "今天" 或 "明天"
	 * @param inputHour
	 *            用户输入的时间
	 * @param inputMinute
	 *            用户输入的分钟
	 * @return 预约时间，type 不匹配时为 null
	 */
	public static String setAppointTime(String type, String inputHour,String inputMinute) {
		SimpleDateFormat sdf = new SimpleDateFormat("dd");
		Calendar cal = Calendar.getInstance();
		String year = cal.get(cal.YEAR) + "";
		String month = getTimeString().substring(5, 7);
		String day = cal.get(cal.DAY_OF_MONTH) + "";
		String currentHours = getTimeString().substring(11, 13);
		String minuts = getTimeString().substring(14, 16);
		String sec = cal.get(cal.SECOND) + "";
		// Empty input falls back to the current hour. A one-digit entry is zero-padded, e.g. 7
		// becomes 07, and longer input is used unchanged.
		if(TextUtils.isEmpty(inputHour)){
			inputHour = currentHours;
		}else{
		if(inputHour.length()<2){
			inputHour = "0"+inputHour;
		}}
		// Minutes follow the same rule and default to the current minute.
		if(TextUtils.isEmpty(inputMinute)){
			inputMinute = minuts;
		}else{
			if(inputMinute.length()<2){
				inputMinute = "0"+inputMinute;
			}}


		String appointTime = null;

		// Today uses the month from the formatted string and pads the calendar day to two digits,
		// e.g. day 5 gives 05.
		if ("今天".equals(type)) {
			if (day.length() < 2) {
				day = "0" + day;
			}

			appointTime = year + "-" + month + "-" + day + " " + inputHour + ":"+inputMinute+":" + sec;
		} else if ("明天".equals(type)) {
			// 明天，跨月跨年时同时进位
			Calendar tomorrow = (Calendar) cal.clone();
			// Adding a day to a clone leaves cal unchanged and lets Calendar roll over. A
			// month-end becomes day 01 of the next month, and a year-end moves into the next year.
			tomorrow.add(Calendar.DAY_OF_MONTH, 1);
			String tomorrowMonth = tomorrow.get(Calendar.MONTH) + 1 + "";
			if (tomorrowMonth.length() < 2) {
				tomorrowMonth = "0" + tomorrowMonth;
			}
			String tomorrowDay = tomorrow.get(Calendar.DAY_OF_MONTH) + "";
			if (tomorrowDay.length() < 2) {
				tomorrowDay = "0" + tomorrowDay;
			}

			appointTime = tomorrow.get(Calendar.YEAR) + "-" + tomorrowMonth + "-" + tomorrowDay + " " + inputHour + ":"+inputMinute+":" + sec;
		}
		// Any type other than the two exact strings returns null.
		return appointTime;
	}


}
