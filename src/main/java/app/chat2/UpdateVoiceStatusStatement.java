/*
 * Holds the UPDATE that sets voiceStatus to 1 for one message, matched on otherId and then msgId.
 */
package app.chat2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateVoiceStatusStatement extends SharedSQLiteStatement {

   public UpdateVoiceStatusStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      String _query = "UPDATE conversation_info SET voiceStatus = 1 WHERE otherId = ? and msgId = ?";
      return _query;
   }
}
