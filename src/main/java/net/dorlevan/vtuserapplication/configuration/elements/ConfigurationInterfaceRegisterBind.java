/*
 * Binds a name to a register by wrapping a KeyValue, whose key is the name and whose value is the
 * register. ConfigurationInterface uses Transformer to present its inputs and outputs as lazily
 * wrapped lists of this class.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.KeyValue;

import com.google.common.base.Function;

public class ConfigurationInterfaceRegisterBind
{
  public KeyValue bind;
  
  public ConfigurationInterfaceRegisterBind(KeyValue pBind)
  {
    this.bind = pBind;
  }
  
  public String getName()
  {
    return this.bind.getKey();
  }
  
  public String getRegister()
  {
    return this.bind.getValue();
  }
  
  public static Function<KeyValue, ConfigurationInterfaceRegisterBind> Transformer = new Function<KeyValue, ConfigurationInterfaceRegisterBind>()
  {
    @Override
    public ConfigurationInterfaceRegisterBind apply(KeyValue pBind)
    {
      return new ConfigurationInterfaceRegisterBind(pBind);
    }
  };
}
