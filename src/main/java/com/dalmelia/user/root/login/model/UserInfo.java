package com.dalmelia.user.root.login.model;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserInfo implements Serializable{
}
