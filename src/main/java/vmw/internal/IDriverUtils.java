package vmw.internal;

import java.sql.Driver;
import java.util.List;

/**
 * Per-domain JDBC driver registry; stored under GH_DriverUtils so it can be cleared on servlet
 * destroy.
 */
public interface IDriverUtils
{
    /**
     * gets the list of registered JDBC drivers for current application domain
     * @return the List of drivers (boxed into java.sql.Driver type) that was registered by application
     */
    public List getRegisteredDrivers();
    
    /**
     * registers the specified JDBC driver with
     * <code>DriverManager</code>.
     *
     * @param driver the JDBC Driver that should be registered
     */
    public void registerDriver(Driver driver); 
    
    /**
     * deregisters the specified JDBC driver within
     * <code>DriverManager</code>.
     *
     * @param driver the JDBC Driver that should be deregistered
     */
    public void deregisterDriver(Driver driver);      
}
