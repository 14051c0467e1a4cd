package app.chat.ui

/** "Today's fate" dialog (TogetherDialogListener's name): the same screen as [MultiSelectFragment], which lists TodaysFateVM's users. */
typealias TogetherDialogFragment = MultiSelectFragment
