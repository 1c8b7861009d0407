package carousel

/**
 * HeaderSpacingDecoration under the name the categories screen uses for its header rows.
 */
typealias SpacingDecoration = HeaderSpacingDecoration
