/*
 * Deletes a comment on the chat list screen when a bottom dialog reports that it was dismissed.
 * The delete request for the stored moment and comment ids is bound to the screen's MomentFeedVM.
 * Success goes to DeleteCommentCallback and errors go to ToastErrorConsumer.
 */
package app.chat3;

import android.view.View;

import app.comment.CommentApi;
import app.dialog.BottomDialog;
import app.http.Extensions;
import app.viewmodel.DeleteCommentCallback;
import app.viewmodel.MomentFeedVM;
import app.viewmodel.ToastErrorConsumer;
import kotlin.jvm.internal.Intrinsics;

public final class MenuActionListener implements BottomDialog.DialogDismissListener {
    public final ChatListFragment fragment;
    public final int momentId;
    public final int commentId;

    /**
     * Arguments come as moment id, comment id and then the fragment.
     */
    public MenuActionListener(int i, int i2, ChatListFragment chatListFragment) {
        this.fragment = chatListFragment;
        this.momentId = i;
        this.commentId = i2;
    }

    /**
     * The position and view passed in are not consulted, so every dismissal reported to this
     * listener starts the delete.
     */
    @Override // app.dialog.BottomDialog.DialogDismissListener
    public final void onDismiss(int position, View view) {
        ChatListFragment chatListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(chatListFragment, "this$0");
        int i3 = ChatListFragment.pageSize;
        MomentFeedVM viewModel = chatListFragment.getChatViewModel();
        int i = this.momentId;
        int i2 = this.commentId;
        Extensions.bindToViewModel(CommentApi.deleteComment(i, i2), viewModel).subscribe(new DeleteCommentCallback<>(viewModel, i, i2), ToastErrorConsumer.INSTANCE);
    }
}
