package com.salesforce.marketingcloud.sfmcsdk;

import android.content.Context;

import com.salesforce.marketingcloud.sfmcsdk.components.identity.Identity;
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleIdentity;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModule;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The SDK's core: one instance per process, made when the SDK is configured (its push module from the push
 * configuration). Whoever asks for the SDK before that is answered once it is there; whoever asks for the push
 * module is answered with it.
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

  /**
   * Configures the SDK: a push configuration makes the push module and the SDK, and the callback hears SUCCESS;
   * without one it hears FAILURE.
   */
  public static void configure(Context context, SFMCSdkModuleConfig config,
      Function1<? super InitializationStatus, Unit> callback) {
    if (config == null || config.getPushModuleConfig() == null) {
      callback.invoke(new InitializationStatus(InitializationStatus.FAILURE));
      return;
    }
    initialize(new PushModule(context.getApplicationContext(), config.getPushModuleConfig()));
    callback.invoke(new InitializationStatus(InitializationStatus.SUCCESS));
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
