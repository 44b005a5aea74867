package app.channel.provider

/**
 * A command of a plug-in channel: runs with the command's arguments and answers through the
 * callback of type [T], or with an error code through onError.
 */
interface ChannelDispatcher<T> {
    fun dispatch(args: List<String>, callback: T, onError: (Int) -> Unit)
}
