// Stand-in for the runtime's DateTime: holds a Calendar.
package system;

import java.util.Calendar;

public class DateTime
{
    private Calendar calendar;

    public void __Ctor__(Calendar value)
    {
        calendar = value;
    }

    public Calendar getCalendar()
    {
        return calendar;
    }
}
