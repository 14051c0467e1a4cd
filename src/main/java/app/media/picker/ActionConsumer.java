/*
 * Adapts several RxJava callbacks to one Consumer type: the constructor stores a target object and
 * a case number, and accept casts both the target and the emitted value according to that number.
 * Case 0 handles a load failure for the picker view model. Case 2 inserts a picked media item into
 * a phrase list and leaves the screen. The remaining cases pass a Progress value's percentage to a
 * progress dialog. The caller must pair each case number with a matching target type, since every
 * branch casts without checking.
 */
package app.media.picker;
import androidx.navigation.fragment.NavHostFragment;

import android.content.Context;


import app.chat.ui.AddDynamicFragment;
import app.chat.ui.ProgressDialogFragment;
import app.chat3.ReportFragment;
import app.chat3.UserInfoFragment;
import app.model.MessageMedia;
import app.speech.AddPhraseFragment;
import app.speech.FeedbackFragment;
import app.viewmodel.SpeechTechniqueListVM;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Collections;
import java.util.List;

import app.http.Progress;

public final class ActionConsumer implements Consumer<Object>
{
    public final Object target;
    /**
     * Selects the branch in accept; any value other than 0 to 4 falls through to the default
     * branch, which expects a UserInfoFragment target.
     */
    public final int index;

    public ActionConsumer(Object obj, int index)
    {
        this.index = index;
        target = obj;
    }

    @Override
    public final void accept(Object consume)
    {
        switch (index)
        {
            case 0:
                // Error path: the emitted value is the Throwable, and its text is appended to a
                // localized message for a short toast.
                PickerViewModel vm = (PickerViewModel) target;
                Throwable error = (Throwable) consume;
                Context context = vm.context;
                WindowUtils.showToast(context, context.getString(2131951770) +error, false);
                // Loading an empty list still runs loadAlbums, so the folder LiveData is posted
                // once even though no albums were found.
                vm.loadAlbums(Collections.EMPTY_LIST);
                return;

            case 1:
                AddDynamicFragment dynamicFragment = (AddDynamicFragment) target;
                Progress dynamicProgress = (Progress) consume;

                // When the fragment has no sheet, the progress update is dropped.
                if (dynamicFragment.getVideoSheet() != null)
                {
                    dynamicFragment.getVideoSheet().showPercent(dynamicProgress.getProgress());
                }

                break;
            case 2:
                AddPhraseFragment phraseFragment = (AddPhraseFragment) target;
                MessageMedia media = (MessageMedia) consume;

                SpeechTechniqueListVM vm1 = phraseFragment.getViewModel();
                List<MessageMedia> imgList = vm1.getCurrentList();
                // The new item goes at position 1 and the element at position 0 stays first, so
                // [a, b] becomes [a, media, b]. The list must already hold at least one element,
                // otherwise add throws IndexOutOfBoundsException.
                int indexToAdd = 1;
                imgList.add(indexToAdd, media);
                // The same list instance is posted after it is changed; postValue allows this to
                // run off the main thread.
                vm1.getItems().postValue(imgList);

                // Once the item is added, the fragment pops itself from the navigation back stack.
                NavHostFragment.findNavController(phraseFragment).navigateUp();
                return;

            case 3:
                FeedbackFragment feedbackFragment = (FeedbackFragment) target;
                Progress feedbackProgress = (Progress) consume;

                if (feedbackFragment.getLoadingDialog() != null)
                {
                    feedbackFragment.getLoadingDialog().showPercent(feedbackProgress.getProgress());
                }

                break;
            case 4:
                ReportFragment complaintFragment = (ReportFragment) target;
                Progress complaintProgress = (Progress) consume;

                if (complaintFragment.getLoadingDialog() != null)
                {
                    complaintFragment.getLoadingDialog().showPercent(complaintProgress.getProgress());
                }
                break;


            // Unlike the other progress branches, this one reads the dialog from the fragment's
            // wheel helper and calls it without a null check, so that holder must already have a
            // value.
            default:
                UserInfoFragment userInfoFragment = (UserInfoFragment) target;
                Progress userInfoProgress = (Progress) consume;
                ((ProgressDialogFragment) userInfoFragment.getWheelHelper().getValue())
                        .showPercent(userInfoProgress.getProgress());

        }
    }
}
