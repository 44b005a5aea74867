package com.salesforce.marketingcloud.config;

/** An entry of the SDK's remote configuration: the token of its requests and their largest batch. */
public final class ConfigEntry {

  /** The configuration's entries. */
  public enum Key {
    BATCH_SIZE
  }

  private final String token;
  private final Integer maxBatchSize;

  public ConfigEntry(String token, Integer maxBatchSize) {
    this.token = token;
    this.maxBatchSize = maxBatchSize;
  }

  public String getToken() {
    return token;
  }

  public Integer getMaxBatchSize() {
    return maxBatchSize;
  }
}
