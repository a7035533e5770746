package com.bratetix.commonapp.core.page;

import com.bratetix.commonapp.core.base.BaseFragment;

/**
 * The list of hot rooms.
 */
public class HotFragment extends BaseFragment {
}
