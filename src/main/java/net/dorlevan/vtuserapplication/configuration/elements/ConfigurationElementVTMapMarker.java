/*
 * Visual component for the VTMAPMARKERCOMPONENT type with no behavior beyond its base class.
 * register() hands ConfigurationVisualComponent a factory keyed by that string that wraps a Node
 * in this class. Transformer creates the same wrapper directly, for use with Guava list views.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

import com.google.common.base.Function;

public class ConfigurationElementVTMapMarker
  extends ConfigurationVisualComponent
{
  public static void register()
  {
    ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.Factory()
    {
      @Override
      public String getTypeKey()
      {
        return "VTMAPMARKERCOMPONENT";
      }
      
      @Override
      public ConfigurationVisualComponent createComponent(Node pNode)
      {
        return new ConfigurationElementVTMapMarker(pNode);
      }
    });
  }
  
  public ConfigurationElementVTMapMarker(Node pNode)
  {
    super(pNode);
  }
  
  public static Function<Node, ConfigurationElementVTMapMarker> Transformer = new Function<Node, ConfigurationElementVTMapMarker>()
  {
    @Override
    public ConfigurationElementVTMapMarker apply(Node pNode)
    {
      return new ConfigurationElementVTMapMarker(pNode);
    }
  };
}
