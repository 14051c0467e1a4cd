package app.chat2;

import app.model.ChatAttachment;
import app.model.Conversation;
import app.model.Conversation.Sender;

import j1.f_2;

/**
 * Binds a Conversation into 30 positional parameters whose order is the column list in b().
 */
public final class ConversationInsertAdapter extends f1.i_2 {

   public ConversationInsertAdapter(f1.r_2 database) {
      super(database);
   }

   @Override
   public final String b() {
      // nullif stores an id of 0 as NULL rather than 0. OR REPLACE makes a conflicting row be
      // replaced instead of the insert failing.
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
    * the column list in b() means renumbering every bind here.
    */
   public final void d(final f_2 stmt, final Object o) {
      final Conversation value = (Conversation) o;
      stmt.L(1, value.getId());
      stmt.L(2, value.getMsgId());
      stmt.L(3, value.getLocalId());
      stmt.L(4, value.getType());
      stmt.L(5, value.getTimestamp());
      if (value.getText() == null) {
         stmt.g0(6);
      } else {
         stmt.d(6, value.getText());
      }
      stmt.L(7, value.getUserId());
      stmt.L(8, value.getOtherId());
      if (value.getOtherName() == null) {
         stmt.g0(9);
      } else {
         stmt.d(9, value.getOtherName());
      }
      if (value.getOtherHead() == null) {
         stmt.g0(10);
      } else {
         stmt.d(10, value.getOtherHead());
      }

      // A null attachment writes NULL into all of 11 to 27, which the reader in ConversationDao2
      // turns back into a null attachment.
      ChatAttachment _tmpAttach = value.getAttach();
      if (_tmpAttach != null) {
        if (_tmpAttach.getUrl() == null) {
           stmt.g0(11);
        } else {
           stmt.d(11, _tmpAttach.getUrl());
        }
        if (_tmpAttach.getThumbUrl() == null) {
           stmt.g0(12);
        } else {
           stmt.d(12, _tmpAttach.getThumbUrl());
        }
        stmt.L(13, _tmpAttach.getFileSize());
        stmt.L(14, _tmpAttach.getWidth());
        stmt.L(15, _tmpAttach.getHeight());
        stmt.L(16, _tmpAttach.getSec());
        stmt.L(17, _tmpAttach.getVoiceStatus());
        stmt.L(18, _tmpAttach.getGiftId());
        stmt.L(19, _tmpAttach.getGiftNum());
        stmt.x(20, _tmpAttach.getGralCash());
        stmt.x(21, _tmpAttach.getIntimacy());
        stmt.L(22, _tmpAttach.getFlag());
        stmt.L(23, _tmpAttach.getMomentId());
        stmt.L(24, _tmpAttach.getAccostType());
        stmt.L(25, _tmpAttach.getExpire());
        stmt.L(26, _tmpAttach.getUptimeMillis());
        if (_tmpAttach.getAndroid() == null) {
           stmt.g0(27);
        } else {
           stmt.d(27, _tmpAttach.getAndroid());
        }
      } else {
        stmt.g0(11);
        stmt.g0(12);
        stmt.g0(13);
        stmt.g0(14);
        stmt.g0(15);
        stmt.g0(16);
        stmt.g0(17);
        stmt.g0(18);
        stmt.g0(19);
        stmt.g0(20);
        stmt.g0(21);
        stmt.g0(22);
        stmt.g0(23);
        stmt.g0(24);
        stmt.g0(25);
        stmt.g0(26);
        stmt.g0(27);
      }

      // Same for the sender: null writes NULL to 28 to 30. A non-null sender always writes fromId,
      // even when nickname and head picture are null.
      Sender _tmpUser = value.getUser();
      if (_tmpUser != null) {
        stmt.L(28, _tmpUser.getUseridx());
        if (_tmpUser.getNickname() == null) {
           stmt.g0(29);
        } else {
           stmt.d(29, _tmpUser.getNickname());
        }
        if (_tmpUser.getHeadPic() == null) {
           stmt.g0(30);
        } else {
           stmt.d(30, _tmpUser.getHeadPic());
        }
      } else {
        stmt.g0(28);
        stmt.g0(29);
        stmt.g0(30);
      }
   }
}
