/*
 * Shared Rx success handler. Its type decides how data is cast and what is done with the emitted
 * value. Type 0 reports a saved image's folder, 1 gives loaded albums to a PickerViewModel, and 2
 * dismisses a RemarkFragment. Types 3 and 6 navigate up, 4 and the default send upload Progress to
 * a loading dialog, and 5 confirms a name edit. Every case casts data and value without checks, so
 * each caller must pair the type with the matching fragment and value type.
 */
package app.media.picker;

import com.bs.chat.R;

import android.content.Context;

import app.binding.InputBarBinding3;
import io.reactivex.rxjava3.functions.Consumer;
import app.chat.ui.ProgressDialogFragment;
import app.chat.ui.RemarkFragment;
import app.http.Progress;
import app.chat3.ReportFragment;
import app.speech.NameEditFragment;
import app.speech.ProfileEditFragment;
import app.speech.TagEditFragment;
import androidx.fragment.app.Fragment;
import app.ui4.KeyboardUtil;
import app.ui4.ToastUtil;

import java.io.File;
import java.util.List;

public final class ResultConsumer implements Consumer<Object> {

    public final Object data;
    public final int type;

    public ResultConsumer(Object data, int type) {
        this.type = type;
        this.data = data;
    }

    @Override
    public void accept(Object value) {
        switch (type) {
            case 0: {
                ImageViewerFragment fragment = (ImageViewerFragment) data;
                File file = (File) value;
                // Shows the folder, not the file. For example, a/b/c.jpg gives a/b.
                String path = file.getParentFile().getAbsolutePath();
                WindowUtils.showToast(fragment.getActivity(), fragment.getString(R.string.save_image_success, path), true);
                break;
            }
            case 1: {
                PickerViewModel viewModel = (PickerViewModel) data;
                List albums = (List) value;
                // An empty result shows a toast but is still passed on, so the view model also
                // receives the empty list.
                if (albums.isEmpty()) {
                    Context context = viewModel.context;
                    WindowUtils.showToast(context, context.getString(R.string.no_any_image), false);
                }
                viewModel.loadAlbums(albums);
                break;
            }
            case 2: {
                RemarkFragment sheet = (RemarkFragment) data;
                String it = (String) value;
                sheet.dismiss();
                break;
            }
            case 3: {
                Fragment editFragment = (Fragment) data;
                String it = (String) value;
                // findNavController throws IllegalStateException if the fragment is not inside a
                // navigation host.
                androidx.navigation.fragment.NavHostFragment.findNavController(editFragment).navigateUp();
                break;
            }
            case 4: {
                ProfileEditFragment profileFragment = (ProfileEditFragment) data;
                Progress it = (Progress) value;
                ProgressDialogFragment progressDialogFragment = profileFragment.getLoadingDialog();
                // A null dialog means nothing is showing, and the progress update is dropped.
                if (progressDialogFragment != null) {
                    progressDialogFragment.showPercent(it.getProgress());
                }
                break;
            }
            case 5: {
                NameEditFragment nameFragment = (NameEditFragment) data;
                String it = (String) value;
                ToastUtil.showText(nameFragment.getString(R.string.edit_success), false);
                // Hides the keyboard before leaving the screen, so it does not stay open over the
                // previous destination.
                KeyboardUtil.hide(((InputBarBinding3) nameFragment.getBinding()).edtContent);
                androidx.navigation.fragment.NavHostFragment.findNavController(nameFragment).navigateUp();
                break;
            }
            case 6: {
                TagEditFragment tagFragment = (TagEditFragment) data;
                String it = (String) value;
                androidx.navigation.fragment.NavHostFragment.findNavController(tagFragment).navigateUp();
                break;
            }
            default: {
                ReportFragment reportFragment = (ReportFragment) data;
                Progress it = (Progress) value;
                // Same progress handling as type 4, for a ReportFragment.
                ProgressDialogFragment progressDialogFragment = reportFragment.getLoadingDialog();
                if (progressDialogFragment != null) {
                    progressDialogFragment.showPercent(it.getProgress());
                }
            }
        }
    }
}
