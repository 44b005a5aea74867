package app.download.commands;

import app.commands.ListingCommand;
import app.configuration.ConfigurationPage;
import app.download.DownloadSession;
import app.prefs.Preferences;

/**
 * The request that connects a session to the server: the listing of the packages that the app holds for the
 * page (ListingCommand's ids and entries).
 */
public class ConnectCommand extends ListingCommand {

   public ConnectCommand(ConfigurationPage screen, DownloadSession session, Preferences.ParseMode parseMode) {
      super(screen, session, parseMode);
   }
}
