package com.dream.baselib.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds only static state; being abstract, it is never instantiated.
 */
public abstract class AppState {
   public static boolean inBackground;
   public static int startedCount;

   /**
    * Copy-on-write lets the activities be iterated while others add or remove them.
    */
   public static final CopyOnWriteArrayList<WeakReference<Activity>> activities = new CopyOnWriteArrayList<>();
   /**
    * Unlike activities, this plain list has no synchronization of its own.
    */
   public static final ArrayList pendingItems = new ArrayList();
}
