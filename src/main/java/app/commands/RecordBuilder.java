package app.commands;

import app.download.DownloadSession;
import app.prefs.Preferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A request to the package server: header values, then body fields each written at its fixed width
 * (align 0: a number, right-aligned and padded with zeros; align 1: text, left-aligned and padded with spaces).
 */
public class RecordBuilder {

   public final DownloadSession state;
   public final Preferences.ParseMode parseMode;
   public final Map<String, String> header = new LinkedHashMap<String, String>();
   public final List<FieldSpec> body = new ArrayList<FieldSpec>();

   public RecordBuilder(DownloadSession session, Preferences.ParseMode parseMode) {
      this.state = session;
      this.parseMode = parseMode;
   }

   public void setFieldValue(String key, String value) {
      this.header.put(key, value);
   }

   public void addBodyField(FieldSpec field) {
      this.body.add(field);
   }

   /** The request as it is sent: each header key and value, then the body fields. */
   public String getName() {
      StringBuilder out = new StringBuilder();
      for (Map.Entry<String, String> entry : this.header.entrySet()) out.append(entry.getKey()).append(entry.getValue());
      for (FieldSpec field : this.body) out.append(field.format());
      return out.toString();
   }

   public static class FieldSpec {
      public String name = "";
      public int align;
      public int width;
      public String value = "";

      public void setName(String name) {
         this.name = name;
      }

      public void setAlign(int align) {
         this.align = align;
      }

      public void setWidth(int width) {
         this.width = width;
      }

      public void setValue(String value) {
         this.value = value == null ? "" : value;
      }

      public void setIntValue(int value) {
         this.value = String.valueOf(value);
      }

      public String format() {
         if (this.value.length() >= this.width) return this.value.substring(0, this.width);
         StringBuilder pad = new StringBuilder();
         for (int i = this.value.length(); i < this.width; i++) pad.append(this.align == 0 ? '0' : ' ');
         return this.align == 0 ? pad + this.value : this.value + pad;
      }
   }
}
