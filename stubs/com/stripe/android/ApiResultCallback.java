// Stand-in for Stripe's ApiResultCallback (com.stripe.android): the answer of an API call.
package com.stripe.android;

public interface ApiResultCallback<T> {

    void onSuccess(T result);

    void onError(Exception e);
}
