package app.analytics;

import android.os.Bundle;

import app.util.patterns.PatternMatcher;
import app.framework.event.EventKey;
import app.framework.event.EventName;
import app.framework.event.EventType;
import app.codec.MapCallback;

import com.google.firebase.analytics.FirebaseAnalytics;

import encoding.OffsetDecoder;
import encoding.StringDecoder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import strings.KeyedDecoder;
import strings.OffsetCipher;
import strings.RotateDecoder;

public class FirebaseEventForwarder implements MapCallback {

  public static FirebaseAnalytics analytics;

  @Override
  public void onLoaded(ConcurrentMap<String, String> serverEvent) {
    if(serverEvent != null) {
      try {
        setUserProperties(serverEvent);
        return;
      } catch (AnalyticsRuntimeException _RuntimeException) {
      }
    }
  }

  @Override
  public void onLoadedFor(String tag, ConcurrentMap<String, String> serverEvent) {
    try {
      if (EventName.FILTERED.value().equals(tag)) {
        if (EventType.TARGET.value().equals(serverEvent.get(EventKey.TYPE.value()))) {
          ConcurrentMap<String, String> firebaseEvent = new ConcurrentHashMap<>();
          if (serverEvent.containsKey(EventKey.PRIMARY_TEXT.value())) {
            int seed = RotateDecoder.seed();
            firebaseEvent.put(FirebaseParam.PRIMARY.value(),
                extractValue(RotateDecoder.decode(7, 4, seed * 3 % seed == 0 ? "" : OffsetCipher.decode("", 58, 115)),
                serverEvent.get(EventKey.PRIMARY_TEXT.value())));
          }
          if (serverEvent.containsKey(EventKey.SECONDARY_TEXT.value())) {
            int seed = RotateDecoder.seed();
            firebaseEvent.put(FirebaseParam.SECONDARY.value(),
                extractValue(RotateDecoder.decode(81, 2, seed * 5 % seed != 0 ? OffsetDecoder.decode("", 44, 43) : ""),
                serverEvent.get(EventKey.SECONDARY_TEXT.value())));
          }
          if (serverEvent.containsKey(EventKey.PLAIN_VALUE.value())) {
            firebaseEvent.put(FirebaseParam.PLAIN.value(), serverEvent.get(EventKey.PLAIN_VALUE.value()));
          }
          logEvent(tag, firebaseEvent);
        }
      } else if(!EventName.IGNORED.value().equals(tag)) {
        logEvent(tag, serverEvent);
      }
    } catch (AnalyticsRuntimeException _RuntimeException) {
    }
  }

  // Returns the part of the text that follows the key, cut at the next separator
  public final String extractValue(String key, String string) {
    try {
      if (string.contains(key)) {
        key += "";
        string = string.substring((string.indexOf(key)) + key.length());
        string = string.substring((string.indexOf("")) + 1);
        if (string.indexOf("")
            == -1) {
          return string;
        }
        string = string.substring(0, (string.indexOf("")));
        return string;
      }
      return "";
    } catch (AnalyticsRuntimeException _RuntimeException) {
      return null;
    }
  }

  public void logEvent(String event, ConcurrentMap<String, String> data) {
    try {
      Bundle bundle = toBundle(data);
      if(analytics != null) {
        analytics.setAnalyticsCollectionEnabled(true);
        analytics.logEvent(event, bundle);
      }
    } catch (AnalyticsRuntimeException _RuntimeException) {
    }
  }

  public final Bundle toBundle(ConcurrentMap<String, String> data) {
    try {
      Bundle bundle = new Bundle();
      if(data == null){
        return bundle;
      }
      for(Map.Entry<String, String> entry: data.entrySet()){
        int seed = StringDecoder.seed();
        Pattern pattern = Pattern.compile(StringDecoder.decode(seed * 2 % seed == 0 ? ""
            : KeyedDecoder.decode(66, 20, ""), 2));
        Matcher matcher = pattern.matcher(entry.getValue());
        String value = entry.getValue();
        if(matcher.find()){
          value = value.replace("", "");
        }
        if(PatternMatcher.isValidCode(value)){
          bundle.putInt(entry.getKey(), Integer.parseInt(value));
        }else if(PatternMatcher.isValidIdentifier(value)){
          bundle.putDouble(entry.getKey(), Double.parseDouble(value));
        } else {
          bundle.putString(entry.getKey(), value);
        }
      }
      return bundle;
    } catch (AnalyticsRuntimeException _RuntimeException) {
      return null;
    }
  }

  public void setAnalytics(FirebaseAnalytics analytics) {
    FirebaseEventForwarder.analytics = analytics;
  }

  public void setUserProperties(ConcurrentMap<String, String> serverEvent) {
    try {
      for(Map.Entry<String, String> entry: serverEvent.entrySet()) {
        if(analytics != null) {
          analytics.setUserProperty(entry.getKey(), entry.getValue());
        }
      }
    } catch (AnalyticsRuntimeException _RuntimeException) {
    }
  }
}
