package com.dalmelia.user.home.model;

/**
 * Posts found by tag (activity/search).
 */
public class SearchModel extends PostListModel {
}
