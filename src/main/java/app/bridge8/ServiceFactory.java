package app.bridge8;

import app.api.LoggerMarker;

public class ServiceFactory implements LoggerMarker {
    public static final ServiceFactory INSTANCE=new ServiceFactory();
    public static ServiceFactory getInstance() {return INSTANCE;}
}
