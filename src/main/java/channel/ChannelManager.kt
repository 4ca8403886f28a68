package channel

/** The name NotificationHelper uses for [ChannelUtils]. */
typealias ChannelManager = ChannelUtils
