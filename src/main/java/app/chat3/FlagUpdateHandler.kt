/*
 * Pushes each received Boolean into the input view model's flagLiveData.
 */
package app.chat3

class FlagUpdateHandler(private val viewModel: ChatListFragment2) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {

        viewModel.inputViewModel.flagLiveData.value = it


    }

}
