package share

/** The name PersonCenterActivity uses for [ShareHelper]. */
typealias UMHelper = ShareHelper
