package com.galderio.app.wcl.circle;

import com.my.base.BaseFragment;

// SKELETON: to be written
public class WeiboPersonBaseFragment extends BaseFragment {
}
