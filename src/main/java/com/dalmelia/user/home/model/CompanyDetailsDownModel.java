package com.dalmelia.user.home.model;

/**
 * Posts of one company (activity/list by publishTypeId).
 */
public class CompanyDetailsDownModel extends PostListModel {
}
