package com.galderio.app.wcl.user;

import com.my.base.BaseFragment;

// SKELETON: to be written
public class LoginFragment extends BaseFragment {
}
