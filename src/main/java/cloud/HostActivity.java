package cloud;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen that hosts a picker flow; app.chat.image.FinishOnClickListener finishes it from a
 * dialog button.
 */
public abstract class HostActivity extends AppCompatActivity {
}
