package app.speech

import app.binding.StatsBaseBinding

/** The price screen's binding as the one it binds (PriceSettingsFragment.onViewBound casts it so too). */
val PriceSettingsFragment.binding: StatsBaseBinding get() = getBinding() as StatsBaseBinding
