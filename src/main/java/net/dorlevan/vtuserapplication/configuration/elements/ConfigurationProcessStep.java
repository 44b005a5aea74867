/*
 * Wraps an Article as a process step: its id is the step id, its url the next step, its header the
 * function and its body the on-error block.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Article;
import k.f.b.a.b;

public class ConfigurationProcessStep {

	public static b<Article, ConfigurationProcessStep> Transformer = new b<Article, ConfigurationProcessStep>() {
		@Override
		public ConfigurationProcessStep apply(Article input) {
			return new ConfigurationProcessStep(input);
		}
	};

	public Article stepData;

	public ConfigurationProcessStep(Article stepData) {
		this.stepData = stepData;
	}

	public int getStepId() {
		return stepData.getId();
	}

	/**
	 * A new wrapper is built on every call and handed to ConfigurationProcessFunction.Transformer,
	 * carrying this step so the function side can reach it through getStep.
	 */
	public ConfigurationProcessFunction getFunction() {
		return ConfigurationProcessFunction.Transformer.apply(new ConfigurationProcessFunctionWrapper(stepData.getHeader(), this));
	}

	public String getNextStep() {
		return stepData.getUrl();
	}

	public ConfigurationProcessStepOnError getOnError() {
		return ConfigurationProcessStepOnError.Transformer.apply(stepData.getBody());
	}
}
