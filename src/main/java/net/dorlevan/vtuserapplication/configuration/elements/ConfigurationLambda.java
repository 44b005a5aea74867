/*
 * Wraps a Triplet as a scripted lambda whose title is its ID and whose subtitle is the script
 * text; Transformer converts Triplet items one at a time for Guava list views.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Triplet;

import com.google.common.base.Function;

public class ConfigurationLambda
{
  public Triplet lambda;
  
  public ConfigurationLambda(Triplet pLambda)
  {
    this.lambda = pLambda;
  }
  
  public String getID()
  {
    return this.lambda.getTitle();
  }
  
  public String getScript()
  {
    return this.lambda.getSubtitle();
  }
  
  public static Function<Triplet, ConfigurationLambda> Transformer = new Function<Triplet, ConfigurationLambda>()
  {
    @Override
    public ConfigurationLambda apply(Triplet pLambda)
    {
      return new ConfigurationLambda(pLambda);
    }
  };
}
