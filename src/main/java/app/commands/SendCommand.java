package app.commands;

import app.download.DownloadSession;
import stringcodec.NumberDecoder;
import stringcodec.StringDecoderB;
import stringcodec.StringDecoderE;
import stringtables.StringTableG;
import stringtables.StringTableJ;
import stringtables.StringTableM;

public class SendCommand extends ConfigBase {

   public String userName;
   public int code;
   public int level;
   public int count2;
   public String text2;

   public SendCommand(DownloadSession session) {
      try {
         if (version == 0 || version == 1 || version == 2 || version == 3) {
            int seed = StringTableJ.nextSeed();
            this.userName = decoder.readChars(1, StringTableJ.decode((seed * 5) % seed != 0 ? StringTableG.decode(118, 77, "") : "", 4, 60));
            seed = StringTableJ.nextSeed();
            // parsed only to validate the field; the value is not kept
            Integer.parseInt(decoder.readChars(5, StringTableJ.decode((seed * 5) % seed != 0 ? StringDecoderE.decode(126, "") : "", 2, 25)));
            seed = StringTableJ.nextSeed();
            this.code = Integer.parseInt(decoder.readChars(5, StringTableJ.decode((seed * 4) % seed != 0 ? StringTableG.decode(78, 72, "") : "", 4, 93)));
            seed = StringTableJ.nextSeed();
            this.level = Integer.parseInt(decoder.readChars(3, StringTableJ.decode((seed * 4) % seed == 0 ? "" : StringDecoderB.decode("", 23, 77), 5, 52)));
            seed = StringTableJ.nextSeed();
            this.count2 = Integer.parseInt(decoder.readChars(3, StringTableJ.decode((seed * 2) % seed != 0 ? NumberDecoder.decode("", 69) : "", 3, 112)));
            seed = StringTableJ.nextSeed();
            this.text2 = decoder.readChars(32,  StringTableJ.decode( (seed * 3) % seed != 0 ? StringTableM.decode(122, 31, "") : "", 5, 79) );
            decoder.readChars(128,  "");
            this.prepare();
         }
      } catch (NumberFormatException e) {
      } catch (StringIndexOutOfBoundsException sie) {
      }
   }

   public static boolean sendText(DownloadSession session, String text) {
      try {
         session.startLogin(text);
         return true;
      } catch (Exception e) {
      }
      return false;
   }

   @Override
   public boolean validate(DownloadSession session) {
      try {

         session.setScreenState(0);
         session.setScreenIndex(this.getCount());
         session.setScreenProgress(this.getCount());

         if (this.version == 4 || this.version == 9 || this.version == 2) {
            session.sendCommand(347, text);
            return false;
         }

         session.createKey();

         if (this.version == 0) {
            session.loadEntries();
            session.setLastPackage(2);
         }

         if (this.version == 1 || this.version == 3) {
            session.setScreenCount(code);
            session.setScreenText(userName);
            session.setScreenColor(0);
            session.setScreenHeight(0);
            session.setScreenLevel(0);
            session.setScreenMode(0);
            session.setScreenWidth(0);
            session.setScreenOffset(count2);
            session.setScreenFlags(level);

            if (this.version != 4 && this.version != 9 && text2.trim().length() > 0) sendText(session, text2);

            if (!session.applyDecision(bytes)) {
               session.sendCommand(347, text);
               return false;
            }

            session.loadEntries();
         }

         if (this.version != 0 && this.version != 1 && this.version != 2 && this.version != 3 && this.version != 9) session.setLastPackage(1);
         return true;

      } catch (StopException e) {
      }
      return false;
   }

}
