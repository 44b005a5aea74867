package app.remote3;

public interface ChannelHandle {

	/**
	 * Close any resources held by the channel.
	 */
	void close();

	/**
	 * Query whether this channel represents the primary connection.
	 */
	boolean isPrimary();

}
