package com.pelvinex.cbp.sdk;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.guard.core.loader.ClassTable;
import com.guard.core.runtime.events.Event;
import com.guard.core.runtime.events.MismatchEvent;
import com.pelvinex.cbp.mpqr.facade.MpqrAmounts;
import com.pelvinex.cbp.mpqr.facade.MpqrProcessorImpl;

import app.strings.StringHelper;

import codec.NumberDecoder;
import codec.StringDecoderB;
import codec.StringDecoderE;

import strings.StringDecoder;
import strings.StringTableA;
import strings.StringTableJ;
import strings.StringTableM;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractCardEnabler extends ConfirmReplenishRequest {
   public static byte[] byteTable;
   public static int sequenceCounter = 1;
   public static int sequenceState;

   @Override
   public MpqrAmounts calculateAmountAndTip(String amount, String tipIndicator, String tipValue) {
      try {
         int timeClassIndex = 13 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
         double quarterDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
         float maxVolume = AudioTrack.getMaxVolume();
         Class holderClass = (Class) ClassTable.lookup(timeClassIndex,
               (char) (quarterDegrees > 0.0 ? 1 : quarterDegrees == 0.0 ? 0 : -1),
               (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 552);
         int timeKey = StringDecoder.key();
         long cachedAt = holderClass.getField(StringDecoder.decode(timeKey * 4 % timeKey != 0 ? StringDecoderE.decode(17, "")
               : "", 16, 4)).getLong(null);
         Object instance;
         // Reuse the cached instance while its timestamp is still fresh, else create and cache a new one.
         if ((cachedAt != -1L ? 23 : 94) != 94 && (cachedAt + 1864L >= SystemClock.elapsedRealtime() ? 1 : 0) != 0) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Class cacheClass = (Class) ClassTable.lookup((zoomControlsTimeout < 0L ? -1
                  : zoomControlsTimeout == 0L ? 0 : 1) + 12, (char) (MotionEvent.axisFromString("") + 1),
                  552 - android.os.Process.getGidForName(""));
            int cacheKey = StringDecoder.key();
            instance = cacheClass.getField(StringDecoder.decode(cacheKey * 2 % cacheKey == 0 ? "" : NumberDecoder.decode("", 102, 29), 105, 4))
                  .get(null);
         } else {
            int length;
            if (amount != null) {
               int next = sequenceCounter + 19;
               sequenceState = next % 128;
               int parity = next % 2;
               length = amount.length();
            } else {
               length = 0;
            }
            try {
               Object[] factoryArgs = new Object[2];
               factoryArgs[1] = 0;
               factoryArgs[0] = length;
               Class factoryClass = (Class) ClassTable.lookup(-16777203 - Color.rgb(0, 0, 0),
                     (char) Color.blue(0), (ViewConfiguration.getScrollBarSize() >> 8) + 553);
               int factoryKey = StringDecoder.key();
               instance = factoryClass.getMethod(StringDecoder.decode(factoryKey * 4 % factoryKey == 0 ? "" : StringDecoderE.decode(44, ""), 8, 4),
                     int.class, int.class).invoke(null, factoryArgs);
            } catch (Throwable thrown) {
               Throwable cause = thrown.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw thrown;
            }
            Class storeClass = (Class) ClassTable.lookup((ViewConfiguration.getMinimumFlingVelocity()
                  >> 16) + 13, (char) KeyEvent.getDeadChar(0, 0),
                  553 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
            int storeKey = StringDecoder.key();
            storeClass.getField(StringDecoder.decode(storeKey * 3 % storeKey != 0
                  ? StringTableJ.decode("", 22, 62) : "",
                  94, 3)).set(null, instance);
            Long now = SystemClock.elapsedRealtime();
            Class clockClass = (Class) ClassTable.lookup(13
                  - (ViewConfiguration.getWindowTouchSlop() >> 8),
                  (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                  ExpandableListView.getPackedPositionGroup(0L) + 553);
            int clockKey = StringDecoder.key();
            clockClass.getField(StringDecoder.decode(clockKey * 4 % clockKey == 0 ? "" : StringDecoderE.decode(88, ""),
                  25, 4)).set(null, now);
         }
         int firstCount;
         try {
            int classIndex = 31 - Drawable.resolveOpacity(0, 0);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Class getterClass = (Class) ClassTable.lookup(classIndex,
                  (char) (25205 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                  (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1152);
            int getterKey = StringDecoder.key();
            firstCount = (Integer) getterClass.getMethod(StringDecoder.decode(getterKey * 5 % getterKey == 0 ? ""
                  : StringTableM.decode(111, 87, ""), 1, 3), null).invoke(instance, null);
         } catch (Throwable thrown) {
            Throwable cause = thrown.getCause();
            if (cause != null) {
               throw cause;
            }
            throw thrown;
         }
         int secondCount;
         try {
            int classIndex = (ViewConfiguration.getFadingEdgeLength() >> 16) + 31;
            char classSeed = (char) (25205 - (android.os.Process.myTid() >> 22));
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            Class getterClass = (Class) ClassTable.lookup(classIndex, classSeed,
                  (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1153);
            int getterKey = StringDecoder.key();
            secondCount = (Integer) getterClass.getMethod(StringDecoder.decode(getterKey * 4 % getterKey != 0 ? StringDecoder.decode("", 87, 71)
                  : "", 67, 4), null).invoke(instance, null);
         } catch (Throwable thrown) {
            Throwable cause = thrown.getCause();
            if (cause != null) {
               throw cause;
            }
            throw thrown;
         }
         // When the two counts disagree, collect the instance's details and report them.
         if (secondCount != firstCount) {
            List details = new ArrayList<>();
            Object firstDetail;
            try {
               int classIndex = ExpandableListView.getPackedPositionGroup(0L) + 31;
               float pointLength = PointF.length(0.0F, 0.0F);
               Class detailClass = (Class) ClassTable.lookup(classIndex,
                     (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 25205), 1153 - Color.alpha(0));
               int detailKey = StringDecoder.key();
               firstDetail = detailClass.getMethod(StringDecoder.decode(detailKey * 3 % detailKey == 0 ? ""
                     : StringDecoderB.decode("",
                     43), 66, 5), null).invoke(instance, null);
            } catch (Throwable thrown) {
               Throwable cause = thrown.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw thrown;
            }
            details.add(firstDetail);
            Object secondDetail;
            try {
               Class detailClass = (Class) ClassTable.lookup(31 - KeyEvent.keyCodeFromString(""),
                     (char) (25204 - ExpandableListView.getPackedPositionChild(0L)),
                     1153 - View.MeasureSpec.getMode(0));
               int detailKey = StringDecoder.key();
               secondDetail = detailClass.getMethod(StringDecoder.decode(detailKey * 5 % detailKey != 0 ? StringTableA.decode(72, 112, "") : "", 103, 4), null)
                     .invoke(instance, null);
            } catch (Throwable thrown) {
               Throwable cause = thrown.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw thrown;
            }
            details.add(secondDetail);
            Object thirdDetail;
            try {
               long elapsedRealtime = SystemClock.elapsedRealtime();
               int classIndex = 32 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
               char classSeed = (char) (25205 - TextUtils.getOffsetBefore("", 0));
               long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
               Class detailClass = (Class) ClassTable.lookup(classIndex, classSeed,
                     (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1154);
               int detailKey = StringDecoder.key();
               thirdDetail = detailClass.getMethod(StringDecoder.decode(detailKey * 3 % detailKey == 0 ? "" : StringHelper.decode("", 119), 92, 2),
                     null).invoke(instance, null);
            } catch (Throwable thrown) {
               Throwable cause = thrown.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw thrown;
            }
            details.add(thirdDetail);
            Object fourthDetail;
            try {
               Class detailClass = (Class) ClassTable.lookup(Color.rgb(0, 0, 0) + 16777247,
                     (char) (25205 - (KeyEvent.getMaxKeyCode() >> 16)), Color.green(0) + 1153);
               int detailKey = StringDecoder.key();
               fourthDetail = detailClass.getMethod(StringDecoder.decode(detailKey * 4 % detailKey != 0
                     ? StringTableM.decode(2, 89, "") : "", 12, 2), null)
                     .invoke(instance, null);
            } catch (Throwable thrown) {
               Throwable cause = thrown.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw thrown;
            }
            details.add(fourthDetail);
            Object fifthDetail;
            try {
               int classIndex = TextUtils.indexOf("", "") + 31;
               float scrollFriction = ViewConfiguration.getScrollFriction();
               Class detailClass = (Class) ClassTable.lookup(classIndex,
                     (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 25204),
                     AndroidCharacter.getMirror('0') + 1105);
               int detailKey = StringDecoder.key();
               fifthDetail = detailClass.getMethod(StringDecoder.decode(detailKey * 2 % detailKey == 0 ? ""
                     : StringDecoder.decode("", 42, 9), 9, 1), null).invoke(instance, null);
            } catch (Throwable thrown) {
               Throwable cause = thrown.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw thrown;
            }
            details.add(fifthDetail);
            Object sixthDetail;
            try {
               Class detailClass = (Class) ClassTable.lookup(31
                     - (ViewConfiguration.getJumpTapTimeout() >> 16),
                     (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 25205),
                     (ViewConfiguration.getJumpTapTimeout() >> 16) + 1153);
               int detailKey = StringDecoder.key();
               sixthDetail = detailClass.getMethod(StringDecoder.decode(detailKey * 2 % detailKey != 0 ? StringDecoder.decode("", 5, 34) : "", 95, 5),
                     null).invoke(instance, null);
            } catch (Throwable thrown) {
               Throwable cause = thrown.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw thrown;
            }
            details.add(sixthDetail);
            MismatchEvent event = new MismatchEvent(secondCount, firstCount, 1, (byte) 0);
            try {
               Object[] eventArgs = {event};
               Class reporterClass = (Class) ClassTable.lookup(View.MeasureSpec.getMode(0) + 18,
                     (char) (20084 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                     1228 - TextUtils.indexOf("", ""));
               int reportKey = StringDecoder.key();
               reporterClass.getMethod(StringDecoder.decode(reportKey * 3 % reportKey == 0 ? ""
                     : StringTableM.decode(6, 8, ""), 119, 1), Event.class).invoke(null, eventArgs);
            } catch (Throwable thrown) {
               Throwable cause = thrown.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw thrown;
            }
            int next = sequenceState + 87;
            sequenceCounter = next % 128;
            int parity = next % 2;
         }
         return new MpqrProcessorImpl().calculateAmountAndTip(amount, tipIndicator, tipValue);
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }
}
