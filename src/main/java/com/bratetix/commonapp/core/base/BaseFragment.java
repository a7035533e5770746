package com.bratetix.commonapp.core.base;

import android.app.Fragment;

/**
 * A part of a screen, as ActivityRegistry hands it out.
 */
public abstract class BaseFragment extends Fragment {
}
