/*
 * Visual component for the VTMAPROUTECOMPONENT type that inherits everything from
 * ConfigurationVisualComponent. Calling register() supplies the base class with a factory for that
 * key, which turns a Node into this class. Transformer offers the same construction as a Guava
 * Function.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

import com.google.common.base.Function;

public class ConfigurationElementVTMapRoute
  extends ConfigurationVisualComponent
{
  public static void register()
  {
    ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.Factory()
    {
      @Override
      public String getTypeKey()
      {
        return "VTMAPROUTECOMPONENT";
      }
      
      @Override
      public ConfigurationVisualComponent createComponent(Node pNode)
      {
        return new ConfigurationElementVTMapRoute(pNode);
      }
    });
  }
  
  public ConfigurationElementVTMapRoute(Node pNode)
  {
    super(pNode);
  }
  
  public static Function<Node, ConfigurationElementVTMapRoute> Transformer = new Function<Node, ConfigurationElementVTMapRoute>()
  {
    @Override
    public ConfigurationElementVTMapRoute apply(Node pNode)
    {
      return new ConfigurationElementVTMapRoute(pNode);
    }
  };
}
