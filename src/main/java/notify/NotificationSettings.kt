package notify

/**
 * In-memory notification flags; soundReminder mirrors the stored "sound_reminder<userId>"
 * preference (PrivacySettingsFragment keeps both in step).
 */
object NotificationSettings {
    @JvmField
    var soundReminder: Boolean = true
}
