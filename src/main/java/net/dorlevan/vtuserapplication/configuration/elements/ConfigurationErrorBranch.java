/*
 * Wraps a Section3 as an error branch, whose title is the next target and whose entries become a
 * lazily transformed list of ConfigurationError. Each access to that list wraps the underlying
 * Link2 again, so wrappers are not shared between calls.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.List;

import app.model.Section3;

import com.google.common.base.Function;
import com.google.common.collect.Lists;

public class ConfigurationErrorBranch
{
  public Section3 branch;
  
  public ConfigurationErrorBranch(Section3 pBranch)
  {
    this.branch = pBranch;
  }
  
  public List<ConfigurationError> getErrors()
  {
    return Lists.transform(this.branch.getEntries(), ConfigurationError.Transformer);
  }
  
  public String getNext()
  {
    return this.branch.getTitle();
  }
  
  public static Function<Section3, ConfigurationErrorBranch> Transformer = new Function<Section3, ConfigurationErrorBranch>()
  {
    @Override
    public ConfigurationErrorBranch apply(Section3 pBranch)
    {
      return new ConfigurationErrorBranch(pBranch);
    }
  };
}
