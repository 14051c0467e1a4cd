/*
 * Reads three auth flags from a ByteReader, in the order real name, real people, WeChat; the phone
 * flag starts at 0 and changes only through setAuthPhone.
 */
package app.model

import app.buffer2.ByteReader

class AuthStatus(buffer: ByteReader) {
	private val authRealName = buffer.readInt()
	private val authRealPeople = buffer.readInt()
	private var authWx = buffer.readInt()
	private var authPhone = 0
	
	fun isAuthPhone() = authPhone == 1
	
	fun setAuthPhone(authPhone: Boolean) {
		this.authPhone = if (authPhone) 1 else 0
	}
	
	fun isAuthRealName() = authRealName == 1
	
	fun isAuthRealPeople() = authRealPeople == 1
	
	fun isAuthWx() = authWx == 1
	
	fun setAuthWx(authWx: Int) {
		this.authWx = authWx
	}
	
	/**
	 * A flag passes only at exactly 1, so any other value fails.
	 */
	fun allAuthed() =
		authRealPeople == 1 && authRealName == 1 && authWx == 1 && authPhone == 1
	
	fun hasAuth() =
		authRealPeople == 1 || authRealName == 1 || authWx == 1 || authPhone == 1
	
	fun wxChecking() = authWx == 0
}
