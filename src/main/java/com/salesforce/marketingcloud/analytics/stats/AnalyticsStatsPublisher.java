/*
 * Records analytics activity (in-app message display, open, close and info, custom, tag, JSON,
 * device, internal and SDK events) as stats records and later uploads them in pages. Most track
 * methods build a StatsPayload, wrap it in a StatsRecord with a numeric type code, and queue a
 * StatsSendTask on the shared task executor; some do the config check and payload building inside
 * their own queued task. Upload starts when alarm FIRST or SECOND fires: onAlarm calls flushAll,
 * which calls sendPendingRequests for STATS and INTERNAL_DATA. sendPendingRequests reads pending
 * records, splits them with buildPayloads and sends one HTTP request per page, tagging each
 * request with the comma-joined ids of its records. onResponse then deletes those ids on success,
 * or marks them failed and reschedules the matching alarm.
 */
package com.salesforce.marketingcloud.analytics.stats;

import com.salesforce.marketingcloud.Logger2;
import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.alarms.Alarm.AlarmType;
import com.salesforce.marketingcloud.alarms.AlarmScheduler;
import com.salesforce.marketingcloud.analytics.AnalyticsBase;
import com.salesforce.marketingcloud.analytics.AnalyticsUtils;
import com.salesforce.marketingcloud.analytics.EventSource;
import com.salesforce.marketingcloud.analytics.InternalEvents;
import com.salesforce.marketingcloud.config.ConfigEntry;
import com.salesforce.marketingcloud.config.ConfigHelper;
import com.salesforce.marketingcloud.http.HttpRequest;
import com.salesforce.marketingcloud.http.HttpRequestManager;
import com.salesforce.marketingcloud.http.HttpResponse;
import com.salesforce.marketingcloud.http.RequestType;
import com.salesforce.marketingcloud.internal.MessageUtils;
import com.salesforce.marketingcloud.internal.NamedTask;
import com.salesforce.marketingcloud.internal.TaskExecutor;
import com.salesforce.marketingcloud.messages.iam.InAppMessage;
import com.salesforce.marketingcloud.messages.iam.MessageClosure;
import com.salesforce.marketingcloud.sfmcsdk.components.events.Event;
import com.salesforce.marketingcloud.storage.StatsStore;
import com.salesforce.marketingcloud.storage.StorageDatabase;
import com.salesforce.marketingcloud.util.Cipher2;

import literals.StringTableGA;

import app.strings.StringHelper;

import symbols.StringDecoder;
import symbols.StringTableA;
import symbols.StringTableG;
import symbols.StringTableJ;
import symbols.StringTableM;

import text.NumberDecoder;
import text.StringDecoderB;
import text.StringDecoderE;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the HTTP response callback for both stats request types and as the listener for both
 * upload alarms, so one instance owns the whole record, send and acknowledge cycle.
 */
public class AnalyticsStatsPublisher extends AnalyticsBase implements HttpRequestManager.ResponseCallback, AlarmScheduler.AlarmListener {

   /**
    * Set once in the static block below and left null if that block catches a StatsException.
    */
   public static final String TAG;

   /**
    * Page size for STATS uploads, and for INTERNAL_DATA uploads when the BATCH_SIZE config entry
    * gives no maximum.
    */
   public static final int MAX_PAGE_SIZE = 1000;
   public static final int START_INDEX = 1;
   /**
    * Only trackMessageClosed, trackCustomEvent and trackMessageOpened check this flag and return
    * early with a warning. The other track methods either check ConfigHelper flags inside their
    * task or do no check.
    */
   public final boolean enabled;
   /**
    * Written into every payload and into the base body of every upload request.
    */
   public final String contactKey;
   public final MarketingCloudConfig config;
   public final StorageDatabase storage;
   public final HttpRequestManager httpClient;
   public final AlarmScheduler alarmManager;
   public final TaskExecutor taskManager;

   static {
      // Starts as null so that TAG is still assigned exactly once if decoding throws.
      String tag = null;
      try {
         int seed = StringDecoder.seed();
         tag = Logger2.tag(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 10, 20) : "", 6, 2));
      } catch (StatsException e) {
      }
      TAG = tag;
   }

   /**
    * Registration happens in the constructor, so onResponse and onAlarm can be invoked as soon as
    * the object exists. The callbacks and listener cover both request types and both alarm types.
    */
   public AnalyticsStatsPublisher(MarketingCloudConfig config, String contactKey, boolean enabled, StorageDatabase storage, HttpRequestManager httpClient, AlarmScheduler alarmManager, TaskExecutor taskManager) {
      this.config = config;
      this.contactKey = contactKey;
      this.enabled = enabled;
      this.storage = storage;
      this.httpClient = httpClient;
      this.alarmManager = alarmManager;
      this.taskManager = taskManager;
      httpClient.addCallback(RequestType.STATS, this);
      httpClient.addCallback(RequestType.INTERNAL_DATA, this);
      alarmManager.addListener(this, AlarmType.FIRST, AlarmType.SECOND);
   }

   /**
    * Static helper that clears the interaction store only when the given flag is true. A
    * StatsException from the store is swallowed; any other exception propagates to the caller.
    */
   public static void clearStats(StorageDatabase storage, boolean enabled) {
      if (enabled) {
         try {
            storage.getInteractionStore().clear();
         } catch (StatsException e) {
         }
      }
   }

   /**
    * Splits records into pages of at most pageSize and maps each page's comma-joined record ids to
    * a JSON array of that page's records. pageSize must be positive. For example, 2500 records
    * with pageSize 1000 give ceil(2.5) = 3 pages covering indices 0–999, 1000–1999 and 2000–2499.
    * An empty list gives zero pages and an empty map.
    */
   public Map<String, JSONArray> buildPayloads(List<StatsRecord> queuedStats, int pageSize) {
      int size = queuedStats.size();
      int totalPages = (int)Math.ceil((double)size / (double)pageSize);
      // A LinkedHashMap keeps the pages in list order, so requests are later issued in the same
      // order as the stored records.
      Map<String, JSONArray> payloadMap = new java.util.LinkedHashMap<>(totalPages);

      for(int page = 0; page < totalPages; ++page) {
         StringBuilder idCollector = new StringBuilder();
         JSONArray payloadArray = new JSONArray();
         // Index of the first record on this page; the inner loop stops at the end of the page or
         // of the list, whichever comes first.
         int increment = page * pageSize;
         boolean firstId = true;

         for(int index = increment; index < size && index < increment + pageSize; ++index) {
            StatsRecord record = queuedStats.get(index);
            // The first id gets no separator, so the key reads "7,8,9" rather than ",7,8,9".
            if (firstId) {
               firstId = false;
            } else {
               idCollector.append(',');
            }

            // The id is appended before its JSON object is built, so a record whose put fails
            // below is still listed in the page key that onResponse later deletes or marks failed.
            idCollector.append(record.getId());
            // Each entry carries the record's count and its payload's JSON.
            JSONObject provision = new JSONObject();

            try {
               int seed = StringDecoderE.seed();
               provision.put(StringDecoderE.decode(4,
                       (seed * 4) % seed != 0 ? StringDecoderE.decode(35, "") : ""), record.getCount());
               seed = StringDecoderE.seed();
               provision.put(StringDecoderE.decode(5,
                       (seed * 4) % seed != 0 ? StringTableG.decode(42, 108, "") : ""), record.getPayload().json);
               payloadArray.put(provision);
            } catch (JSONException e) {
               int seed = StringDecoderE.seed();
               Logger2.error(TAG, e, StringDecoderE.decode(4,
                       (seed * 5) % seed != 0 ? StringTableM.decode(98, 7, "") : ""));
            }
         }

         payloadMap.put(idCollector.toString(), payloadArray);
      }

      return payloadMap;
   }

   /**
    * Queues two independent upload tasks on the executor. Only a StatsException thrown while
    * queuing is swallowed.
    */
   public void flushAll() {
      try {
         sendPendingRequests(RequestType.STATS);
         sendPendingRequests(RequestType.INTERNAL_DATA);
      } catch (StatsException e) {
      }
   }

   @Override
   public void sendQueuedStats(long sinceTimeMillis) {
      try {
         int seed = StringTableJ.seed();
         taskManager.executor().execute(new NamedTask(StringTableJ.decode(seed * 2 % seed == 0 ? "" : StringTableJ.decode("", 47, 120), 3, 99)) {
            @Override
            public void execute() {
               StatsStore interactionStore = storage.getInteractionStore();
               Cipher2 cipher = storage.getCipher();

               List<StatsRecord> queuedStats = interactionStore.getOpenStats(cipher);
               if (!queuedStats.isEmpty()) {
                  // A single Date is shared, so every open record in this pass is closed at the
                  // same instant.
                  Date date = new Date();

                  for (StatsRecord stats : queuedStats) {
                     stats.recordDuration(date);

                     try {
                        interactionStore.save(stats, cipher);
                     } catch (Exception e) {
                        int seed = StringTableA.seed();
                        Logger2.error(TAG, e,
                                StringTableA.decode(3, 14,
                                        (seed * 2) % seed == 0 ? "" : StringHelper.transform("", 34)), stats.getCount());
                     }
                  }
               }
               int seed = StringTableA.seed();
               Logger2.debug(TAG, StringTableA.decode(5, 105,
                       (seed * 3) % seed == 0 ? "" : StringTableG.decode(109, 89, "")));
            }
         });
      } catch (StatsException e) {
      }
   }

   @Override
   public void onAlarm(AlarmType alarmType) {
      try {
         if (alarmType == AlarmType.FIRST) {
            int seed = StringDecoder.seed();
            Logger2.debug(TAG, StringDecoder.decode(
                    (seed * 3) % seed != 0 ? StringHelper.transform("", 39) : "", 59, 5));
         } else {
            if (alarmType != AlarmType.SECOND) {
               return;
            }

            int seed = StringDecoder.seed();
            Logger2.debug(TAG, StringDecoder.decode((seed * 5) % seed == 0 ? "" : StringDecoderB.decode("", 15, 98), 78, 2));
         }

         // Flushes both STATS and INTERNAL_DATA, whichever of the two alarms fired.
         this.flushAll();
      } catch (StatsException e) {
      }
   }

   @Override
   public void trackEvents(EventSource source, Event... events) {
      try {
         Date now = new Date();
         int seed = StringTableJ.seed();
         taskManager.executor().execute(new NamedTask(StringTableJ.decode(seed * 5 % seed == 0 ? "" : NumberDecoder.decode("", 11), 5, 58)) {
            @Override
            public void execute() {
               // The four category flags are read lazily and cached for this batch. Null means not
               // yet read, so each ConfigHelper category lookup runs at most once per call however
               // many events share that category.
               Boolean enabledSystem = null;
               Boolean enabledApplication = null;
               Boolean enabledEngagement = null;
               Boolean enabledIdentity = null;

               for (Event event : events) {
                  try {
                     // An event is dropped first by its own name and only then by its category.
                     // The continue statements inside the switch skip to the next event.
                     if (!ConfigHelper.isEventEnabled(storage, event.name())) {
                        continue;
                     }
                     switch (event.getCategory()) {
                        case APPLICATION:
                           if (enabledApplication == null) {
                              enabledApplication = ConfigHelper.isApplicationCategoryEnabled(storage);
                           }
                           if (!enabledApplication) {
                              continue;
                           }
                           break;
                        case IDENTITY:
                           if (enabledIdentity == null) {
                              enabledIdentity = ConfigHelper.isIdentityCategoryEnabled(storage);
                           }
                           if (!enabledIdentity) {
                              continue;
                           }
                           break;
                        case ENGAGEMENT:
                           if (enabledEngagement == null) {
                              enabledEngagement = ConfigHelper.isEngagementCategoryEnabled(storage);
                           }
                           if (!enabledEngagement) {
                              continue;
                           }
                           break;
                        case SYSTEM:
                           if (enabledSystem == null) {
                              enabledSystem = ConfigHelper.isSystemCategoryEnabled(storage);
                           }
                           if (!enabledSystem) {
                              continue;
                           }
                           break;
                        // Categories not listed above pass with no category check.
                        default:
                           break;
                     }

                     int seed = StringDecoderB.seed();
                     Logger2.debug(TAG,
                             StringDecoderB.decode((seed * 4) % seed == 0 ? "" : StringHelper.transform("", 112),
                                     2, 89), event.getClass().getSimpleName(), event.name(), event.attributes());
                     seed = StringDecoderB.seed();
                     // The payload takes a nested object from the event's JSON, the per-event
                     // settings from config, and the source name.
                     StatsPayload payload = StatsPayload.create(config.applicationId(),
                             contactKey,
                             now,
                             event.name(),
                             event.id,
                             event.toJson().getJSONObject(
                                     StringDecoderB.decode(
                                             (seed * 5) % seed != 0 ? StringDecoderB.decode("", 32, 10) : "",
                                             4, 46)),
                             ConfigHelper.getEventSettings(storage, event.name()),
                             source.getSourceName());

                     // Each accepted event gets its own StatsSendTask with type code 105, queued
                     // on the same executor as this task.
                     taskManager.executor().execute(new StatsSendTask(storage.getInteractionStore(), storage.getCipher(), StatsRecord.create(105, now, payload, true)));
                  } catch (Exception e) {
                     int seed = StringDecoderB.seed();
                     Logger2.error(TAG,
                             StringDecoderB.decode((seed * 3) % seed == 0 ? "" : StringDecoderB.decode("", 64, 36),
                                     5, 46), e);
                  }
               }
            }
         });
      } catch (Exception e) {
         int seed = StringTableJ.seed();
         Logger2.error(TAG, e,
                 StringTableJ.decode((seed * 5) % seed != 0 ? StringTableA.decode(3, 40, "") : "", 3, 104));
      }
   }

   @Override
   public void trackInternalEvent(InternalEvents.Type type, JSONObject data) {
      try {
         int seed = StringDecoderE.seed();
         taskManager.executor().execute(new NamedTask(StringDecoderE.decode(2, seed * 5 % seed != 0 ? StringHelper.transform("", 73) : "")) {
            @Override
            public void execute() {
               if (!ConfigHelper.isInternalEventTrackingEnabled(storage)) {
                  return;
               }

               try {
                  Date now = new Date();
                  StatsPayload payload = StatsPayload.create(config.applicationId(), contactKey, now, data);
                  taskManager.executor().execute(new StatsSendTask(storage.getInteractionStore(), storage.getCipher(),
                          StatsRecord.create(107, now, payload, true)));
               } catch (Exception e) {
                  int seed = StringDecoderE.seed();
                  Logger2.error(TAG, e,
                          StringDecoderE.decode(4, (seed * 4) % seed != 0 ? StringTableGA.decode(30, "") : ""), type.name());
               }
            }
         });
      } catch (Exception e) {
         int seed = StringDecoderE.seed();
         Logger2.error(TAG, e,
                 StringDecoderE.decode(5, (seed * 2) % seed == 0 ? "" : StringDecoderE.decode(101, "")), type.name());
      }
   }

   /**
    * Runs on the executor. For INTERNAL_DATA with the request type disabled, it cancels alarm
    * SECOND and sends nothing. Otherwise it loads pending records of the matching kind and sends
    * one request per page. When nothing is pending, it cancels that type's alarm so no further
    * flush is scheduled for it.
    */
   public void sendPendingRequests(final RequestType type) {
      try {
         int seed = StringDecoderB.seed();
         taskManager.executor().execute(new NamedTask(StringDecoderB.decode(seed * 3 % seed == 0 ? "" : StringHelper.transform("", 58), 3, 110)) {
            @Override
            public void execute() {
               if (type == RequestType.INTERNAL_DATA && !RequestType.isEnabled(storage)) {
                  alarmManager.cancelAlarms(AlarmType.SECOND);
               } else {
                  List<StatsRecord> data = (type == RequestType.STATS) ? storage.getInteractionStore().getPendingStats(storage.getCipher())
                          : storage.getInteractionStore().getPendingInternalStats(storage.getCipher());
                  if (!data.isEmpty()) {
                     int seed = StringTableJ.seed();
                     Logger2.debug(TAG,
                             StringTableJ.decode((seed * 2) % seed == 0 ? "" : StringTableA.decode(114, 23, ""),
                                     4, 88));

                     try {
                        // prepare the base request
                        JSONObject defaultRequestBody = new JSONObject();
                        seed = StringTableJ.seed();
                        defaultRequestBody.put(
                                StringTableJ.decode((seed * 3) % seed == 0 ? "" : StringHelper.transform("", 6),
                                        5, 114), config.applicationId());
                        seed = StringTableJ.seed();
                        defaultRequestBody.put(
                                StringTableJ.decode((seed * 2) % seed != 0 ? StringHelper.transform("", 1) : "",
                                        4, 77), contactKey);

                        JSONArray innerData = new JSONArray();
                        JSONObject innerDataObj = new JSONObject();
                        // The object is added to the array before it is filled; org.json stores
                        // the reference, so later puts on innerDataObj appear in the serialized
                        // body.
                        innerData.put(innerDataObj);
                        seed = StringTableJ.seed();
                        defaultRequestBody.put(
                                StringTableJ.decode((seed * 3) % seed == 0 ? "" : StringDecoderB.decode("", 51, 13),
                                        3, 53), innerData);

                        seed = StringTableJ.seed();
                        innerDataObj.put(
                                StringTableJ.decode((seed * 3) % seed == 0 ? "" : StringDecoderE.decode(2, ""),
                                        3, 50), 1);
                        seed = StringTableJ.seed();
                        String propertyKey = StringTableJ.decode((seed * 3) % seed != 0 ? StringHelper.transform("", 70) : "",
                                2, 4);
                        seed = StringTableJ.seed();
                        innerDataObj.put(propertyKey,
                                StringTableJ.decode((seed * 4) % seed == 0 ? "" : StringTableM.decode(53, 55, ""),
                                        3, 56));

                        // Stays null for STATS, so only INTERNAL_DATA requests can carry a token.
                        int batchSize = MAX_PAGE_SIZE;
                        String authToken = null;

                        // Only INTERNAL_DATA reads the BATCH_SIZE config entry. A missing entry
                        // keeps the defaults, and an entry without a maximum still supplies its
                        // token.
                        if (type == RequestType.INTERNAL_DATA) {
                           ConfigEntry batchConfigEntry = ConfigHelper.getEntry(storage,
                                   ConfigEntry.Key.BATCH_SIZE.name());
                           if (batchConfigEntry != null) {
                              authToken = batchConfigEntry.getToken();
                              if (batchConfigEntry.getMaxBatchSize() != null) {
                                 batchSize = batchConfigEntry.getMaxBatchSize();
                              }
                           }
                        }

                        // get stat payloads
                        Map<String, JSONArray> requestBodies = buildPayloads(data, batchSize);

                        // assemble the requestBody and fire the requests
                        for (Map.Entry<String, JSONArray> body : requestBodies.entrySet()) {
                           // Every page overwrites the same key in the shared object. The body is
                           // serialized with toString before the next page replaces it, so each
                           // request carries only its own page.
                           seed = StringTableJ.seed();
                           innerDataObj.put(
                                   StringTableJ.decode((seed * 3) % seed == 0 ? "" : StringTableG.decode(99, 45, ""),
                                           1, 84), body.getValue());
                           HttpRequest request = type.createRequest(config,
                                   storage.getContext(),
                                   defaultRequestBody.toString(),
                                   authToken);
                           // The page's comma-joined ids travel with the request so onResponse
                           // knows which stored records to delete or mark failed.
                           request.setResponseBody(body.getKey());
                           // The outcome arrives asynchronously through onResponse, which is
                           // registered for both request types.
                           httpClient.handleRequest(request);
                        }
                     } catch (Exception e) {
                        seed = StringTableJ.seed();
                        Logger2.error(TAG, e,
                                StringTableJ.decode((seed * 5) % seed == 0 ? "" : StringHelper.transform("", 115),
                                        2, 96));
                     }
                  } else if (type == RequestType.STATS) {
                     alarmManager.cancelAlarms(AlarmType.FIRST);
                  } else if (type == RequestType.INTERNAL_DATA) {
                     alarmManager.cancelAlarms(AlarmType.SECOND);
                  }
               }
            }
         });
      } catch (StatsException e) {
      }
   }

   @Override
   public void onResponse(HttpRequest request, HttpResponse response) {
      try {
         if (response.isSuccessful()) {
            if (request.getRequestKey() == RequestType.STATS) {
               alarmManager.clearIntervals(new AlarmType[]{AlarmType.FIRST});
            } else if (request.getRequestKey() == RequestType.INTERNAL_DATA) {
               alarmManager.clearIntervals(new AlarmType[]{AlarmType.SECOND});
            }

            if (request.getResponseBody() != null) {
               // Splits the id list that sendPendingRequests attached from the buildPayloads page
               // key.
               String[] keys = AnalyticsUtils.splitIds(request.getResponseBody());
               int seed = StringTableG.seed();
               Logger2.debug(TAG,
                       StringTableG.decode(32, 2,
                               (seed * 3) % seed != 0 ? StringTableJ.decode("", 104, 18) : ""), Arrays.toString(keys));
               storage.getInteractionStore().delete(keys);
            }
         } else {
            int seed = StringTableG.seed();
            Logger2.debug(TAG,
                    StringTableG.decode(118, 1,
                            (seed * 2) % seed == 0 ? "" : StringTableM.decode(97, 85, "")), response.getCode(), response.getMessage());
            if (request.getRequestKey() == RequestType.STATS) {
               alarmManager.scheduleAll(new AlarmType[]{AlarmType.FIRST});
            } else if (request.getRequestKey() == RequestType.INTERNAL_DATA) {
               alarmManager.scheduleAll(new AlarmType[]{AlarmType.SECOND});
            }

            if (request.getResponseBody() != null) {
               String[] keys = AnalyticsUtils.splitIds(request.getResponseBody());
               storage.getInteractionStore().markFailed(keys);
            }
         }
      } catch (StatsException e) {
      }
   }

   /**
    * Performs no enabled or config check and builds the payload on the caller's thread. Only
    * saving happens on the executor, with type code 104.
    */
   @Override
   public void trackMessageDisplay(InAppMessage message) {
      try {
         int seed = StringDecoder.seed();
         Logger2.debug(TAG,
                 StringDecoder.decode((seed * 3) % seed == 0 ? "" : StringTableM.decode(117, 119, ""),
                         58, 3), message.id());
         Date now = new Date();
         StatsPayload payload = StatsPayload.create(config.applicationId(), contactKey, now, message.id(), MessageUtils.getTrackingData(message));
         StatsRecord record = StatsRecord.create(104, now, payload, true);
         taskManager.executor().execute(new StatsSendTask(storage.getInteractionStore(), storage.getCipher(), record));
      } catch (Exception e) {
         int seed = StringDecoder.seed();
         Logger2.error(TAG, e,
                 StringDecoder.decode((seed * 4) % seed == 0 ? "" : StringTableA.decode(58, 52, ""),
                         99, 4));
      }
   }

   @Override
   public void trackMessageClosed(InAppMessage message, MessageClosure closed) {
      if (!enabled) {
         int seed = StringTableA.seed();
         Logger2.warn(TAG,
                 StringTableA.decode(3, 104,
                         (seed * 3) % seed == 0 ? "" : StringTableGA.decode(10, "")));
         return;
      }

      try {
         int seed = StringTableA.seed();
         Logger2.debug(TAG,
                 StringTableA.decode(1, 40,
                         (seed * 5) % seed != 0 ? StringTableG.decode(72, 44, "") : ""), message.id());

         // May be null; this is only relevant for click type 2 below.
         InAppMessage.Button button = closed.getButton();
         String reason = closed.getReason();
         String actionJson = null;
         String clickId = null;
         int clickType;
         // the close reason selects click type 1 or 2 (the latter carries the button id); any other reason is type 3
         seed = StringTableA.seed();
         if (reason.equals(StringTableA.decode(2, 123,
                 (seed * 3) % seed != 0 ? StringHelper.transform("", 92) : ""))) {
            clickType = 1;
         } else {
            seed = StringTableA.seed();
            if (reason.equals(StringTableA.decode(5, 86,
                    (seed * 2) % seed == 0 ? "" : StringTableA.decode(113, 2, "")))) {
               clickType = 2;
               // actionJson is still null here, so clickId is null when no button is present.
               // Click types 1 and 3 also leave it null.
               clickId = button != null ? button.id() : actionJson;
            } else {
               clickType = 3;
            }
         }

         // The event date is the close time. For example, a start time t with a duration of 2500
         // ms gives t + 2500 ms.
         Date date = new Date(closed.getStartTime().getTime() + (closed.getDuration()));
         StatsPayload payload = StatsPayload.create(config.applicationId(), contactKey, date, message.id(), MessageUtils.getTrackingData(message),
            (long)Math.ceil((double)closed.getDuration() / 1000.0D), clickType, clickId);
         // This record passes false as the last flag, unlike the other track methods, which all
         // pass true.
         StatsRecord record = StatsRecord.create(100, date, payload, false);
         taskManager.executor().execute(new StatsSendTask(storage.getInteractionStore(), storage.getCipher(), record));
      } catch (Exception e) {
         int seed = StringTableA.seed();
         Logger2.error(TAG, e,
                 StringTableA.decode(5, 59, (seed * 4) % seed == 0 ? "" : StringTableM.decode(112, 17, "")));
      }
   }

   @Override
   public void trackMessageInfo(InAppMessage message, JSONObject messageInfo) {
      try {
         int seed = StringHelper.seed();
         taskManager.executor().execute(new NamedTask(StringHelper.transform(seed * 4 % seed != 0 ? StringTableJ.decode("", 67, 50) : "", 2)) {
            @Override
            public void execute() {
               if (!ConfigHelper.isCustomDataTrackingEnabled(storage)) {
                  return;
               }

               int seed = StringHelper.seed();
               Logger2.debug(TAG,
                       StringHelper.transform((seed * 5) % seed != 0 ? StringHelper.transform("", 37) : "",
                               3), message.id());
               Date now = new Date();
               try {
                  StatsPayload startPayload = StatsPayload.create(config.applicationId(),
                          contactKey, now, message.id(), MessageUtils.getTrackingData(message), messageInfo);
                  taskManager.executor().execute(new StatsSendTask(storage.getInteractionStore(), storage.getCipher(),
                          StatsRecord.create(106, now, startPayload, true)));
               } catch (JSONException e) {
                  seed = StringHelper.seed();
                  Logger2.error(TAG, e,
                          StringHelper.transform((seed * 2) % seed != 0 ? StringDecoderE.decode(72, "") : "",
                                  5));
               }
            }
         });
      } catch (Exception e) {
         int seed = StringHelper.seed();
         Logger2.error(TAG, e,
                 StringHelper.transform((seed * 4) % seed == 0 ? "" : StringTableJ.decode("", 32, 70),
                         2));
      }
   }

   @Override
   public void trackCustomEvent(String eventName, String eventTag, String source, String additionalData) {
      if (!enabled) {
         int seed = NumberDecoder.seed();
         Logger2.warn(TAG,
                 NumberDecoder.decode((seed * 3) % seed == 0 ? "" : StringHelper.transform("", 87),
                         1));
         return;
      }

      int seed = NumberDecoder.seed();
      Logger2.debug(TAG,
              NumberDecoder.decode((seed * 2) % seed != 0 ? StringTableGA.decode(104, "") : "",
                      5), eventName);

      try {
         Date now = new Date();
         StatsPayload start = StatsPayload.create(config.applicationId(), contactKey, now, eventTag, additionalData, eventName, source);
         StatsRecord record = StatsRecord.create(102, now, start, true);
         taskManager.executor().execute(new StatsSendTask(storage.getInteractionStore(), storage.getCipher(), record));
      } catch (Exception e) {
         seed = NumberDecoder.seed();
         Logger2.error(TAG, e,
                 NumberDecoder.decode((seed * 3) % seed != 0 ? StringTableA.decode(107, 107, "") : "",
                         3));
      }
   }

   @Override
   public void trackTagEvent(String tagName, String eventOptionSelectorTag, List<String> eventOptions) {
      int seed = StringTableA.seed();
      Logger2.debug(TAG,
              StringTableA.decode(1, 37,
                      (seed * 5) % seed != 0 ? StringHelper.transform("", 98) : ""), tagName);

      try {
         Date now = new Date();
         StatsPayload startPayload = StatsPayload.create(config.applicationId(), contactKey, now, tagName, eventOptionSelectorTag, eventOptions);
         StatsRecord statsRecord = StatsRecord.create(103, now, startPayload, true);
         taskManager.executor().execute(new StatsSendTask(storage.getInteractionStore(), storage.getCipher(), statsRecord));
      } catch (Exception e) {
         seed = StringTableA.seed();
         Logger2.error(TAG, e,
                 StringTableA.decode(4, 100, (seed * 4) % seed == 0 ? "" : StringDecoderE.decode(46, "")));
      }
   }

   @Override
   public void trackJsonEvent(final JSONObject json) {
      try {
         int seed = StringDecoderE.seed();
         taskManager.executor().execute(new NamedTask(StringDecoderE.decode(2, seed * 3 % seed == 0 ? "" : StringTableA.decode(126, 89, ""))) {
            @Override
            public void execute() {
               if (!ConfigHelper.isCustomDataTrackingEnabled(storage)) {
                  return;
               }

               try {
                  Date now = new Date();
                  StatsPayload start = StatsPayload.create(config.applicationId(), contactKey,
                          now, null, null, json);
                  StatsRecord data = StatsRecord.create(106, now, start, true);
                  taskManager.executor().execute(new StatsSendTask(storage.getInteractionStore(), storage.getCipher(), data));
               } catch (Exception e) {
                  int seed = StringTableM.seed();
                  Logger2.error(TAG, e,
                          StringTableM.decode(66, 4,
                                  (seed * 5) % seed != 0 ? StringDecoderE.decode(61, "") : ""));
               }
            }
         });

      } catch (Exception e) {
         int seed = StringDecoderE.seed();
         Logger2.error(TAG, e,
                 StringDecoderE.decode(3, (seed * 3) % seed == 0 ? "" : StringHelper.transform("", 2)));
      }
   }

   @Override
   public void setEnabled(boolean enabled) {
      try {
         this.httpClient.init(RequestType.STATS);
         this.httpClient.init(RequestType.INTERNAL_DATA);
         AlarmType[] alarmTypes = new AlarmType[]{AlarmType.FIRST, AlarmType.SECOND};
         this.alarmManager.removeListener(alarmTypes);
         if (enabled) {
            this.alarmManager.cancelAlarms(AlarmType.FIRST, AlarmType.SECOND);
         }
      } catch (StatsException e) {
      }
   }

   @Override
   public void trackMessageOpened(InAppMessage message) {
      if (!enabled) {
         int seed = StringHelper.seed();
         Logger2.warn(TAG,
                 StringHelper.transform((seed * 2) % seed == 0 ? "" : StringTableG.decode(19, 87, ""),
                         1));
         return;
      }

      try {
         int seed = StringHelper.seed();
         Logger2.debug(TAG,
                 StringHelper.transform((seed * 3) % seed != 0 ? StringTableJ.decode("", 46, 22) : "",
                         2), message.id());

         Date now = new Date();

         StatsPayload startPayload = StatsPayload.build(config.applicationId(), contactKey, now, message.id(), MessageUtils.getTrackingData(message));
         StatsRecord record = StatsRecord.create(101, now, startPayload, true);
         taskManager.executor().execute(new StatsSendTask(storage.getInteractionStore(), storage.getCipher(), record));
      } catch (Exception e) {
         int seed = StringHelper.seed();
         Logger2.error(TAG, e,
                 StringHelper.transform((seed * 3) % seed != 0 ? NumberDecoder.decode("", 111) : "",
                         4));
      }
   }

   @Override
   public void trackDeviceEvent(final JSONObject deviceProperties) {
      try {
         int seed = NumberDecoder.seed();
         taskManager.executor().execute(new NamedTask(NumberDecoder.decode(seed * 5 % seed == 0 ? "" : StringTableM.decode(67, 42, ""), 1)) {
            @Override
            public void execute() {
               if (!ConfigHelper.isCustomDataTrackingEnabled(storage)) {
                  return;
               }

               try {
                  Date now = new Date();
                  StatsPayload startPayload = StatsPayload.create(config.applicationId(), contactKey, now, null, null, deviceProperties);
                  StatsRecord record = StatsRecord.create(106, now, startPayload, true);
                  taskManager.executor().execute(new StatsSendTask(storage.getInteractionStore(), storage.getCipher(), record));
               } catch (JSONException e) {
                  int seed = NumberDecoder.seed();
                  Logger2.error(TAG, e,
                          NumberDecoder.decode((seed * 5) % seed != 0 ? StringTableM.decode(121, 123, "") : "",
                                  3));
               }
            }
         });
      } catch (Exception e) {
         int seed = NumberDecoder.seed();
         Logger2.error(TAG, e,
                 NumberDecoder.decode((seed * 5) % seed == 0 ? "" : StringTableM.decode(109, 100, ""),
                         2));
      }
   }
}
