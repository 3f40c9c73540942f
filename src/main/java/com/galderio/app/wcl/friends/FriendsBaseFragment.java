package com.galderio.app.wcl.friends;

import com.my.base.BaseFragment;

// SKELETON: to be written
public class FriendsBaseFragment extends BaseFragment {
}
