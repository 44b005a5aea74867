/*
 * Wraps a Request as a screen layout with separate area lists for landscape and portrait. The
 * Request's items are the landscape areas and its tags are the portrait ones, each exposed as a
 * Guava view of ConfigurationVisualArea. getElementsByOrientation picks between them, and
 * getOrientationLandscape returns the Request title.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.List;

import app.model.Request;

import com.google.common.base.Function;
import com.google.common.collect.Lists;

public class ConfigurationLayout
{
  public Request layout;
  
  public ConfigurationLayout(Request pLayout)
  {
    this.layout = pLayout;
  }
  
  public List<ConfigurationVisualArea> getElementsByOrientation(int pOrientation)
  {
    // Only 1 selects landscape; 0, 2 or any other value falls through to portrait.
    if (pOrientation == 1) {
      return getElementsLandscape();
    }
    return getElementsPortrait();
  }
  
  public List<ConfigurationVisualArea> getElementsLandscape()
  {
    return Lists.transform(this.layout.getItems(), ConfigurationVisualArea.Transformer);
  }
  
  public List<ConfigurationVisualArea> getElementsPortrait()
  {
    return Lists.transform(this.layout.getTags(), ConfigurationVisualArea.Transformer);
  }
  
  public String getName()
  {
    return this.layout.getName();
  }
  
  public String getOrientationLandscape()
  {
    return this.layout.getTitle();
  }
  
  public static Function<Request, ConfigurationLayout> Transformer = new Function<Request, ConfigurationLayout>()
  {
    @Override
    public ConfigurationLayout apply(Request pLayout)
    {
      return new ConfigurationLayout(pLayout);
    }
  };
}
