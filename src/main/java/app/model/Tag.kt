package app.model

/** A picked profile tag: the same class as [OptionItem] (its options text is what is saved). */
typealias Tag = OptionItem
