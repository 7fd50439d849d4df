/*
 * Method annotation kept at runtime so reflection can read it; it carries one required int value.
 */
package com.dalmelia.user.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 当监听到拒绝权限,且不再提示时,执行这个方法
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface OnMPermissionNeverAskAgain {
    int value();
}
