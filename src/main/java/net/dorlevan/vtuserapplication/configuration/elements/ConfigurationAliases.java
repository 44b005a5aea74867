/*
 * Wraps a Bundle2 of aliases, presenting its secondary list as array aliases and its primary list
 * as register aliases. Both getters return Guava Lists.transform views, so each get builds a new
 * ConfigurationAlias, and later changes to the Bundle2 lists show through.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.List;

import app.model.Bundle2;

import com.google.common.base.Function;
import com.google.common.collect.Lists;

public class ConfigurationAliases
{
  public Bundle2 aliases;
  
  public ConfigurationAliases(Bundle2 pAliases)
  {
    this.aliases = pAliases;
  }
  
  public List<ConfigurationAlias> getArraysAliases()
  {
    return Lists.transform(this.aliases.getSecondary(), ConfigurationAlias.Transformer);
  }
  
  public List<ConfigurationAlias> getRegistersAliases()
  {
    return Lists.transform(this.aliases.getPrimary(), ConfigurationAlias.Transformer);
  }
  
  public static Function<Bundle2, ConfigurationAliases> Transformer = new Function<Bundle2, ConfigurationAliases>()
  {
    @Override
    public ConfigurationAliases apply(Bundle2 pAliases)
    {
      return new ConfigurationAliases(pAliases);
    }
  };
}
