// Stand-in for Stripe's client (com.stripe.android.Stripe). Billing: card payments are not
// available here, so createCardToken always answers callback.onError, posted on the main looper.
// Kotlin because callers use the named argument `callback =` with the defaults.
package com.stripe.android

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.stripe.android.model.Card
import com.stripe.android.model.Token

class Stripe(context: Context, publishableKey: String) {

    fun createCardToken(
        card: Card,
        idempotencyKey: String? = null,
        stripeAccountId: String? = null,
        callback: ApiResultCallback<Token>
    ) {
        Handler(Looper.getMainLooper()).post {
            callback.onError(IllegalStateException("Card payments are not available here"))
        }
    }
}
