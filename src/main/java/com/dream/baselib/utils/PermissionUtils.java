package com.dream.baselib.utils;

import android.content.Context;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.base.IPermission;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Checks and requests permissions through XXPermissions.
 */
public abstract class PermissionUtils extends BaseUtils {
   public static boolean checkPermission(Context context, IPermission permission) {
      return XXPermissions.isGrantedPermission(context, permission);
   }

   /**
    * The callback receives a Boolean: whether the permission is granted when the request ends.
    */
   public static void requestPermission(Context context, IPermission permission, Function1<Object, Unit> callback) {
      XXPermissions.with(context).permission(permission)
              .request((grantedList, deniedList) -> callback.invoke(deniedList.isEmpty()));
   }
}
