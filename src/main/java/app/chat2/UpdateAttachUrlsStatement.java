/*
 * Holds the UPDATE that replaces url and thumbUrl on rows matching otherId and localId, bound in
 * that order as positions 1 to 4.
 */
package app.chat2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateAttachUrlsStatement extends SharedSQLiteStatement {

   public UpdateAttachUrlsStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      String _query = "UPDATE conversation_info SET url = ?, thumbUrl = ? WHERE otherId = ? and localId = ?";
      return _query;
   }
}
