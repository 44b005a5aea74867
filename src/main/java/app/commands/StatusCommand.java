package app.commands;

import app.download.DownloadSession;

public class StatusCommand extends ActionException {

   @Override
   public boolean validate(DownloadSession session) {
      try {
         session.setLastPackage( 2 );
      } catch (SkipException ex) {
      }
      return false;
   }

}
