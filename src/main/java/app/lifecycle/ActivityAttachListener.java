/*
 * Callback handed each activity that RequestManagerRetriever.get resolves a request manager for.
 */
package app.lifecycle;

import android.app.Activity;

public interface ActivityAttachListener {
    void onAttach(Activity act);
}
