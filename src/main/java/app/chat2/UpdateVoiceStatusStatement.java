package app.chat2;

import app.ui.x_2;

/**
 * Always writes 1, so repeating the update leaves the row unchanged.
 */
public final class UpdateVoiceStatusStatement extends x_2 {

   public UpdateVoiceStatusStatement(f1.r_2 database) {
      super(database);
   }

   @Override
   public final String b() {
      String _query = "UPDATE conversation_info SET voiceStatus = 1 WHERE otherId = ? and msgId = ?";
      return _query;
   }
}
