package app.chat3

/**
 * The home list's filter dialog (R.id.iv_filter): the age-range dialog the tree has as
 * [app.chat.ui.TrimFragment] (layout confirm_dialog, mapper entry filter_df).
 */
typealias OfflineHintFragment = app.chat.ui.TrimFragment
