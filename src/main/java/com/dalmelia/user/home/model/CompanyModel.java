package com.dalmelia.user.home.model;

/**
 * Company categories (activity/type/list, type 1).
 */
public class CompanyModel extends TypeListModel {
}
