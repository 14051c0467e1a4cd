/*
 * Renders report records in two modes chosen by role: role 1 and every other role. Role 1 gets
 * text about asking the other party to withdraw a report, while other roles get accept and reject
 * views for the other party's withdrawal request. Status, userRetract and toUserRetract decide
 * which views show and which status text is used. Names, report type, description, up to three
 * photos and the update time are bound only on a full bind, so a payload bind refreshes just the
 * status parts.
 */
package adapters

import adapter.ItemBindingAdapter
import android.text.Html
import android.view.View.GONE
import android.view.View.VISIBLE
import app.binding.CommentBaseBinding
import app.model.ChatRecord
import com.bs.chat.R

class ReportAdapter(
    val role: Int, data: List<ChatRecord>
) : ItemBindingAdapter<CommentBaseBinding, ChatRecord>(R.layout.item_screen, data) {

    init { // 注册需要监听的子 View
        addChildIds(
            R.id.iv_main ,
            R.id.check_box,
            R.id.avatar_ripple_view,
            R.id.btn_publish,
            R.id.iv_photo1,
            R.id.iv_photo2,
            R.id.iv_photo3
            )
        // The row's buttons as ReportListFragment tells them apart: accept, retract, name, reject.
        addChildIds(2131297371, 2131297405, 2131297407, 2131297530)
    }


    override fun bindItem(binding: CommentBaseBinding, item: ChatRecord, position: Int, payloads: List<Any>) {
        // The retract area appears only for role 1 while status is 0.
        binding.retractLayout.visibility = if( role==1 &&item.status==0 ) VISIBLE else GONE

        val resId = if(role==1) R.string.label_reporter else R.string.label_reported
        val textView = binding.roleText
        textView.setText( resId )


        // Status 0 labels the action button with format_account_follow_count and enables it; any
        // other status uses btn_like and disables the button.
        val resId3 = if (item.status==0)
            R.string.format_account_follow_count
        else
            R.string.btn_like

        val button = binding.actionButton
        button.setText( resId3 )
        button.isEnabled= item.status==0

        val view3 = binding.rejectView
        val view2 = binding.acceptView
        val textView2 = binding.statusText


        // Role 1 never shows accept or reject, and roleText is visible only while both retract
        // fields are 0.
        if( role==1){
            view2.visibility= GONE
            view3.visibility= GONE

            textView.visibility= if( item.userRetract==0 && item.toUserRetract==0 ) VISIBLE else  GONE

            // Branches are checked in order, so the first match wins: toUserRetract 2 together
            // with userRetract 1 shows the agreed message. A combination that matches no branch
            // leaves the recycled row's previous status text.
            when {
                item.userRetract==0 && item.toUserRetract==0 -> {
                    textView2.text= "被人举报违规，如有误会，可与对方沟通申请撤回举报，如无法协调，将转交平台处理。"
                }

                item.toUserRetract== 2 ->{
                    textView2.text="对方同意了你的撤回申请"
                }

                item.userRetract==1  -> {
                    textView2.text="对方已撤回"
                }

                item.toUserRetract== -1   -> {
                    textView2.text= "对方拒绝了你的撤回申请"
                }

                item.toUserRetract== 1   -> {
                    textView2.text= "已申请撤回，等待对方处理"
                }
            }
        }else {

            // Accept and reject appear together only while toUserRetract is 1 (a pending request)
            // and status is 0.
            view2.visibility= if( item.toUserRetract==1 &&  item.status==0) VISIBLE else GONE
            view3.visibility= if( item.toUserRetract==1 &&  item.status==0)VISIBLE else GONE

            // roleText hides once toUserRetract is 1 or 2 or userRetract is 1.
            textView.visibility= if( item.toUserRetract==1 || item.userRetract==1 || item.toUserRetract==2  ) GONE else VISIBLE


            // For status 0, only toUserRetract 1 or -1 sets the text. Status 1 chooses between the
            // agreed text, the withdrawn text and get_read, and status -1 shows the rejected text;
            // any other status leaves the text unchanged.
            when (item.status ){
                0 -> {
                    when {
                        item.toUserRetract==1 -> {
                            textView2.text= "对方申请撤销举报，是否同意？"
                        }
                        item.toUserRetract==-1 -> {
                            textView2.text="你已拒绝对方的撤回申请，请耐心等待处理"
                        }
                    }
                }
                1 -> {
                   when {
                       item.toUserRetract==2 -> {
                           textView2.text=("你已同意对方的撤回申请")
                       }
                       item.userRetract==1   -> {
                           textView2.text=("你已撤回")
                       }
                       else -> {
                           textView2.setText( R.string.get_read) }
                   }
                }
                -1 -> {
                    textView2.text="已驳回"
                }
            }
        }


        
        // An empty payload list means a full bind; any payload skips this block, so names, photos
        // and time are not reloaded on partial updates.
        if( payloads.isEmpty() ) {
            val textView = binding.nameText
            // myname and otherId() fill html_label_nickname, and the result is parsed as HTML.
            val format = binding.formatString(  R.string.html_label_nickname,  item.myname, item.otherId() )
            textView.text =     Html.fromHtml( format )

            val textView2 = binding.typeText
            val format2 = binding.formatString(  R.string.html_label_report_type, item.typeName )
            textView2.text =   Html.fromHtml( format2 )


            binding.describeText.text = item.describe

            val arr =arrayOf(
                binding.photo1,
                binding.photo2,
                binding.photo3
            )

            // Photo slots map to files by index: two files show photo1 and photo2 and hide photo3,
            // null files hides all three, and files beyond the third are ignored.
            for ( arr in arr.withIndex() ){
                val file = item.files?.getOrNull( arr.index )
                if ( file==null){
                    arr.value.visibility = GONE
                }else{
                    arr.value.visibility = VISIBLE
                    arr.value.setImage( file.url)
                }

            }


            val textView4 = binding.uptimeText
            textView4.text = item.uptime
        }
    }
}
