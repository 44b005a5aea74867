/*
 * Collects what SDK startup found, then freezes it into an immutable status. Components report on
 * a Builder: a hard failure, a provider-install failure, a need for repair, a storage error, and
 * free-text messages. build() passes the Builder to the constructor, which copies those values and
 * derives the single Result once.
 */
package com.salesforce.marketingcloud;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What the SDK's start found: its outcome, the failures of its components and their messages. */
public final class InitializationStatus {

  public enum Result {
    SUCCESS, COMPLETED_WITH_DEGRADED_FUNCTIONALITY, FAILED
  }

  public final Result result;
  public final boolean providerInstallFailed;
  public final boolean needsRepair;
  public final Throwable storageError;
  public final List<String> messages;

  InitializationStatus(Builder builder) {
    providerInstallFailed = builder.providerInstallFailed;
    needsRepair = builder.needsRepair;
    storageError = builder.storageError;
    // The messages are copied before being wrapped, so addMessage calls on the Builder after
    // build() do not show up in a status already made.
    messages = Collections.unmodifiableList(new ArrayList<>(builder.messages));
    // A hard failure outranks every degradation: with failed and needsRepair both set, the result
    // is FAILED. Any one of the three degradations alone gives
    // COMPLETED_WITH_DEGRADED_FUNCTIONALITY.
    if (builder.failed) {
      result = Result.FAILED;
    } else if (providerInstallFailed || needsRepair || storageError != null) {
      result = Result.COMPLETED_WITH_DEGRADED_FUNCTIONALITY;
    } else {
      result = Result.SUCCESS;
    }
  }

  public static final class Builder {
    boolean failed;
    boolean providerInstallFailed;
    boolean needsRepair;
    Throwable storageError;
    /**
     * Messages keep their order and duplicates.
     */
    final List<String> messages = new ArrayList<>();

    public Builder setFailed(boolean failed) {
      this.failed = failed;
      return this;
    }

    public Builder setProviderInstallFailed(boolean failed) {
      this.providerInstallFailed = failed;
      return this;
    }

    public Builder setNeedsRepair(boolean needsRepair) {
      this.needsRepair = needsRepair;
      return this;
    }

    public Builder setStorageError(Throwable error) {
      this.storageError = error;
      return this;
    }

    public Builder addMessage(String message) {
      messages.add(message);
      return this;
    }

    public InitializationStatus build() {
      return new InitializationStatus(this);
    }
  }
}
