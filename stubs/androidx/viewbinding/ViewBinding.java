/*
 * Replacement of androidx.viewbinding's ViewBinding, which no registry here serves: the one member
 * that the app's generated bindings implement.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
