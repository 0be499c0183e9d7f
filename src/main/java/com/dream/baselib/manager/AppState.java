package com.dream.baselib.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds only static state; being abstract, it is never instantiated.
 */
public abstract class AppState {
   public static boolean enabled;
   public static int count;

   /**
    * Copy-on-write lets the listeners be iterated while others add or remove them.
    */
   public static final CopyOnWriteArrayList<WeakReference<Activity>> listeners = new CopyOnWriteArrayList<>();
   /**
    * Unlike listeners, this plain list has no synchronization of its own.
    */
   public static final ArrayList pendingItems = new ArrayList();
}
