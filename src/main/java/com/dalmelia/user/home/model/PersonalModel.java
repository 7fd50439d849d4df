package com.dalmelia.user.home.model;

/**
 * Posts of one user (activity/list by createByUserID).
 */
public class PersonalModel extends PostListModel {
}
