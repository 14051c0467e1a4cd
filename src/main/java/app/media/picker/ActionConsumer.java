package app.media.picker;
import androidx.navigation.fragment.NavHostFragment;

import android.content.Context;

import androidx.lifecycle.ViewModelLazy;

import app.chat.ui.AddDynamicFragment;
import app.chat.ui.ProgressDialogFragment;
import app.chat3.ComplaintFragment;
import app.chat3.UserInfoFragment;
import app.model.MessageMedia;
import app.speech.AddPhraseFragment;
import app.speech.FeedbackFragment;
import app.viewmodel.SpeechTechniqueListVM;

import callback.ValueConsumer;

import java.util.Collections;
import java.util.List;

import transfer.ProgressEvent;

/**
 * One consumer serves several screens. index picks the branch and fixes the types expected for
 * target and the consumed value. A mismatch throws ClassCastException.
 */
public final class ActionConsumer implements ValueConsumer
{
    public final Object target;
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
            // On a load failure, the error text is appended to the toast. An empty list is then
            // loaded so the current folder is still published.
            case 0:
                PickerViewModel vm = (PickerViewModel) target;
                Throwable error = (Throwable) consume;
                Context context = vm.context;
                WindowUtils.showToast(context, context.getString(2131951770) +error, false);
                vm.loadAlbums(Collections.EMPTY_LIST);
                return;

            case 1:
                AddDynamicFragment dynamicFragment = (AddDynamicFragment) target;
                ProgressEvent dynamicProgress = (ProgressEvent) consume;

                // Progress is dropped while the sheet is absent.
                if (dynamicFragment.videoSheet != null)
                {
                    dynamicFragment.videoSheet.showPercent(dynamicProgress.progress);
                }

                break;
            case 2:
                AddPhraseFragment phraseFragment = (AddPhraseFragment) target;
                MessageMedia media = (MessageMedia) consume;

                ViewModelLazy vm1 = phraseFragment.viewModel;
                List<MessageMedia> imgList = ((SpeechTechniqueListVM) vm1.getValue()).getMediaList();
                // This inserts at position 1, so the list must already hold at least one entry. An
                // empty list throws IndexOutOfBoundsException.
                int indexToAdd = 1;
                imgList.add(indexToAdd, media);
                ((SpeechTechniqueListVM) vm1.getValue()).mediaLiveData.i(imgList);

                NavHostFragment.findNavController(phraseFragment).navigateUp();
                return;

            case 3:
                FeedbackFragment feedbackFragment = (FeedbackFragment) target;
                ProgressEvent feedbackProgress = (ProgressEvent) consume;

                if (feedbackFragment.loadingDialog != null)
                {
                    feedbackFragment.loadingDialog.showPercent(feedbackProgress.progress);
                }

                break;
            case 4:
                ComplaintFragment complaintFragment = (ComplaintFragment) target;
                ProgressEvent complaintProgress = (ProgressEvent) consume;

                if (complaintFragment.loadingDialog != null)
                {
                    complaintFragment.loadingDialog.showPercent(complaintProgress.progress);
                }
                break;


            // Every index outside 0 to 4 lands here.
            default:
                UserInfoFragment userInfoFragment = (UserInfoFragment) target;
                ProgressEvent userInfoProgress = (ProgressEvent) consume;
                ((ProgressDialogFragment) userInfoFragment.wheelHelper.getValue())
                        .showPercent(userInfoProgress.progress);

        }
    }
}
