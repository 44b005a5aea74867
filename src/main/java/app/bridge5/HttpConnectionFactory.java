/*
 * Supplies a new HttpConnection on each call, so transports share no connection, header or
 * listener state. A ConnectionException during creation yields null.
 */
package app.bridge5;

import app.download.DataProvider;
import app.records.HttpTransport;

public class HttpConnectionFactory implements DataProvider {
    @Override
    public HttpTransport getSource()
    {
    	try {
    		return new HttpConnection();
    	}
    	catch (ConnectionException e)
    	{
    		return null;
    	}
    }
}
