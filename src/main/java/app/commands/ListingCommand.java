package app.commands;

import app.configuration.ConfigurationPage;
import app.configuration.crypto.ValueFormatter;
import app.download.DownloadSession;
import app.prefs.Preferences;
import app.strings.StringHelper;
import stringcodec.NumberDecoder;
import stringcodec.StringDecoderB;
import stringcodec.StringDecoderE;
import stringpool.StringTableGA;
import stringtables.StringDecoder;
import stringtables.StringTableA;
import stringtables.StringTableG;
import stringtables.StringTableJ;
import stringtables.StringTableM;

import java.util.Enumeration;
import java.util.Hashtable;

public class ListingCommand extends RecordBuilder {
   public boolean hasExtra = false;
   public ConfigurationPage owner;

   public ListingCommand(ConfigurationPage screen, DownloadSession session, Preferences.ParseMode parseMode) {
      super(session, parseMode);
      this.owner = screen;
      this.hasExtra = !this.state.isReady();

      this.writeIds(session);
      this.writeEntries(session);
      int seed = StringTableG.nextSeed();
      String key = StringTableG.decode(13, 1, (seed * 4) % seed == 0 ? "" : StringTableJ.decode("", 79, 27));
      seed = StringTableG.nextSeed();
      this.setFieldValue(key, StringTableG.decode(89, 4, (seed * 2) % seed == 0 ? "" : NumberDecoder.decode("", 103)));
   }

   public final void writeIds(DownloadSession session) {
      try {
         int[] ids = this.getIds(session);
         int[] nulls = {};
         int[] garbage = {113, 114, 115};
         int[] extra = new int[0];
         if (this.hasExtra) extra = new int[] { 98, 99, 101 };
         int c = ids.length + 15 + extra.length;
         int[] result = new int[c];
         System.arraycopy(ids, 0, result, 0, ids.length);
         System.arraycopy(nulls, 0, result, ids.length, 15);
         System.arraycopy(extra, 0, result, ids.length + 15, extra.length);
         // a Hashtable drops duplicate ids
         Hashtable<String, String> map = new Hashtable<String, String>();
         for (int i = 0; i < c; i++) map.put("" + result[i], "");
         for (int i = 0; i < garbage.length; i++) map.remove("" + garbage[i]);
         int[] keys = new int[map.size()];
         Enumeration<String> it = map.keys();
         int pos = 0;
         while (it.hasMoreElements()) keys[pos++] = Integer.parseInt(it.nextElement());
         RecordBuilder.FieldSpec block = new RecordBuilder.FieldSpec();
         int seed = StringTableG.nextSeed();
         block.setName(StringTableG.decode(112, 3, (seed * 4) % seed == 0 ? "" : StringTableGA.decode(49, "")));
         block.setAlign(0);
         block.setWidth(6);
         block.setIntValue(keys.length);
         this.addBodyField(block);
         for (int i = 0; i < keys.length; i++) {
            int pid = keys[i];
            String numberStr = null;
            if (pid >= 800000 && pid <= 819999) {
               seed = StringTableG.nextSeed();
               numberStr = ValueFormatter.applyFormat("" + pid, StringTableG.decode(81, 4, (seed * 4) % seed != 0 ? StringDecoderE.decode(56, "") : ""));
            }
            else numberStr = session.getServerText(pid);
            if (numberStr == null) numberStr = "";
            block = new RecordBuilder.FieldSpec();
            seed = StringTableG.nextSeed();
            block.setName(StringTableG.decode(122, 1, (seed * 2) % seed == 0 ? "" : StringTableM.decode(1, 110, "")));
            block.setAlign(0);
            block.setWidth(6);
            block.setIntValue(pid);
            this.addBodyField(block);
            block = new RecordBuilder.FieldSpec();
            seed = StringTableG.nextSeed();
            block.setName(StringTableG.decode(38, 3, (seed * 4) % seed == 0 ? "" : StringTableJ.decode("", 4, 82)));
            block.setAlign(0);
            block.setWidth(8);
            block.setIntValue(numberStr.length());
            this.addBodyField(block);
            block = new RecordBuilder.FieldSpec();
            seed = StringTableG.nextSeed();
            block.setName(StringTableG.decode(22, 5, (seed * 5) % seed != 0 ? StringDecoderB.decode("", 4, 109) : ""));
            block.setAlign(1);
            block.setWidth(String.valueOf(numberStr).length());
            block.setValue(numberStr);
            this.addBodyField(block);
         }
      } catch (WriteException e) {
      }
   }

   public int[] getIds(DownloadSession session) { return session.getPackageTotals(); }

   public void writeEntries(DownloadSession session) {
      try {
         int[] packageIds = session.getScreenSizes();
         int c = packageIds.length;

         RecordBuilder.FieldSpec block = new RecordBuilder.FieldSpec();
         int seed = StringHelper.randomOneToSeventyFive();
         block.setName(StringHelper.transform((seed * 4) % seed == 0 ? "" : StringHelper.transform("", 108), 3));
         block.setAlign(0);
         block.setWidth(6);
         block.setIntValue(c);
         this.addBodyField(block);

         for (int i = 0; i < c; i++) {
            int pid = packageIds[i];
            int[] ids = session.getPackageParts(this.owner, pid);
            if (ids == null) continue;
            String[] files = session.getPackageNames(this.owner, pid);
            int totalFiles = ids.length != 0 ? files.length / ids.length : 0;
            int maxLen = session.getPackageSize(this.owner, pid);

            block = new RecordBuilder.FieldSpec();
            seed = StringHelper.randomOneToSeventyFive();
            block.setName(StringHelper.transform((seed * 5) % seed != 0 ? StringDecoderE.decode(40, "") : "", 5));
            block.setAlign(0);
            block.setWidth(6);
            block.setIntValue((maxLen > 0 ? maxLen : pid));
            block.setIntValue(pid);
            this.addBodyField(block);

            block = new RecordBuilder.FieldSpec();
            seed = StringHelper.randomOneToSeventyFive();
            block.setName(StringHelper.transform((seed * 2) % seed != 0 ? StringTableA.decode(77, 50, "") : "", 3));
            block.setAlign(0);
            block.setWidth(6);
            block.setIntValue(totalFiles);
            this.addBodyField(block);

            block = new RecordBuilder.FieldSpec();
            seed = StringHelper.randomOneToSeventyFive();
            block.setName(StringHelper.transform((seed * 2) % seed == 0 ? "" : StringTableJ.decode("", 48, 9), 5));
            block.setAlign(0);
            block.setWidth(6);
            block.setIntValue(ids.length);
            this.addBodyField(block);
            for (int j = 0; j < ids.length; j++) {
               block = new RecordBuilder.FieldSpec();
               seed = StringHelper.randomOneToSeventyFive();
               block.setName(StringHelper.transform((seed * 4) % seed == 0 ? "" : StringTableG.decode(95, 106, ""), 2));
               block.setAlign(0);
               block.setWidth(6);
               block.setIntValue(ids[j]);
               this.addBodyField(block);
            }

            for (int j = 0; j < files.length; j++) {
               String value = (files[j] == null) ? "" : files[j];
               block = new RecordBuilder.FieldSpec();
               seed = StringHelper.randomOneToSeventyFive();
               block.setName(StringHelper.transform((seed * 4) % seed == 0 ? "" : StringDecoderE.decode(17, ""), 2));
               block.setAlign(0);
               block.setWidth(8);
               block.setIntValue(String.valueOf(value).length());
               this.addBodyField(block);

               block = new RecordBuilder.FieldSpec();
               seed = StringHelper.randomOneToSeventyFive();
               block.setName(StringHelper.transform((seed * 3) % seed == 0 ? "" : StringDecoder.decode("", 92, 68), 5));
               block.setAlign(1);
               block.setWidth(String.valueOf(value).length());
               block.setValue(value);
               this.addBodyField(block);
            }
         }
      } catch (WriteException e) {
      }
   }

}
