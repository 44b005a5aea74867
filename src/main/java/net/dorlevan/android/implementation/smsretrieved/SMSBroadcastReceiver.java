package net.dorlevan.android.implementation.smsretrieved;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import app.strings.StringHelper;

import app.sms.SmsIntentException;
import lib.mobile.runtime.core.sms.status.SmsResult;

import app.pipeline.StatusListener;

import app.core3.AppContext;

import app.core3.ServiceContainer;

import decoders.NumberDecoder;

import decoders.StringDecoderB;

import codecs.StringTableA;
import codecs.StringDecoder;
import codecs.StringTableG;
import codecs.StringTableJ;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SMSBroadcastReceiver extends BroadcastReceiver
{
    public String successTarget;
    public String failureTarget;
    public String retryTarget;
    public AppContext callback;
    public String pattern;
    public StatusListener listener;
    public long startTime;
    public boolean enabled = false;
    public List<String> results;

    public List<String> getResults()
    {
        return results;
    }

    public String getSuccessTarget()
    {
        return successTarget;
    }

    public String getFailureTarget()
    {
        return failureTarget;
    }

    public String getRetryTarget()
    {
        return retryTarget;
    }

    public String getPattern() { return pattern; }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setCallback(AppContext callback)
    {
        try { this.callback = callback; } catch (SmsIntentException ex) {}
    }

    public void setEnabled(boolean enabled)
    {
        try { this.enabled = enabled; } catch (SmsIntentException ex) {}
    }

    public void setStartTime(long time)
    {
        try { this.startTime = time; } catch (SmsIntentException ex) {}
    }

    public void setListener(StatusListener listener)
    {
        try { this.listener = listener; } catch (SmsIntentException ex) {}
    }

    public void setResults(List<String> results)
    {
        try { this.results = results; } catch (SmsIntentException ex) {}
    }

    public void setSuccessTarget(String string)
    {
        try { this.successTarget = string; } catch (SmsIntentException ex) {}
    }

    public void setFailureTarget(String string)
    {
        try { this.failureTarget = string; } catch (SmsIntentException ex) {}
    }

    public void setRetryTarget(String string)
    {
        try { this.retryTarget = string; } catch (SmsIntentException ex) {}
    }

    public void setPattern(String pattern)
    {
        try { this.pattern = pattern; } catch (SmsIntentException ex) {}
    }

    // Removes two decoded markers from the message and drops its last 11 characters
    public final String extractBody(String message)
    {
        try
        {
            int a = StringTableJ.seed();
            String str = "";
            if (a * 5 % a != 0) {
                int value = 83;
                str = StringHelper.transform(str, value);
            }
            int charCode1 = 5;
            int charCode2 = 123;
            String prefix = StringTableJ.decode(str, charCode1, charCode2);
            String msg = message.replace(prefix, "");

            int a1 = StringTableJ.seed();
            String str1 = "";
            if (a1 * 3 % a1 != 0) {
                int value1 = 97;
                str1 = NumberDecoder.decode(str1, value1);
            }
            int charCode3 = 3;
            int charCode4 = 18;
            String suffix = StringTableJ.decode(str1, charCode3, charCode4);
            msg = msg.replace(suffix, "");
            int startIndex = 0;
            int endOffset = 11;
            int endIndex = msg.length() - endOffset;
            return msg.substring(startIndex, endIndex);
        }
        catch (SmsIntentException se)
        {
            return null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        try
        {
            if (isEnabled()) {
                int a = StringTableA.seed();
                String str = "";
                if (a * 3 % a != 0) {
                    str = StringDecoderB.decode(str, 83, 87);
                }
                char prefixChar = '\u0005';
                int prefixLength = 34;
                String prefix = StringTableA.decode(prefixChar, prefixLength, str);

                String action = intent.getAction();
                if (prefix.equals(action)) {
                    Bundle extras = intent.getExtras();

                    int a1 = StringTableA.seed();
                    String str2 = "";
                    if (a1 * 4 % a1 != 0) {
                        int startIndex = 94;
                        int length = 43;
                        str2 = StringTableG.decode(startIndex, length, str2);
                    }
                    char statusChar = 4;
                    int statusLength = 110;
                    String statusKey = StringTableA.decode(statusChar, statusLength, str2);

                    Status smsRetrieverStatus = (Status) extras.get(statusKey);
                    int a2 = StringTableA.seed();
                    String str3 = "";
                    if (a2 * 2 % a2 != 0) {
                        str3 = StringDecoder.decode(str3, 40, 31);
                    }
                    char msgChar = 4;
                    int msgLength = 108;
                    String msgKey = StringTableA.decode(msgChar, msgLength, str3);
                    int statusCode = smsRetrieverStatus.getStatusCode();

                    switch (statusCode) {
                        case CommonStatusCodes.SUCCESS:
                            Object message = extras.get(msgKey);
                            String body = extractBody((String) message);
                            String pattern = this.getPattern();
                            String regex = (pattern == null) ? "" : pattern;
                            Pattern p = Pattern.compile(regex);
                            Matcher matcher = p.matcher(body);
                            if (matcher.find()) {
                                long currentTimeMillis = System.currentTimeMillis();
                                long elapsedMillis = currentTimeMillis - startTime;
                                long divisor = 1000L;
                                int score = (int) (elapsedMillis / divisor);
                                results.set(0, body);
                                String scoreStr = score + "";
                                results.set(2, scoreStr);
                                this.listener.onStatus(this.getResults());
                                ServiceContainer.getInstance().storeKey(callback, this.getSuccessTarget());
                            } else {
                                listener.onProgress(SmsResult.NO_MATCH.getValue());

                                if (getFailureTarget() != null && !getFailureTarget().isEmpty())
                                    ServiceContainer.getInstance().storeKey(callback, this.getFailureTarget());
                            }
                            break;

                        case CommonStatusCodes.TIMEOUT:
                            ServiceContainer.getInstance().storeKey(callback, this.getRetryTarget());
                            listener.onProgress(SmsResult.TIMEOUT.getValue());
                            break;
                    }
                }
            }
        }
        catch (SmsIntentException se) {}
    }
}
