/*
 * Handles two form actions for a lesson adapter, chosen by kind: kind 0 checks that a text input
 * is not blank, and any other kind opens a lesson in a coroutine on the adapter's scope.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class FormFieldAction implements BinaryInvoker {
    public final byte kind;

    public final LessonAdapter adapter;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        LessonAdapter lessonAdapter = this.adapter;
        switch (b) {
            case 0:
                String s = (String) obj;
                InputSubmitAction formState = (InputSubmitAction) obj2;
                s.getClass();
                formState.getClass();
                AppCompatEditText input = formState.input;
                // A blank value, empty or only whitespace, puts the required-field error on the
                // input, moves focus there and returns false.
                if (StringsKt.isBlank(s)) {
                    input.setError(lessonAdapter.activity.getString(R.string.err_require));
                    input.requestFocus();
                    return Boolean.valueOf(false);
                }
                return Boolean.valueOf(true);
            default:
                int i = ((Integer) obj).intValue();
                String lesson = (String) obj2;
                // The lesson name and index go into the coroutine; Unit is returned whatever the
                // coroutine later does.
                AppUtils.launchWithDefaults(lessonAdapter.scope, null, null, new OpenSequencerContinuation(lessonAdapter, lesson, i, null), 3);
                return Unit.INSTANCE;
        }
    }

    public FormFieldAction(LessonAdapter adapter, byte b) {
        this.kind = b;
        this.adapter = adapter;
    }
}
