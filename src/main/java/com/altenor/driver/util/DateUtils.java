/*
 * Converts between date strings, epoch milliseconds and Date objects using shared SimpleDateFormat
 * patterns, and builds the first and last day of the current month as strings. Parsing goes
 * through parseToMillis, which returns -1 on failure; parseDate and convertDateFormat build on it.
 */
package com.altenor.driver.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

  /**
   * Shared formatters use the device's default locale; SimpleDateFormat keeps internal state, so
   * one instance should not be used from several threads at once.
   */
  public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
  public static final SimpleDateFormat dotDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
  public static final SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

  public static long parseToMillis(String dateTimeString, SimpleDateFormat sdf) {
    Date date;
    try {
      date = sdf.parse(dateTimeString);
      return date.getTime();
    } catch (ParseException e) {
      e.printStackTrace();
      // Parse failure returns -1 instead of throwing.
      return -1;
    }
  }

  public static String formatMillis(long millis, SimpleDateFormat simpleDateFormat) {
    Date date = new Date(millis);
    return simpleDateFormat.format(date);
  }

  /**
   * An unparseable dateString does not throw; parseDate turns the -1 into a Date and that instant
   * is formatted like any other.
   */
  public static String convertDateFormat(String dateString, SimpleDateFormat origin, SimpleDateFormat result) {
    Date date = parseDate(dateString, origin);
    return formatDate(date, result);
  }

  public static String formatDay(Date date) {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    return sdf.format(date);
  }

  public static String formatDate(Date date, SimpleDateFormat simpleDateFormat) {
    return simpleDateFormat.format(date);
  }

  /**
   * Uses the current month, so the result is 28 to 31 depending on month and year.
   */
  public static int getMaxDayOfMonth() {
    Calendar calendar = Calendar.getInstance();
    return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
  }

  public static String getMonthStartDate() {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-");
    // Appends the int 1 to the year-month prefix, so the day is the unpadded digit 1.
    return sdf.format(new Date()) +  1;
  }

  public static String getMonthEndDate() {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-");
    // The day is the month's length from getMaxDayOfMonth, such as 30 or 31.
    return sdf.format(new Date()) +  getMaxDayOfMonth();
  }

  public static Date parseDate(String dateString, SimpleDateFormat simpleDateFormat) {
    return new Date(parseToMillis(dateString, simpleDateFormat));
  }
}
