/*
 * Wraps a Hyperlink as a name-value parameter: the upper-cased URL is the parameter name, and the
 * target is its value. Transformer wraps Hyperlink items for Guava list views.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Hyperlink;

import com.google.common.base.Function;

public class ConfigurationParameter
{
  public Hyperlink parameter;
  
  public ConfigurationParameter(Hyperlink pParameter)
  {
    this.parameter = pParameter;
  }
  
  public String getParameter()
  {
    // toUpperCase uses the default locale, so speed becomes SPEED; a null URL throws
    // NullPointerException here.
    return this.parameter.getUrl().toUpperCase();
  }
  
  public String getValue()
  {
    return this.parameter.getTarget();
  }
  
  public static Function<Hyperlink, ConfigurationParameter> Transformer = new Function<Hyperlink, ConfigurationParameter>()
  {
    @Override
    public ConfigurationParameter apply(Hyperlink pParameter)
    {
      return new ConfigurationParameter(pParameter);
    }
  };
}
