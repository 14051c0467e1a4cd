package app.chat3

/**
 * Page 1 of the centre tab (FragmentFactoryAction): the voice-call price list, which the tree has
 * as [ChatListFragment2] (ChatListFragment.2.kt, layout list_chat, VideoSpecialVM2 type 1).
 */
typealias MessageListFragment = ChatListFragment2
