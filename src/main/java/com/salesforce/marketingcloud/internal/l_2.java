package com.salesforce.marketingcloud.internal;

import java.util.concurrent.ExecutorService;

/** The SDK's executors under their short name: b() is the executor of its tasks (TaskExecutor.executor()). */
public interface l_2 {

  ExecutorService b();
}
