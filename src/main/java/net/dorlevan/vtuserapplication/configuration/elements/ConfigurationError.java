/*
 * Wraps a Link2 as an error entry: the label is the error code, the URL is the next target, and
 * the name is the error type. The enabled flag says whether the parent is processed first.
 * Transformer lets list views wrap Link2 items.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Link2;

import com.google.common.base.Function;

public class ConfigurationError
{
  public Link2 error;
  
  public ConfigurationError(Link2 pError)
  {
    this.error = pError;
  }
  
  public String getCode()
  {
    return this.error.getLabel();
  }
  
  public String getNext()
  {
    return this.error.getUrl();
  }
  
  public String getType()
  {
    return this.error.getName();
  }
  
  public boolean shouldProcessParentFirst()
  {
    return this.error.isEnabled();
  }
  
  public static Function<Link2, ConfigurationError> Transformer = new Function<Link2, ConfigurationError>()
  {
    @Override
    public ConfigurationError apply(Link2 pError)
    {
      return new ConfigurationError(pError);
    }
  };
}
