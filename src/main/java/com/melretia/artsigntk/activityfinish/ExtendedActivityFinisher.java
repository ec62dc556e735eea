/*
 * Mirrors ActivityFinisher step for step, except that the final reflective call targets a
 * finishActivity that takes an extra boolean, passed as false. Each handler takes a binder token
 * from a Message: finishByToken reads it from a declared token field, and the others use msg.obj
 * itself. Any exception along the way is caught and printed. Against an activity manager class
 * that does not declare this four-argument signature, the lookup throws NoSuchMethodException,
 * which the handlers print and swallow.
 */
package com.melretia.artsigntk.activityfinish;

import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ExtendedActivityFinisher implements MessageFinishHandler {
    @Override
    public void finishByToken(Message msg) {
        try {
            Object clientTransaction = msg.obj;
            Field tokenField = clientTransaction.getClass().getDeclaredField("token");
            tokenField.setAccessible(true);
            IBinder activityToken = (IBinder) tokenField.get(clientTransaction);
            finishActivityExtended(activityToken);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void finishByBinder(Message msg) {
        try {
            finishActivityExtended((IBinder) msg.obj);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void finishByBinderObj(Message msg) {
        try {
            finishActivityExtended((IBinder) msg.obj);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void finishByBinderReply(Message msg) {
        try {
            finishActivityExtended((IBinder) msg.obj);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // Same as ActivityFinisher, but for the finishActivity variant with an extra boolean parameter
    private void finishActivityExtended(IBinder binder) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Object activityManagerObj = Class.forName("android.app.ActivityManagerNative").getDeclaredMethod("getDefault").invoke(null);
        // Boolean.TYPE is the primitive boolean class, so this matches a parameter of type
        // boolean, not a boxed Boolean.
        Method finishActivity = activityManagerObj.getClass().getDeclaredMethod("finishActivity", IBinder.class, int.class, Intent.class, Boolean.TYPE);
        finishActivity.invoke(activityManagerObj, binder, 0, null, false);
    }
}
