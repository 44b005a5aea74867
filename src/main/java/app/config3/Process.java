package app.config3;

import app.configuration.ConfigurationPage;
import app.errors3.AppException;

public interface Process {

    void start();

    void refresh();

    ProcessInfo getInfo();

    void setCallback(AppException exception);

    ConfigurationPage getContext();
}
