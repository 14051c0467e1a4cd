package app.chat3

import app.binding.HomeBinding

/** End of the profile voice playback: the speaker icon of extraSixText goes back to level 0. */
class DrawableLevelReset(private val binding: HomeBinding) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        binding.extraSixText.compoundDrawablesRelative[0]?.level = 0
    }
}
