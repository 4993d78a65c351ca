package com.bririrex.app.sdk.bz.usermgr.model.feedback;

import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.bz.usermgr.model.bean.UserBinding;
import com.bririrex.app.sdk.bz.usermgr.model.bean.UserDetail;

import java.util.Date;

/**
 * One feedback message with the phone, user and camera it was sent from.
 */
public class FeedbackRecord {
    public String content;
    public Date time;
    public UserBinding binding;
    public User user;
    public UserDetail item;
}
