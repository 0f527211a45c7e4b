// Small working replacement for the BottomSheet library, which no registry serves: the sheet's listener.
package com.kennyc.bottomsheet;

import android.view.MenuItem;

public interface b_2 {
    /** An item was tapped; the sheet closes after this. */
    void a(a_2 sheet, MenuItem item, Object object);

    /** The sheet closed; index is the tapped item's position, or -1 when none was tapped. */
    void a(a_2 sheet, Object object, int index);

    /** The sheet is shown. */
    void a(a_2 sheet, Object object);
}
