package notify

import app.chat.SoundPlayer

/**
 * Notification flags; soundReminder is the chat sounds' switch ([SoundPlayer.enabled]), loaded at
 * each login from the user's stored "sound_reminder<userId>" (PrivacySettingsFragment keeps both in step).
 */
object NotificationSettings {
    var soundReminder: Boolean
        get() = SoundPlayer.enabled
        set(value) {
            SoundPlayer.enabled = value
        }
}
