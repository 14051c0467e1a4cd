/*
 * Picks a random avatar string: sex 1 draws from defaultAvatar1, and any other value draws from
 * defaultAvatar0.
 */
package app.model

import java.util.Random

class AvatarPool(
	private val defaultAvatar0: List<String>,
	private val defaultAvatar1: List<String>
) {
	fun randomAvatar(sex: Int): String {
		val avatars = if (sex == 1) defaultAvatar1 else defaultAvatar0
		return avatars[Random().nextInt(avatars.size)]
	}
}
