// Stand-in for the runtime's AppDomainSetup.
package system;

public class AppDomainSetup
{
    private String applicationName;
    private String configurationFile;

    public String get_ApplicationName()
    {
        return applicationName;
    }

    public void set_ApplicationName(String value)
    {
        applicationName = value;
    }

    public String get_ConfigurationFile()
    {
        return configurationFile;
    }

    public void set_ConfigurationFile(String value)
    {
        configurationFile = value;
    }
}
