/*
 * Declares storage for a registration: reporting a size and a count, inserting or updating a
 * Registration, and reading one back, with a Cipher2 passed to every write and read.
 */
package com.salesforce.marketingcloud.storage;

import android.annotation.SuppressLint;

import com.salesforce.marketingcloud.registration.Registration;

@SuppressLint("UnknownNullness")
public interface RegistrationStore {

  int getSize();

  int getCount();

  void update(Registration registration, com.salesforce.marketingcloud.util.Cipher2 cipher);

  int insert(Registration registration, com.salesforce.marketingcloud.util.Cipher2 cipher);

  Registration getRegistration(com.salesforce.marketingcloud.util.Cipher2 cipher);
}
