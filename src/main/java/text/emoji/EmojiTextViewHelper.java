/*
 * Adds or removes emoji processing on a TextView by managing its input filters and transformation
 * method. The public constructor always builds a DelegatingEmojiHelper, which forwards each call
 * to an EnabledEmojiHelper only while the static androidx.emoji2.text.f_2.j is non-null, and
 * otherwise passes inputs through unchanged. EnabledEmojiHelper holds the enabled flag and one
 * EmojiInputFilter for its TextView: when enabled it appends that filter and wraps the
 * transformation method, and when disabled it strips emoji filters and unwraps. setEnabled changes
 * the flag first and then reapplies both.
 */
package text.emoji;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class EmojiTextViewHelper {
    public static final class DelegatingEmojiHelper extends BaseEmojiHelper {
        /**
         * Created once per helper; it also holds the enabled state while forwarding is off.
         */
        public final EnabledEmojiHelper enabledHelper;

        public DelegatingEmojiHelper(TextView textView) {
            this.enabledHelper = new EnabledEmojiHelper(textView);
        }

        @Override
        public boolean isEnabled() {
            return this.enabledHelper.enabled;
        }

        @Override
        public InputFilter[] filterInputs(InputFilter[] filters) {
            return !(androidx.emoji2.text.f_2.j != null) ? filters : this.enabledHelper.filterInputs(filters);
        }

        @Override
        public void setEnabled(boolean enabled) {
            if (!(androidx.emoji2.text.f_2.j != null)) {
                // Records the flag without touching the view, so the choice is kept for when
                // forwarding applies.
                this.enabledHelper.enabled = enabled;
            } else {
                this.enabledHelper.setEnabled(enabled);
            }
        }

        @Override
        public void updateTransformation(boolean changed) {
            if (!(androidx.emoji2.text.f_2.j != null)) {
                return;
            }
            this.enabledHelper.updateTransformation(changed);
        }

        @Override
        public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
            return !(androidx.emoji2.text.f_2.j != null) ? transformationMethod : this.enabledHelper.wrapTransformationMethod(transformationMethod);
        }
    }

    public static final class EnabledEmojiHelper extends BaseEmojiHelper {
        public boolean enabled;
        /**
         * One filter instance per helper; filterInputs looks for this exact object, so repeated
         * calls do not add it twice.
         */
        public final EmojiInputFilter emojiFilter;
        public final TextView textView;

        public EnabledEmojiHelper(TextView textView) {
            this.textView = textView;
            this.enabled = true;
            this.emojiFilter = new EmojiInputFilter(textView);
        }

        @Override
        public boolean isEnabled() {
            return this.enabled;
        }

        @Override
        public InputFilter[] filterInputs(InputFilter[] filters) {
            int i = 0;
            InputFilter[] newFilters;
            int index;
            int size;
            // Disabled: removes every EmojiInputFilter, not just this helper's. Example: [A, E, B]
            // with E an EmojiInputFilter records index 1, builds a two-slot array and returns [A,
            // B]; when none is found the same array comes back.
            if (!this.enabled) {
                SparseArray sparseArray = new SparseArray(1);
                for (index = 0; index < filters.length; index++) {
                    InputFilter inputFilter = filters[index];
                    if (inputFilter instanceof EmojiInputFilter) {
                        sparseArray.put(index, inputFilter);
                    }
                }
                if (sparseArray.size() != 0) {
                    size = filters.length;
                    newFilters = new InputFilter[(filters.length - sparseArray.size())];
                    for (index = 0; index < size; index++) {
                        if (sparseArray.indexOfKey(index) < 0) {
                            newFilters[i] = filters[index];
                            i++;
                        }
                    }
                    return newFilters;
                }
                return filters;
            }
            // Enabled: returns the array unchanged if it already holds this filter, else copies it
            // with the filter appended, so [A, B] becomes [A, B, emojiFilter].
            size = filters.length;
            for (index = 0; index < size; index++) {
                if (filters[index] == this.emojiFilter) {
                    return filters;
                }
            }
            newFilters = new InputFilter[(filters.length + 1)];
            System.arraycopy(filters, 0, newFilters, 0, size);
            newFilters[size] = this.emojiFilter;
            return newFilters;
        }

        @Override
        public void setEnabled(boolean enabled) {
            // The flag is set before both reapplications because wrapTransformationMethod and
            // filterInputs read it.
            this.enabled = enabled;
            TextView textView = this.textView;
            textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
            textView = this.textView;
            textView.setFilters(filterInputs(textView.getFilters()));
        }

        @Override
        public void updateTransformation(boolean changed) {
            // Reapplies the wrapping only when the caller reports a change; false leaves the view
            // as is.
            if (changed) {
                TextView textView = this.textView;
                textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
            }
        }

        @Override
        public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
            TransformationMethod emojiTransformationMethod;
            if (this.enabled) {
                // Already-wrapped methods are returned as is so they are not wrapped twice, and
                // password transformations are never wrapped, leaving masked text alone. A null
                // method is wrapped too, since null fails both instanceof checks.
                if (!(transformationMethod instanceof EmojiTransformationMethod)) {
                    if (!(transformationMethod instanceof PasswordTransformationMethod)) {
                        emojiTransformationMethod = new EmojiTransformationMethod(transformationMethod);
                        return emojiTransformationMethod;
                    }
                }
                return transformationMethod;
            }
            // Unwrap a previously wrapped method when emoji handling is off.
            return transformationMethod instanceof EmojiTransformationMethod
                    ? ((EmojiTransformationMethod) transformationMethod).originalMethod
                    : transformationMethod;
        }
    }

    public static class BaseEmojiHelper {
        /**
         * Every method here throws a NullPointerException, as throw null does; both subclasses
         * override all five.
         */
        public boolean isEnabled() {
            throw null;
        }

        public InputFilter[] filterInputs(InputFilter[] filters) {
            throw null;
        }

        public void setEnabled(boolean enabled) {
            throw null;
        }

        public void updateTransformation(boolean changed) {
            throw null;
        }

        public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
            throw null;
        }
    }

    public final BaseEmojiHelper helper;

    public EmojiTextViewHelper(TextView textView) {
        // A null TextView fails with a NullPointerException carrying a message; otherwise the
        // delegating helper is used.
        if (textView != null) {
            this.helper = new DelegatingEmojiHelper(textView);
            return;
        }
        throw new NullPointerException("textView cannot be null");
    }
}
