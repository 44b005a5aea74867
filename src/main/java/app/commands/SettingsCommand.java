package app.commands;

import app.download.DownloadSession;
import app.prefs.Preferences;
import app.strings.StringHelper;
import stringcodec.NumberDecoder;
import stringcodec.StringDecoderB;
import stringcodec.StringDecoderE;
import stringtables.StringDecoder;
import stringtables.StringTableA;
import stringtables.StringTableG;
import stringtables.StringTableJ;
import stringtables.StringTableM;

public class SettingsCommand extends RecordBuilder {

   public SettingsCommand(DownloadSession session, String screenText, String visitId, String packageMode, Preferences.ParseMode parseMode) {
      super(session, parseMode);

      FieldSpec block = new RecordBuilder.FieldSpec();
      int seed = NumberDecoder.nextSeed();
      block.setName(NumberDecoder.decode((seed * 3) % seed != 0 ? StringTableA.decode(40, 102, "") : "", 3));
      block.setAlign(1);
      block.setWidth(4);
      block.setValue( Preferences.getInstance().getUserName() );
      this.addBodyField(block);

      block = new RecordBuilder.FieldSpec();
      seed = NumberDecoder.nextSeed();
      block.setName(NumberDecoder.decode((seed * 5) % seed == 0 ? "" : StringHelper.transform("", 43), 4));
      block.setAlign(1);
      block.setWidth(8);
      block.setValue( Preferences.getInstance().getPassword() );
      this.addBodyField(block);

      block = new RecordBuilder.FieldSpec();
      seed = NumberDecoder.nextSeed();
      block.setName(NumberDecoder.decode((seed * 4) % seed == 0 ? "" : StringDecoderB.decode("", 37, 77), 4));
      block.setAlign(0);
      block.setWidth(10);
      block.setIntValue(999999999);
      this.addBodyField(block);

      block = new RecordBuilder.FieldSpec();
      seed = NumberDecoder.nextSeed();
      block.setName(NumberDecoder.decode((seed * 3) % seed != 0 ? StringDecoder.decode("", 85, 116) : "", 1));
      block.setAlign(1);
      block.setWidth(4);
      seed = NumberDecoder.nextSeed();
      block.setValue(NumberDecoder.decode((seed * 2) % seed == 0 ? "" : StringTableG.decode(96, 71, ""), 3));
      this.addBodyField(block);

      block = new RecordBuilder.FieldSpec();
      seed = NumberDecoder.nextSeed();
      block.setName(NumberDecoder.decode((seed * 3) % seed == 0 ? "" : StringTableJ.decode("", 32, 24), 5));
      block.setAlign(1);
      block.setWidth(4);
      block.setValue(visitId);
      this.addBodyField(block);

      block = new RecordBuilder.FieldSpec();
      seed = NumberDecoder.nextSeed();
      block.setName(NumberDecoder.decode((seed * 4) % seed == 0 ? "" : StringDecoderB.decode("", 26, 69), 5));
      block.setAlign(1);
      block.setWidth(8);
      block.setValue(packageMode);
      this.addBodyField(block);

      block = new RecordBuilder.FieldSpec();
      seed = NumberDecoder.nextSeed();
      block.setName(NumberDecoder.decode((seed * 4) % seed == 0 ? "" : StringHelper.transform("", 91), 4));
      block.setAlign(1);
      block.setWidth(36);
      block.setValue(screenText);
      this.addBodyField(block);

      block = new RecordBuilder.FieldSpec();
      seed = NumberDecoder.nextSeed();
      block.setName(NumberDecoder.decode((seed * 2) % seed == 0 ? "" : StringTableM.decode(41, 67, ""), 2));
      block.setAlign(1);
      block.setWidth(128);
      seed = NumberDecoder.nextSeed();
      block.setValue(NumberDecoder.decode((seed * 5) % seed == 0 ? "" : StringDecoderE.decode(78, ""), 3));
      this.addBodyField(block);

      seed = NumberDecoder.nextSeed();
      String key = NumberDecoder.decode((seed * 3) % seed != 0 ? StringTableG.decode(80, 117, "") : "", 5);
      seed = NumberDecoder.nextSeed();
      this.setFieldValue(key, NumberDecoder.decode((seed * 4) % seed != 0 ? StringTableJ.decode("", 72, 40) : "", 3));
   }

}
