/*
 * Runs when the signature update succeeds. It shows a toast, publishes the new signature through
 * the session's LiveData, hides the keyboard and navigates back.
 */
package app.chat3;

import app.binding.EditFieldBinding;
import app.model.UserSession;
import io.reactivex.rxjava3.functions.Consumer;
import app.speech.SignEditFragment;
import app.ui4.KeyboardUtil;
import app.ui4.ToastUtil;

public final class SignatureConsumer implements Consumer<Object> {

    public final String signature;
    public final SignEditFragment owner;

    public SignatureConsumer(String string, SignEditFragment signEditFragment) {
        this.signature = string;
        this.owner = signEditFragment;
    }

    @Override
    public final void accept(Object object) {
        // The emitted string is not used; the signature captured at construction is what gets
        // published.
        object = (String)object;
        String string = this.signature;
        SignEditFragment signEditFragment = this.owner;
        ToastUtil.show(2131952571, false);
        // postValue lets this run off the main thread, and observers then receive the value on the
        // main thread.
        UserSession.INSTANCE.getLiveSign().postValue(string);
        KeyboardUtil.hideKeyboard(((EditFieldBinding)signEditFragment.getBinding()).inputField);
        androidx.navigation.fragment.NavHostFragment.findNavController(signEditFragment).navigateUp();
    }
}
