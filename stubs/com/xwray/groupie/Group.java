// Stand-in for Groupie (not served): a group of items shown in a GroupAdapter.
package com.xwray.groupie;

public interface Group {

    int getItemCount();

    Item getItem(int position);

    int getPosition(Item item);

    void registerGroupDataObserver(GroupDataObserver groupDataObserver);

    void unregisterGroupDataObserver(GroupDataObserver groupDataObserver);
}
