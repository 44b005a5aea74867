package app.download.commands;

import app.commands.ActionException;
import app.download.DownloadSession;

/**
 * A reply that carries a message for the user: its length (five digits), then its text. The session keeps it as
 * its pending message and shows its title.
 */
public class MessageResponse extends ActionException {

   public int length = 0;
   public String title = "";

   public MessageResponse() {
      this.length = Integer.parseInt(decoder.readChars(5, ""));
      if (this.length > 0) {
         this.title = decoder.readChars(this.length, "");
      }
   }

   public String getTitle() {
      return this.title;
   }

   @Override
   public boolean validate(DownloadSession session) {
      session.setPendingMessage(this);
      return true;
   }
}
