package com.salesforce.marketingcloud.sfmcsdk.modules.push;

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;

/** The SDK's push module. */
public interface PushModuleInterface extends ModuleInterface {
}
