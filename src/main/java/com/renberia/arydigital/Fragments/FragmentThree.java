package com.renberia.arydigital.Fragments;

import androidx.fragment.app.Fragment;

/**
 * Declared as a field type in MainActivity; no page shows it.
 */
public class FragmentThree extends Fragment {

    public FragmentThree() {
        // Required empty public constructor
    }
}
