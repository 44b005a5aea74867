/*
 * Pairs a library name with the ConfigurationReader for its configuration; both are kept in public
 * fields, and getConfigurationManager also returns the reader.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.config.api.ConfigurationReader;
import app.model.RequestConfig;

public class ConfigurationLibrary
{
  public ConfigurationReader configurationManager;
  public String name;
  
  public ConfigurationLibrary(String pName, RequestConfig pRequest, ConfigurationReader pConfig)
  {
    this.name = pName;
    this.configurationManager = pConfig;
  }
  
  public ConfigurationReader getConfigurationManager()
  {
    return this.configurationManager;
  }
}
