package app.commands;

import app.download.DownloadSession;
import stringcodec.NumberDecoder;
import stringtables.StringTableJ;

public class ModeCommand extends ActionException {

   public int mode = 0;

   public ModeCommand() {
      int seed = StringTableJ.nextSeed();
      this.mode = Integer.parseInt(decoder.readChars(1, StringTableJ.decode((seed * 4) % seed != 0 ? NumberDecoder.decode("", 91) : "", 2, 91)));
   }

   @Override
   public boolean validate(DownloadSession session) {
      try {
         if (mode == 0) {
            session.setLastPackage(14);
            return true;
         }
         session.sendCommand(419, "");
      } catch (PendingException ex) {
      }
      return false;
   }

   public int getResultCode() {
      return this.mode;
   }
}
