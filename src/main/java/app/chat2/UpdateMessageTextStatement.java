package app.chat2;

import app.ui.x_2;

/**
 * Also resets localId to 0, so a second run with the same nonzero localId matches nothing.
 */
public final class UpdateMessageTextStatement extends x_2 {

   public UpdateMessageTextStatement(f1.r_2 database) {
      super(database);
   }

   @Override
   public final String b() {
      String _query = "UPDATE conversation_info SET text = ?, url = ?, thumbUrl = ?, msgId = ?, timestamp=?, localId = 0 WHERE otherId = ? and localId = ?";
      return _query;
   }
}
