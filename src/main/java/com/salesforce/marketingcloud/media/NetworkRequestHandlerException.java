/*
 * Package-private unchecked exception, caught in NetworkRequestHandler's static block and
 * canHandle.
 */
package com.salesforce.marketingcloud.media;

class NetworkRequestHandlerException extends RuntimeException {
}
