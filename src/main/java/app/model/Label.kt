package app.model

/** A profile label: the same class as [LabelOption]. */
typealias Label = LabelOption
