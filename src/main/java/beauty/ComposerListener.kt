package beauty

/** Told each time a slider of the beauty panel moves. */
interface ComposerListener {
    fun onComposerChanged(composerNode: ComposerNode)
}
