package app.chat3

class FlagUpdateHandler(private val viewModel: ChatListFragment) : (Boolean) -> Unit {
    /**
     * Each Boolean is passed unchanged to flagLiveData.k.
     */
    override fun invoke(it: Boolean) {

        viewModel.videoSpecialViewModel.flagLiveData.k(it)


    }

}
