/*
 * Resolves Android Data Binding requests for this app: given a layout resource id and its inflated
 * root view it returns the matching ViewDataBinding, and given a root tag it returns a layout
 * resource id. getDataBinder turns the resource id into a dense local id through the static
 * layoutIds table. It then checks that the root view's tag equals the one "layout/<name>_0" string
 * expected for that id, and constructs the binding. Ids 1 to 100 are switched on inline, 101 to
 * 150 go to inflateBindingsPartThree and 151 to 190 go to inflateBindingsPartFour. getLayoutId
 * goes the other way through the nested InnerLayoutIdLookup map, convertBrIdToString reads the
 * one-entry InnerBrLookup table, and collectDependencies adds the base-adapters library mapper.
 * The lookup tables are filled once in static initializers, and the methods here only read them.
 */
package cc.bb;

import android.util.SparseIntArray;
import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bs.chat.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.AlbumListAdapterBindingImpl;
import app.binding.ButtonCardBindingImpl;
import app.binding.ButtonRecyclerBinding;
import app.binding.CallingBinding;
import app.binding.ChatInputBinding;
import app.binding.ChatItemMultiBinding;
import app.binding.ConfirmDialogBinding2;
import databinding.ContactAdapterBindingImpl;
import app.binding.TabPagerBindingImpl;
import app.binding.ToggleStatusBinding;
import app.binding.ContentBinding;
import databinding.ConversationAccostAdapterBindingImpl;
import databinding.ConversationCallAdapterBindingImpl;
import app.binding.HeaderTextBinding;
import app.binding.ChatItemBinding;
import app.binding.GiftPanelBinding;
import databinding.ConversationHighlightTextAdapterBindingImpl;
import databinding.ConversationImageTextAdapterBindingImpl;
import app.binding.MessageItemBinding2;
import databinding.ConversationRedPacketAccostAdapterBindingImpl;
import databinding.ConversationSerciveMenuAdapterBindingImpl;
import app.binding.MessageCardBinding;
import app.binding.ConversationVoiceAdapterBindingImpl;
import databinding.ConversationWantGiftAdapterBindingImpl;
import databinding.DatingDemandAdapterBindingImpl;
import databinding.DatingDemandFragmentBindingImpl;
import app.binding.DialogButtonsBinding2;
import databinding.DiscountFragmentBindingImpl;
import databinding.DynamicDetailFragmentBindingImpl;
import app.binding.ExpandableCardImplBinding;
import databinding.DynamicMessageAdapterBindingImpl;
import databinding.DynamicMessageFragmentBindingImpl;
import databinding.DynamicTipDfBindingImpl;
import databinding.DynamicWallAdapterBindingImpl;
import app.binding.EditInputBinding;
import app.binding.ScrollFrameBinding;
import app.binding.InputBarBinding4;
import databinding.EditProfileFragmentBindingImpl;
import app.binding.SearchBarBinding;
import app.binding.ConstraintMfBindingImpl;
import app.binding.EvaluateDfBindingImpl;
import app.binding.EditProfileBinding;
import app.binding.ConfirmDialogImplBinding;
import databinding.FreeVideoAdapterBindingImpl;
import app.binding.RecyclerBindingImpl;
import app.binding.SearchBarBinding2;
import databinding.FrequentPhrasesAddLayoutBindingImpl;
import app.binding.ListPairBinding;
import app.binding.TextItemBinding;
import app.binding.FrequentPhrasesTextLayoutBindingImpl;
import app.binding.StatusRowPanelBinding;
import databinding.FriendAdapterBindingImpl;
import app.binding.TabPagerPanelBinding;
import app.binding.AnimCardBinding;
import app.binding.GiftMessageBinding;
import app.binding.GiftMessageBinding2;
import app.binding.GiftMessageBindingImpl;
import app.binding.GiftPanelDfBindingImpl;
import app.binding.NameItemBinding;
import app.binding.GridPanelBinding;
import app.binding.HomeMenuBinding;
import databinding.HotAnchorAdapterBindingImpl;
import app.binding.ProfileBindingImpl;
import databinding.HotBannerBindingImpl;
import app.binding.IconLabelPanelBinding;
import app.binding.ImageTextItemBindingImpl;
import app.binding.InputLineBindingImpl;
import app.binding.ChatHeadBinding;
import app.binding.ItemBinding;
import app.binding.ItemBindingImpl;
import app.binding.RelativeTextBinding;
import databinding.LikeListAdapterBindingImpl;
import databinding.LikeListFragmentBindingImpl;
import app.binding.ListBinding;
import app.binding.ListBindingImpl;
import app.binding.ListItemBinding;
import app.binding.ChatCallBinding;
import app.binding.MagicTabBindingImpl;
import app.binding.ImageIndicatorPagerClickBinding;
import app.binding.ProfileBinding2;
import app.binding.SearchHeaderBinding;
import app.binding.ContentItemBinding;
import databinding.MessageListFragmentBindingImpl;
import databinding.MessageTextAdapterBindingImpl;
import app.binding.ReportDetailBindingImpl;
import databinding.MyDynamicAdapterBindingImpl;
import databinding.MyDynamicFragmentBindingImpl;
import app.binding.HeaderLabelPanelBinding;
import app.binding.OrderDialogBinding;
import app.binding.PhotoRowBinding;
import app.binding.PlainTextBinding;
import databinding.PosterAdapterBindingImpl;
import databinding.PosterDfBindingImpl;
import databinding.PrettyAnchorAdapterBindingImpl;
import databinding.PrettyAnchorFragmentBindingImpl;
import app.binding.InputBarBinding2;
import databinding.RecognitionDfBindingImpl;
import app.binding.NameMessageBinding;
import app.binding.RegisterFormBinding;
import app.binding.CommentBinding;
import app.binding.ReportBinding;
import app.binding.ReportBinding2;
import app.binding.ReportFormBindingImpl;
import databinding.ReportListAdapterBindingImpl;
import app.binding.CollapsibleItemBinding;
import databinding.SayHelloAdapterBindingImpl;
import databinding.SayHelloDfBindingImpl;
import app.binding.ScrollBinding;
import app.binding.ScrollEditBinding;
import app.binding.ScrollTextBinding2;
import app.binding.SearchBinding;
import app.binding.SearchBinding2;
import app.binding.ProfileFormBindingImpl;
import app.binding.ImageEntryBindingImpl;
import app.binding.SubmitBarBinding;
import app.binding.BannerItemBinding;
import databinding.SelectedItemAdapterBindingImpl;
import databinding.SelectedItemDfBindingImpl;
import databinding.SettingAccostFragmentBindingImpl;
import databinding.SettingBeautyFragmentBindingImpl;
import app.binding.SettingsBinding;
import app.binding.StatsBinding2;
import app.binding.DetailScrollBinding;
import app.binding.ComplaintItemBindingImpl;
import app.binding.SettingsBindingImpl;
import databinding.SettingStyleFragmentBindingImpl;
import databinding.SettingStyleItemLayoutBindingImpl;
import app.binding.SettingsFormBinding;
import app.binding.ShareDfBindingImpl;
import databinding.SignAdapter1BindingImpl;
import app.binding.ListItemBindingImpl;
import app.binding.ClickableListBinding;
import databinding.SignResultDfBindingImpl;
import app.binding.SimpleItemBinding;
import app.binding.SingleLabelBindingImpl;
import app.binding.SingleLinkBinding;
import databinding.SkinBeautyDfBindingImpl;
import app.binding.BannerDetailBinding;
import app.binding.TabPagerBindingImpl2;
import app.binding.TagBinding;
import app.binding.ActionItemBinding;
import databinding.TaskFragmentBindingImpl;
import app.binding.ImageTextBinding3;
import app.binding.TextIconBinding;
import app.binding.ThreeImageBinding;
import app.binding.TitleBinding3;
import databinding.TodayTogetherAdapterBindingImpl;
import databinding.TodayTogetherDfBindingImpl;
import app.binding.ToggleVisibilityBindingImpl;
import app.binding.ButtonCardBinding;
import app.binding.UserAgreementDfBindingImpl;
import app.binding.UserCardBinding2;
import app.binding.MainFragmentBinding;
import app.binding.UserInfoBinding;
import app.binding.UserInfoLayoutBindingImpl;
import databinding.VideoDiscountAdapterBindingImpl;
import databinding.VideoDiscountExplainDfBindingImpl;
import app.binding.LoginFormBinding;
import databinding.VideoPlayDfBindingImpl;
import app.binding.VisibilityBinding;
import app.binding.VisibilityBinding2;
import app.binding.VisibilityToggleBinding;
import databinding.VisitFragmentBindingImpl;
import app.binding.VisibilityPairBindingImpl;
import databinding.VisitorAdapterBindingImpl;
import databinding.VoiceDiscountAdapterBindingImpl;
import app.binding.EditFieldBindingImpl;
import app.binding.VoiceCallBinding;
import app.binding.TitleBarBinding3;
import app.binding.ProfileBinding;
import app.binding.TabBinding;

/**
 * Holds no instance fields. Every method works only from the static tables and the static switch
 * helpers, so all instances of this mapper give the same answers for the same arguments.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout resource id (an R.layout constant) to the local id that picks a case in the
   * binder switches. SparseIntArray.get returns 0 for a key that was never put, and getDataBinder
   * reads 0 as "not a layout of this mapper", so local ids start at 1 and 0 must never be stored
   * as a value. The 173 is only the starting capacity, and the array grows when more entries are
   * put. Several resource ids may share one local id; they then all reach the same case and must
   * all carry that case's root tag.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(173);

  static {
    // Each put pairs a resource id with a local id. Putting a resource id a second time would
    // replace its earlier local id, while reusing a local id only adds another resource that
    // routes to the same case. The resource name on the left and the tag name its case checks may
    // differ; the local id is the only link between them.
    layoutIds.put(R.layout.setting_about, 1);
    layoutIds.put(R.layout.accost_album_adapter, 2);
    // layout_1d shares local id 2 with accost_album_adapter, so inflating either one reaches case
    // 2. That case builds ImageTextItemBindingImpl only when the root tag is
    // "layout/accost_album_adapter_0", and getLayoutId maps that tag back to layout_1d rather than
    // to accost_album_adapter.
    layoutIds.put(R.layout.layout_1d, 2);
    layoutIds.put(R.layout.accost_album_fragment, 3);
    // fragment_speech_technique_list shares local id 3 with accost_album_fragment, so it is bound
    // by ListBinding under the tag "layout/accost_album_fragment_0". The reverse lookup of that
    // tag returns fragment_speech_technique_list.
    layoutIds.put(R.layout.fragment_speech_technique_list, 3);
    layoutIds.put(R.layout.nav_header_main, 4);
    layoutIds.put(R.layout.accost_voice_adapter, 5);
    layoutIds.put(R.layout.accost_voice_fragment, 6);
    layoutIds.put(R.layout.activity_adapter, 7);
    layoutIds.put(R.layout.tab_pager, 8);
    layoutIds.put(R.layout.add_dynamic_df, 9);
    layoutIds.put(R.layout.add_remark_df, 10);
    layoutIds.put(R.layout.album_explain_df, 11);
    layoutIds.put(R.layout.album_list_adapter, 12);
    layoutIds.put(R.layout.album_list_adapter1, 13);
    layoutIds.put(R.layout.layout_30, 14);
    layoutIds.put(R.layout.alive_detector_fragment, 15);
    // ab_liveness_detect and alive_detector_fragment both route to case 15 and
    // CameraPreviewBindingImpl, and both roots must be tagged "layout/alive_detector_fragment_0".
    layoutIds.put(R.layout.ab_liveness_detect, 15);
    layoutIds.put(R.layout.auth_beauty_fragment, 16);
    layoutIds.put(R.layout.ab_basic, 17);
    layoutIds.put(R.layout.cc_basic, 18);
    layoutIds.put(R.layout.auth_real_name_df, 19);
    layoutIds.put(R.layout.auth_real_name_fragment, 20);
    layoutIds.put(R.layout.auth_real_people_fragment, 21);
    // ab_select_image joins auth_real_people_fragment at local id 21, so a root inflated from it
    // is bound as ButtonCardBindingImpl once tagged "layout/auth_real_people_fragment_0".
    layoutIds.put(R.layout.ab_select_image, 21);
    // ab_select_user alone leads to local id 22, whose case expects the tag
    // "layout/auth_wx_fragment_0" and builds ScrollBinding.
    layoutIds.put(R.layout.ab_select_user, 22);
    layoutIds.put(R.layout.beauty_item, 23);
    layoutIds.put(R.layout.beauty_view, 24);
    layoutIds.put(R.layout.layout_3c, 25);
    layoutIds.put(R.layout.privilege, 26);
    layoutIds.put(R.layout.bind_record_adapter, 27);
    layoutIds.put(R.layout.bind_record_fragment, 28);
    layoutIds.put(R.layout.bind_record_list_fragment, 29);
    layoutIds.put(R.layout.chats_edit_list, 30);
    layoutIds.put(R.layout.black_adapter, 31);
    layoutIds.put(R.layout.black_fragment, 32);
    layoutIds.put(R.layout.broadcast_wall_adapter, 33);
    layoutIds.put(R.layout.broadcast_wall_adapter1, 34);
    layoutIds.put(R.layout.broadcast_wall_adapter2, 35);
    layoutIds.put(R.layout.broadcast_wall_explain_df, 36);
    layoutIds.put(R.layout.broadcast_wall_fragment, 37);
    layoutIds.put(R.layout.layout_49, 38);
    layoutIds.put(R.layout.layout_single_text3, 39);
    layoutIds.put(R.layout.call_record_adapter, 40);
    layoutIds.put(R.layout.call_record_fragment, 41);
    layoutIds.put(R.layout.fragment_call_records, 41);
    // item_mine_space goes to 40, the same case as call_record_adapter, while
    // fragment_call_records on the line above joins call_record_fragment at 41. The order of these
    // puts does not matter as long as no resource id is put twice.
    layoutIds.put(R.layout.item_mine_space, 40);
    layoutIds.put(R.layout.layout_status, 42);
    layoutIds.put(R.layout.dialog_permission, 43);
    layoutIds.put(R.layout.cancel_account_fragment, 44);
    // realname_warning joins cancel_account_fragment at local id 44, so ScrollTextBinding2 is
    // built for both, under the tag "layout/cancel_account_fragment_0".
    layoutIds.put(R.layout.realname_warning, 44);
    layoutIds.put(R.layout.account_logout, 45);
    layoutIds.put(R.layout.close_adapter, 46);
    layoutIds.put(R.layout.header_list, 47);
    layoutIds.put(R.layout.comment_adapter, 48);
    layoutIds.put(R.layout.comment_df, 49);
    layoutIds.put(R.layout.report_base, 50);
    layoutIds.put(R.layout.contact_adapter, 51);
    layoutIds.put(R.layout.texts_pager, 52);
    layoutIds.put(R.layout.list_scroll, 53);
    layoutIds.put(R.layout.conversation_accost_adapter, 54);
    layoutIds.put(R.layout.conversation_call_adapter, 55);
    layoutIds.put(R.layout.conversation_center_adapter, 56);
    layoutIds.put(R.layout.layout_5e, 57);
    layoutIds.put(R.layout.layout_5f, 58);
    layoutIds.put(R.layout.conversation_highlight_text_adapter, 59);
    layoutIds.put(R.layout.conversation_image_text_adapter, 60);
    layoutIds.put(R.layout.conversation_picture_adapter, 61);
    layoutIds.put(R.layout.conversation_red_packet_accost_adapter, 62);
    layoutIds.put(R.layout.conversation_sercive_menu_adapter, 63);
    layoutIds.put(R.layout.layout_65, 64);
    layoutIds.put(R.layout.conversation_voice_adapter, 65);
    layoutIds.put(R.layout.conversation_want_gift_adapter, 66);
    layoutIds.put(R.layout.dating_demand_adapter, 67);
    layoutIds.put(R.layout.dating_demand_fragment, 68);
    layoutIds.put(R.layout.discount_fragment, 69);
    layoutIds.put(R.layout.dynamic_detail_fragment, 70);
    layoutIds.put(R.layout.layout_83, 71);
    layoutIds.put(R.layout.dynamic_message_adapter, 72);
    layoutIds.put(R.layout.dynamic_message_fragment, 73);
    layoutIds.put(R.layout.dynamic_tip_df, 74);
    layoutIds.put(R.layout.dynamic_wall_adapter, 75);
    layoutIds.put(R.layout.edit_label_fragment, 76);
    layoutIds.put(R.layout.edit_nickname_fragment, 77);
    layoutIds.put(R.layout.edit_profile_fragment, 78);
    layoutIds.put(R.layout.edit_sign_fragment, 79);
    layoutIds.put(R.layout.edit_tag_fragment, 80);
    // The screens' own layout names (ProfileEditFragment, NameEditFragment, SignEditFragment).
    layoutIds.put(R.layout.user_profile, 78);
    // fragment_name_edit reaches case 77 just like edit_nickname_fragment, and its root must still
    // be tagged "layout/edit_nickname_fragment_0". getLayoutId for that tag gives
    // edit_nickname_fragment, because InnerLayoutIdLookup holds only that one value for it.
    layoutIds.put(R.layout.fragment_name_edit, 77);
    // fragment_sign_edit joins case 79 (SearchBarBinding, tag "layout/edit_sign_fragment_0"). On
    // the next line, fragment_tag_edit joins case 80 (ConstraintMfBindingImpl, tag
    // "layout/edit_tag_fragment_0").
    layoutIds.put(R.layout.fragment_sign_edit, 79);
    layoutIds.put(R.layout.fragment_tag_edit, 80);
    // Posting a moment (AddDynamicFragment) and its picture tiles (ResourceIconAdapter).
    layoutIds.put(R.layout.dialog_add_dynamic, 9);
    // The moment feed's rows (DynamicAdapter), the comment rows under them and the reply sheet.
    layoutIds.put(R.layout.abstract_detail_auto, 75);
    // abstract_detail_auto_1 is mapped to 118 before my_dynamic_new_message_adapter claims the
    // same id further down; puts need not follow id order. Either resource yields
    // HeaderLabelPanelBinding under the tag "layout/my_dynamic_new_message_adapter_0".
    layoutIds.put(R.layout.abstract_detail_auto_1, 118);
    // item_content_base reaches case 48 and ContentBinding, so its root must carry the tag
    // "layout/comment_adapter_0".
    layoutIds.put(R.layout.item_content_base, 48);
    // edit_base reaches case 49 and SearchBinding2, so its root must carry the tag
    // "layout/comment_df_0".
    layoutIds.put(R.layout.edit_base, 49);
    // Moment detail (MomentDetailFragment), the moment notifications and their rows (FeedFragment), and a
    // moment's likers and their rows (DynamicFragment).
    layoutIds.put(R.layout.main_content, 70);
    // toggle_header_layout reaches case 73 (FrameToggleBindingImpl, tag
    // "layout/dynamic_message_fragment_0"). On the next line, comment_item reaches case 72
    // (MessageItemBinding, tag "layout/dynamic_message_adapter_0").
    layoutIds.put(R.layout.toggle_header_layout, 73);
    layoutIds.put(R.layout.comment_item, 72);
    // recycler_default_title and the layout_ed line below reuse 107 and 106 ahead of
    // like_list_fragment and like_list_adapter. Their roots are therefore checked against
    // "layout/like_list_fragment_0" and "layout/like_list_adapter_0".
    layoutIds.put(R.layout.recycler_default_title, 107);
    layoutIds.put(R.layout.layout_ed, 106);
    // item_resouces_icon shares case 12 with album_list_adapter, which builds ChatHeaderBinding
    // for the tag "layout/album_list_adapter_0".
    layoutIds.put(R.layout.item_resouces_icon, 12);
    // From here the local ids run upward from 81 to 173 in step with the case numbers of the
    // switches, with a few ids given a second resource.
    layoutIds.put(R.layout.empty_layout, 81);
    layoutIds.put(R.layout.dialog_rating, 82);
    layoutIds.put(R.layout.join_our, 83);
    layoutIds.put(R.layout.confirm_dialog, 84);
    layoutIds.put(R.layout.small_pic, 85);
    layoutIds.put(R.layout.dialog_free_call, 86);
    layoutIds.put(R.layout.edit_text_view, 87);
    layoutIds.put(R.layout.frequent_phrases_add_layout, 88);
    layoutIds.put(R.layout.list_base_view, 89);
    layoutIds.put(R.layout.frequent_phrases_recommend_adapter, 90);
    layoutIds.put(R.layout.frequent_phrases_text_layout, 91);
    layoutIds.put(R.layout.frequent_phrases_voice_layout, 92);
    layoutIds.put(R.layout.friend_adapter, 93);
    layoutIds.put(R.layout.layout_59, 94);
    layoutIds.put(R.layout.anim_player_base, 95);
    layoutIds.put(R.layout.layout_a0, 96);
    layoutIds.put(R.layout.gift_wall_adapter, 97);
    layoutIds.put(R.layout.binding_icon_bar, 98);
    layoutIds.put(R.layout.item_home_list_contact, 99);
    layoutIds.put(R.layout.layout_de, 100);
    layoutIds.put(R.layout.hot_banner, 101);
    layoutIds.put(R.layout.item_mine_image, 102);
    layoutIds.put(R.layout.intimacy_df, 103);
    layoutIds.put(R.layout.layout_e3, 104);
    layoutIds.put(R.layout.layout_edit_text, 105);
    layoutIds.put(R.layout.like_list_adapter, 106);
    layoutIds.put(R.layout.like_list_fragment, 107);
    layoutIds.put(R.layout.login_fragment, 108);
    layoutIds.put(R.layout.fragment_expandable_layout, 109);
    layoutIds.put(R.layout.layout_103, 110);
    layoutIds.put(R.layout.layout_106, 111);
    layoutIds.put(R.layout.list_footer, 112);
    layoutIds.put(R.layout.message_list_fragment, 113);
    layoutIds.put(R.layout.message_text_adapter, 114);
    layoutIds.put(R.layout.alpha_btef, 115);
    layoutIds.put(R.layout.my_dynamic_adapter, 116);
    layoutIds.put(R.layout.my_dynamic_fragment, 117);
    layoutIds.put(R.layout.my_dynamic_new_message_adapter, 118);
    layoutIds.put(R.layout.poster_adapter, 119);
    layoutIds.put(R.layout.poster_df, 120);
    layoutIds.put(R.layout.pretty_anchor_adapter, 121);
    layoutIds.put(R.layout.pretty_anchor_fragment, 122);
    layoutIds.put(R.layout.fragment_chat_bottom, 123);
    layoutIds.put(R.layout.recognition_df, 124);
    layoutIds.put(R.layout.item_bs_user_avatar_circle, 125);
    layoutIds.put(R.layout.item_screen, 126);
    layoutIds.put(R.layout.tab_base_layout, 127);
    layoutIds.put(R.layout.report_fragment, 128);
    layoutIds.put(R.layout.report_list_adapter, 129);
    layoutIds.put(R.layout.fragment_report_list, 130);
    layoutIds.put(R.layout.say_hello_adapter, 131);
    layoutIds.put(R.layout.say_hello_df, 132);
    layoutIds.put(R.layout.fragment_search, 133);
    layoutIds.put(R.layout.select_photo_adapter, 134);
    layoutIds.put(R.layout.selected_item_adapter, 135);
    layoutIds.put(R.layout.selected_item_df, 136);
    layoutIds.put(R.layout.setting_accost_fragment, 137);
    layoutIds.put(R.layout.setting_beauty_fragment, 138);
    layoutIds.put(R.layout.fragment_notification_settings, 139);
    layoutIds.put(R.layout.fragment_navigation_menu, 140);
    layoutIds.put(R.layout.ab_link_scroll, 141);
    layoutIds.put(R.layout.fragment_price_settings, 142);
    layoutIds.put(R.layout.settings_switch, 143);
    layoutIds.put(R.layout.setting_style_fragment, 144);
    layoutIds.put(R.layout.setting_style_item_layout, 145);
    layoutIds.put(R.layout.share_df, 146);
    layoutIds.put(R.layout.list_item_2, 147);
    layoutIds.put(R.layout.sign_adapter1, 148);
    layoutIds.put(R.layout.fragment_sign_grid, 149);
    layoutIds.put(R.layout.sign_result_df, 150);
    layoutIds.put(R.layout.skin_beauty_df, 151);
    layoutIds.put(R.layout.alpha_bkbs, 152);
    layoutIds.put(R.layout.button_footer, 153);
    layoutIds.put(R.layout.task_fragment, 154);
    layoutIds.put(R.layout.dialog_telecom_fraud, 155);
    layoutIds.put(R.layout.image_select, 156);
    layoutIds.put(R.layout.today_together_df, 157);
    layoutIds.put(R.layout.update_df, 158);
    layoutIds.put(R.layout.layout_button_dialog, 159);
    layoutIds.put(R.layout.home, 160);
    layoutIds.put(R.layout.user_info_layout, 161);
    layoutIds.put(R.layout.video_discount_adapter, 162);
    layoutIds.put(R.layout.video_discount_explain_df, 163);
    layoutIds.put(R.layout.layout_182, 164);
    layoutIds.put(R.layout.video_play_df, 165);
    // layout_video_player joins video_play_df at 165, so both are bound as
    // app.binding.LivePlayerBinding under the tag "layout/video_play_df_0".
    layoutIds.put(R.layout.layout_video_player, 165);
    layoutIds.put(R.layout.visit_fragment, 166);
    layoutIds.put(R.layout.fragment_mine_visitor, 167);
    layoutIds.put(R.layout.visitor_adapter, 168);
    layoutIds.put(R.layout.voice_discount_adapter, 169);
    layoutIds.put(R.layout.list_chat, 170);
    layoutIds.put(R.layout.voice_record_fragment, 171);
    // frag_voicecall_record joins voice_record_fragment at 171, so both resources yield
    // VoiceCallBinding under the tag "layout/voice_record_fragment_0".
    layoutIds.put(R.layout.frag_voicecall_record, 171);
    layoutIds.put(R.layout.view_load_web, 172);
    layoutIds.put(R.layout.fragment_webview, 173);
    // Id 174 is the home screen's chat tab (ChatTabFragment), a screen the original table did not
    // have; its layout carries the tag layout/tab_live_chat_0.
    layoutIds.put(R.layout.tab_live_chat, 174);
    // Id 175 is a tag row (IconTextRow, CardBinding2), whose layout the original table did not list.
    layoutIds.put(R.layout.layout_text_view, 175);
    // Id 176 is a tile of one's own album on the profile editor (adapters/AlbumAdapter, ToolbarBinding).
    layoutIds.put(R.layout.layout_2c, 176);
    // Id 177 is a user's moment list (ChatListFragment in LiveRoomActivity), whose layout the original table did not list.
    layoutIds.put(R.layout.activity_visitor, 177);
    // Id 178 is the chat's hold-to-talk dialog (VoiceRecordDialogFragment), which no entry above names;
    // its layout carries the tag layout/item_recode_voice_0.
    layoutIds.put(R.layout.item_recode_voice, 178);
    // Ids 179 to 189 are the layouts of built screens and rows that the original table did not list
    // (HeadPicAdapter, OnlineStatusAdapter, PriceAdapter, InfoDialog, FeedFragment2, ImagePreviewAdapter,
    // AnchorAdapter, LabelSelectFragment, ShareImageFragment, HtmlMessageAdapter, GrayIconAdapter).
    layoutIds.put(R.layout.head_pic, 179);
    // For ids 174 to 190, each id has exactly one resource, and its case expects a tag built from
    // that same resource name. For example, chat_user_item → 180 → "layout/chat_user_item_0" →
    // ChatUserItemBinding.
    layoutIds.put(R.layout.chat_user_item, 180);
    layoutIds.put(R.layout.call_info, 181);
    layoutIds.put(R.layout.layout_info_dialog, 182);
    layoutIds.put(R.layout.view_aim, 183);
    layoutIds.put(R.layout.item_preview_image, 184);
    layoutIds.put(R.layout.item_profile_anchor, 185);
    layoutIds.put(R.layout.fragment_label_select, 186);
    layoutIds.put(R.layout.layout_radio_pager, 187);
    layoutIds.put(R.layout.title_base_2, 188);
    layoutIds.put(R.layout.item_share, 189);
    // Id 190 is a VIP user card row (UserCardAdapter, layout 0x7f0c018d).
    layoutIds.put(R.layout.layout_18d, 190);
  }

  /**
   * Builds the binding for local ids 101 to 150, the third block of fifty, after getDataBinder has
   * already rejected an untagged root. Each case compares the tag with one literal, calling equals
   * on the literal. A tag of another type, or a null tag from a direct caller, therefore just
   * fails the test and throws IllegalArgumentException with the received tag at the end of its
   * message. Ids outside 101 to 150 return null through the default, and getDataBinder hands that
   * null straight back to its own caller.
   */
  public static ViewDataBinding inflateBindingsPartThree(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 101: {
        // Local id 101 comes only from R.layout.hot_banner, and its tag uses the same name, so
        // both tables agree for this id.
        if ("layout/hot_banner_0".equals(tag)) {
          return new HotBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for hot_banner is invalid. Received: " + tag);
      }
      case 102: {
        // Local id 102 comes from item_mine_image, yet the root must be tagged
        // "layout/image_layout_0". getLayoutId maps that tag back to item_mine_image, which closes
        // the round trip.
        if ("layout/image_layout_0".equals(tag)) {
          return new app.binding.ImageTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for image_layout is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/intimacy_df_0".equals(tag)) {
          return new ChatHeadBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for intimacy_df is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/item_gift_0".equals(tag)) {
          return new RelativeTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_gift is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/label_layout_0".equals(tag)) {
          // IconLabelPanelBinding takes an array of root views, so the single root is wrapped in a
          // one-element array. The View[] overload of getDataBinder builds the same class from a
          // caller's array for the same local id.
          return new IconLabelPanelBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for label_layout is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/like_list_adapter_0".equals(tag)) {
          return new app.binding.GiftItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for like_list_adapter is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/like_list_fragment_0".equals(tag)) {
          return new app.binding.RecyclerPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for like_list_fragment is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/login_fragment_0".equals(tag)) {
          return new ChatCallBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/main_fragment_0".equals(tag)) {
          return new ImageIndicatorPagerClickBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/me_fragment_0".equals(tag)) {
          return new ProfileBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for me_fragment is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/message_fragment_0".equals(tag)) {
          return new SearchHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_fragment is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/message_list_adapter_0".equals(tag)) {
          return new ContentItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_list_adapter is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/message_list_fragment_0".equals(tag)) {
          return new MessageListFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_list_fragment is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/message_text_adapter_0".equals(tag)) {
          return new MessageTextAdapterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_text_adapter is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/mobile_login_fragment_0".equals(tag)) {
          return new ReportDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mobile_login_fragment is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/my_dynamic_adapter_0".equals(tag)) {
          return new MyDynamicAdapterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for my_dynamic_adapter is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/my_dynamic_fragment_0".equals(tag)) {
          return new MyDynamicFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for my_dynamic_fragment is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/my_dynamic_new_message_adapter_0".equals(tag)) {
          // Both abstract_detail_auto_1 and my_dynamic_new_message_adapter end here. getLayoutId
          // for this tag gives my_dynamic_new_message_adapter.
          return new HeaderLabelPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for my_dynamic_new_message_adapter is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/poster_adapter_0".equals(tag)) {
          return new PosterAdapterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for poster_adapter is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/poster_df_0".equals(tag)) {
          return new PosterDfBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for poster_df is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/pretty_anchor_adapter_0".equals(tag)) {
          return new PrettyAnchorAdapterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pretty_anchor_adapter is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/pretty_anchor_fragment_0".equals(tag)) {
          return new PrettyAnchorFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pretty_anchor_fragment is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/private_chat_input_df_0".equals(tag)) {
          return new InputBarBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for private_chat_input_df is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/recognition_df_0".equals(tag)) {
          return new RecognitionDfBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recognition_df is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/red_packet_adpter_0".equals(tag)) {
          return new NameMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for red_packet_adpter is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/report_adapter_0".equals(tag)) {
          return new CommentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for report_adapter is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/report_center_fragment_0".equals(tag)) {
          return new app.binding.TabBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for report_center_fragment is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/report_fragment_0".equals(tag)) {
          return new ReportFormBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for report_fragment is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/report_list_adapter_0".equals(tag)) {
          return new ReportListAdapterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for report_list_adapter is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/report_list_fragment_0".equals(tag)) {
          return new CollapsibleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for report_list_fragment is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/say_hello_adapter_0".equals(tag)) {
          return new SayHelloAdapterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for say_hello_adapter is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/say_hello_df_0".equals(tag)) {
          return new SayHelloDfBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for say_hello_df is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/search_fragment_0".equals(tag)) {
          return new ProfileFormBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/select_photo_adapter_0".equals(tag)) {
          // ImageEntryBindingImpl is built here for select_photo_adapter, and again for local id
          // 156 under the tag "layout/today_together_adapter_0", so one class serves two layouts.
          return new ImageEntryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for select_photo_adapter is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/selected_item_adapter_0".equals(tag)) {
          return new SelectedItemAdapterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for selected_item_adapter is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/selected_item_df_0".equals(tag)) {
          return new SelectedItemDfBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for selected_item_df is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/setting_accost_fragment_0".equals(tag)) {
          return new SettingAccostFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for setting_accost_fragment is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/setting_beauty_fragment_0".equals(tag)) {
          return new SettingBeautyFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for setting_beauty_fragment is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/setting_chat_fragment_0".equals(tag)) {
          return new SettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for setting_chat_fragment is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/setting_common_fragment_0".equals(tag)) {
          return new StatsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for setting_common_fragment is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/setting_fragment_0".equals(tag)) {
          return new DetailScrollBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for setting_fragment is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/setting_price_fragment_0".equals(tag)) {
          return new ComplaintItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for setting_price_fragment is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/setting_privacy_fragment_0".equals(tag)) {
          return new SettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for setting_privacy_fragment is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/setting_style_fragment_0".equals(tag)) {
          return new SettingStyleFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for setting_style_fragment is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/setting_style_item_layout_0".equals(tag)) {
          return new SettingStyleItemLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for setting_style_item_layout is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/share_df_0".equals(tag)) {
          return new ShareDfBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for share_df is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/sign_adapter_0".equals(tag)) {
          return new ListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sign_adapter is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/sign_adapter1_0".equals(tag)) {
          return new SignAdapter1BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sign_adapter1 is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/sign_df_0".equals(tag)) {
          return new ClickableListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sign_df is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/sign_result_df_0".equals(tag)) {
          return new SignResultDfBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sign_result_df is invalid. Received: " + tag);
      }
      // getDataBinder sends only ids 101 to 150 here, so this branch is met only by a direct
      // caller with another id. That caller gets null rather than an exception.
      default:
        return null;
    }
  }

  /**
   * Builds the binding for local ids from 151 up. getDataBinder sends every id whose group, (id -
   * 1) / 50, equals 3, which is 151 to 200. Cases exist only for 151 to 190, so an id from 191 to
   * 200 would return null through the default, the same answer as for an unknown layout. Tag
   * checks and errors work as in inflateBindingsPartThree.
   */
  public static ViewDataBinding inflateBindingsPartFour(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 151: {
        if ("layout/skin_beauty_df_0".equals(tag)) {
          return new SkinBeautyDfBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for skin_beauty_df is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/square_fragment_0".equals(tag)) {
          return new BannerDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for square_fragment is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/task_adapter_0".equals(tag)) {
          return new ActionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for task_adapter is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/task_fragment_0".equals(tag)) {
          return new TaskFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for task_fragment is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/telecom_fraud_df_0".equals(tag)) {
          return new ImageTextBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for telecom_fraud_df is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/today_together_adapter_0".equals(tag)) {
          // Same class as case 134 but a different tag. The root reached from
          // R.layout.image_select must be tagged "layout/today_together_adapter_0".
          return new ImageEntryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for today_together_adapter is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/today_together_df_0".equals(tag)) {
          return new SubmitBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for today_together_df is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/update_df_0".equals(tag)) {
          return new ButtonCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for update_df is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/user_agreement_df_0".equals(tag)) {
          return new UserAgreementDfBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for user_agreement_df is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/user_center_fragment_0".equals(tag)) {
          // Local id 160 is reached from R.layout.home, and getLayoutId maps
          // "layout/user_center_fragment_0" back to R.layout.home.
          return new MainFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for user_center_fragment is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/user_info_layout_0".equals(tag)) {
          return new UserInfoLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for user_info_layout is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/video_discount_adapter_0".equals(tag)) {
          return new VideoDiscountAdapterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for video_discount_adapter is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/video_discount_explain_df_0".equals(tag)) {
          return new VideoDiscountExplainDfBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for video_discount_explain_df is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/video_discount_fragment_0".equals(tag)) {
          return new LoginFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for video_discount_fragment is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/video_play_df_0".equals(tag)) {
          // Reached from both video_play_df and layout_video_player. getLayoutId for this tag
          // gives video_play_df.
          return new app.binding.LivePlayerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for video_play_df is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/visit_fragment_0".equals(tag)) {
          return new VisitFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for visit_fragment is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/visit_list_fragment_0".equals(tag)) {
          return new VisibilityPairBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for visit_list_fragment is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/visitor_adapter_0".equals(tag)) {
          return new VisitorAdapterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for visitor_adapter is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/voice_discount_adapter_0".equals(tag)) {
          return new VoiceDiscountAdapterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for voice_discount_adapter is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/voice_discount_fragment_0".equals(tag)) {
          return new EditFieldBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for voice_discount_fragment is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/voice_record_fragment_0".equals(tag)) {
          // Reached from voice_record_fragment and frag_voicecall_record. The reverse lookup of
          // this tag gives voice_record_fragment.
          return new VoiceCallBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for voice_record_fragment is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/web_view_df_0".equals(tag)) {
          return new TitleBarBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for web_view_df is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/web_view_fragment_0".equals(tag)) {
          return new ProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for web_view_fragment is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/tab_live_chat_0".equals(tag)) {
          // From 174 on, the tag name, the R.layout name and the reverse-table key all use one
          // resource name. For example, tab_live_chat → 174 → "layout/tab_live_chat_0" →
          // R.layout.tab_live_chat.
          return new TabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tab_live_chat is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/layout_text_view_0".equals(tag)) {
          return new app.binding.CardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_text_view is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/layout_2c_0".equals(tag)) {
          return new app.binding.AlbumTileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_2c is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/activity_visitor_0".equals(tag)) {
          return new app.binding.ExpandableItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_visitor is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/item_recode_voice_0".equals(tag)) {
          return new app.binding.ItemRecodeVoiceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recode_voice is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/head_pic_0".equals(tag)) {
          return new app.binding.ActionItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for head_pic is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/chat_user_item_0".equals(tag)) {
          return new app.binding.ChatUserItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chat_user_item is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/call_info_0".equals(tag)) {
          return new app.binding.DetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for call_info is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/layout_info_dialog_0".equals(tag)) {
          return new app.binding.ClickableItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_info_dialog is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/view_aim_0".equals(tag)) {
          return new app.binding.ImageButtonsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_aim is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/item_preview_image_0".equals(tag)) {
          return new app.binding.ImageCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_preview_image is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/item_profile_anchor_0".equals(tag)) {
          return new app.binding.OnlineUserBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_anchor is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/fragment_label_select_0".equals(tag)) {
          return new app.binding.ProfileBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_label_select is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/layout_radio_pager_0".equals(tag)) {
          return new app.binding.RadioFlowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_radio_pager is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/title_base_2_0".equals(tag)) {
          return new app.binding.TitleBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for title_base_2 is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/item_share_0".equals(tag)) {
          return new app.binding.TitleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_share is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/layout_18d_0".equals(tag)) {
          // 190 is the highest local id put into layoutIds. Ids above 200 fall into group 4, for
          // which getDataBinder has no branch, so such ids would come back as null instead of
          // reaching a switch.
          return new app.binding.ContactItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_18d is invalid. Received: " + tag);
      }
      default:
        // Also returned for ids 191 to 200, which getDataBinder can route here but which have no
        // case.
        return null;
    }
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Returns a new list on each call holding a single mapper, the base-adapters mapper from the
    // androidx.databinding library. Data Binding's merged mapper also asks these dependencies, so
    // layouts and BR names they know can be resolved even though this class's tables lack them.
    // The capacity is 1 because one entry is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns one inflated root view into its binding. The steps run in a fixed order: translate
   * layoutId through layoutIds, return null for a resource this mapper does not hold, fail on an
   * untagged root, then pick the switch by group. For example, R.layout.comment_adapter gives
   * local id 48 and group (48 - 1) / 50 = 0, and case 48 builds ContentBinding once the tag equals
   * "layout/comment_adapter_0". Any other tag throws IllegalArgumentException naming
   * comment_adapter and the tag received.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for any resource id that was never put, so layouts outside this
    // table give 0 here without an exception.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only positive local ids lead to a binding. A 0 skips to the final return null, which tells
    // the caller this mapper has no binding for the layout.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be in layoutIds, so roots of other layouts
      // are never checked for a tag here.
      final Object tag = view.getTag();
      // A root without a tag cannot match any case, so it is reported as a RuntimeException before
      // any switch. This is separate from the IllegalArgumentException thrown for a tag that is
      // present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50
      int group = (localizedLayoutId - 1) / 50;
      // Worked numbers for the grouping: 1 and 50 give group 0 and are handled here, 51 gives 1,
      // 150 gives 2 and 151 gives 3. Ids above 200 give group 4 or more and match no branch, so
      // they end in the final return null.
      if(group == 0) {
        switch(localizedLayoutId) {
          // Case 1 is reached only from R.layout.setting_about, yet it accepts only the tag
          // "layout/about_me_fragment_0". getLayoutId turns that tag back into setting_about.
          case 1: {
            if ("layout/about_me_fragment_0".equals(tag)) {
              return new ListItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for about_me_fragment is invalid. Received: " + tag);
          }
          case 2: {
            if ("layout/accost_album_adapter_0".equals(tag)) {
              return new ImageTextItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for accost_album_adapter is invalid. Received: " + tag);
          }
          case 3: {
            if ("layout/accost_album_fragment_0".equals(tag)) {
              return new ListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for accost_album_fragment is invalid. Received: " + tag);
          }
          case 4: {
            if ("layout/accost_list_fragment_0".equals(tag)) {
              return new VisibilityBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for accost_list_fragment is invalid. Received: " + tag);
          }
          case 5: {
            if ("layout/accost_voice_adapter_0".equals(tag)) {
              return new TagBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for accost_voice_adapter is invalid. Received: " + tag);
          }
          case 6: {
            if ("layout/accost_voice_fragment_0".equals(tag)) {
              return new ButtonRecyclerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for accost_voice_fragment is invalid. Received: " + tag);
          }
          case 7: {
            if ("layout/activity_adapter_0".equals(tag)) {
              return new SimpleItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_adapter is invalid. Received: " + tag);
          }
          case 8: {
            if ("layout/activity_df_0".equals(tag)) {
              return new TabPagerBindingImpl2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_df is invalid. Received: " + tag);
          }
          case 9: {
            if ("layout/add_dynamic_df_0".equals(tag)) {
              return new ChatInputBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for add_dynamic_df is invalid. Received: " + tag);
          }
          case 10: {
            if ("layout/add_remark_df_0".equals(tag)) {
              return new InputLineBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for add_remark_df is invalid. Received: " + tag);
          }
          case 11: {
            if ("layout/album_explain_df_0".equals(tag)) {
              return new PhotoRowBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for album_explain_df is invalid. Received: " + tag);
          }
          case 12: {
            if ("layout/album_list_adapter_0".equals(tag)) {
              return new app.binding.ChatHeaderBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for album_list_adapter is invalid. Received: " + tag);
          }
          case 13: {
            if ("layout/album_list_adapter1_0".equals(tag)) {
              return new SingleLinkBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for album_list_adapter1 is invalid. Received: " + tag);
          }
          case 14: {
            if ("layout/alert_df_0".equals(tag)) {
              return new OrderDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for alert_df is invalid. Received: " + tag);
          }
          case 15: {
            if ("layout/alive_detector_fragment_0".equals(tag)) {
              return new app.binding.CameraPreviewBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for alive_detector_fragment is invalid. Received: " + tag);
          }
          case 16: {
            if ("layout/auth_beauty_fragment_0".equals(tag)) {
              return new SearchBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for auth_beauty_fragment is invalid. Received: " + tag);
          }
          case 17: {
            if ("layout/auth_center_fragment_0".equals(tag)) {
              return new GridPanelBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for auth_center_fragment is invalid. Received: " + tag);
          }
          case 18: {
            if ("layout/auth_phone_fragment_0".equals(tag)) {
              return new RegisterFormBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for auth_phone_fragment is invalid. Received: " + tag);
          }
          case 19: {
            if ("layout/auth_real_name_df_0".equals(tag)) {
              return new ThreeImageBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for auth_real_name_df is invalid. Received: " + tag);
          }
          case 20: {
            if ("layout/auth_real_name_fragment_0".equals(tag)) {
              return new EditInputBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for auth_real_name_fragment is invalid. Received: " + tag);
          }
          case 21: {
            if ("layout/auth_real_people_fragment_0".equals(tag)) {
              return new ButtonCardBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for auth_real_people_fragment is invalid. Received: " + tag);
          }
          case 22: {
            if ("layout/auth_wx_fragment_0".equals(tag)) {
              return new ScrollBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for auth_wx_fragment is invalid. Received: " + tag);
          }
          case 23: {
            if ("layout/beauty_item_0".equals(tag)) {
              return new TextIconBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for beauty_item is invalid. Received: " + tag);
          }
          case 24: {
            if ("layout/beauty_view_0".equals(tag)) {
              // ItemBindingImpl takes an array of root views, so the single view is wrapped. Local
              // id 24 is one of the three ids the View[] overload also builds.
              return new ItemBindingImpl(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for beauty_view is invalid. Received: " + tag);
          }
          case 25: {
            if ("layout/behavior_adapter_0".equals(tag)) {
              return new PlainTextBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for behavior_adapter is invalid. Received: " + tag);
          }
          case 26: {
            if ("layout/behavior_fragment_0".equals(tag)) {
              return new app.binding.RecyclerPanelBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for behavior_fragment is invalid. Received: " + tag);
          }
          case 27: {
            if ("layout/bind_record_adapter_0".equals(tag)) {
              return new ReportBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for bind_record_adapter is invalid. Received: " + tag);
          }
          case 28: {
            if ("layout/bind_record_fragment_0".equals(tag)) {
              return new MagicTabBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for bind_record_fragment is invalid. Received: " + tag);
          }
          case 29: {
            if ("layout/bind_record_list_fragment_0".equals(tag)) {
              return new VisibilityBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for bind_record_list_fragment is invalid. Received: " + tag);
          }
          case 30: {
            if ("layout/bind_user_fragment_0".equals(tag)) {
              return new ScrollEditBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for bind_user_fragment is invalid. Received: " + tag);
          }
          case 31: {
            if ("layout/black_adapter_0".equals(tag)) {
              return new UserInfoBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for black_adapter is invalid. Received: " + tag);
          }
          case 32: {
            if ("layout/black_fragment_0".equals(tag)) {
              return new VisibilityToggleBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for black_fragment is invalid. Received: " + tag);
          }
          case 33: {
            if ("layout/broadcast_wall_adapter_0".equals(tag)) {
              return new GiftMessageBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for broadcast_wall_adapter is invalid. Received: " + tag);
          }
          case 34: {
            if ("layout/broadcast_wall_adapter1_0".equals(tag)) {
              return new GiftMessageBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for broadcast_wall_adapter1 is invalid. Received: " + tag);
          }
          case 35: {
            if ("layout/broadcast_wall_adapter2_0".equals(tag)) {
              return new GiftMessageBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for broadcast_wall_adapter2 is invalid. Received: " + tag);
          }
          case 36: {
            if ("layout/broadcast_wall_explain_df_0".equals(tag)) {
              return new TitleBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for broadcast_wall_explain_df is invalid. Received: " + tag);
          }
          case 37: {
            if ("layout/broadcast_wall_fragment_0".equals(tag)) {
              return new ListBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for broadcast_wall_fragment is invalid. Received: " + tag);
          }
          case 38: {
            if ("layout/call_fragment_0".equals(tag)) {
              return new app.binding.ChatCallBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for call_fragment is invalid. Received: " + tag);
          }
          case 39: {
            if ("layout/call_permission_tip_df_0".equals(tag)) {
              return new ConfirmDialogBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for call_permission_tip_df is invalid. Received: " + tag);
          }
          case 40: {
            // Reached from call_record_adapter and item_mine_space, which both need this root tag.
            // getLayoutId for the tag gives call_record_adapter.
            if ("layout/call_record_adapter_0".equals(tag)) {
              return new ItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for call_record_adapter is invalid. Received: " + tag);
          }
          case 41: {
            // Reached from call_record_fragment and fragment_call_records. The reverse lookup of
            // this tag gives call_record_fragment.
            if ("layout/call_record_fragment_0".equals(tag)) {
              return new ToggleVisibilityBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for call_record_fragment is invalid. Received: " + tag);
          }
          case 42: {
            if ("layout/call_simulate_fragment_0".equals(tag)) {
              return new CallingBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for call_simulate_fragment is invalid. Received: " + tag);
          }
          case 43: {
            if ("layout/call_type_df_0".equals(tag)) {
              return new DialogButtonsBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for call_type_df is invalid. Received: " + tag);
          }
          case 44: {
            if ("layout/cancel_account_fragment_0".equals(tag)) {
              return new ScrollTextBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cancel_account_fragment is invalid. Received: " + tag);
          }
          case 45: {
            if ("layout/cancel_account_fragment1_0".equals(tag)) {
              return new SettingsFormBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cancel_account_fragment1 is invalid. Received: " + tag);
          }
          case 46: {
            // UserCardBinding2 is also built for local id 99 under the tag
            // "layout/hot_anchor_adapter_0", so this class is shared by close_adapter and
            // item_home_list_contact.
            if ("layout/close_adapter_0".equals(tag)) {
              return new UserCardBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for close_adapter is invalid. Received: " + tag);
          }
          case 47: {
            if ("layout/close_fragment_0".equals(tag)) {
              return new SingleLabelBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for close_fragment is invalid. Received: " + tag);
          }
          case 48: {
            if ("layout/comment_adapter_0".equals(tag)) {
              return new ContentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for comment_adapter is invalid. Received: " + tag);
          }
          case 49: {
            if ("layout/comment_df_0".equals(tag)) {
              return new SearchBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for comment_df is invalid. Received: " + tag);
          }
          case 50: {
            if ("layout/complain_fragment_0".equals(tag)) {
              return new ReportBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for complain_fragment is invalid. Received: " + tag);
          }
          // Every id from 1 to 50 has a case above, so group 0 never gets here from layoutIds as
          // it stands. If it did, the method would return null below rather than throw.
          default:
            break;
        }
        return null;
      }
      if(group == 1) {
        switch(localizedLayoutId) {
          // Group 1 covers local ids 51 to 100. As in group 0, every id in that range has its own
          // case, and the tag check and error message follow the same pattern.
          case 51: {
            if ("layout/contact_adapter_0".equals(tag)) {
              return new ContactAdapterBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for contact_adapter is invalid. Received: " + tag);
          }
          case 52: {
            if ("layout/contact_fragment_0".equals(tag)) {
              return new TabPagerBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for contact_fragment is invalid. Received: " + tag);
          }
          case 53: {
            if ("layout/contact_list_fragment_0".equals(tag)) {
              return new ToggleStatusBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for contact_list_fragment is invalid. Received: " + tag);
          }
          case 54: {
            if ("layout/conversation_accost_adapter_0".equals(tag)) {
              return new ConversationAccostAdapterBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for conversation_accost_adapter is invalid. Received: " + tag);
          }
          case 55: {
            if ("layout/conversation_call_adapter_0".equals(tag)) {
              return new ConversationCallAdapterBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for conversation_call_adapter is invalid. Received: " + tag);
          }
          case 56: {
            if ("layout/conversation_center_adapter_0".equals(tag)) {
              return new HeaderTextBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for conversation_center_adapter is invalid. Received: " + tag);
          }
          case 57: {
            if ("layout/conversation_fragment_0".equals(tag)) {
              return new ChatItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for conversation_fragment is invalid. Received: " + tag);
          }
          case 58: {
            if ("layout/conversation_gift_adapter_0".equals(tag)) {
              return new GiftPanelBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for conversation_gift_adapter is invalid. Received: " + tag);
          }
          case 59: {
            if ("layout/conversation_highlight_text_adapter_0".equals(tag)) {
              return new ConversationHighlightTextAdapterBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for conversation_highlight_text_adapter is invalid. Received: " + tag);
          }
          case 60: {
            if ("layout/conversation_image_text_adapter_0".equals(tag)) {
              return new ConversationImageTextAdapterBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for conversation_image_text_adapter is invalid. Received: " + tag);
          }
          case 61: {
            if ("layout/conversation_picture_adapter_0".equals(tag)) {
              return new MessageItemBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for conversation_picture_adapter is invalid. Received: " + tag);
          }
          case 62: {
            if ("layout/conversation_red_packet_accost_adapter_0".equals(tag)) {
              return new ConversationRedPacketAccostAdapterBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for conversation_red_packet_accost_adapter is invalid. Received: " + tag);
          }
          case 63: {
            if ("layout/conversation_sercive_menu_adapter_0".equals(tag)) {
              return new ConversationSerciveMenuAdapterBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for conversation_sercive_menu_adapter is invalid. Received: " + tag);
          }
          case 64: {
            if ("layout/conversation_text_adapter_0".equals(tag)) {
              return new MessageCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for conversation_text_adapter is invalid. Received: " + tag);
          }
          case 65: {
            if ("layout/conversation_voice_adapter_0".equals(tag)) {
              return new ConversationVoiceAdapterBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for conversation_voice_adapter is invalid. Received: " + tag);
          }
          case 66: {
            if ("layout/conversation_want_gift_adapter_0".equals(tag)) {
              return new ConversationWantGiftAdapterBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for conversation_want_gift_adapter is invalid. Received: " + tag);
          }
          case 67: {
            if ("layout/dating_demand_adapter_0".equals(tag)) {
              return new DatingDemandAdapterBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dating_demand_adapter is invalid. Received: " + tag);
          }
          case 68: {
            if ("layout/dating_demand_fragment_0".equals(tag)) {
              return new DatingDemandFragmentBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dating_demand_fragment is invalid. Received: " + tag);
          }
          case 69: {
            if ("layout/discount_fragment_0".equals(tag)) {
              return new DiscountFragmentBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for discount_fragment is invalid. Received: " + tag);
          }
          case 70: {
            if ("layout/dynamic_detail_fragment_0".equals(tag)) {
              return new app.binding.ItemDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dynamic_detail_fragment is invalid. Received: " + tag);
          }
          case 71: {
            if ("layout/dynamic_fragment_0".equals(tag)) {
              return new ExpandableCardImplBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dynamic_fragment is invalid. Received: " + tag);
          }
          case 72: {
            if ("layout/dynamic_message_adapter_0".equals(tag)) {
              return new app.binding.MessageItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dynamic_message_adapter is invalid. Received: " + tag);
          }
          case 73: {
            if ("layout/dynamic_message_fragment_0".equals(tag)) {
              return new app.binding.FrameToggleBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dynamic_message_fragment is invalid. Received: " + tag);
          }
          case 74: {
            if ("layout/dynamic_tip_df_0".equals(tag)) {
              return new DynamicTipDfBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dynamic_tip_df is invalid. Received: " + tag);
          }
          case 75: {
            // Reached from dynamic_wall_adapter and abstract_detail_auto. The reverse lookup of
            // this tag gives dynamic_wall_adapter.
            if ("layout/dynamic_wall_adapter_0".equals(tag)) {
              return new app.binding.ProfileDetailBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dynamic_wall_adapter is invalid. Received: " + tag);
          }
          case 76: {
            if ("layout/edit_label_fragment_0".equals(tag)) {
              return new ScrollFrameBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for edit_label_fragment is invalid. Received: " + tag);
          }
          case 77: {
            if ("layout/edit_nickname_fragment_0".equals(tag)) {
              return new InputBarBinding4(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for edit_nickname_fragment is invalid. Received: " + tag);
          }
          case 78: {
            // Reached from edit_profile_fragment and user_profile. getLayoutId for this tag gives
            // edit_profile_fragment.
            if ("layout/edit_profile_fragment_0".equals(tag)) {
              return new app.binding.ListDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for edit_profile_fragment is invalid. Received: " + tag);
          }
          case 79: {
            if ("layout/edit_sign_fragment_0".equals(tag)) {
              return new SearchBarBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for edit_sign_fragment is invalid. Received: " + tag);
          }
          case 80: {
            if ("layout/edit_tag_fragment_0".equals(tag)) {
              return new ConstraintMfBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for edit_tag_fragment is invalid. Received: " + tag);
          }
          case 81: {
            if ("layout/empty_layout_0".equals(tag)) {
              // ChatItemMultiBinding takes an array of roots, so the one view is wrapped. Id 81 is
              // also handled by the View[] overload.
              return new ChatItemMultiBinding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for empty_layout is invalid. Received: " + tag);
          }
          case 82: {
            if ("layout/evaluate_df_0".equals(tag)) {
              return new EvaluateDfBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for evaluate_df is invalid. Received: " + tag);
          }
          case 83: {
            if ("layout/fill_info_fragment_0".equals(tag)) {
              return new EditProfileBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fill_info_fragment is invalid. Received: " + tag);
          }
          case 84: {
            if ("layout/filter_df_0".equals(tag)) {
              return new ConfirmDialogImplBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for filter_df is invalid. Received: " + tag);
          }
          case 85: {
            if ("layout/free_video_adapter_0".equals(tag)) {
              return new BannerItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for free_video_adapter is invalid. Received: " + tag);
          }
          case 86: {
            if ("layout/free_video_df_0".equals(tag)) {
              return new RecyclerBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for free_video_df is invalid. Received: " + tag);
          }
          case 87: {
            if ("layout/frequent_phrases_add_fragment_0".equals(tag)) {
              return new SearchBarBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for frequent_phrases_add_fragment is invalid. Received: " + tag);
          }
          case 88: {
            if ("layout/frequent_phrases_add_layout_0".equals(tag)) {
              return new FrequentPhrasesAddLayoutBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for frequent_phrases_add_layout is invalid. Received: " + tag);
          }
          case 89: {
            if ("layout/frequent_phrases_fragment_0".equals(tag)) {
              return new ListPairBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for frequent_phrases_fragment is invalid. Received: " + tag);
          }
          case 90: {
            if ("layout/frequent_phrases_recommend_adapter_0".equals(tag)) {
              return new TextItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for frequent_phrases_recommend_adapter is invalid. Received: " + tag);
          }
          case 91: {
            if ("layout/frequent_phrases_text_layout_0".equals(tag)) {
              return new FrequentPhrasesTextLayoutBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for frequent_phrases_text_layout is invalid. Received: " + tag);
          }
          case 92: {
            if ("layout/frequent_phrases_voice_layout_0".equals(tag)) {
              return new StatusRowPanelBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for frequent_phrases_voice_layout is invalid. Received: " + tag);
          }
          case 93: {
            if ("layout/friend_adapter_0".equals(tag)) {
              return new FriendAdapterBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for friend_adapter is invalid. Received: " + tag);
          }
          case 94: {
            if ("layout/friends_fragment_0".equals(tag)) {
              return new TabPagerPanelBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for friends_fragment is invalid. Received: " + tag);
          }
          case 95: {
            if ("layout/gift_anim_fragment_0".equals(tag)) {
              return new AnimCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for gift_anim_fragment is invalid. Received: " + tag);
          }
          case 96: {
            if ("layout/gift_panel_df_0".equals(tag)) {
              return new GiftPanelDfBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for gift_panel_df is invalid. Received: " + tag);
          }
          case 97: {
            if ("layout/gift_wall_adapter_0".equals(tag)) {
              return new NameItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for gift_wall_adapter is invalid. Received: " + tag);
          }
          case 98: {
            if ("layout/home_fragment_0".equals(tag)) {
              return new HomeMenuBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
          }
          case 99: {
            if ("layout/hot_anchor_adapter_0".equals(tag)) {
              // Same class as case 46 but under the hot_anchor_adapter tag. The root is reached
              // from R.layout.item_home_list_contact.
              return new UserCardBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for hot_anchor_adapter is invalid. Received: " + tag);
          }
          case 100: {
            if ("layout/hot_anchor_fragment_0".equals(tag)) {
              return new ProfileBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for hot_anchor_fragment is invalid. Received: " + tag);
          }
          default:
            break;
        }
        // Reached only if an id from 51 to 100 lacked a case above; the method returns null
        // instead of throwing.
        return null;
      }
      if(group == 2) {
        // Ids 101 to 150 go to inflateBindingsPartThree. Its binding or null is returned
        // unchanged, and its IllegalArgumentException passes up to the caller.
        return inflateBindingsPartThree(bindingComponent, view, localizedLayoutId, tag);
      }
      if(group == 3) {
        // Ids 151 to 200 go to inflateBindingsPartFour, where only 151 to 190 have cases.
        return inflateBindingsPartFour(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached for an unknown resource (local id 0) and for local ids above 200. Neither throws.
    return null;
  }

  /**
   * Builds a binding for a layout inflated into several root views. Only the first view's tag is
   * checked, and only local ids 24, 81 and 105 are accepted. Any other known id leaves the switch,
   * which has no default, and returns null. The bindingComponent argument is not passed on here,
   * because each constructor receives null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty array has no first view to read a tag from, so the method returns null before
    // touching layoutIds instead of failing on views[0].
    if(views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: 0 for an unknown resource leads to the final
    // null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // views[0] stands for the whole set; the tags of the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Worked example: R.layout.layout_edit_text gives local id 105. With views[0] tagged
      // "layout/label_layout_0", the result is an IconLabelPanelBinding over the whole array.
      switch(localizedLayoutId) {
        case 24: {
          if ("layout/beauty_view_0".equals(tag)) {
            return new ItemBindingImpl(null, views);
          }
          throw new IllegalArgumentException("The tag for beauty_view is invalid. Received: " + tag);
        }
        case 81: {
          if ("layout/empty_layout_0".equals(tag)) {
            return new ChatItemMultiBinding(null, views);
          }
          throw new IllegalArgumentException("The tag for empty_layout is invalid. Received: " + tag);
        }
        case 105: {
          if ("layout/label_layout_0".equals(tag)) {
            return new IconLabelPanelBinding(null, views);
          }
          throw new IllegalArgumentException("The tag for label_layout is invalid. Received: " + tag);
        }
      }
    }
    // Covers unknown resources and known ids other than 24, 81 and 105.
    return null;
  }

  /**
   * The layout id for a root view tag ("layout/<name>_0"), or 0 for a tag this mapper does not know.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would find no entry here either, so the early 0 gives the same answer. It
    // also avoids touching InnerLayoutIdLookup, so a null tag never triggers that class's
    // initialization.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that nested class's static initializer. The
    // map is therefore built on the first lookup, not when DataBinderMapperImpl is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing tag gives null, which becomes 0 here; otherwise the stored Integer is unboxed to
    // the R.layout value. For example, "layout/sign_df_0" gives R.layout.fragment_sign_grid, which
    // layoutIds maps to 149.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 has a name here. SparseArray.get returns null for every other id, and callers
    // receive that null unchanged.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holds the BR id names. Like InnerLayoutIdLookup, its table is built when sKeys is first read.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // "_all" is the only name in the table; no other BR id is registered.
      sKeys.put(0, "_all");
    }
  }

  /**
   * The reverse of layoutIds for tag strings, mapping a root tag to the R.layout constant that
   * getLayoutId returns. Because it is a nested class, it is initialized only on the first access
   * to sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 173 is a starting capacity, not a limit; the HashMap resizes as entries are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(173);

    static {
      // An entry pairs a tag with a resource. For the round trip to work, layoutIds must send that
      // resource to the case that checks the same tag. For example, "layout/home_fragment_0" →
      // binding_icon_bar → 98 → HomeMenuBinding.
      sKeys.put("layout/about_me_fragment_0", R.layout.setting_about);
      sKeys.put("layout/accost_album_adapter_0", R.layout.layout_1d);
      sKeys.put("layout/accost_album_fragment_0", R.layout.fragment_speech_technique_list);
      sKeys.put("layout/accost_list_fragment_0", R.layout.nav_header_main);
      sKeys.put("layout/accost_voice_adapter_0", R.layout.accost_voice_adapter);
      sKeys.put("layout/accost_voice_fragment_0", R.layout.accost_voice_fragment);
      sKeys.put("layout/activity_adapter_0", R.layout.activity_adapter);
      sKeys.put("layout/activity_df_0", R.layout.tab_pager);
      sKeys.put("layout/add_dynamic_df_0", R.layout.add_dynamic_df);
      sKeys.put("layout/add_remark_df_0", R.layout.add_remark_df);
      sKeys.put("layout/album_explain_df_0", R.layout.album_explain_df);
      sKeys.put("layout/album_list_adapter_0", R.layout.album_list_adapter);
      sKeys.put("layout/album_list_adapter1_0", R.layout.album_list_adapter1);
      sKeys.put("layout/alert_df_0", R.layout.layout_30);
      sKeys.put("layout/alive_detector_fragment_0", R.layout.alive_detector_fragment);
      // This second put for "layout/alive_detector_fragment_0" replaces the value from the line
      // above, so the map keeps ab_liveness_detect. Both resources lead to case 15 in layoutIds.
      sKeys.put("layout/alive_detector_fragment_0", R.layout.ab_liveness_detect);
      sKeys.put("layout/auth_beauty_fragment_0", R.layout.auth_beauty_fragment);
      sKeys.put("layout/auth_center_fragment_0", R.layout.ab_basic);
      sKeys.put("layout/auth_phone_fragment_0", R.layout.cc_basic);
      sKeys.put("layout/auth_real_name_df_0", R.layout.auth_real_name_df);
      sKeys.put("layout/auth_real_name_fragment_0", R.layout.auth_real_name_fragment);
      sKeys.put("layout/auth_real_people_fragment_0", R.layout.auth_real_people_fragment);
      // The repeated key keeps only this value, ab_select_image. layoutIds sends it to 21, the
      // same case as auth_real_people_fragment.
      sKeys.put("layout/auth_real_people_fragment_0", R.layout.ab_select_image);
      sKeys.put("layout/auth_wx_fragment_0", R.layout.ab_select_user);
      sKeys.put("layout/beauty_item_0", R.layout.beauty_item);
      sKeys.put("layout/beauty_view_0", R.layout.beauty_view);
      sKeys.put("layout/behavior_adapter_0", R.layout.layout_3c);
      sKeys.put("layout/behavior_fragment_0", R.layout.privilege);
      sKeys.put("layout/bind_record_adapter_0", R.layout.bind_record_adapter);
      sKeys.put("layout/bind_record_fragment_0", R.layout.bind_record_fragment);
      sKeys.put("layout/bind_record_list_fragment_0", R.layout.bind_record_list_fragment);
      sKeys.put("layout/bind_user_fragment_0", R.layout.chats_edit_list);
      sKeys.put("layout/black_adapter_0", R.layout.black_adapter);
      sKeys.put("layout/black_fragment_0", R.layout.black_fragment);
      sKeys.put("layout/broadcast_wall_adapter_0", R.layout.broadcast_wall_adapter);
      sKeys.put("layout/broadcast_wall_adapter1_0", R.layout.broadcast_wall_adapter1);
      sKeys.put("layout/broadcast_wall_adapter2_0", R.layout.broadcast_wall_adapter2);
      sKeys.put("layout/broadcast_wall_explain_df_0", R.layout.broadcast_wall_explain_df);
      sKeys.put("layout/broadcast_wall_fragment_0", R.layout.broadcast_wall_fragment);
      sKeys.put("layout/call_fragment_0", R.layout.layout_49);
      sKeys.put("layout/call_permission_tip_df_0", R.layout.layout_single_text3);
      sKeys.put("layout/call_record_adapter_0", R.layout.call_record_adapter);
      sKeys.put("layout/call_record_fragment_0", R.layout.call_record_fragment);
      sKeys.put("layout/call_simulate_fragment_0", R.layout.layout_status);
      sKeys.put("layout/call_type_df_0", R.layout.dialog_permission);
      sKeys.put("layout/cancel_account_fragment_0", R.layout.cancel_account_fragment);
      // The later put wins again, so getLayoutId for "layout/cancel_account_fragment_0" gives
      // realname_warning. That resource also maps to 44 in layoutIds.
      sKeys.put("layout/cancel_account_fragment_0", R.layout.realname_warning);
      sKeys.put("layout/cancel_account_fragment1_0", R.layout.account_logout);
      sKeys.put("layout/close_adapter_0", R.layout.close_adapter);
      sKeys.put("layout/close_fragment_0", R.layout.header_list);
      sKeys.put("layout/comment_adapter_0", R.layout.comment_adapter);
      sKeys.put("layout/comment_df_0", R.layout.comment_df);
      sKeys.put("layout/complain_fragment_0", R.layout.report_base);
      sKeys.put("layout/contact_adapter_0", R.layout.contact_adapter);
      sKeys.put("layout/contact_fragment_0", R.layout.texts_pager);
      sKeys.put("layout/contact_list_fragment_0", R.layout.list_scroll);
      sKeys.put("layout/conversation_accost_adapter_0", R.layout.conversation_accost_adapter);
      sKeys.put("layout/conversation_call_adapter_0", R.layout.conversation_call_adapter);
      sKeys.put("layout/conversation_center_adapter_0", R.layout.conversation_center_adapter);
      sKeys.put("layout/conversation_fragment_0", R.layout.layout_5e);
      sKeys.put("layout/conversation_gift_adapter_0", R.layout.layout_5f);
      sKeys.put("layout/conversation_highlight_text_adapter_0", R.layout.conversation_highlight_text_adapter);
      sKeys.put("layout/conversation_image_text_adapter_0", R.layout.conversation_image_text_adapter);
      sKeys.put("layout/conversation_picture_adapter_0", R.layout.conversation_picture_adapter);
      sKeys.put("layout/conversation_red_packet_accost_adapter_0", R.layout.conversation_red_packet_accost_adapter);
      sKeys.put("layout/conversation_sercive_menu_adapter_0", R.layout.conversation_sercive_menu_adapter);
      sKeys.put("layout/conversation_text_adapter_0", R.layout.layout_65);
      sKeys.put("layout/conversation_voice_adapter_0", R.layout.conversation_voice_adapter);
      sKeys.put("layout/conversation_want_gift_adapter_0", R.layout.conversation_want_gift_adapter);
      sKeys.put("layout/dating_demand_adapter_0", R.layout.dating_demand_adapter);
      sKeys.put("layout/dating_demand_fragment_0", R.layout.dating_demand_fragment);
      sKeys.put("layout/discount_fragment_0", R.layout.discount_fragment);
      sKeys.put("layout/dynamic_detail_fragment_0", R.layout.dynamic_detail_fragment);
      sKeys.put("layout/dynamic_fragment_0", R.layout.layout_83);
      sKeys.put("layout/dynamic_message_adapter_0", R.layout.dynamic_message_adapter);
      sKeys.put("layout/dynamic_message_fragment_0", R.layout.dynamic_message_fragment);
      sKeys.put("layout/dynamic_tip_df_0", R.layout.dynamic_tip_df);
      sKeys.put("layout/dynamic_wall_adapter_0", R.layout.dynamic_wall_adapter);
      sKeys.put("layout/edit_label_fragment_0", R.layout.edit_label_fragment);
      sKeys.put("layout/edit_nickname_fragment_0", R.layout.edit_nickname_fragment);
      sKeys.put("layout/edit_profile_fragment_0", R.layout.edit_profile_fragment);
      sKeys.put("layout/edit_sign_fragment_0", R.layout.edit_sign_fragment);
      sKeys.put("layout/edit_tag_fragment_0", R.layout.edit_tag_fragment);
      sKeys.put("layout/empty_layout_0", R.layout.empty_layout);
      sKeys.put("layout/evaluate_df_0", R.layout.dialog_rating);
      sKeys.put("layout/fill_info_fragment_0", R.layout.join_our);
      sKeys.put("layout/filter_df_0", R.layout.confirm_dialog);
      sKeys.put("layout/free_video_adapter_0", R.layout.small_pic);
      sKeys.put("layout/free_video_df_0", R.layout.dialog_free_call);
      sKeys.put("layout/frequent_phrases_add_fragment_0", R.layout.edit_text_view);
      sKeys.put("layout/frequent_phrases_add_layout_0", R.layout.frequent_phrases_add_layout);
      sKeys.put("layout/frequent_phrases_fragment_0", R.layout.list_base_view);
      sKeys.put("layout/frequent_phrases_recommend_adapter_0", R.layout.frequent_phrases_recommend_adapter);
      sKeys.put("layout/frequent_phrases_text_layout_0", R.layout.frequent_phrases_text_layout);
      sKeys.put("layout/frequent_phrases_voice_layout_0", R.layout.frequent_phrases_voice_layout);
      sKeys.put("layout/friend_adapter_0", R.layout.friend_adapter);
      sKeys.put("layout/friends_fragment_0", R.layout.layout_59);
      sKeys.put("layout/gift_anim_fragment_0", R.layout.anim_player_base);
      sKeys.put("layout/gift_panel_df_0", R.layout.layout_a0);
      sKeys.put("layout/gift_wall_adapter_0", R.layout.gift_wall_adapter);
      sKeys.put("layout/home_fragment_0", R.layout.binding_icon_bar);
      sKeys.put("layout/hot_anchor_adapter_0", R.layout.item_home_list_contact);
      sKeys.put("layout/hot_anchor_fragment_0", R.layout.layout_de);
      sKeys.put("layout/hot_banner_0", R.layout.hot_banner);
      sKeys.put("layout/image_layout_0", R.layout.item_mine_image);
      sKeys.put("layout/intimacy_df_0", R.layout.intimacy_df);
      sKeys.put("layout/item_gift_0", R.layout.layout_e3);
      sKeys.put("layout/label_layout_0", R.layout.layout_edit_text);
      sKeys.put("layout/like_list_adapter_0", R.layout.like_list_adapter);
      sKeys.put("layout/like_list_fragment_0", R.layout.like_list_fragment);
      sKeys.put("layout/login_fragment_0", R.layout.login_fragment);
      sKeys.put("layout/main_fragment_0", R.layout.fragment_expandable_layout);
      sKeys.put("layout/me_fragment_0", R.layout.layout_103);
      sKeys.put("layout/message_fragment_0", R.layout.layout_106);
      sKeys.put("layout/message_list_adapter_0", R.layout.list_footer);
      sKeys.put("layout/message_list_fragment_0", R.layout.message_list_fragment);
      sKeys.put("layout/message_text_adapter_0", R.layout.message_text_adapter);
      sKeys.put("layout/mobile_login_fragment_0", R.layout.alpha_btef);
      sKeys.put("layout/my_dynamic_adapter_0", R.layout.my_dynamic_adapter);
      sKeys.put("layout/my_dynamic_fragment_0", R.layout.my_dynamic_fragment);
      sKeys.put("layout/my_dynamic_new_message_adapter_0", R.layout.my_dynamic_new_message_adapter);
      sKeys.put("layout/poster_adapter_0", R.layout.poster_adapter);
      sKeys.put("layout/poster_df_0", R.layout.poster_df);
      sKeys.put("layout/pretty_anchor_adapter_0", R.layout.pretty_anchor_adapter);
      sKeys.put("layout/pretty_anchor_fragment_0", R.layout.pretty_anchor_fragment);
      sKeys.put("layout/private_chat_input_df_0", R.layout.fragment_chat_bottom);
      sKeys.put("layout/recognition_df_0", R.layout.recognition_df);
      sKeys.put("layout/red_packet_adpter_0", R.layout.item_bs_user_avatar_circle);
      sKeys.put("layout/report_adapter_0", R.layout.item_screen);
      sKeys.put("layout/report_center_fragment_0", R.layout.tab_base_layout);
      sKeys.put("layout/report_fragment_0", R.layout.report_fragment);
      sKeys.put("layout/report_list_adapter_0", R.layout.report_list_adapter);
      sKeys.put("layout/report_list_fragment_0", R.layout.fragment_report_list);
      sKeys.put("layout/say_hello_adapter_0", R.layout.say_hello_adapter);
      sKeys.put("layout/say_hello_df_0", R.layout.say_hello_df);
      sKeys.put("layout/search_fragment_0", R.layout.fragment_search);
      sKeys.put("layout/select_photo_adapter_0", R.layout.select_photo_adapter);
      sKeys.put("layout/selected_item_adapter_0", R.layout.selected_item_adapter);
      sKeys.put("layout/selected_item_df_0", R.layout.selected_item_df);
      sKeys.put("layout/setting_accost_fragment_0", R.layout.setting_accost_fragment);
      sKeys.put("layout/setting_beauty_fragment_0", R.layout.setting_beauty_fragment);
      sKeys.put("layout/setting_chat_fragment_0", R.layout.fragment_notification_settings);
      sKeys.put("layout/setting_common_fragment_0", R.layout.fragment_navigation_menu);
      sKeys.put("layout/setting_fragment_0", R.layout.ab_link_scroll);
      sKeys.put("layout/setting_price_fragment_0", R.layout.fragment_price_settings);
      sKeys.put("layout/setting_privacy_fragment_0", R.layout.settings_switch);
      sKeys.put("layout/setting_style_fragment_0", R.layout.setting_style_fragment);
      sKeys.put("layout/setting_style_item_layout_0", R.layout.setting_style_item_layout);
      sKeys.put("layout/share_df_0", R.layout.share_df);
      sKeys.put("layout/sign_adapter_0", R.layout.list_item_2);
      sKeys.put("layout/sign_adapter1_0", R.layout.sign_adapter1);
      sKeys.put("layout/sign_df_0", R.layout.fragment_sign_grid);
      sKeys.put("layout/sign_result_df_0", R.layout.sign_result_df);
      sKeys.put("layout/skin_beauty_df_0", R.layout.skin_beauty_df);
      sKeys.put("layout/square_fragment_0", R.layout.alpha_bkbs);
      sKeys.put("layout/task_adapter_0", R.layout.button_footer);
      sKeys.put("layout/task_fragment_0", R.layout.task_fragment);
      sKeys.put("layout/telecom_fraud_df_0", R.layout.dialog_telecom_fraud);
      sKeys.put("layout/today_together_adapter_0", R.layout.image_select);
      sKeys.put("layout/today_together_df_0", R.layout.today_together_df);
      sKeys.put("layout/update_df_0", R.layout.update_df);
      sKeys.put("layout/user_agreement_df_0", R.layout.layout_button_dialog);
      sKeys.put("layout/user_center_fragment_0", R.layout.home);
      sKeys.put("layout/user_info_layout_0", R.layout.user_info_layout);
      sKeys.put("layout/video_discount_adapter_0", R.layout.video_discount_adapter);
      sKeys.put("layout/video_discount_explain_df_0", R.layout.video_discount_explain_df);
      sKeys.put("layout/video_discount_fragment_0", R.layout.layout_182);
      sKeys.put("layout/video_play_df_0", R.layout.video_play_df);
      sKeys.put("layout/visit_fragment_0", R.layout.visit_fragment);
      sKeys.put("layout/visit_list_fragment_0", R.layout.fragment_mine_visitor);
      sKeys.put("layout/visitor_adapter_0", R.layout.visitor_adapter);
      sKeys.put("layout/voice_discount_adapter_0", R.layout.voice_discount_adapter);
      sKeys.put("layout/voice_discount_fragment_0", R.layout.list_chat);
      sKeys.put("layout/voice_record_fragment_0", R.layout.voice_record_fragment);
      sKeys.put("layout/web_view_df_0", R.layout.view_load_web);
      sKeys.put("layout/web_view_fragment_0", R.layout.fragment_webview);
      // From here on, tag and resource share one name, matching ids 174 to 190 in layoutIds.
      sKeys.put("layout/tab_live_chat_0", R.layout.tab_live_chat);
      sKeys.put("layout/layout_text_view_0", R.layout.layout_text_view);
      sKeys.put("layout/layout_2c_0", R.layout.layout_2c);
      sKeys.put("layout/activity_visitor_0", R.layout.activity_visitor);
      sKeys.put("layout/item_recode_voice_0", R.layout.item_recode_voice);
      sKeys.put("layout/head_pic_0", R.layout.head_pic);
      sKeys.put("layout/chat_user_item_0", R.layout.chat_user_item);
      sKeys.put("layout/call_info_0", R.layout.call_info);
      sKeys.put("layout/layout_info_dialog_0", R.layout.layout_info_dialog);
      sKeys.put("layout/view_aim_0", R.layout.view_aim);
      sKeys.put("layout/item_preview_image_0", R.layout.item_preview_image);
      sKeys.put("layout/item_profile_anchor_0", R.layout.item_profile_anchor);
      sKeys.put("layout/fragment_label_select_0", R.layout.fragment_label_select);
      sKeys.put("layout/layout_radio_pager_0", R.layout.layout_radio_pager);
      sKeys.put("layout/title_base_2_0", R.layout.title_base_2);
      sKeys.put("layout/item_share_0", R.layout.item_share);
      sKeys.put("layout/layout_18d_0", R.layout.layout_18d);
    }
  }
}
