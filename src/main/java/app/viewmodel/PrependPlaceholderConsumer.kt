package app.viewmodel

import app.model.MessageMedia

class PrependPlaceholderConsumer<T : Any>(private val owner: SpeechTechniqueListVM, private val page: Int) : io.reactivex.rxjava3.functions.Consumer<T> {

    override fun accept(o: T) {
        val list = o as MutableList<MessageMedia>
        // Placeholder entry at the head of the list
        list.add(0, MessageMedia(-1))
        // Even an empty result reaches onDataLoaded holding one placeholder entry.
        owner.onDataLoaded(page, list)
    }
}
