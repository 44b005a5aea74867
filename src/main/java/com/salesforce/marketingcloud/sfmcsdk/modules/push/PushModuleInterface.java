package com.salesforce.marketingcloud.sfmcsdk.modules.push;

import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;

/** The SDK's push module: it shows the push messages through its message manager. */
public interface PushModuleInterface extends ModuleInterface {

  PushMessageManager getPushMessageManager();
}
