package app.commands;

import app.configuration.ConfigurationPage;
import app.download.DownloadSession;
import app.strings.StringHelper;
import stringcodec.StringDecoderE;
import stringtables.StringTableJ;

public class RecordCommand extends ActionException {

   public int step = 0;
   public int length = 0;
   public ConfigurationPage owner;
   public String payload;

   public RecordCommand(ConfigurationPage screen) {
      this.owner = screen;
      try {
         int seed = StringHelper.randomOneToSeventyFive();
         this.step = Integer.parseInt(decoder.readChars(1, StringHelper.transform((seed * 4) % seed == 0 ? "" : StringTableJ.decode("", 9, 113), 4)));
         seed = StringHelper.randomOneToSeventyFive();
         this.length = Integer.parseInt(decoder.readChars(5, StringHelper.transform((seed * 4) % seed == 0 ? "" : StringTableJ.decode("", 106, 10), 5)));
         if (this.length == 0) return;
         seed = StringHelper.randomOneToSeventyFive();
         this.payload = decoder.readChars(this.length, StringHelper.transform((seed * 4) % seed != 0 ? StringDecoderE.decode(6, "") : "", 4));
      }
      catch (Exception e) {}
   }

   public static boolean sendError(DownloadSession session, int cmd) {
      try {
         session.setScreenState(0);
         session.sendCommand(cmd, "");
      } catch (CancelException e) {}
      return false;
   }

   @Override
   public boolean validate(DownloadSession session) {
      try {
         session.setLastPackage(29);
         session.sendMessage(owner, 130, this.step+"");
         switch (this.step = step) {
          case 1: { return sendError(session, 431); }
          case 2: { return sendError(session, 433); }
          case 3: { return true; }
          case 4: { return sendError(session, 443); }
          case 9: { return sendError(session, 439); }
         }
         session.sendMessage(owner, 131, payload);
      }
      catch (CancelException e) { return false; }
      return true;
   }

}
