/*
 * Wraps a Tag2 alias entry and exposes its name, with its count serving as the alias value; the
 * static Transformer lets Guava list views wrap Tag2 items on demand.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Tag2;

import com.google.common.base.Function;

public class ConfigurationAlias
{
  public Tag2 alias;
  
  public ConfigurationAlias(Tag2 pAlias)
  {
    this.alias = pAlias;
  }
  
  public String getName()
  {
    return this.alias.getName();
  }
  
  public int getValue()
  {
    return this.alias.getCount();
  }
  
  public static Function<Tag2, ConfigurationAlias> Transformer = new Function<Tag2, ConfigurationAlias>()
  {
    @Override
    public ConfigurationAlias apply(Tag2 pAlias)
    {
      return new ConfigurationAlias(pAlias);
    }
  };
}
