package app.commands;

import app.configuration.ConfigurationPage;
import app.download.DownloadSession;
import app.prefs.Preferences;
import stringpool.StringTableGA;
import stringtables.StringDecoder;
import stringtables.StringTableG;
import stringtables.StringTableJ;

public class ExtendedListingCommand extends ListingCommand {

   public static String defaultName;

   static {
      try {
         int seed = StringTableGA.nextSeed();
         defaultName = StringTableGA.decode(5, (seed * 2) % seed == 0 ? "" : StringTableJ.decode("", 43, 77));
      } catch (LoadException e) {
      }
   }

   public ExtendedListingCommand(ConfigurationPage screen, DownloadSession session, Preferences.ParseMode parseMode) {
      super(screen, session, parseMode);
   }

   @Override
   public int[] getIds(DownloadSession session) {
      try {
         Preferences.getInstance().putValue(0, defaultName);
         Preferences.getInstance().putValue(150, Preferences.getInstance().getValue(150));
         return new int[] { 0 };
      } catch (LoadException e) {
      }
      return null;
   }

   @Override
   public void writeEntries(DownloadSession session) {
      try {
         RecordBuilder.FieldSpec block = new RecordBuilder.FieldSpec();
         int seed = StringDecoder.nextSeed();
         block.setName(StringDecoder.decode((seed * 3) % seed != 0 ? StringTableG.decode(84, 96, "") : "", 38, 2));
         block.setAlign(0);
         block.setWidth(6);
         block.setIntValue(0);
         this.addBodyField(block);
      } catch (LoadException e) {
      }
   }

}
