/*
 * An ActivityResultCallback with two shared instances, index 0 and index 1, each casting the
 * delivered object to ActivityResult and doing nothing more.
 */
package app.printer;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ResultCallback implements ActivityResultCallback {
    public static final ResultCallback INSTANCE_ZERO = new ResultCallback(0);
    public static final ResultCallback INSTANCE_ONE = new ResultCallback(1);

    /**
     * Any index other than 0 falls to the default branch, which acts the same as index 0.
     */
    public ResultCallback(int i) {
        this.index = i;
    }

    public final int index;

    // Both variants accept the result and ignore it.
    @Override
    public final void onActivityResult(Object obj) {
        switch (this.index) {
            case 0: {
                // A delivered object that is not an ActivityResult fails this cast with
                // ClassCastException.
                ActivityResult result = (ActivityResult) obj;
                return;
            }
            default: {
                ActivityResult result = (ActivityResult) obj;
                return;
            }
        }
    }
}
