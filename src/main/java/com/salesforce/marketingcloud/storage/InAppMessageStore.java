package com.salesforce.marketingcloud.storage;

import com.salesforce.marketingcloud.messages.iam.InAppMessage;
import com.salesforce.marketingcloud.util.Cipher2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public interface InAppMessageStore {

	int STATUS_PENDING = 1;
	int STATUS_SENT = 2;

	/**
	 * States a message can be in.
	 */
	@Retention(RetentionPolicy.SOURCE) @interface StoreSourceFlag {
	}

	/**
	 * Stores an in app message
	 *
	 * @param message to be stored
	 */
	void saveMessage(InAppMessage message);

	/**
	 * Update an In App message
	 *
	 * @param message to be updated
	 * @param iv cipher used to encrypt the message for storage
	 * @throws JSONException thrown when encoding the message as a json string
	 */
	int updateMessage(InAppMessage message, Cipher2 iv) throws JSONException;

	/**
	 * Retrieve an In App message by id.
	 *
	 * @param messageId id of message to be fetched
	 * @param iv cipher used to decrypt the message
	 * @return message that was fetched
	 */
	InAppMessage getMessage(String messageId, Cipher2 iv);

	/**
	 * Retrieve an In App message for the given IDs
	 *
	 * @param messageIds IDs of messages to look up
	 * @param iv cipher used to decrypt the message
	 * @return a message
	 */
	InAppMessage findMessage(Collection<String> messageIds, Cipher2 iv);

	/**
	 * Retrieve a {@link JSONArray} of In App messages
	 *
	 * @param iv cipher used to decrypt the messages
	 * @return the messages as json
	 */
	JSONArray getMessagesJson(Cipher2 iv);

	/**
	 * Retrieve a List of In App message IDs
	 *
	 * @param iv cipher used to decrypt the messages
	 * @return a list of message IDs
	 */
	List<String> getMessageIds(Cipher2 iv);

	/**
	 * Update message status for a given message ID
	 *
	 * @param messageId ID of message to update
	 * @param status status to set
	 */
	void setMessageStatus(String messageId, @StoreSourceFlag int status);

	/**
	 * Get a count of messages with the given IDs
	 *
	 * @param messageIds IDs of messages to count
	 * @return number of messages
	 */
	int countMessages(Collection<String> messageIds);
}
