/*
 * Holds the UPDATE that ORs 2 (1<<1) into flag on type 10 rows matching otherId, fromId and
 * giftId; the surrounding newlines and spaces do not change the SQL.
 */
package app.chat2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateGiftFlagStatement extends SharedSQLiteStatement {

   public UpdateGiftFlagStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      String _query = "\n"
              + "        UPDATE conversation_info SET flag = (flag | (1<<1)) \n"
              + "        WHERE otherId = ? and fromId = ? and type = 10 and giftId = ?\n"
              + "    ";
      return _query;
   }
}
