package app.commands;

import app.download.DownloadSession;

public class ResetCommand extends ActionException {

   public ResetCommand() {
   }

   @Override
   public boolean validate(DownloadSession session) {
      try {
         session.setScreenCount( session.getScreenCount() );
         session.setScreenText( session.getScreenTitle() );
         session.setScreenColor( 0 );
         session.setScreenHeight( 0 );
         session.setScreenLevel( 0 );
         session.setScreenMode( 0 );
         session.setScreenWidth( 0 );
         session.setScreenOffset( 0 );
         session.setScreenFlags( 0 );
         session.setScreenSpeed( 0 );
         session.setLastPackage( 15 );
         return true;
      } catch (SyntaxFailure ex) {
      }
      return false;
   }

}
