package channel

/**
 * The distribution channel read from the manifest's CHANNEL meta-data.
 */
class ChannelInfo(val channel: String)
