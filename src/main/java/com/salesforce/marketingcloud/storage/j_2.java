package com.salesforce.marketingcloud.storage;

import com.salesforce.marketingcloud.util.Cipher2;

/** The SDK's storage under its short name: m() is its analytics event store, b() its cipher. */
public interface j_2 {

  EventStorage m();

  Cipher2 b();
}
