/*
 * Wraps a Settings2 record as a language: its name is the language id, and its enabled flag marks
 * the default language. buildDefaultLanguage builds a fresh record through RecordBuilder with an
 * empty label, the text English as its URL, enabled set to true and an empty extras map.
 * Transformer wraps existing records.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.HashMap;

import app.model.Settings2;

import content.builders.RecordBuilder;

import com.google.common.base.Function;

public class ConfigurationLanguage
{
  public Settings2 language;
  
  public ConfigurationLanguage(Settings2 pLanguage)
  {
    this.language = pLanguage;
  }
  
  public static ConfigurationLanguage buildDefaultLanguage()
  {
    Settings2 language = new RecordBuilder().setLabel("").setUrl("English").withEnabled(true).addExtras(new HashMap()).build();
    return new ConfigurationLanguage(language);
  }
  
  public String getId()
  {
    return this.language.getName();
  }
  
  public boolean isDefault()
  {
    return this.language.getEnabled();
  }
  
  public static Function<Settings2, ConfigurationLanguage> Transformer = new Function<Settings2, ConfigurationLanguage>()
  {
    @Override
    public ConfigurationLanguage apply(Settings2 pLanguage)
    {
      return new ConfigurationLanguage(pLanguage);
    }
  };
}
