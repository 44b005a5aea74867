package com.salesforce.marketingcloud;

/** The log under the name that its callers use (see Logger). */
public class MCLogger extends Logger {
}
