/*
 * Interface for saving and reading Message objects through a Cipher2, listing expired or all
 * messages, updating a message's state by ID, and counting messages by state or by key.
 */
package com.salesforce.marketingcloud.storage;

import android.annotation.SuppressLint;

import com.salesforce.marketingcloud.messages.Message;
import com.salesforce.marketingcloud.util.Cipher2;

import java.util.List;

@SuppressWarnings({ "UnusedReturnValue", "unused" }) @SuppressLint("UnknownNullness") public interface MessageStore {

	void saveMessage(final Message message, Cipher2 iv);

	Message getMessage(String id, Cipher2 iv);

	List<Message> getExpiredMessages(Cipher2 iv);

	int updateMessageState(String messageId, int state);

	int countByState(final int state);

	int countByKey(String key);

	List<Message> getAllMessages(Cipher2 iv);
}
