package app.chat3

import app.viewmodel.MomentFeedVM

/** The moment feed's model, under the name its comment consumer (EventConsumer) calls it by. */
fun ChatFragment.getViewModel(): MomentFeedVM = viewModel
