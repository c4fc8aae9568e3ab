// Stand-in for the runtime's CultureInfo: holds a Locale.
package system.Globalization;

import java.util.Locale;

public class CultureInfo
{
    private final Locale locale;

    private CultureInfo(Locale locale)
    {
        this.locale = locale;
    }

    public static CultureInfo GetCultureInfo(Locale locale)
    {
        return new CultureInfo(locale);
    }

    public Locale getLocale()
    {
        return locale;
    }
}
