/*
 * Holds the DELETE that removes every conversation_info row for one otherId, bound at position 1.
 */
package app.chat2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByOtherIdStatement extends SharedSQLiteStatement {

   public DeleteByOtherIdStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      String _query = "DELETE FROM conversation_info WHERE (otherId = ?)";
      return _query;
   }
}
