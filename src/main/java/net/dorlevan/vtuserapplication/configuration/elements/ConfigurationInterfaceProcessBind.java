/*
 * Binds a name to a process by wrapping an Author: the first name is the bind's name and the last
 * name is the process. Transformer lets ConfigurationInterface turn its event and message lists
 * into views of this class.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Author;

import com.google.common.base.Function;

public class ConfigurationInterfaceProcessBind
{
  public Author bind;
  
  public ConfigurationInterfaceProcessBind(Author pBind)
  {
    this.bind = pBind;
  }
  
  public String getName()
  {
    return this.bind.getFirstName();
  }
  
  public String getProcess()
  {
    return this.bind.getLastName();
  }
  
  public static Function<Author, ConfigurationInterfaceProcessBind> Transformer = new Function<Author, ConfigurationInterfaceProcessBind>()
  {
    @Override
    public ConfigurationInterfaceProcessBind apply(Author pBind)
    {
      return new ConfigurationInterfaceProcessBind(pBind);
    }
  };
}
