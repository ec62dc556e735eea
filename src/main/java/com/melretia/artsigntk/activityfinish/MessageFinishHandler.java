/*
 * Four ways to finish an activity from a Message, each implemented by both finishers.
 */
package com.melretia.artsigntk.activityfinish;

import android.os.Message;

public interface MessageFinishHandler {
    void finishByToken(Message msg);
    void finishByBinder(Message msg);
    void finishByBinderObj(Message msg);
    void finishByBinderReply(Message msg);
}
