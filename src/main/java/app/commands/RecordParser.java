package app.commands;

import app.configuration.ConfigurationPage;
import app.download.DownloadSession;
import app.text2.BufferConsumer;

import java.nio.charset.StandardCharsets;

/**
 * A reply of the package server, read field by field at fixed widths: type (4), command (2), publisher (32),
 * summary (36), mode (3), count (6), text length (3) and text; the body that follows is read by the command.
 */
public abstract class RecordParser {

   /** The reply that the parser being made reads: set by createParser while the command's constructor runs. */
   public static StringBuffer input;

   public BufferConsumer decoder;
   public String type;
   public String publisher;
   public String summary;
   public String text;
   public int version;
   public int count;
   public byte[] bytes;

   public RecordParser() {
      this.decoder = new BufferConsumer(input == null ? new StringBuffer() : input);
      this.type = decoder.readChars(4, "");
      decoder.readChars(2, "");
      this.publisher = decoder.readChars(32, "").trim();
      this.summary = decoder.readChars(36, "").trim();
      this.version = Integer.parseInt(decoder.readChars(3, "").trim());
      this.count = Integer.parseInt(decoder.readChars(6, "").trim());
      this.text = decoder.readChars(Integer.parseInt(decoder.readChars(3, "").trim()), "");
   }

   /** Makes the command that a reply names, or null when the reply can't be read. */
   public static RecordParser createParser(ConfigurationPage page, StringBuffer reply, DownloadSession session) {
      try {
         input = reply;
         switch (Integer.parseInt(reply.substring(4, 6))) {
            case 0: return new StatusCommand();
            case 1: return new ResetCommand();
            case 2: return new ModeCommand();
            case 3: return new RecordCommand(page);
            case 4: return new SendCommand(session);
            default: return null;
         }
      } catch (RuntimeException e) {
         return null;
      } finally {
         input = null;
      }
   }

   /** Keeps the rest of the reply (the download decision) as bytes. */
   public void prepare() {
      StringBuffer rest = this.decoder.getBuffer();
      this.bytes = rest.toString().trim().getBytes(StandardCharsets.UTF_8);
      rest.setLength(0);
   }

   public abstract boolean validate(DownloadSession session);

   public String getType() {
      return this.type;
   }

   public String getPublisher() {
      return this.publisher;
   }

   public String getSummary() {
      return this.summary;
   }

   public int getMode() {
      return this.version;
   }

   public int getCount() {
      return this.count;
   }

   public int getHeaderValue() {
      return this.count;
   }
}
