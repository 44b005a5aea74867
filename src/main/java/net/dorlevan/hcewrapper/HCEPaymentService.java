/*
 * Host card emulation service that forwards each command APDU from Android to the SecureChannel
 * currently held in ChannelHolder and returns the channel's reply as the response APDU.
 * ChannelHolder is the shared state between the two callbacks, and this class never stores a
 * channel there itself. onDeactivated passes the deactivation reason to the current channel and
 * then empties the holder. Until a channel is stored again, every command is reported as UNHANDLED
 * and answered with that event's response.
 */
package net.dorlevan.hcewrapper;

import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;

import app.core.wallet.ChannelHolder;
import app.payment.wallet.EventType;
import app.core.wallet.PaymentException;
import app.payment.wallet.SecureChannel;
import app.report.EventReporter;

public class HCEPaymentService
  extends HostApduService
{
  public static final String TAG = HCEPaymentService.class.getName();
  
  @Override
  public void onDeactivated(int pReason)
  {
    try
    {
      SecureChannel channel = ChannelHolder.getChannel();
      if (channel != null) {
        channel.setMode(pReason);
      }
      // Runs whether or not a channel was present, so the holder is left empty after each
      // deactivation.
      ChannelHolder.setChannel(null);
    }
    catch (PaymentException e) {}
  }
  
  // Without a channel, or when the channel gives no answer, the default response is reported and returned.
  @Override
  public byte[] processCommandApdu(byte[] pCommandApdu, Bundle pExtras)
  {
    try
    {
      SecureChannel channel = ChannelHolder.getChannel();
      if (channel == null)
      {
        EventReporter.INSTANCE.reportEvent(EventType.UNHANDLED);
        return EventType.UNHANDLED.getResponse();
      }
      // The raw command bytes and the extras Bundle go to the channel unchanged, and the bytes it
      // returns become the response APDU.
      byte[] response = channel.encrypt(pCommandApdu, pExtras);
      if (response == null)
      {
        EventReporter.INSTANCE.reportEvent(EventType.UNHANDLED);
        response = EventType.UNHANDLED.getResponse();
      }
      return response;
    }
    catch (PaymentException e) {}
    // Reached only when a PaymentException is thrown; for a HostApduService, returning null means
    // no response is sent at this point.
    return null;
  }
}
