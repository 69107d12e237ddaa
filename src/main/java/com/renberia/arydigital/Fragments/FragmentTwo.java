package com.renberia.arydigital.Fragments;

import androidx.fragment.app.Fragment;

/**
 * Declared as a field type in MainActivity; no page shows it.
 */
public class FragmentTwo extends Fragment {

    public FragmentTwo() {
        // Required empty public constructor
    }
}
