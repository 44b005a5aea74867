package com.salesforce.marketingcloud.sfmcsdk.modules.cdp;

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;

/** The SDK's customer data platform module. */
public interface CdpModuleInterface extends ModuleInterface {
}
