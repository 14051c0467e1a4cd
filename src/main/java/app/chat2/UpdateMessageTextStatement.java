/*
 * Holds the UPDATE that fills in a sent message's text, URLs, msgId and timestamp and sets localId
 * to 0, so the old nonzero localId no longer matches.
 */
package app.chat2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateMessageTextStatement extends SharedSQLiteStatement {

   public UpdateMessageTextStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      String _query = "UPDATE conversation_info SET text = ?, url = ?, thumbUrl = ?, msgId = ?, timestamp=?, localId = 0 WHERE otherId = ? and localId = ?";
      return _query;
   }
}
