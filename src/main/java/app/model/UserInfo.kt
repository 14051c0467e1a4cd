package app.model

/** A blocked user as the blacklist query lists it: the same class as [UserCard2]. */
typealias UserInfo = UserCard2
