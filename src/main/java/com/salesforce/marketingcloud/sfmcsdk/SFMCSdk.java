package com.salesforce.marketingcloud.sfmcsdk;

import com.salesforce.marketingcloud.sfmcsdk.components.identity.Identity;
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleIdentity;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The SDK's core: one instance per process, made when the SDK is initialized with its push module. Whoever asks
 * for the SDK before that is answered once it is there; whoever asks for the push module is answered with it.
 */
public final class SFMCSdk {

  /** Where the SDK stands. */
  public enum SdkState {
    INITIALIZING, READY
  }

  private static final Object LOCK = new Object();
  private static SFMCSdk instance;
  private static final List<SFMCSdkReadyListener> waiting = new ArrayList<>();

  private final PushModuleInterface pushModule;
  private final Identity identity;

  private SFMCSdk(PushModuleInterface pushModule) {
    this.pushModule = pushModule;
    this.identity = new Identity(Collections.<ModuleIdentity>singletonList(pushModule.getModuleIdentity()));
  }

  /** Makes the SDK with its push module and answers everyone who asked for it. */
  public static SFMCSdk initialize(PushModuleInterface pushModule) {
    List<SFMCSdkReadyListener> listeners;
    SFMCSdk sdk;
    synchronized (LOCK) {
      instance = new SFMCSdk(pushModule);
      sdk = instance;
      listeners = new ArrayList<>(waiting);
      waiting.clear();
    }
    for (SFMCSdkReadyListener listener : listeners) {
      listener.ready(sdk);
    }
    return sdk;
  }

  /** Hands the SDK to the listener now, or once the SDK is initialized. */
  public static void requestSdk(SFMCSdkReadyListener listener) {
    SFMCSdk sdk;
    synchronized (LOCK) {
      sdk = instance;
      if (sdk == null) {
        waiting.add(listener);
        return;
      }
    }
    listener.ready(sdk);
  }

  public SdkState getSdkState() {
    return SdkState.READY;
  }

  public Identity getIdentity() {
    return identity;
  }

  /** Hands the push module to the listener. */
  public void mp(PushModuleReadyListener listener) {
    listener.ready(pushModule);
  }
}
