package com.salesforce.marketingcloud.internal;

import com.salesforce.marketingcloud.registration.Registration;

/** The registration's row id, which only the registration table reads and sets. */
public final class RegistrationRecords {

  private RegistrationRecords() {
  }

  public static int getId(Registration registration) {
    return registration.id();
  }

  public static void setId(Registration registration, int id) {
    registration.setId(id);
  }
}
