/*
 * Tests the thread's application-domain binding, the application mode taken from the domain's
 * physical directory, locale conversion, and the driver clean-up run before a servlet is
 * destroyed. Each test binds a fresh AppDomain first and clears the binding afterwards, so data
 * set on one domain does not leak into other tests.
 */
package vmw.internal;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.sql.Driver;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import system.AppDomain;
import vmw.common.IAppDomainConfig;

public class EnvironmentUtilsTest
{
    private final AppDomain domain = new AppDomain();

    @Before
    public void bindDomain()
    {
        EnvironmentUtils.setAppDomain(domain);
    }

    @After
    public void unbindDomain()
    {
        EnvironmentUtils.clearAppDomain();
    }

    @Test
    public void bindsAndUnbindsTheDomainOfTheThread()
    {
        assertSame(domain, EnvironmentUtils.getAppDomain());
        // The binding is expected to be the one AppDomain.get_CurrentDomain reads, which in the
        // stub is the thread-local domain.
        assertSame(domain, AppDomain.get_CurrentDomain());
        EnvironmentUtils.clearAppDomain();
        // After clearing, getAppDomain returns null; it does not fall back to the default domain
        // that get_CurrentDomain would give.
        assertNull(EnvironmentUtils.getAppDomain());
    }

    @Test
    public void applicationModeFollowsThePhysicalPath()
    {
        // With no physical directory set, the process counts as a console application.
        assertTrue(EnvironmentUtils.isConsoleApplication());
        assertFalse(EnvironmentUtils.inDevelopmentWebApplication());
        assertFalse(EnvironmentUtils.inFullDeploymentWebApplication());

        // A plain path means a development web application; a path that starts with the WAR root
        // symbol means a fully deployed one.
        domain.SetData(IAppDomainConfig.APP_PHYS_DIR, "/srv/shop");
        assertFalse(EnvironmentUtils.isConsoleApplication());
        assertTrue(EnvironmentUtils.inDevelopmentWebApplication());
        assertFalse(EnvironmentUtils.inFullDeploymentWebApplication());

        domain.SetData(IAppDomainConfig.APP_PHYS_DIR, IAppDomainConfig.WAR_ROOT_SYMBOL + "/shop");
        assertFalse(EnvironmentUtils.inDevelopmentWebApplication());
        assertTrue(EnvironmentUtils.inFullDeploymentWebApplication());
    }

    @Test
    public void cultureInfoRoundTripsALocale()
    {
        assertEquals(Locale.FRANCE, EnvironmentUtils.getLocaleFromCultureInfo(EnvironmentUtils.getCultureInfoFromLocale(Locale.FRANCE)));
    }

    @Test
    public void cleanUpDeregistersEachDriverPastAFailure()
    {
        Driver failing = driver();
        Driver other = driver();
        List<Driver> attempted = new ArrayList<>();
        // A fake driver registry reports two drivers and records each deregistration, throwing for
        // the first driver.
        domain.SetData(EnvironmentUtils.GH_DRIVER_UTILS_CONST, new IDriverUtils()
        {
            public List getRegisteredDrivers()
            {
                return Arrays.asList(failing, other);
            }

            public void registerDriver(Driver driver)
            {
            }

            public void deregisterDriver(Driver driver)
            {
                attempted.add(driver);
                if (driver == failing)
                    throw new IllegalStateException("driver in use");
            }
        });

        // A null argument is expected to skip the driver clean-up entirely.
        EnvironmentUtils.cleanAllBeforeServletDestroy(null);
        assertTrue(attempted.isEmpty());

        EnvironmentUtils.cleanAllBeforeServletDestroy(new Object());
        // Both deregistrations are attempted, so the failure on the first must not stop the
        // second.
        assertEquals(2, attempted.size());
        assertSame(other, attempted.get(1));
    }

    private static Driver driver()
    {
        // The drivers need no behaviour here, since the fake registry tells them apart only by
        // identity.
        return (Driver) Proxy.newProxyInstance(Driver.class.getClassLoader(), new Class[] { Driver.class }, (proxy, method, args) -> null);
    }
}
