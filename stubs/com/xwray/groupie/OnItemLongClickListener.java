// Stand-in for Groupie (not served).
package com.xwray.groupie;

import android.view.View;

public interface OnItemLongClickListener {
    boolean onItemLongClick(Item item, View view);
}
