package com.galderio.app.wcl.nearby;

import com.my.base.BaseFragment;

// SKELETON: to be written
public class SearchBaseFragment extends BaseFragment {
}
