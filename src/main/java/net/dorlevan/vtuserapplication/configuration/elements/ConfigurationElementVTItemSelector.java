/*
 * Visual component for the VTITEMSELECTOR type that adds no behavior to
 * ConfigurationVisualComponent. register() gives the base class a factory that answers to that key
 * and builds this class from a Node. Transformer builds the class directly for list views, without
 * going through that factory.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

import com.google.common.base.Function;

public class ConfigurationElementVTItemSelector
  extends ConfigurationVisualComponent
{
  public static void register()
  {
    ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.Factory()
    {
      @Override
      public String getTypeKey()
      {
        return "VTITEMSELECTOR";
      }
      
      @Override
      public ConfigurationVisualComponent createComponent(Node pNode)
      {
        return new ConfigurationElementVTItemSelector(pNode);
      }
    });
  }
  
  public ConfigurationElementVTItemSelector(Node pNode)
  {
    super(pNode);
  }
  
  public static Function<Node, ConfigurationElementVTItemSelector> Transformer = new Function<Node, ConfigurationElementVTItemSelector>()
  {
    @Override
    public ConfigurationElementVTItemSelector apply(Node pNode)
    {
      return new ConfigurationElementVTItemSelector(pNode);
    }
  };
}
