/*
 * Converts between java.util.Calendar and the runtime's DateTime in both directions;
 * DateTimeToCalendar casts its argument, so it must be a DateTime.
 */
package vmw.common;

import java.util.Calendar;

import system.DateTime;

public class DateTimeUtils
{
  private DateTimeUtils() {}

 // DateTime
  public static Object CalendarToDateTime(Calendar calendar)
  {
    DateTime d = new DateTime();
    d.__Ctor__(calendar);
    return d;
  }

  public static Calendar DateTimeToCalendar(Object date)
  {
    return ((DateTime) date).getCalendar();
  }

}
