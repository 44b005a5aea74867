/*
 * Looks up translated text by id in the value map of a Params object. For example, with values
 * mapping title to Titre, the id title gives Titre, while a null id or an id missing from the map
 * gives null. Values are cast to String.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Params;

import com.google.common.base.Function;

public class ConfigurationLanguageTranslation
{
  public Params translation;
  
  public ConfigurationLanguageTranslation(Params pTranslation)
  {
    this.translation = pTranslation;
  }
  
  public String getTranslationById(String pId)
  {
    // Because the key set is checked first, a key stored with a null value and a missing key both
    // end up returning null.
    if ((pId != null) && (this.translation.getValues().keySet().contains(pId))) {
      return (String)this.translation.getValues().get(pId);
    }
    return null;
  }
  
  public static Function<Params, ConfigurationLanguageTranslation> Transformer = new Function<Params, ConfigurationLanguageTranslation>()
  {
    @Override
    public ConfigurationLanguageTranslation apply(Params pTranslation)
    {
      return new ConfigurationLanguageTranslation(pTranslation);
    }
  };
}
