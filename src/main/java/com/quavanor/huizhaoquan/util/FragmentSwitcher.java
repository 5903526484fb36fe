/*
 * Keeps a fixed list of fragments and shows one by index while hiding the rest, recording the
 * chosen index. show and hide only change visibility, so the fragments must already be added to
 * the FragmentManager.
 */
package com.quavanor.huizhaoquan.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * A helper class to help implements fragment switching
 */
public class FragmentSwitcher {

    private int currentIndex;

    private ArrayList<Fragment> fragments;
    private FragmentManager fragmentManager;

    public FragmentSwitcher(FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
    }

    /**
     * Each fragment gets its own transaction, committed separately. An index outside the list
     * matches no fragment, so every fragment is hidden. commit throws if called after the host has
     * saved its state.
     */
    public void select(int index) {
        for (int i = 0; i < fragments.size(); i++) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment fragment = fragments.get(i);
            if (i == index) {
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.hide(fragment);
            }
            fragmentTransaction.commit();
        }
        currentIndex = index;
    }
}
