package callbacks;

import com.bs.chat.R;

import app.ui4.ToastUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Called once the server removed the peer from the blacklist (conversation menu): tells the user. */
public final class UnblockCallback implements Function0<Unit> {
    @Override
    public Unit invoke() {
        ToastUtil.INSTANCE.show(R.string.operation_success, false);
        return Unit.INSTANCE;
    }
}
