/*
 * Turns one Conversation into one row of conversation_info, flattening its optional attachment and
 * sender into columns; BatchInsertConversationCall binds and runs it once per item.
 */
package app.chat2;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import app.model.ChatAttachment;
import app.model.Conversation;
import app.model.Conversation.Sender;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a Conversation into 30 positional parameters whose order is the column list in createQuery().
 */
public final class ConversationInsertAdapter extends EntityInsertionAdapter<Conversation> {

   public ConversationInsertAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // OR REPLACE means a row that clashes with an existing key replaces it instead of failing
      // the insert. nullif(?, 0) writes an id of 0 as NULL and any other id unchanged, so a
      // Conversation with id 0 is not stored with a literal 0.
      return "INSERT OR REPLACE INTO `conversation_info` (`id`,`msgId`,`localId`,`type`,"
              + "`timestamp`,`text`,`userId`,`otherId`,`otherName`,`otherHead`,`url`,`thumbUrl`,"
              + "`fileSize`,`width`,`height`,`sec`,`voiceStatus`,`giftId`,`giftNum`,`gralCash`,"
              + "`intimacy`,`flag`,`momentId`,`accostType`,`expire`,`uptimeMillis`,`android`,"
              + "`fromId`,`fromName`,`fromHead`) VALUES (nullif(?, 0),"
              + "?,?,?,?,?,?,?,?,?,?,"
              + "?,?,?,?,?,?,?,?,?,?,"
              + "?,?,?,?,?,?,?,?,?)";
   }

   /**
    * Positions 1 to 10 hold the message, 11 to 27 the attachment, 28 to 30 the sender; changing
    * the column list in createQuery() means renumbering every bind here.
    */
   public final void bind(final SupportSQLiteStatement stmt, final Conversation value) {
      // The five numeric message fields are always bound as values; only text, otherName and
      // otherHead may become NULL.
      stmt.bindLong(1, value.getId());
      stmt.bindLong(2, value.getMsgId());
      stmt.bindLong(3, value.getLocalId());
      stmt.bindLong(4, value.getType());
      stmt.bindLong(5, value.getTimestamp());
      if (value.getText() == null) {
         stmt.bindNull(6);
      } else {
         stmt.bindString(6, value.getText());
      }
      stmt.bindLong(7, value.getUserId());
      stmt.bindLong(8, value.getOtherId());
      if (value.getOtherName() == null) {
         stmt.bindNull(9);
      } else {
         stmt.bindString(9, value.getOtherName());
      }
      if (value.getOtherHead() == null) {
         stmt.bindNull(10);
      } else {
         stmt.bindString(10, value.getOtherHead());
      }

      // With no attachment, all 17 attachment columns are NULL, which is exactly the pattern
      // ConversationDao2.loadMessagesSuspend turns back into a null attachment.
      ChatAttachment _tmpAttach = value.getAttach();
      if (_tmpAttach != null) {
        if (_tmpAttach.getUrl() == null) {
           stmt.bindNull(11);
        } else {
           stmt.bindString(11, _tmpAttach.getUrl());
        }
        if (_tmpAttach.getThumbUrl() == null) {
           stmt.bindNull(12);
        } else {
           stmt.bindString(12, _tmpAttach.getThumbUrl());
        }
        // Numeric attachment fields are bound as numbers even when zero, so a present attachment
        // never reads back as null.
        stmt.bindLong(13, _tmpAttach.getFileSize());
        stmt.bindLong(14, _tmpAttach.getWidth());
        stmt.bindLong(15, _tmpAttach.getHeight());
        stmt.bindLong(16, _tmpAttach.getSec());
        stmt.bindLong(17, _tmpAttach.getVoiceStatus());
        stmt.bindLong(18, _tmpAttach.getGiftId());
        stmt.bindLong(19, _tmpAttach.getGiftNum());
        // gralCash and intimacy are the only columns bound as doubles.
        stmt.bindDouble(20, _tmpAttach.getGralCash());
        stmt.bindDouble(21, _tmpAttach.getIntimacy());
        stmt.bindLong(22, _tmpAttach.getFlag());
        stmt.bindLong(23, _tmpAttach.getMomentId());
        stmt.bindLong(24, _tmpAttach.getAccostType());
        stmt.bindLong(25, _tmpAttach.getExpire());
        stmt.bindLong(26, _tmpAttach.getUptimeMillis());
        if (_tmpAttach.getAndroid() == null) {
           stmt.bindNull(27);
        } else {
           stmt.bindString(27, _tmpAttach.getAndroid());
        }
      } else {
        stmt.bindNull(11);
        stmt.bindNull(12);
        stmt.bindNull(13);
        stmt.bindNull(14);
        stmt.bindNull(15);
        stmt.bindNull(16);
        stmt.bindNull(17);
        stmt.bindNull(18);
        stmt.bindNull(19);
        stmt.bindNull(20);
        stmt.bindNull(21);
        stmt.bindNull(22);
        stmt.bindNull(23);
        stmt.bindNull(24);
        stmt.bindNull(25);
        stmt.bindNull(26);
        stmt.bindNull(27);
      }

      // The sender is flattened the same way: when present, fromId is a number and the names may
      // be NULL; when absent, all three columns are NULL.
      Sender _tmpUser = value.getUser();
      if (_tmpUser != null) {
        stmt.bindLong(28, _tmpUser.getUseridx());
        if (_tmpUser.getNickname() == null) {
           stmt.bindNull(29);
        } else {
           stmt.bindString(29, _tmpUser.getNickname());
        }
        if (_tmpUser.getHeadPic() == null) {
           stmt.bindNull(30);
        } else {
           stmt.bindString(30, _tmpUser.getHeadPic());
        }
      } else {
        stmt.bindNull(28);
        stmt.bindNull(29);
        stmt.bindNull(30);
      }
   }
}
