package com.dalmelia.user.home.model;

/**
 * Posts of one category (activity/search by publishTypeId).
 */
public class TieZiFenLeiModel extends PostListModel {
}
