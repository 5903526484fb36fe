// Stand-in for Groupie (not served): told when a group's items change.
package com.xwray.groupie;

public interface GroupDataObserver {

    void onItemInserted(Group group, int position);

    void onItemChanged(Group group, int position);

    void onItemRemoved(Group group, int position);
}
