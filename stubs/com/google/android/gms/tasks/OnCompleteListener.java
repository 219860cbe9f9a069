// Stand-in for Google Play services tasks: OnCompleteListener, called with the completed Task.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
