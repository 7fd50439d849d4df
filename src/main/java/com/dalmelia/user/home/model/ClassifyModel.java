package com.dalmelia.user.home.model;

/**
 * Post categories (activity/type/list, type 0).
 */
public class ClassifyModel extends TypeListModel {
}
