/*
 * Finishes an activity by passing its binder token to the activity manager through reflection.
 * Each of the four handler methods takes a token from a Message and hands it to finishActivity.
 * finishByToken reads the token from a field named token on msg.obj, and the other three cast
 * msg.obj to IBinder. Every failure, including a null obj, a bad cast or a reflective error, is
 * caught and printed, so none of them throws.
 */
package com.melretia.artsigntk.activityfinish;

import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ActivityFinisher implements MessageFinishHandler {
    @Override
    public void finishByToken(Message msg) {
        try {
            Object clientTransaction = msg.obj;
            // getDeclaredField looks only at fields declared on msg.obj's own runtime class, not
            // inherited ones, and setAccessible allows the read when the field is private.
            Field tokenField = clientTransaction.getClass().getDeclaredField("token");
            tokenField.setAccessible(true);
            IBinder activityToken = (IBinder) tokenField.get(clientTransaction);
            finishActivity(activityToken);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void finishByBinder(Message msg) {
        try {
            finishActivity((IBinder) msg.obj);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void finishByBinderObj(Message msg) {
        try {
            finishActivity((IBinder) msg.obj);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void finishByBinderReply(Message msg) {
        try {
            finishActivity((IBinder) msg.obj);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // Calls ActivityManagerNative.getDefault().finishActivity(token, 0, null) through reflection
    private void finishActivity(IBinder binder) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Object activityManagerObj = Class.forName("android.app.ActivityManagerNative").getDeclaredMethod("getDefault").invoke(null);

        // getDeclaredMethod searches only the class of the returned object, not its superclasses,
        // and the call passes 0 for the int and null for the Intent.
        Method finishActivity = activityManagerObj.getClass().getDeclaredMethod("finishActivity", IBinder.class, int.class, Intent.class);
        finishActivity.invoke(activityManagerObj,binder,0,null);
    }
}
