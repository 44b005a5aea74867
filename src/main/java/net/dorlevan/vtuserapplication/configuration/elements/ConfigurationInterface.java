/*
 * Wraps a Profile as an interface definition. Description maps to action, URL to onload and title
 * to type; images map to events, videos to messages, items to inputs and links to outputs. Events
 * and messages become ConfigurationInterfaceProcessBind lists, while inputs and outputs become
 * ConfigurationInterfaceRegisterBind lists, all as Guava views that wrap elements on each access.
 * buildInterface creates a minimal Profile through ResultBuilder from just an action and a script.
 * Transformer wraps existing Profile objects for list views.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.ArrayList;
import java.util.List;

import app.model.Profile;

import content.builders.ResultBuilder;

import com.google.common.base.Function;
import com.google.common.collect.Lists;

public class ConfigurationInterface
{
  public Profile element;
  
  public ConfigurationInterface(Profile pProfile)
  {
    this.element = pProfile;
  }
  
  public static ConfigurationInterface buildInterface(String pAction, String pScript)
  {
    // Only the action and the script vary; the title is empty, the category is null, and each list
    // given to the builder starts empty.
    Profile profile = new ResultBuilder().setTitle("").setSubtitle(pAction).setSummary(pScript).setCategory(null).addItems(new ArrayList()).addNotes(new ArrayList()).addLeadItems(new ArrayList()).addBackupItems(new ArrayList()).build();
    return new ConfigurationInterface(profile);
  }
  
  public String getAction()
  {
    return this.element.getDescription();
  }
  
  public List<ConfigurationInterfaceProcessBind> getEvents()
  {
    return Lists.transform(this.element.getImages(), ConfigurationInterfaceProcessBind.Transformer);
  }
  
  public List<ConfigurationInterfaceRegisterBind> getInputs()
  {
    return Lists.transform(this.element.getItems(), ConfigurationInterfaceRegisterBind.Transformer);
  }
  
  public List<ConfigurationInterfaceProcessBind> getMessages()
  {
    return Lists.transform(this.element.getVideos(), ConfigurationInterfaceProcessBind.Transformer);
  }
  
  public String getOnload()
  {
    return this.element.getUrl();
  }
  
  public List<ConfigurationInterfaceRegisterBind> getOutputs()
  {
    return Lists.transform(this.element.getLinks(), ConfigurationInterfaceRegisterBind.Transformer);
  }
  
  public String getType()
  {
    return this.element.getTitle();
  }
  
  public static Function<Profile, ConfigurationInterface> Transformer = new Function<Profile, ConfigurationInterface>()
  {
    @Override
    public ConfigurationInterface apply(Profile pProfile)
    {
      return new ConfigurationInterface(pProfile);
    }
  };
}
