package app.chat2;

import app.ui.x_2;

/**
 * Placeholders are 1 url, 2 thumbUrl, 3 otherId, 4 localId.
 */
public final class UpdateAttachUrlsStatement extends x_2 {

   public UpdateAttachUrlsStatement(f1.r_2 database) {
      super(database);
   }

   @Override
   public final String b() {
      String _query = "UPDATE conversation_info SET url = ?, thumbUrl = ? WHERE otherId = ? and localId = ?";
      return _query;
   }
}
